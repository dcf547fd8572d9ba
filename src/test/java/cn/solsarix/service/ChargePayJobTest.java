/*
 * Drives the unpaid-order paths from the charging map. Each test writes charge orders for its own
 * phone number, opens the map from the service tab as that user and waits for the unpaid-order
 * banner. The first test goes on through the pay screen, catches the cashier page it opens for a
 * result, hands a result back, and runs the screen's clock until the no-result message shows. The
 * second checks only that the banner still opens the pay screen when a charging order exists too.
 */
package cn.solsarix.service;

import android.app.Activity;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.util.HashMap;
import java.util.Map;

import cn.solsarix.R;
import cn.solsarix.testing.AppStart;

import static cn.solsarix.mall.UiSteps.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/**
 * An unpaid charge order: the charging map's banner leads to the cashier; the pay stand-in answers unpaid, so after
 * the screen's polls it says no payment result was found, and the order stays unpaid.
 */
@RunWith(RobolectricTestRunner.class)
public class ChargePayJobTest {

    @Test
    public void unpaidOrderStaysUnpaid() {
        // The returned map is kept so the last checks can read the order's status after the
        // payment round.
        Map<String, Object> order = AppStart.backend().insert("charge_orders", new HashMap<>(Map.of("startChargeSeq", "MA0190074",
                "connectorId", "1000102", "stationName", "天安门东充电站", "operatorId", "MA01", "operatorName", "特来电",
                "userMobile", "13800000074", "status", "待支付", "totalMoney", "10.15")));
        // The phone number matches the row's userMobile, so the banner finds this order for the
        // signed-in user.
        Activity map = ChargeMapJobTest.mapFromServiceTab("13800000074");
        TextView banner = map.findViewById(R.id.txt_no_pay_charge_order);
        AppStart.waitFor(banner::isShown, 10000);
        assertEquals("您有一笔未支付的订单，前去付款", banner.getText().toString());
        tap(banner);
        Activity pay = follow();
        assertEquals(ChargePayActivity.class, pay.getClass());
        // 10.15 is the row's totalMoney as inserted.
        assertEquals("10.15", text(pay, R.id.txt_total_money));
        RecyclerView styles = pay.findViewById(R.id.pay_recycler_view);
        AppStart.waitFor(() -> byText(styles, "支付宝支付") != null, 10000);

        tap(pay, R.id.btn_pay);
        // The cashier is asked for after the tap's own work, so the test waits until a for-result
        // start is queued before taking it.
        AppStart.waitFor(() -> shadowOf(pay).peekNextStartedActivityForResult() != null, 10000);
        ShadowActivity.IntentForResult cashier = shadowOf(pay).getNextStartedActivityForResult();
        assertTrue(cashier.intent.getStringExtra("url").contains("/h5/charge/cashier?tradeNo="));
        // the cashier page hands back to the app as its result page does
        shadowOf(pay).receiveResult(cashier.intent, Activity.RESULT_OK, null);
        // Up to 40 rounds, each moving the looper clock 3 s and sleeping 150 ms, give the screen's
        // polls up to 120 s of screen time; the loop stops as soon as the toast shows the message.
        for (int i = 0; i < 40 && !"暂未查询到订单支付结果，请退出页面后查看状态".equals(toast()); i++) {
            AppStart.advance(3000);
            sleep(150);
        }
        assertEquals("暂未查询到订单支付结果，请退出页面后查看状态", toast());
        assertEquals("待支付", order.get("status"));
        assertFalse(pay.isFinishing());
    }

    @Test
    public void bannerAskingToPayLeadsToPayEvenWhileCharging() {
        // Two rows, one unpaid and one charging; each sequence joins MA01 with its status's
        // hashCode, so the two rows get separate sequence numbers.
        for (String status : new String[]{"待支付", "充电中"})
            AppStart.backend().insert("charge_orders", new HashMap<>(Map.of("startChargeSeq", "MA01" + status.hashCode(), "connectorId", "1000102",
                    "operatorId", "MA01", "operatorName", "特来电", "userMobile", "13800000075", "status", status, "totalMoney", "8.00",
                    "kw", 7.0, "eleFee", 0.35, "serFee", 0.4)));
        Activity map = ChargeMapJobTest.mapFromServiceTab("13800000075");
        TextView banner = map.findViewById(R.id.txt_no_pay_charge_order);
        AppStart.waitFor(banner::isShown, 10000);
        assertEquals("您有一笔未支付的订单，前去付款", banner.getText().toString());
        tap(banner);
        assertEquals(ChargePayActivity.class, follow().getClass());
    }
}
