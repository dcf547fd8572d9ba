package cn.elbedor.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * 首页底部标签栏；再次点选中的标签算作双击，交给 OnTabDoubleClickListener。
 */
public class MainBottomTabGroupView extends TabGroupView {

    public interface OnTabDoubleClickListener {
        void onDoubleClick(TabItem item, View view);
    }

    private OnTabDoubleClickListener onTabDoubleClickListener;

    public MainBottomTabGroupView(Context context) {
        super(context);
    }

    public MainBottomTabGroupView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnTabDoubleClickListener(OnTabDoubleClickListener listener) {
        onTabDoubleClickListener = listener;
    }

    @Override
    protected View createTabView(TabItem item) {
        return new MainBottomTabItem(getContext(), item);
    }

    @Override
    protected void updateTabView(View view, TabItem item, boolean selected) {
        ((MainBottomTabItem) view).setChecked(selected, item);
    }

    @Override
    protected void onReselected(View view, TabItem item) {
        if (onTabDoubleClickListener != null) onTabDoubleClickListener.onDoubleClick(item, view);
    }
}
