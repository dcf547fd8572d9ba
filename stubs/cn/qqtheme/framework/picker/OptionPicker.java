// Stand-in for qqtheme WheelPicker (not served): one wheel of text options.
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.view.View;

import cn.qqtheme.framework.widget.WheelView;

import java.util.Arrays;
import java.util.List;

public class OptionPicker extends WheelPicker {
    public abstract static class OnOptionPickListener {
        public abstract void onOptionPicked(int index, String item);
    }

    private final List<String> options;
    private int selectedIndex;
    private OnOptionPickListener listener;

    public OptionPicker(Activity activity, String[] options) {
        super(activity);
        this.options = Arrays.asList(options);
    }

    public void setSelectedIndex(int index) {
        selectedIndex = index;
    }

    public void setOnOptionPickListener(OnOptionPickListener listener) {
        this.listener = listener;
    }

    @Override
    protected View makeCenterView() {
        WheelView wheel = new WheelView(activity);
        wheel.setTextSize(textSize);
        wheel.setTextColor(textColorNormal, textColorFocus);
        wheel.setOffset(offset);
        wheel.setItems(options, selectedIndex);
        wheel.setOnItemSelectListener(index -> selectedIndex = index);
        return wheel;
    }

    @Override
    protected void onSubmit() {
        if (listener != null && selectedIndex < options.size())
            listener.onOptionPicked(selectedIndex, options.get(selectedIndex));
    }
}
