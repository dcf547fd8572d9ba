package cn.elbedor.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 一排标签，同一时间选中一个；标签按 TabItem.id 选中和查找。
 */
public abstract class TabGroupView extends LinearLayout {

    public interface OnTabSelectedListener {
        void onSelected(View view, TabItem item);
    }

    protected final List<TabItem> items = new ArrayList<>();
    protected final List<View> views = new ArrayList<>();
    protected OnTabSelectedListener onTabSelectedListener;
    protected int selectedId = -1;

    public TabGroupView(Context context) {
        super(context);
    }

    public TabGroupView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The view that shows one item. */
    protected abstract View createTabView(TabItem item);

    /** Shows the item's view selected or not. */
    protected abstract void updateTabView(View view, TabItem item, boolean selected);

    /** A tap on the tab that is already selected. */
    protected void onReselected(View view, TabItem item) {
    }

    public void initView(List<TabItem> list, OnTabSelectedListener listener) {
        removeAllViews();
        items.clear();
        views.clear();
        onTabSelectedListener = listener;
        for (TabItem item : list) {
            View view = createTabView(item);
            view.setOnClickListener(v -> {
                if (item.id == selectedId) onReselected(v, item);
                else setSelected(item.id);
            });
            items.add(item);
            views.add(view);
            addView(view, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
            updateTabView(view, item, false);
        }
    }

    /** Selects the tab whose id this is and tells the listener; an unknown id changes nothing. */
    public void setSelected(int id) {
        int index = indexOf(id);
        if (index < 0) return;
        selectedId = id;
        for (int i = 0; i < items.size(); i++) updateTabView(views.get(i), items.get(i), i == index);
        if (onTabSelectedListener != null) onTabSelectedListener.onSelected(views.get(index), items.get(index));
    }

    public int getSelectedId() {
        return selectedId;
    }

    /** The view of the tab with this id, or null. */
    public View getView(int id) {
        int index = indexOf(id);
        return index < 0 ? null : views.get(index);
    }

    private int indexOf(int id) {
        for (int i = 0; i < items.size(); i++) if (items.get(i).id == id) return i;
        return -1;
    }
}
