// Stand-in for qqtheme WheelPicker (not served): a bottom dialog with cancel and submit over the wheels a subclass makes.
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

public abstract class WheelPicker {
    protected Activity activity;
    protected float textSize = 16;
    protected int textColorNormal = 0xFF999999;
    protected int textColorFocus = 0xFF0288CE;
    protected int offset = 2;
    protected int cancelTextColor = Color.BLACK;
    protected int submitTextColor = Color.BLACK;
    protected int topLineColor = 0xFFDDDDDD;
    protected int topLineHeight = 1;
    protected boolean topLineVisible = true;
    protected int dividerColor = 0xFFDDDDDD;
    protected boolean halfScreen;
    protected boolean canceledOnTouchOutside = true;
    private Dialog dialog;

    public WheelPicker(Activity activity) {
        this.activity = activity;
    }

    protected abstract View makeCenterView();

    protected void onSubmit() {
    }

    public void setTextSize(int size) {
        textSize = size;
    }

    public void setTextColor(int focus, int normal) {
        textColorFocus = focus;
        textColorNormal = normal;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    public void setCancelTextColor(int color) {
        cancelTextColor = color;
    }

    public void setSubmitTextColor(int color) {
        submitTextColor = color;
    }

    public void setTopLineColor(int color) {
        topLineColor = color;
    }

    public void setTopLineHeight(int height) {
        topLineHeight = height;
    }

    public void setTopLineVisible(boolean visible) {
        topLineVisible = visible;
    }

    public void setDividerColor(int color) {
        dividerColor = color;
    }

    /**
     * halfScreen is stored but show never reads it, so the wheel area is always 600 pixels high;
     * in the library this setting makes the popup half the screen height.
     */
    public void setHalfScreen(boolean halfScreen) {
        this.halfScreen = halfScreen;
    }

    public void setCanceledOnTouchOutside(boolean cancel) {
        canceledOnTouchOutside = cancel;
    }

    public void show() {
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        LinearLayout bar = new LinearLayout(activity);
        TextView cancel = button("取消", cancelTextColor);
        cancel.setOnClickListener(v -> dismiss());
        TextView submit = button("确定", submitTextColor);
        submit.setOnClickListener(v -> {
            dismiss();
            onSubmit();
        });
        View gap = new View(activity);
        bar.addView(cancel);
        bar.addView(gap, new LinearLayout.LayoutParams(0, 1, 1f));
        bar.addView(submit);
        root.addView(bar);
        if (topLineVisible) {
            View line = new View(activity);
            line.setBackgroundColor(topLineColor);
            root.addView(line, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, topLineHeight));
        }
        root.addView(makeCenterView(), new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 600));
        dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        dialog.show();
    }

    private TextView button(String text, int color) {
        TextView view = new TextView(activity);
        view.setText(text);
        view.setTextColor(color);
        view.setPadding(40, 30, 40, 30);
        return view;
    }

    public boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }

    public void dismiss() {
        if (dialog != null) dialog.dismiss();
    }
}
