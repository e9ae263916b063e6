/* Stand-in for AutoLinkTextView v2's clicked link (see AutoLinkTextView.java in this folder). */
package io.github.armcha.autolink;

public class AutoLinkItem {
    private final String originalText;
    private final String value;

    AutoLinkItem(String originalText, String value) {
        this.originalText = originalText;
        this.value = value;
    }

    /** The linked text as it stands in the view. */
    public String getOriginalText() {
        return originalText;
    }

    /** The custom-mode word it matched. */
    public String getValue() {
        return value;
    }
}
