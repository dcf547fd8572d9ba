/*
 * Shows one StoreBean in a list row: the constructor binds the row view once, and each updateView
 * passes the item to that binding.
 */
package cn.solsarix.mall.moudle.store;

import android.view.View;

import androidx.databinding.DataBindingUtil;

import cn.elbedor.ui.adapter.ZZViewHolder;
import cn.solsarix.mall.databinding.MallItemStoreBinding;

public class StoreHolder extends ZZViewHolder<StoreBean> {
    private MallItemStoreBinding binding;
    public StoreHolder(View itemView) {
        super(itemView);
        binding = DataBindingUtil.bind(itemView);
    }

    /**
     * Nothing to set up here, since the binding is made in the constructor.
     */
    @Override
    public void initView(View itemView) {

    }

    @Override
    public void updateView(int position, StoreBean data) {
        binding.setStoreModel(data);
    }
}
