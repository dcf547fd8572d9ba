/*
 * Supplies store rows to a list: every view type uses the same mall_item_store row layout, and
 * each inflated row gets a StoreHolder that binds StoreBean items.
 */
package cn.solsarix.mall.moudle.store;

import android.view.View;

import cn.elbedor.ui.adapter.ZZAdapter;
import cn.elbedor.ui.adapter.ZZViewHolder;
import cn.solsarix.mall.R;

public class StoreListAdapter extends ZZAdapter<StoreBean> {
    @Override
    protected ZZViewHolder<StoreBean> getViewHolderByViewType(View view, int viewType) {
        return new StoreHolder(view);
    }

    @Override
    protected int getLayoutIdByViewType(int viewType) {
        return R.layout.mall_item_store;
    }
}
