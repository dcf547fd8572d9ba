/*
 * Books a home pile installation through the install form and checks what the backend stores. The
 * test inserts one formal car order for the user and picks it in the order dialog. It fills name,
 * phone and the three address pickers, then submits twice. The first submit, without the
 * agreement, only raises a toast. The second shows the success layout and writes an install order.
 * The success screen's button then leads to the order list showing this order.
 */
package cn.solsarix.service.module.orderlies;

import android.app.Dialog;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.Map;

import backend.Backend;
import cn.solsarix.R;
import cn.solsarix.testing.AppStart;
import cn.solsarix.testing.SignIn;
import cn.solsarix.user.OrderListActivity;

import static cn.solsarix.mall.UiSteps.*;
import static org.junit.Assert.*;

/** A home charging pile booked against the user's formal car order: order, contact and address, the agreement; then
 *  the order list the success screen leads to. */
@RunWith(RobolectricTestRunner.class)
public class InstallOrderJobTest {

    @Test
    public void bookInstallationForBigOrder() {
        Backend backend = AppStart.backend();
        SignIn.as("13800000076", "车主", "");
        routerOnThisApp();
        Map<String, Object> order = backend.insert("car_orders", new HashMap<>(Map.of("orderCode", "B9076", "bigOrder", true,
                "owner", "cloud-13800000076", "buyerName", "张三", "color", "星空灰", "interior", "曜石黑", "isused", false)));

        ChargeStationInstallActivity form = (ChargeStationInstallActivity) AppStart.start(
                new Intent(AppStart.app(), ChargeStationInstallActivity.class));
        // Waits until the form's province list holds two entries, so the pickers have data before
        // they are used.
        AppStart.waitFor(() -> form.getProvinceNameList().size() == 2, 10000);
        tap(form, R.id.btn_select_big_order);
        AppStart.waitFor(() -> topDialog() != null && byText(topDialog().getWindow().getDecorView(), "大定单号：B9076") != null, 10000);
        Dialog orders = topDialog();
        // The order's row, not just its text, is tapped to select it before the dialog is
        // confirmed.
        tap(rowOf(byText(orders.getWindow().getDecorView(), "大定单号：B9076")));
        tap(orders.findViewById(R.id.btn_confirm));
        assertEquals("B9076", text(form, R.id.txt_big_order_num));

        type(form, R.id.edit_user_name, "张三");
        type(form, R.id.edit_phone, "13800000076");
        tap(form, R.id.txt_prince);
        pick("重庆市");
        tap(form, R.id.txt_city);
        pick("重庆市");
        tap(form, R.id.txt_county);
        pick("渝北区");
        type(form, R.id.edit_detail_address, "金开大道1号");
        tap(form, R.id.btn_submit);
        // With the agreement box unchecked, submitting gives this toast; the success layout and
        // install order are checked only after the second submit.
        assertEquals("请同意权益须知", toast());

        ((CheckBox) form.findViewById(R.id.checkbox_install_agreement)).setChecked(true);
        tap(form, R.id.btn_submit);
        AppStart.waitFor(() -> form.findViewById(R.id.layout_success).isShown(), 10000);
        Map<String, Object> install = backend.table("install_orders").get(0);
        // The stored address joins province, city, county and street with no separator: 重庆市 + 重庆市
        // + 渝北区 + 金开大道1号.
        assertEquals("重庆市重庆市渝北区金开大道1号", install.get("address"));
        assertEquals("B9076", install.get("vehiclecode"));
        // The booked car order's isused flag, inserted as false, reads true afterwards.
        assertEquals(true, order.get("isused"));

        tap(form, R.id.btn_see_order_detail);
        OrderListActivity list = (OrderListActivity) follow();
        AppStart.waitFor(() -> byText(list.getWindow().getDecorView(), "订单号：B9076") != null, 10000);
        // The list opens on its second page, index 1.
        assertEquals(1, ((ViewPager) list.findViewById(R.id.order_view_pager)).getCurrentItem());
        assertEquals("待勘测", ((TextView) rowOf(byText(list.getWindow().getDecorView(), "订单号：B9076")).findViewById(R.id.txt_status)).getText().toString());
    }
}
