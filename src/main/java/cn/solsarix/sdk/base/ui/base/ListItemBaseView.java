package cn.solsarix.sdk.base.ui.base;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

/**
 * A list row built from a layout: subclasses name the layout, register the child ids whose clicks
 * they want (clicked(id) and onClick(v) hear them) and draw the data they are given.
 */
public abstract class ListItemBaseView<D extends ListBaseData<?>> extends FrameLayout implements View.OnClickListener {

    protected D data;

    public ListItemBaseView(Context context) {
        super(context);
        // getInflateResId runs during construction, before subclass fields are set, so it must
        // return a constant. onInit then sees the children and always gets null attrs.
        LayoutInflater.from(context).inflate(getInflateResId(), this, true);
        onInit(null);
    }

    public abstract int getInflateResId();

    public abstract void updateView(D data);

    protected void onInit(AttributeSet attrs) {
    }

    public D getData() {
        return data;
    }

    public void setData(D data) {
        // Stored before updateView, so getData() inside it returns the new value.
        this.data = data;
        updateView(data);
    }

    protected void registerOnClickListener(int id) {
        View view = findViewById(id);
        // An id missing from the layout is skipped without error.
        if (view != null) {
            view.setOnClickListener(this);
        }
    }

    protected void clicked(int id) {
    }

    @Override
    public void onClick(View v) {
        clicked(v.getId());
    }
}
