/*
 * Covers the points mall's order flow: the confirm screen built from a skus JSON string, the
 * points cashier, the pay-state and detail pages, and the mine tab's order list. It also covers
 * store choice for goods that need fitting. Tests seed the backend with row maps and drive screens
 * through UiSteps and AppStart. They follow started intents by hand: AppStart.nextStarted gives
 * the next intent a screen started, which the test then starts itself. Backend rows are live maps,
 * so status changes made by the screens show in maps the test already holds.
 */
package cn.solsarix.mall.moudle.order;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import backend.Backend;
import cn.elbedor.bean.UserEntity;
import cn.solsarix.mall.R;
import cn.solsarix.mall.moudle.address.AddressEntity;
import cn.solsarix.mall.moudle.store.MallChooseStoreListActivity;
import cn.solsarix.mall.moudle.store.StoreBean;
import cn.solsarix.mall.moudle.store.StoreChooseActivity;
import cn.solsarix.testing.AppStart;
import cn.solsarix.testing.SignIn;

import static cn.solsarix.mall.UiSteps.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Orders: confirm (delivery or a store that fits the goods), the points cashier (unpaid, then paid), the order's page, my orders. */
@RunWith(RobolectricTestRunner.class)
public class OrderJobTest {

    /**
     * Builds an insertion-ordered map from alternating keys and values, so row("a", 1, "b", 2)
     * gives {a=1, b=2}. Keys must be strings and the argument count even, or the cast or kv[i + 1]
     * throws.
     */
    private static Map<String, Object> row(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    /** What the goods page hands the confirm screen (skus and the address chosen there). */
    private static Activity confirm(String skus, Object addressId) {
        // skus is the JSON string the goods page sends. addressId is optional and passed as a
        // long, so any Number from a backend row works.
        Intent intent = new Intent(AppStart.app(), MallConfirmOrderActivity.class).putExtra("skus", skus);
        if (addressId != null) intent.putExtra("addressId", ((Number) addressId).longValue());
        Activity confirm = AppStart.start(intent);
        RecyclerView goods = confirm.findViewById(R.id.goods_recyclerView);
        // Returns once the goods list shows exactly one row, which matches the single-sku carts
        // the tests use.
        AppStart.waitFor(() -> goods.getChildCount() == 1, 5000);
        return confirm;
    }

    /** Picks a store in the store list the screen opened for a result, and hands the result back. */
    private static StoreBean pickStore(Activity caller, String name) {
        // The store list is started from the exact intent the caller asked for, so it sees the
        // caller's extras.
        Intent asked = shadowOf(caller).getNextStartedActivityForResult().intent;
        Activity stores = AppStart.start(asked);
        AppStart.waitFor(() -> byText(stores.getWindow().getDecorView(), name) != null, 5000);
        tap(rowOf(byText(stores.getWindow().getDecorView(), name)));
        assertTrue(stores.isFinishing());
        Intent result = shadowOf(stores).getResultIntent();
        // The store list's result goes back to the caller as RESULT_OK, and AppStart.idle is
        // called so the caller can handle it before the test reads its labels.
        shadowOf(caller).receiveResult(asked, Activity.RESULT_OK, result);
        AppStart.idle();
        // The picked store comes back as the result's parcelable "data" extra.
        return result.getParcelableExtra("data");
    }

    @Test
    public void deliveryOrderPaidWithPointsThenCancelled() {
        Backend backend = AppStart.backend();
        UserEntity me = SignIn.as("13800000004", "车主", null);
        // The seeded address is marked as the default, and its id is handed to the confirm screen.
        Map<String, Object> address = backend.insert("mall_addresses", row("name", "王五", "phone", "13900000000",
                "fullAddress", "重庆市重庆市渝北区金开大道1号", "defaultFlag", true));

        Activity confirm = confirm("[{\"skuId\":2002,\"count\":2}]", address.get("id"));
        List<String> shown = AppStart.texts(confirm.getWindow().getDecorView());
        // Two of sku 2002 at 200 points each show as "x2", a unit price of "200积分" and a total of
        // "400积分".
        assertTrue(shown.containsAll(List.of("王五", "精品周边 2", "黑色/标准版", "x2", "200积分", "400积分")));
        tap(confirm, R.id.confirm_button);
        AppStart.waitFor(confirm::isFinishing, 5000);
        // Confirming finishes the screen and starts the cashier with the order's sn; until it is
        // paid, the order's status is 0.
        Intent cashier = AppStart.nextStarted();
        String sn = cashier.getStringExtra("sn");
        Map<String, Object> order = backend.find("mall_orders", "sn", sn);
        assertEquals(0, order.get("status"));

        // No points yet: the cashier shows the balance and won't pay.
        Activity unpaid = AppStart.start(cashier);
        AppStart.waitFor(() -> "400积分".equals(text(unpaid, R.id.price_textView)), 5000);
        // With no points rows the balance reads 0, which is below the 400 due, so the pay button
        // stays disabled.
        assertEquals("积分账户（剩余0积分）", text(unpaid, R.id.pay_way_balance_check_box));
        assertFalse(unpaid.findViewById(R.id.pay_textView).isEnabled());

        // One 1000-point row covers the 400 due; the cashier is started again from the same intent
        // so it loads the new balance.
        backend.insert("points", row("time", System.currentTimeMillis(), "content", "每日签到", "amount", 1000, "userId", me.getUserId()));
        Activity pay = AppStart.start(cashier);
        AppStart.waitFor(() -> pay.findViewById(R.id.pay_textView).isEnabled(), 5000);
        tap(pay, R.id.pay_textView);
        AppStart.waitFor(pay::isFinishing, 5000);
        // Paying sets status 1 on the order map the test holds, and the pay-state screen follows.
        assertEquals(1, order.get("status"));
        Activity paid = follow();
        assertEquals(MallPayStateActivity.class, paid.getClass());
        assertEquals("订单号: " + sn, text(paid, R.id.order_number_textView));

        tap(paid, R.id.watch_detail_text_view);
        Intent next;
        // Intents started after the detail tap are skipped until the one for
        // MallOrderDetailActivity.
        do next = AppStart.nextStarted(); while (!next.getComponent().getClassName().equals(MallOrderDetailActivity.class.getName()));
        Activity detail = AppStart.start(next);
        // A status-1 order shows "待发货" together with its pay info. Cancelling through the dialog
        // turns it to "已取消", shows a toast and hides the cancel button.
        AppStart.waitFor(() -> "待发货".equals(text(detail, R.id.order_state_textView)), 5000);
        assertEquals(View.VISIBLE, detail.findViewById(R.id.pay_info_layout).getVisibility());
        tap(detail, R.id.cancel_textView);
        tapInDialog("确定");
        AppStart.waitFor(() -> "已取消".equals(text(detail, R.id.order_state_textView)), 5000);
        assertEquals("订单取消成功", toast());
        assertEquals(View.GONE, detail.findViewById(R.id.cancel_textView).getVisibility());
    }

    @Test
    public void myOrdersFromTheMineTabConfirmReceiptAndOpenTheDetail() {
        UserEntity me = SignIn.as("13811000001", "车主", null);
        // A status-2 order is seeded directly, with one 200.0 item in currency 1 and a matching
        // payment; its items and payments are lists of row maps.
        Map<String, Object> order = AppStart.backend().insert("mall_orders", row("sn", "M900", "userId", me.getUserId(), "status", 2,
                "createdTime", 1700000000000L, "items", List.of(row("productName", "精品周边 2", "skuCount", 1, "skuPrice", 200.0, "skuPriceCurrency", 1)),
                "topayAmounts", List.of(), "payments", List.of(row("currency", 1, "amount", 200.0, "time", 1700000060000L)), "shippings", List.of()));
        Activity orders = fromMineTab(R.id.my_order_layout);
        View screen = orders.getWindow().getDecorView();
        // The tap goes to the parent of the "商城订单" label, which selects that list.
        tap((View) byText(screen, "商城订单").getParent());
        AppStart.waitFor(() -> byText(screen, "已发货") != null, 5000);
        assertNotNull(byText(screen, "订单总额：200积分"));
        // Confirming receipt moves the held order from status 2 to 3, and its row then reads
        // "已确认收货".
        tap(byText(screen, "确认收货"));
        tapInDialog("确定");
        AppStart.waitFor(() -> byText(screen, "已确认收货") != null, 5000);
        assertEquals(3, order.get("status"));

        // rowOf finds the list row that holds the label, and tapping it opens that order's detail.
        tap(rowOf(byText(screen, "已确认收货")));
        Activity detail = follow();
        AppStart.waitFor(() -> "已确认收货".equals(text(detail, R.id.order_state_textView)), 5000);
        assertEquals("M900", text(detail, R.id.order_number_textView));
    }

    @Test
    public void theCashierPricesAndChecksOnlyThePointsDue() {
        Backend backend = AppStart.backend();
        UserEntity me = SignIn.as("13811000010", "车主", null);
        // The order owes 300.0 in currency 1 and 12.5 in currency 0. The cashier shows only
        // "300积分", and a balance of exactly 300 enables pay.
        backend.insert("mall_orders", row("sn", "M902", "userId", me.getUserId(), "status", 0,
                "topayAmounts", List.of(row("currency", 1, "amount", 300.0), row("currency", 0, "amount", 12.5))));
        backend.insert("points", row("time", System.currentTimeMillis(), "content", "每日签到", "amount", 300, "userId", me.getUserId()));
        Activity pay = AppStart.start(new Intent(AppStart.app(), MallPayActivity.class).putExtra("sn", "M902"));
        // The price is read only once it ends with "积分", since it is filled in after the order
        // loads.
        AppStart.waitFor(() -> text(pay, R.id.price_textView).endsWith("积分"), 5000);
        assertEquals("300积分", text(pay, R.id.price_textView));
        assertTrue(pay.findViewById(R.id.pay_textView).isEnabled());
    }

    @Test
    public void aShippedOrderWithoutShipmentsOpensItsTracking() {
        UserEntity me = SignIn.as("13811000009", "车主", null);
        // The status-3 order has an empty shippings list but a latestShippingStatus, whose text
        // the detail shows in its logistics line.
        AppStart.backend().insert("mall_orders", row("sn", "M901", "userId", me.getUserId(), "status", 3,
                "createdTime", 1700000000000L, "items", List.of(row("productName", "精品周边 2", "skuCount", 1, "skuPrice", 200.0, "skuPriceCurrency", 1)),
                "topayAmounts", List.of(), "payments", List.of(), "shippings", List.of(),
                "latestShippingStatus", row("text", "已揽收", "time", 1700000100000L)));
        Activity detail = AppStart.start(new Intent(AppStart.app(), MallOrderDetailActivity.class).putExtra("sn", "M901"));
        AppStart.waitFor(() -> "已揽收".equals(text(detail, R.id.logistics_info_textView)), 5000);
        tap(detail, R.id.logistics_info_layout);
        // With no shipment, the tracking url carries an empty shippingSn next to the order's sn.
        assertTrue(AppStart.awaitStarted().getStringExtra("url").contains("orderSn=M901&shippingSn=&"));
    }

    @Test
    public void goodsThatNeedFittingGoToAStore() {
        Backend backend = AppStart.backend();
        SignIn.as("13800000005", "车主", null);
        Activity confirm = confirm("[{\"skuId\":2001,\"count\":1}]", null);
        // Sku 2001 shows the install layout, and confirming before a province is chosen is
        // refused.
        assertEquals(View.VISIBLE, confirm.findViewById(R.id.chooseInstallLayout).getVisibility());
        tap(confirm, R.id.confirm_button);
        assertEquals("请选择门店所在省", toast());

        // tapUntilPicker taps the province field until its picker shows. Confirming it without a
        // change leaves the city label reading "重庆市".
        tapUntilPicker(confirm.findViewById(R.id.chooseProvince));
        tapInDialog("确定");
        assertEquals("重庆市", text(confirm, R.id.chooseCity));
        // The store row starts the store list for a result, which pickStore answers.
        tap(confirm, R.id.chooseStoreLayout);
        StoreBean store = pickStore(confirm, "江北服务中心");
        assertEquals("江北服务中心", text(confirm, R.id.chooseStore));
        type(confirm, R.id.inputName, "赵六");
        type(confirm, R.id.inputPhone, "13700000000");
        tap(confirm, R.id.confirm_button);
        AppStart.waitFor(confirm::isFinishing, 5000);
        Map<String, Object> order = backend.find("mall_orders", "sn", AppStart.nextStarted().getStringExtra("sn"));
        // The order keeps the store id as a string in dealerId, and the contact name on its first
        // item.
        assertEquals(String.valueOf(store.getId()), order.get("dealerId"));
        assertEquals("赵六", ((Map<?, ?>) ((List<?>) order.get("items")).get(0)).get("serviceContactName"));
    }

    @Test
    public void chooseAStore() {
        AppStart.backend();
        // Once a store and a contact are set, the chooser finishes with an AddressEntity marked
        // installed under "address_data" and the name under "userName".
        Activity choose = AppStart.start(new Intent(AppStart.app(), StoreChooseActivity.class)
                .putExtra("serviceItem", "charging-pile-install").putExtra("serviceItemBrand", "solsarix"));
        tapUntilPicker(choose.findViewById(R.id.chooseProvince));
        tapInDialog("确定");
        tap(choose, R.id.chooseStore);
        pickStore(choose, "渝北服务中心");
        type(choose, R.id.inputName, "赵六");
        type(choose, R.id.inputPhone, "13700000000");
        tap(choose, R.id.confirm);
        assertTrue(choose.isFinishing());
        Intent result = shadowOf(choose).getResultIntent();
        AddressEntity store = (AddressEntity) result.getSerializableExtra("address_data");
        assertEquals("渝北服务中心", store.getName());
        assertTrue(store.getInstalled());
        assertEquals("赵六", result.getStringExtra("userName"));
    }
}
