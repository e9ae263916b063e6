/*
 * Banner indicator that draws one filled circle per page in a row, using the selected color for
 * the current page and the normal color for the rest. onMeasure first overwrites the config's
 * colors, spacing and selected width with fixed values, then computes the radii and size that
 * onDraw relies on.
 */
package com.rendania.module_home.ui.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import com.blankj.utilcode.util.ConvertUtils;
import com.rendania.module_home.R;
import com.youth.banner.indicator.BaseIndicator;

public class HomeCircleIndicator extends BaseIndicator {
    private int maxRadius;
    private Context mContext;
    private int mNormalRadius;
    private int mSelectedRadius;


    public HomeCircleIndicator(Context context) {
        this(context, null);

        this.mContext = context;
    }

    public HomeCircleIndicator(Context context, AttributeSet attrs) {
        this(context, attrs, 0);

        this.mContext = context;
    }

    public HomeCircleIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        this.mContext = context;

        // Uses the superclass config defaults; onMeasure recomputes both radii after it replaces
        // the selected width.
        mNormalRadius = config.getNormalWidth() / 2;
        mSelectedRadius = config.getSelectedWidth() / 2;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        int count = config.getIndicatorSize();
        // With one page or fewer, nothing is drawn.
        if (count <= 1) {
            return;
        }
        float left = 0f;
        for (int i = 0; i < count; ++i) {
            mPaint.setColor(config.getCurrentPosition() == i ? config.getSelectedColor() : config.getNormalColor());
            // Every circle uses the selected radius, and its center's y is maxRadius, so circles
            // touch the top edge. maxRadius stays 0 until onMeasure has run with more than one
            // page.
            canvas.drawCircle(left + mSelectedRadius, maxRadius, mSelectedRadius, mPaint);
            left += config.getSelectedWidth() + config.getIndicatorSpace();
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        config.setSelectedColor(mContext.getColor(R.color.white));
        config.setNormalColor(mContext.getColor(R.color.black_33));
        config.setIndicatorSpace(ConvertUtils.dp2px(6));
        config.setSelectedWidth(ConvertUtils.dp2px(6));
        int count = config.getIndicatorSize();
        // With one page or fewer, sizing is left to the superclass.
        if (count <= 1) {
            return;
        }

        mNormalRadius = config.getNormalWidth() / 2;
        mSelectedRadius = config.getSelectedWidth() / 2;
        maxRadius = mSelectedRadius;
        // This equals (count - 1) * space + count * selectedWidth. With 3 pages, width 18 px and
        // space 18 px, that gives 36 + 18 + 36 = 90.
        int width = ((count - 1) * config.getIndicatorSpace()) + config.getSelectedWidth() + (count - 1) * config.getSelectedWidth();
        int height = Math.max(config.getNormalWidth(), config.getSelectedWidth());

        setMeasuredDimension(width, height);
    }
}
