/*
 * Exercises the mall tab from a signed-in start: it waits for a first page of 20 goods, loads a
 * second page of 5, sees the footer report no more data after a further load, and refreshes back
 * to 20. It then opens a good's web page, reads from the served HTML the bridge call that the
 * page's button would make, and invokes that call on the registered JavaScript interface. Finally
 * it checks that the confirm-order screen opens with that good's SKU list. pull stands in for a
 * pull gesture by calling the listener stored on the layout.
 */
package cn.solsarix.mall.moudle.commodity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.lang.reflect.Field;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cn.solsarix.find.post.LongContentJavascriptInterface;
import cn.solsarix.home.HomeActivity;
import cn.solsarix.mall.R;
import cn.solsarix.mall.entity.CommodityEntity;
import cn.solsarix.mall.moudle.order.MallConfirmOrderActivity;
import cn.solsarix.testing.AppStart;
import cn.solsarix.testing.SignIn;

import static cn.solsarix.mall.UiSteps.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** The mall tab, from the start: the newest goods in pages of 20, refresh, and a good's page. */
@RunWith(RobolectricTestRunner.class)
public class MallTabJobTest {

    /** What a pull does: hands the layout to the listener the screen set (refresh or load more). */
    static void pull(SmartRefreshLayout layout, String listener) throws Exception {
        // The listener is read by name from SmartRefreshLayout's private field (mLoadMoreListener
        // or mRefreshListener), so a renamed field makes getDeclaredField throw
        // NoSuchFieldException.
        Field field = com.scwang.smart.refresh.layout.SmartRefreshLayout.class.getDeclaredField(listener);
        field.setAccessible(true);
        Object l = field.get(layout);
        // The field's value is dispatched by type: a load-more listener gets onLoadMore, and
        // anything else is cast to a refresh listener.
        if (l instanceof OnLoadMoreListener) ((OnLoadMoreListener) l).onLoadMore(layout);
        else ((OnRefreshListener) l).onRefresh(layout);
        AppStart.idle();
    }

    @Test
    public void goodsPageOnRefreshAndOpenAGood() throws Exception {
        SignIn.as("13811000005", "车主", null);
        View mall = homeTab(HomeActivity.Tab.MALL);
        RecyclerView goods = mall.findViewById(R.id.recyclerView);
        // The tab's root view is the refresh layout itself, hence the cast.
        SmartRefreshLayout refresh = (SmartRefreshLayout) mall;
        AppStart.waitFor(() -> goods.getAdapter().getItemCount() == 20, 5000);
        CommodityEntity first = ((CommodityAdapter) goods.getAdapter()).getData().get(0);
        assertEquals("家用充电桩安装套装", first.getName());

        pull(refresh, "mLoadMoreListener");
        // The second page adds 5 rows: 20 + 5 = 25.
        AppStart.waitFor(() -> goods.getAdapter().getItemCount() == 25, 5000);
        // An empty page ends the paging.
        pull(refresh, "mLoadMoreListener");
        View footer = refresh.getRefreshFooter().getView();
        AppStart.waitFor(() -> AppStart.texts(footer).contains("No More Data"), 5000);
        assertEquals(25, goods.getAdapter().getItemCount());

        // A refresh starts again from the first page.
        pull(refresh, "mRefreshListener");
        AppStart.waitFor(() -> goods.getAdapter().getItemCount() == 20, 5000);

        // This waits for laid-out rows, since getChildCount counts child views, not adapter items.
        AppStart.waitFor(() -> goods.getChildCount() > 0, 5000);
        tap(goods.getChildAt(0));
        Intent page = AppStart.nextStarted();
        assertEquals("cn.solsarix.find.post.LongContentWebActivity", page.getComponent().getClassName());
        assertTrue(page.getStringExtra("url").contains("/h5/store/product-detail.html?sn=P0001"));

        // The page's button hands its good to the bridge (Robolectric runs no page script: the test makes the button's
        // call), and the confirm screen opens with it.
        Activity web = AppStart.start(page);
        // The page is fetched again through its URL so that the button's call can be read from the
        // raw HTML.
        String html = new String(new URL(page.getStringExtra("url")).openStream().readAllBytes(), StandardCharsets.UTF_8);
        // The group captures the quoted JSON string passed to _dsbridge.submitStoreSkus just
        // before a closing single quote; Gson then unquotes it into the plain string the page
        // would pass.
        Matcher call = Pattern.compile("_dsbridge\\.submitStoreSkus\\((\".*?\")\\)'").matcher(html);
        assertTrue(html, call.find());
        // The WebView is taken as the first child of the content frame, and its registered
        // _dsbridge interface receives the call.
        WebView view = (WebView) ((ViewGroup) web.findViewById(android.R.id.content)).getChildAt(0);
        ((LongContentJavascriptInterface) shadowOf(view).getJavascriptInterface("_dsbridge")).submitStoreSkus(new Gson().fromJson(call.group(1), String.class));
        AppStart.idle();
        Intent confirm = AppStart.nextStarted();
        assertEquals(MallConfirmOrderActivity.class.getName(), confirm.getComponent().getClassName());
        // The forwarded SKU list carries one good: skuId 2001 with count 1.
        assertEquals("[{\"skuId\":2001,\"count\":1}]", confirm.getStringExtra("skus"));
    }
}
