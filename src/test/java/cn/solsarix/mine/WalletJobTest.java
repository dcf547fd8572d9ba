/*
 * Seeds two wallet orders and walks the rebate wallet from the mine tab to the cash-out form. Only
 * the order in state 4 is listed, marked 可提现, and the wallet total shows its 500; its detail page
 * shows its number. Cash out is refused with a toast until the pay agreement box is checked, then
 * opens the identity check browser; giving that browser its success callback url closes it and
 * starts the cash-out form with 500 as the price.
 */
package cn.solsarix.mine;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.LinkedHashMap;
import java.util.Map;

import cn.solsarix.mine.module.wallet.CashOutActivity;
import cn.solsarix.mine.module.wallet.RebateOrderDetailActivity;
import cn.solsarix.mine.module.wallet.VerifyBrowser;
import cn.solsarix.testing.AppStart;
import cn.solsarix.testing.SignIn;

import static cn.solsarix.mall.UiSteps.*;
import static org.junit.Assert.*;

/** The rebate wallet: the pay agreement, the overtime orders and one's detail, the identity check leading to cash out. */
@RunWith(RobolectricTestRunner.class)
public class WalletJobTest {

    /**
     * Each seeded order carries a 500 rebate and 12 overtime days; only number and state vary.
     */
    private static void order(String number, String state) {
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("orderNumber", number);
        row.put("orderState", state);
        row.put("rebateAmount", "500");
        row.put("overtimeDay", "12");
        AppStart.backend().insert("wallet_orders", row);
    }

    @Test
    public void walletOrdersDetailAndTheWayToCashOut() {
        AppStart.backend().table("wallet_orders").clear();
        order("R2001", "4");
        // The list is expected to hold one row, so this state 1 order is left out and the single
        // row is R2001.
        order("R2002", "1");
        SignIn.as("13811000003", "车主", null);
        Activity wallet = fromMineTab(R.id.wallet_rebate_layout);
        // The pay agreement shows once, until it is acknowledged.
        tapInDialog("我知道了");
        RecyclerView rows = wallet.findViewById(R.id.recycler_view);
        AppStart.waitFor(() -> rows.getChildCount() == 1, 5000);
        assertEquals("500", text(wallet, R.id.txt_wallet_num));
        assertTrue(AppStart.texts(rows).contains("可提现"));

        tap(rows.getChildAt(0).findViewById(R.id.btn_see_detail));
        Activity detail = follow();
        assertEquals(RebateOrderDetailActivity.class, detail.getClass());
        assertEquals("R2001", text(detail, R.id.txt_order_num));

        tap(wallet, R.id.btn_cash_out);
        assertEquals("请先同意支付协议", toast());
        ((CheckBox) wallet.findViewById(R.id.check_privacy)).setChecked(true);
        tap(wallet, R.id.btn_cash_out);
        Activity verify = follow();
        assertEquals(VerifyBrowser.class, verify.getClass());
        // The identity check ends on its callback address, which the browser hands on to the cash-out form.
        WebView page = (WebView) verify.findViewById(cn.solsarix.webview.R.id.web_view);
        // The callback url is handed to the page's client directly, as a navigation to it would
        // be.
        page.getWebViewClient().shouldOverrideUrlLoading(page, "https://adminapp.vendor.example/dist/#/h5/cert-callback?success=true");
        assertTrue(verify.isFinishing());
        Intent cashOut = AppStart.nextStarted();
        assertEquals(CashOutActivity.class.getName(), cashOut.getComponent().getClassName());
        assertEquals("500", cashOut.getStringExtra("price"));
    }
}
