/*
 * Checks the charge-order screens against one unpaid order written straight into the backend for
 * the signed-in number. The list screen is started by intent. The test waits for its single row
 * and checks the status and which buttons show. It then taps through to the detail screen and
 * checks the sequence number, total and pay label there. Each check waits first, since the screens
 * fill from backend answers on other threads.
 */
package cn.solsarix.service;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.Map;

import backend.Backend;
import cn.solsarix.R;
import cn.solsarix.testing.AppStart;
import cn.solsarix.testing.SignIn;

import static cn.solsarix.mall.UiSteps.*;
import static org.junit.Assert.*;

/** The user's charge orders: the list shows a stopped, unpaid order, and its detail its rows and the pay button. */
@RunWith(RobolectricTestRunner.class)
public class ChargeOrderJobTest {

    @Test
    public void orderListToDetail() {
        Backend backend = AppStart.backend();
        SignIn.as("13800000061", "充电人", "");
        routerOnThisApp();
        // Map.of gives an unmodifiable map and takes at most ten pairs, which this row uses in
        // full; copying it into a HashMap leaves a map that can be changed.
        backend.insert("charge_orders", new HashMap<>(Map.of("startChargeSeq", "MA0190001", "connectorId", "1000102", "stationName", "天安门东充电站",
                "operatorId", "MA01", "operatorName", "特来电", "userMobile", "13800000061", "status", "待支付",
                "totalPower", "7.00", "totalMoney", "10.15", "timeDiff", "01:00:00")));

        Activity list = AppStart.start(new Intent(AppStart.app(), ChargeOrderListActivity.class));
        RecyclerView orders = list.findViewById(R.id.charge_order_list);
        // One row is expected because one order was inserted for this number; waitFor keeps
        // running the main looper until it appears or 10 s pass.
        AppStart.waitFor(() -> orders.getChildCount() == 1, 10000);
        View row = orders.getChildAt(0);
        assertEquals("待支付", ((TextView) row.findViewById(R.id.txt_charge_status)).getText().toString());
        assertTrue(row.findViewById(R.id.btn_pay).isShown());
        assertFalse(row.findViewById(R.id.check_order_progress).isShown());

        tap(row.findViewById(R.id.check_order_detail));
        Activity detail = follow();
        assertEquals(ChargeOrderDetailActivity.class, detail.getClass());
        View root = detail.getWindow().getDecorView();
        AppStart.waitFor(() -> byText(root, "MA0190001") != null, 10000);
        assertNotNull(byText(root, "10.15元"));
        // The label repeats the row's totalMoney, 10.15, in the form 立即支付（10.15元）.
        assertEquals("立即支付（10.15元）", text(detail, R.id.pay_order));
    }
}
