/*
 * Draws one rounded shape per page in a row centred in the view, with the selected one drawn wider
 * and opaque. It acts as a ViewPager listener: setUp sets the page count and resets the selection
 * to the first page, onPageSelected moves the selection, and each of them triggers a redraw.
 */
package com.github.belvirel.tkbanner.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * 轮播图的页码圆点：当前页为长条，其余为圆点。
 */
public class CuteIndicator extends View implements ViewPager.OnPageChangeListener {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int count;
    private int selected;

    public CuteIndicator(Context context) {
        this(context, null);
    }

    public CuteIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setUp(int count) {
        this.count = count;
        this.selected = 0;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float density = getResources().getDisplayMetrics().density;
        float dot = 6 * density, gap = 6 * density, wide = 14 * density;
        // Row width is count-1 dots with their gaps plus one wide bar; at density 2 with 4 pages
        // that is 3*(12+12)+28 = 100 px.
        float total = count == 0 ? 0 : (count - 1) * (dot + gap) + wide;
        float x = (getWidth() - total) / 2f, y = getHeight() / 2f;
        for (int i = 0; i < count; i++) {
            // Unselected shapes use alpha 0x80, which is half-opaque white.
            paint.setColor(i == selected ? 0xFFFFFFFF : 0x80FFFFFF);
            float w = i == selected ? wide : dot;
            canvas.drawRoundRect(x, y - dot / 2, x + w, y + dot / 2, dot / 2, dot / 2, paint);
            x += w + gap;
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // The modulo keeps the index among the shapes if pager positions go past count, and the
        // check on count 0 avoids a zero divisor.
        selected = count == 0 ? 0 : position % count;
        invalidate();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
