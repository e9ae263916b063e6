/* Stand-in for AutoLinkTextView v2's custom mode (see AutoLinkTextView.java in this folder). */
package io.github.armcha.autolink;

public class MODE_CUSTOM {
    final String[] words;

    /** The words to turn into links, matched as they are written. */
    public MODE_CUSTOM(String... words) {
        this.words = words;
    }
}
