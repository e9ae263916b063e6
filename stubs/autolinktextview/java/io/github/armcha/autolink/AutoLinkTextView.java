/*
 * Stand-in for AutoLinkTextView v2 (com.github.armcha:AutoLinkTextViewV2), which no registry
 * reachable here serves. It keeps the members the app calls: text set after the custom modes gets
 * each of their words styled (the mode's colour and spans) and clickable, and a click reports the
 * word to the listener.
 */
package io.github.armcha.autolink;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.CharacterStyle;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class AutoLinkTextView extends TextView {
    // Not initialised in their declarations: TextView's constructor already calls setText.
    private List<MODE_CUSTOM> modes;
    private Map<MODE_CUSTOM, List<CharacterStyle>> spans;
    private Integer customModeColor;
    private Function1<? super AutoLinkItem, Unit> onClick;

    public AutoLinkTextView(Context context) {
        super(context);
    }

    public AutoLinkTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void addAutoLinkMode(MODE_CUSTOM... modes) {
        if (this.modes == null) this.modes = new ArrayList<>();
        this.modes.addAll(Arrays.asList(modes));
    }

    public void addSpan(MODE_CUSTOM mode, CharacterStyle... spans) {
        if (this.spans == null) this.spans = new IdentityHashMap<>();
        List<CharacterStyle> list = this.spans.get(mode);
        if (list == null) this.spans.put(mode, list = new ArrayList<>());
        list.addAll(Arrays.asList(spans));
    }

    public void setCustomModeColor(int color) {
        customModeColor = color;
    }

    public void onAutoLinkClick(Function1<? super AutoLinkItem, Unit> onClick) {
        this.onClick = onClick;
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        if (text == null || modes == null) {
            super.setText(text, type);
            return;
        }
        String plain = text.toString();
        SpannableString styled = new SpannableString(text);
        for (MODE_CUSTOM mode : modes) {
            List<CharacterStyle> extra = spans == null ? null : spans.get(mode);
            for (String word : mode.words) {
                if (word == null || word.isEmpty()) continue;
                for (int at = plain.indexOf(word); at >= 0; at = plain.indexOf(word, at + word.length())) {
                    int end = at + word.length();
                    styled.setSpan(new Link(new AutoLinkItem(plain.substring(at, end), word)), at, end,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    if (extra == null) continue;
                    for (CharacterStyle span : extra) {
                        styled.setSpan(CharacterStyle.wrap(span), at, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                }
            }
        }
        super.setText(styled, BufferType.SPANNABLE);
        if (!(getMovementMethod() instanceof LinkMovementMethod)) {
            setMovementMethod(LinkMovementMethod.getInstance());
        }
    }

    private final class Link extends ClickableSpan {
        private final AutoLinkItem item;

        Link(AutoLinkItem item) {
            this.item = item;
        }

        @Override
        public void onClick(View widget) {
            if (onClick != null) onClick.invoke(item);
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setColor(customModeColor != null ? customModeColor : ds.linkColor);
        }
    }
}
