/*
 * Drives the rebate wallet's cash-out form against one seeded wallet order of 500 and checks the
 * order state the backend keeps. form opens the form at a given price and fills every field with
 * valid values, and the test then changes single fields. An 800 request first fails the phone
 * check, then is sent and refused, leaving the order in state 4; a 500 request finishes the form,
 * starts the success screen and moves the order to state 5, after which the rebate detail lists
 * the payout.
 */
package cn.solsarix.mine;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.LinkedHashMap;
import java.util.Map;

import backend.Backend;
import cn.solsarix.mine.module.wallet.CashOutActivity;
import cn.solsarix.mine.module.wallet.CashOutSucceedActivity;
import cn.solsarix.mine.module.wallet.RebateDetailActivity;
import cn.solsarix.testing.AppStart;

import static cn.solsarix.mall.UiSteps.*;
import static org.junit.Assert.*;

/** Cash out of the rebate wallet: the form's checks, an amount over the balance refused, then paid out and listed. */
@RunWith(RobolectricTestRunner.class)
public class CashOutJobTest {

    /**
     * The price goes in as the intent extra, which the form shows as ¥ followed by the value, as
     * the first assertion of the test checks.
     */
    private static Activity form(String price) {
        Activity form = AppStart.start(new Intent(AppStart.app(), CashOutActivity.class).putExtra("price", price));
        // The form's options come with its settings; the loading dialog stays until then.
        AppStart.waitFor(() -> AppStart.showingDialog() == null, 5000);
        type(form, R.id.edit_name, "张三");
        tap(form, R.id.txt_card_type);
        pick("身份证");
        type(form, R.id.edit_identity_num, "110101199001011234");
        type(form, R.id.edit_mobile_phone, "13800000000");
        tap(form, R.id.txt_bank_name);
        pick("建设银行");
        type(form, R.id.edit_bank_num, "6217000000000000");
        return form;
    }

    @Test
    public void overTheBalanceRefusedThenPaidOut() {
        Backend backend = AppStart.backend();
        backend.table("wallet_orders").clear();
        backend.table("rebate_details").clear();
        Map<String, Object> fields = new LinkedHashMap<>();
        fields.put("orderNumber", "R1001");
        fields.put("orderState", "4");
        fields.put("rebateAmount", "500");
        fields.put("overtimeDay", "10");
        // The later orderState checks read this returned map, so they rely on it being the row the
        // backend updates when it handles the request.
        Map<String, Object> order = backend.insert("wallet_orders", fields);

        Activity over = form("800");
        assertEquals("¥800", text(over, R.id.txt_cash_out_price));
        // Seven digits fail the form's phone check, so the toast is read at once, without waiting
        // for a server answer.
        type(over, R.id.edit_mobile_phone, "1380000");
        tap(over, R.id.btn_commit);
        assertEquals("请填写正确的手机号", toast());
        type(over, R.id.edit_mobile_phone, "13800000000");
        tap(over, R.id.btn_commit);
        // With a valid phone the request is sent; 800 is above the order's 500 rebate, the backend
        // refuses it, the form stays open and the order keeps state 4.
        AppStart.waitFor(() -> "申请提现失败：".equals(toast()), 5000);
        assertFalse(over.isFinishing());
        assertEquals("4", order.get("orderState"));

        Activity paid = form("500");
        tap(paid, R.id.btn_commit);
        AppStart.waitFor(paid::isFinishing, 5000);
        // nextStarted gives the intent the form started, so only its target class is compared.
        assertEquals(CashOutSucceedActivity.class.getName(), AppStart.nextStarted().getComponent().getClassName());
        assertEquals("5", order.get("orderState"));

        Activity detail = AppStart.start(new Intent(AppStart.app(), RebateDetailActivity.class));
        RecyclerView rows = detail.findViewById(R.id.recycler_view);
        AppStart.waitFor(() -> rows.getChildCount() == 1, 5000);
        // The 500 payout is listed as a deduction.
        assertTrue(AppStart.texts(rows).contains("- ¥500"));
    }
}
