package cn.solsarix.mall.moudle.commodity;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cn.solsarix.mall.R;
import cn.solsarix.mall.entity.CommodityEntity;
import cn.solsarix.testing.AppStart;

import static cn.solsarix.mall.UiSteps.*;
import static org.junit.Assert.*;

/** The mall tab: the newest goods in pages of 20, refresh, and a good's page. */
@RunWith(RobolectricTestRunner.class)
public class MallTabJobTest {

    /** What a pull does: hands the layout to the listener the screen set (refresh or load more). */
    static void pull(SmartRefreshLayout layout, String listener) throws Exception {
        Field field = com.scwang.smart.refresh.layout.SmartRefreshLayout.class.getDeclaredField(listener);
        field.setAccessible(true);
        Object l = field.get(layout);
        if (l instanceof OnLoadMoreListener) ((OnLoadMoreListener) l).onLoadMore(layout);
        else ((OnRefreshListener) l).onRefresh(layout);
        AppStart.idle();
    }

    @Test
    public void goodsPageOnRefreshAndOpenAGood() throws Exception {
        AppStart.backend();
        MallFragment mall = new MallFragment();
        showTab(mall);
        RecyclerView goods = mall.requireView().findViewById(R.id.recyclerView);
        SmartRefreshLayout refresh = (SmartRefreshLayout) mall.requireView();
        AppStart.waitFor(() -> goods.getAdapter().getItemCount() == 20, 5000);
        CommodityEntity first = ((CommodityAdapter) goods.getAdapter()).getData().get(0);
        assertEquals("家用充电桩安装套装", first.getName());

        pull(refresh, "mLoadMoreListener");
        AppStart.waitFor(() -> goods.getAdapter().getItemCount() == 25, 5000);
        // An empty page ends the paging.
        pull(refresh, "mLoadMoreListener");
        View footer = refresh.getRefreshFooter().getView();
        AppStart.waitFor(() -> AppStart.texts(footer).contains("No More Data"), 5000);
        assertEquals(25, goods.getAdapter().getItemCount());

        // A refresh starts again from the first page.
        pull(refresh, "mRefreshListener");
        AppStart.waitFor(() -> goods.getAdapter().getItemCount() == 20, 5000);

        AppStart.waitFor(() -> goods.getChildCount() > 0, 5000);
        tap(goods.getChildAt(0));
        Intent page = AppStart.nextStarted();
        assertEquals("cn.solsarix.find.post.LongContentWebActivity", page.getComponent().getClassName());
        assertTrue(page.getStringExtra("url").contains("/h5/store/product-detail.html?sn=P0001"));
    }
}
