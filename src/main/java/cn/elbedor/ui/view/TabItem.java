package cn.elbedor.ui.view;

import android.graphics.Color;

/**
 * One tab of a TabGroupView: its id (what the group selects it by), title, icon and the title's
 * colours when normal and selected.
 */
public class TabItem {
    private int id;
    private String text;
    private int drawable;
    private int normalTextColor = Color.GRAY;
    private int selectedTextColor = Color.BLACK;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public int getDrawable() {
        return drawable;
    }

    public void setDrawable(int drawable) {
        this.drawable = drawable;
    }

    public int getNormalTextColor() {
        return normalTextColor;
    }

    public void setNormalTextColor(int normalTextColor) {
        this.normalTextColor = normalTextColor;
    }

    public int getSelectedTextColor() {
        return selectedTextColor;
    }

    public void setSelectedTextColor(int selectedTextColor) {
        this.selectedTextColor = selectedTextColor;
    }
}
