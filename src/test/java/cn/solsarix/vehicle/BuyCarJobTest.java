/*
 * Walks the buy-car route from version choice to payment against the backend replacement. The test
 * starts a few for-result screens itself and hands their results back with receiveResult, because
 * Robolectric delivers none on its own. It checks the price after each choice, the wish row the
 * preview stores and the order row the form places. The second test opens the order form directly
 * with no deposit chosen and expects a 500 payment. placeOrder is shared by both and fills the
 * form the same way.
 */
package cn.solsarix.vehicle;

import android.app.Activity;
import android.content.Intent;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.zzkit.paylibrary.AlipayResultEvent;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.util.Map;

import backend.Backend;
import cn.solsarix.R;
import cn.solsarix.car.moudle.buycar.PersonalizedCarConfigActivity;
import cn.solsarix.entity.PurchaseVersionEntity;
import cn.solsarix.testing.AppStart;
import cn.solsarix.testing.SignIn;

import static cn.solsarix.mall.UiSteps.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Buying a car (route /app/vehicle/buyCar): version, colour/trim/hub and an add-on, preview, order, the cashier. */
@RunWith(RobolectricTestRunner.class)
public class BuyCarJobTest {

    @Test
    public void configureOrderAndPay() {
        Backend backend = AppStart.backend();
        SignIn.as("13800000036", "购车人", "");
        // Navigation by path works only once the router is set up against this application.
        routerOnThisApp();
        ARouter.getInstance().build("/app/vehicle/buyCar").navigation();
        PurchaseChooseVersionActivity choose = (PurchaseChooseVersionActivity) follow();
        RecyclerView versions = choose.findViewById(R.id.version_recyclerView);
        // The version list loads asynchronously; exactly two rows must be bound before one is
        // tapped.
        AppStart.waitFor(() -> versions.getChildCount() == 2, 10000);
        tap(rowOf(byText(versions, "两驱性能版")));
        tap(choose, R.id.next_textView);
        // The configurator the next button asks for is checked only by its intent and product
        // code, never started.
        ShadowActivity.IntentForResult next = shadowOf(choose).getNextStartedActivityForResult();
        assertEquals(PersonalizedCarConfigActivity.class.getName(), next.intent.getComponent().getClassName());
        assertEquals("SF5-2WD", next.intent.getStringExtra("productCode"));

        // the version's own configurator: colour, trim, hub, then the add-on products
        PurchaseVersionEntity version = choose.getPurchaseAdapter().getItem(choose.getPurchaseAdapter().getSelectIndex());
        // The selected adapter item supplies the version entity the configurator needs.
        PurchasePersonConfigActivity.Companion.openActivity(choose, version, null);
        Activity config = follow();
        RecyclerView attrs = config.findViewById(R.id.config_recyclerView);
        AppStart.waitFor(() -> attrs.getChildCount() == 2, 10000);
        // The second attribute row is the choice that gives the ¥189800 base price checked below.
        tap(attrs.getChildAt(1));
        assertEquals("¥189800", text(config, R.id.price_textView));
        // Each tap moves one step on, so three taps reach the add-on step.
        tap(config, R.id.next_textView);
        tap(config, R.id.next_textView);
        tap(config, R.id.next_textView);
        RecyclerView options = config.findViewById(R.id.option_recyclerView);
        // The option list binds its rows on the main looper, and getChildAt(0) would be null
        // before that.
        AppStart.idle();
        tap(options.getChildAt(0));
        ShadowActivity.IntentForResult optionAsked = shadowOf(config).getNextStartedActivityForResult();
        Activity option = AppStart.start(optionAsked.intent);
        AppStart.waitFor(() -> "智享科技套装".contentEquals(option.getTitle()) || byText(option.getWindow().getDecorView(), "智享科技套装") != null, 10000);
        ((CheckBox) option.findViewById(R.id.check_select)).setChecked(true);
        tap(option, R.id.btn_add);
        // The option screen's own result code and intent are fed back to the configurator, as the
        // system would deliver them.
        shadowOf(config).receiveResult(optionAsked.intent, shadowOf(option).getResultCode(), shadowOf(option).getResultIntent());
        // The checked add-on raises the price from ¥189800 to ¥191000, a rise of ¥1200.
        assertEquals("¥191000", text(config, R.id.price_textView));
        tap(config, R.id.next_textView);
        Activity confirm = follow();
        assertTrue(AppStart.texts(confirm.getWindow().getDecorView()).containsAll(java.util.List.of("冰川白", "曜石黑", "20英寸轮毂")));
        // The preview stores a wish for the chosen product in the background, so the test waits
        // for that row.
        AppStart.waitFor(() -> backend.find("car_wishes", "productCode", "SF5-2WD") != null, 10000);
        backend.table("car_wishes").clear(); // the wish is this test's; the car part's configurator test counts its own

        tap(confirm, R.id.next_textView);
        Activity order = follow();
        AppStart.waitFor(() -> !text(order, R.id.intention_price_textView).isEmpty(), 10000);
        // The small deposit is chosen before the first pay tap, and that tap, with the name field
        // still empty, must be refused.
        tap(order, R.id.small_layout);
        tap(order, R.id.pay_textView);
        assertEquals("请输入购车人姓名", toast());
        placeOrder(order, "购车人", "13800000036");
        AppStart.waitFor(() -> !backend.table("car_orders").isEmpty(), 10000);
        // get(0) takes the first row, so this order must be the only one the table holds.
        Map<String, Object> placed = backend.table("car_orders").get(0);
        assertEquals("SF5-2WD-C2", placed.get("skuCode"));

        // the cashier: the payment service answers unpaid and the screen says so; a paid answer leads to the result
        AppStart.waitFor(() -> shadowOf(AppStart.app()).peekNextStartedActivity() != null, 10000);
        Activity pay = follow();
        tap(pay, R.id.pay_textView);
        AppStart.waitFor(() -> "支付失败".equals(toast()), 10000);
        Intent after = AppStart.nextStarted();
        // The unpaid answer must not lead to the result screen; no started intent at all also
        // passes.
        assertFalse(after != null && PurchasePayResultActivity.class.getName().equals(after.getComponent().getClassName()));
        EventBus.getDefault().post(new AlipayResultEvent(true));
        // The result screen must start straight after the paid event is posted, with no wait.
        assertEquals(PurchasePayResultActivity.class.getName(), AppStart.nextStarted().getComponent().getClassName());
    }

    @Test
    public void orderWithNoDepositChosenPaysTheSmallDeposit() {
        AppStart.backend();
        SignIn.as("13800000037", "购车人", "");
        // The order form is started directly with the version name, chosen features, product and
        // SKU the configurator would pass.
        Activity order = AppStart.start(new Intent(AppStart.app(), PurchaseOrderActivity.class).putExtra("versionName", "两驱性能版")
                .putExtra("features", new java.util.ArrayList<>(java.util.List.of("冰川白", "曜石黑", "20英寸轮毂")))
                .putExtra("productCode", "SF5-2WD").putExtra("skuCode", "SF5-2WD-C2"));
        AppStart.waitFor(() -> !text(order, R.id.intention_price_textView).isEmpty(), 10000);
        placeOrder(order, "购车人", "13800000037");
        // awaitStarted is used because the payment screen starts only after the order request
        // answers.
        Intent pay = AppStart.awaitStarted();
        assertEquals(PurchasePayActivity.class.getName(), pay.getComponent().getClassName());
        // With no deposit chosen, the payment screen is asked for the small deposit, passed as the
        // string 500.
        assertEquals("500", pay.getStringExtra("money"));
    }

    /** Fills the order form (buyer, phone, the first city and ID type offered, ID number) and pays. */
    static void placeOrder(Activity order, String name, String phone) {
        type(order, R.id.name_editText, name);
        type(order, R.id.phone_editText, phone);
        tap(order, R.id.city_textView);
        // The city picker opens through a request, so its dialog is waited for; confirming takes
        // the choice it opens on.
        AppStart.waitFor(() -> topDialog() != null, 10000);
        tapInDialog("确定");
        tap(order, R.id.idType_textView);
        // The ID type dialog is confirmed straight away, with no wait, taking its first offered
        // type.
        tapInDialog("确定");
        type(order, R.id.idCard_editText, "50010119900101123X");
        tap(order, R.id.pay_textView);
    }
}
