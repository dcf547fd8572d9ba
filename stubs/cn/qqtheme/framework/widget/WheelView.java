// Stand-in for qqtheme WheelPicker (not served): a scrolling column of items; a tap selects one.
package cn.qqtheme.framework.widget;

import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class WheelView extends ScrollView {
    public interface OnItemSelectListener {
        void onSelected(int index);
    }

    private final LinearLayout column;
    private final List<String> items = new ArrayList<>();
    private float textSize = 16;
    private int textColorNormal = 0xFF999999;
    private int textColorFocus = 0xFF0288CE;
    private int offset = 2;
    private int selectedIndex;
    private OnItemSelectListener listener;

    public WheelView(Context context) {
        super(context);
        column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        addView(column);
    }

    public float getTextSize() {
        return textSize;
    }

    public void setTextSize(float size) {
        textSize = size;
    }

    public void setTextColor(int normal, int focus) {
        textColorNormal = normal;
        textColorFocus = focus;
    }

    public int getOffset() {
        return offset;
    }

    /**
     * offset is stored but no layout reads it; in the library it sets how many items show above
     * and below the selected one.
     */
    public void setOffset(int offset) {
        this.offset = offset;
    }

    /**
     * Empty here, so the items never wrap around; in the library this turns the wheel's looping
     * scroll on or off.
     */
    public void setCycleDisable(boolean disable) {
    }

    public void setItems(List<String> list, String selected) {
        setItems(list, Math.max(list.indexOf(selected), 0));
    }

    public void setItems(List<String> list, int index) {
        items.clear();
        items.addAll(list);
        column.removeAllViews();
        for (int i = 0; i < items.size(); i++) {
            final int at = i;
            TextView item = new TextView(getContext());
            item.setText(items.get(i));
            item.setTextSize(textSize);
            item.setGravity(Gravity.CENTER);
            item.setPadding(24, 12, 24, 12);
            item.setOnClickListener(v -> {
                select(at);
                if (listener != null) listener.onSelected(at);
            });
            column.addView(item);
        }
        select(Math.min(index, Math.max(items.size() - 1, 0)));
    }

    private void select(int index) {
        selectedIndex = index;
        for (int i = 0; i < column.getChildCount(); i++)
            ((TextView) column.getChildAt(i)).setTextColor(i == index ? textColorFocus : textColorNormal);
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public void setOnItemSelectListener(OnItemSelectListener listener) {
        this.listener = listener;
    }
}
