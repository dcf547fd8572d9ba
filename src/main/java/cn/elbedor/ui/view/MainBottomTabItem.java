package cn.elbedor.ui.view;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 首页底部的一个标签：图标、文字和右上角的红点。
 */
public class MainBottomTabItem extends LinearLayout {
    private final ImageView iconView;
    private final TextView textView;
    private final View redView;

    public MainBottomTabItem(Context context, TabItem item) {
        super(context);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        float density = getResources().getDisplayMetrics().density;
        FrameLayout iconFrame = new FrameLayout(context);
        iconView = new ImageView(context);
        if (item.drawable != 0) iconView.setImageResource(item.drawable);
        iconFrame.addView(iconView, new FrameLayout.LayoutParams((int) (24 * density), (int) (24 * density)));
        redView = new View(context);
        GradientDrawable dot = new GradientDrawable();
        dot.setShape(GradientDrawable.OVAL);
        dot.setColor(0xFFE6162D);
        redView.setBackground(dot);
        redView.setVisibility(GONE);
        FrameLayout.LayoutParams dotParams = new FrameLayout.LayoutParams((int) (8 * density), (int) (8 * density), Gravity.END | Gravity.TOP);
        iconFrame.addView(redView, dotParams);
        addView(iconFrame);
        textView = new TextView(context);
        textView.setText(item.text);
        textView.setTextSize(10);
        addView(textView);
    }

    public void setChecked(boolean checked, TabItem item) {
        setSelected(checked);
        iconView.setSelected(checked);
        textView.setTextColor(checked ? item.selectedTextColor : item.normalTextColor);
    }

    public void setRedVisibility(int visibility) {
        redView.setVisibility(visibility);
    }
}
