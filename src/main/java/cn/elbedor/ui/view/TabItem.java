package cn.elbedor.ui.view;

/**
 * 一个底部标签：id、文字、图标（按选中状态变化的 drawable）和两种文字颜色。
 */
public class TabItem {
    public int id;
    public String text;
    public int drawable;
    public int normalTextColor = 0xFF999999;
    public int selectedTextColor = 0xFF333333;

    public void setNormalTextColor(int color) {
        normalTextColor = color;
    }

    public void setSelectedTextColor(int color) {
        selectedTextColor = color;
    }
}
