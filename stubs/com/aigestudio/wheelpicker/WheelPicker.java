// Stand-in for aigestudio WheelPicker (not served): a scrolling column of items; a tap selects one.
package com.aigestudio.wheelpicker;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class WheelPicker extends ScrollView {
    /**
     * Only onWheelSelected is ever called here, and only on a tap; the library also reports the
     * scroll offset and scroll-state changes while the wheel moves.
     */
    public interface OnWheelChangeListener {
        void onWheelScrolled(int offset);

        void onWheelSelected(int position);

        void onWheelScrollStateChanged(int state);
    }

    private final LinearLayout column;
    private final List<Object> data = new ArrayList<>();
    private int selected;
    private OnWheelChangeListener listener;

    public WheelPicker(Context context) {
        this(context, null);
    }

    public WheelPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        addView(column);
    }

    public void setData(List<?> items) {
        data.clear();
        data.addAll(items);
        column.removeAllViews();
        for (int i = 0; i < data.size(); i++) {
            final int index = i;
            TextView item = new TextView(getContext());
            item.setText(String.valueOf(data.get(i)));
            item.setGravity(Gravity.CENTER);
            item.setPadding(0, 12, 0, 12);
            item.setOnClickListener(v -> {
                setSelectedItemPosition(index);
                if (listener != null) listener.onWheelSelected(index);
            });
            column.addView(item);
        }
        setSelectedItemPosition(Math.min(selected, Math.max(data.size() - 1, 0)));
    }

    public List<Object> getData() {
        return data;
    }

    public void setSelectedItemPosition(int position) {
        selected = position;
        for (int i = 0; i < column.getChildCount(); i++)
            ((TextView) column.getChildAt(i)).setTextColor(i == position ? Color.BLACK : Color.GRAY);
    }

    public int getCurrentItemPosition() {
        return selected;
    }

    public void setOnWheelChangeListener(OnWheelChangeListener listener) {
        this.listener = listener;
    }
}
