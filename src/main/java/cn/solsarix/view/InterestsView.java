/*
 * A vertical list built by hand from an InterestsBean.ValueDTO. setData clears the old lines and
 * adds one full-width 14sp TextView per group.
 */
package cn.solsarix.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Lists the benefit groups of an order, one line each: the group's name and how many rights it
 * holds.
 */
public class InterestsView extends LinearLayout {

    public InterestsView(Context context) {
        this(context, null);
    }

    public InterestsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setData(InterestsBean.ValueDTO data) {
        // Cleared first, so null data or a null list leaves the view empty.
        removeAllViews();
        if (data == null || data.getList() == null) {
            return;
        }
        for (InterestsBean.ValueDTO.ListDTO item : data.getList()) {
            TextView textView = new TextView(getContext());
            int count = item.getRights() == null ? 0 : item.getRights().size();
            // For example, a group named A with three rights shows "A ×3"; a null name shows as
            // "null".
            textView.setText(item.getRightTypeName() + " ×" + count);
            textView.setTextColor(Color.parseColor("#333333"));
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            addView(textView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
    }
}
