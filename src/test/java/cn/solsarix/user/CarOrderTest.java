/*
 * Each test signs in its own phone number with SignIn.as, places a car order straight through
 * Community.as the way the buy-car form sends it, then drives the screens with the UiSteps helpers
 * and checks both the texts shown and the rows the backend replacement stored. order() returns the
 * order number cut out of the JSON answer, and detail() opens the order's detail screen on that
 * number. Screens load their data asynchronously, so every check on loaded text sits behind an
 * AppStart.waitFor with a time limit in milliseconds. The loan test skips ordering and inserts its
 * finance application row directly.
 */
package cn.solsarix.user;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.Map;

import backend.Backend;
import cn.elbedor.bean.UserEntity;
import cn.solsarix.R;
import cn.solsarix.find.Community;
import cn.solsarix.testing.AppStart;
import cn.solsarix.testing.SignIn;

import static cn.solsarix.mall.UiSteps.*;
import static org.junit.Assert.*;

/** The user's car orders (placed as the buy-car screens place them): the list, a detail, a cancel with a reason; the loan pre-checks. */
@RunWith(RobolectricTestRunner.class)
public class CarOrderTest {

    /** Orders the two-wheel-drive car in white with the tech kit, as the order form sends it; answers the order's number. */
    private static String order(UserEntity buyer, boolean big) {
        // The flag picks the create-big or create-small endpoint, and the arguments after the path
        // alternate name and value; extraConfigs carries the tech kit add-on as a JSON array
        // inside a string.
        String answer = Community.as(buyer.getUserId(), "/api/mall/app/order/create-" + (big ? "big" : "small"),
                "productCode", "SF5-2WD", "skuCode", "SF5-2WD-C2", "productName", "两驱性能版", "buyerName", "购车人",
                "buyerPhone", buyer.getPhone(), "idType", "1", "identityCard", "50010119900101123X", "cityCode", "500100",
                "cityName", "重庆市", "color", "冰川白", "hubs", "20英寸轮毂", "interior", "曜石黑", "carPaymentMethod", "1",
                "extraConfigs", "[{\"productCode\":\"EXT-TECH\",\"skuCode\":\"EXT-TECH-1\"}]",
                "dealerCode", "D1", "dealerName", "江北体验中心", "deliveryDealerCode", "D1", "deliveryDealerName", "江北体验中心");
        // The leading greedy .* makes the last orderCode or orderNo in the answer win, and group 2
        // is its value, so an answer ending in "orderCode":"A1"} gives A1. If neither key appears,
        // replaceAll changes nothing and the whole answer comes back.
        return answer.replaceAll(".*\"order(Code|No)\":\"([^\"]+)\".*", "$2");
    }

    private static Activity detail(String sn, boolean big) {
        // bigOrder has to match the kind the order was placed as, since both extras go to the
        // detail screen.
        return Community.start(OrderDetailActivity.class, new Intent().putExtra("sn", sn).putExtra("bigOrder", big));
    }

    @Test
    public void myOrdersFromTheMineTabListTheCarOrder() {
        String sn = order(SignIn.as("13800000071", "车主", null), false);
        Activity orders = fromMineTab(R.id.my_order_layout);
        View screen = orders.getWindow().getDecorView();
        // The list fills after its request returns, so the row is looked up only once the version
        // name has appeared.
        AppStart.waitFor(() -> byText(screen, "两驱性能版") != null, 5000);
        List<String> row = AppStart.texts(rowOf(byText(screen, "两驱性能版")));
        // containsAll ignores order and extra texts, and the list itself is the failure message; a
        // small order shows the 500 deposit.
        assertTrue(row.toString(), row.containsAll(List.of("意向定", "¥500.0", "冰川白 | 曜石黑 | 20英寸轮毂", "订单号：" + sn, "去支付")));

        tap(rowOf(byText(screen, "两驱性能版")));
        // Only the started intent is checked here: it must target the detail screen and carry the
        // same order number as sn.
        Intent next = AppStart.nextStarted();
        assertEquals(OrderDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(sn, next.getStringExtra("sn"));
    }

    @Test
    public void detailShowsWhatWasOrderedAndItsProgress() {
        String sn = order(SignIn.as("13800000072", "车主", null), true);
        Activity detail = detail(sn, true);
        // The version name is the last text to arrive, so the price and store fields below are
        // read only after it shows.
        AppStart.waitFor(() -> "两驱性能版".equals(text(detail, R.id.version_textView)), 5000);
        assertEquals("正式定", text(detail, R.id.order_type_textView));
        assertEquals("¥ 5000.00", text(detail, R.id.price_textView));
        assertEquals("¥ 189,800", text(detail, R.id.car_original_price_textView));
        assertEquals("¥ 191,000", text(detail, R.id.estimated_price_textView));
        assertEquals("订单编号：" + sn, text(detail, R.id.order_number_textView));
        assertEquals("江北体验中心", text(detail, R.id.hand_over_store_textView));

        // The progress link stays hidden until the detail loads, and tapping a hidden view would
        // do nothing.
        AppStart.waitFor(() -> detail.findViewById(R.id.order_status_detail_textView).getVisibility() == View.VISIBLE, 5000);
        tap(detail, R.id.order_status_detail_textView);
        AppStart.waitFor(() -> topDialog() != null && byText(topDialog().getWindow().getDecorView(), "已下单") != null, 5000);
    }

    @Test
    public void cancelWithAReasonThenTheOrderShowsCancelled() {
        Backend backend = AppStart.backend();
        String sn = order(SignIn.as("13800000073", "车主", null), false);
        Activity detail = detail(sn, false);
        AppStart.waitFor(() -> detail.findViewById(R.id.order_cancel_textView).getVisibility() == View.VISIBLE, 5000);
        tap(detail, R.id.order_cancel_textView);
        Activity reasons = follow();
        // A commit with no reason chosen must be refused with a toast while the reasons screen
        // stays open.
        tap(reasons, R.id.commit_text_view);
        assertEquals("请选择取消订单的理由", toast());
        tap(rowOf(byText(reasons.getWindow().getDecorView(), "我不想买了")));
        tap(reasons, R.id.commit_text_view);

        Activity result = follow();
        assertEquals(CancelResultActivity.class, result.getClass());
        assertEquals("订单已取消", text(result, R.id.result_text_view));
        // The cancel is checked where it is stored: the order row's status and cancelReason.
        Map<String, Object> stored = backend.find("car_orders", "orderCode", sn);
        assertEquals("已取消", stored.get("status"));
        assertEquals("我不想买了", stored.get("cancelReason"));
        // A fresh detail screen for the same number must show the cancelled state, offer ordering
        // again and hide the cancel button.
        Activity again = detail(sn, false);
        AppStart.waitFor(() -> "已取消".equals(text(again, R.id.order_status_textView)), 5000);
        assertEquals("重新订购", text(again, R.id.order_operation_textView));
        assertEquals(View.GONE, again.findViewById(R.id.order_cancel_textView).getVisibility());
    }

    @Test
    public void loanPreCheckListAndDetail() {
        UserEntity me = SignIn.as("13800000074", "车主", null);
        // customerPhone ties the application to the signed-in user; inquiryStatus 20 is the value
        // the list and detail must show as the passing pre-check text asserted below.
        AppStart.backend().insert("finance_applications", Map.of("inquiryNo", "F2001", "customerName", "贷款人",
                "customerPhone", me.getPhone(), "inquiryStatus", 20, "sourceName", "重庆银行", "creationTime", 1700000000000L));
        // The finance fragment is shown on its own, so no home screen is needed.
        View list = showTab(new FinanceBusinessFragment());
        AppStart.waitFor(() -> byText(list, "申请单号：F2001") != null, 5000);
        assertTrue(AppStart.texts(list).contains("预审状态：符合"));
        tap(rowOf(byText(list, "申请单号：F2001")));

        Activity detail = follow();
        AppStart.waitFor(() -> "F2001".equals(text(detail, R.id.trial_order_text_view)), 5000);
        assertEquals("贷款人", text(detail, R.id.name_textView));
        assertEquals("重庆银行", text(detail, R.id.loan_bank_text_view));
        assertEquals("符合", text(detail, R.id.inquiry_status_text_view));
    }
}
