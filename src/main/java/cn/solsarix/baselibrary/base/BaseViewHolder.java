/*
 * RecyclerView holder that hands each bound model to its IBaseCustomView through setDataValue.
 */
package cn.solsarix.baselibrary.base;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class BaseViewHolder extends RecyclerView.ViewHolder {
    private IBaseCustomView customView;


    public BaseViewHolder(IBaseCustomView itemView) {
        // The cast throws ClassCastException unless the custom view is also a View.
        super((View) itemView);
        this.customView = itemView;
    }

    public void bind(BaseCustomViewModel data) {
        customView.setDataValue(data);
    }
}
