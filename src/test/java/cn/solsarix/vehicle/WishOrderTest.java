/*
 * Runs the wish flow against the in-memory backend. The SF5-4WD configurator is opened, the second
 * exterior colour is picked and finish is tapped twice. The screen that flow starts for a result
 * is then launched by hand, which leads to a row in car_wishes. With car_vehicles emptied, the car
 * tab shows the wish card, whose buy button leads to the order screen. The test places the order
 * there and checks that the order row keeps the chosen colour, hubs and interior. The finally
 * block restores the cars and drops the wish.
 */
package cn.solsarix.vehicle;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import backend.Backend;
import cn.solsarix.R;
import cn.solsarix.car.moudle.buycar.PersonalizedCarConfigActivity;
import cn.solsarix.home.HomeActivity;
import cn.solsarix.testing.AppStart;
import cn.solsarix.testing.SignIn;

import static cn.solsarix.mall.UiSteps.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Buying from the wish: the car configured and kept as the wish is ordered with the colour, hubs and interior chosen. */
@RunWith(RobolectricTestRunner.class)
public class WishOrderTest {

    @Test
    public void orderFromTheWishKeepsColourHubsAndInterior() {
        Backend backend = AppStart.backend();
        SignIn.as("13800000099", "心愿人", "");
        Activity config = AppStart.start(new Intent(AppStart.app(), PersonalizedCarConfigActivity.class)
                .putExtra("productCode", "SF5-4WD").putExtra("versionName", "四驱超性能版").putExtra("price", "216800"));
        ViewGroup colours = config.findViewById(R.id.group_color);
        // The backend's SF5-4WD version has two exterior colours, 湛海蓝 (the default) and 冰川白, so
        // child 1 is 冰川白. The hub and interior each have one option, which is why the card reads
        // 冰川白 | 20英寸轮毂 | 曜石黑.
        AppStart.waitFor(() -> colours.getChildCount() == 2, 10000);
        tap(colours.getChildAt(1));
        tap(config, R.id.txt_btn_finish);
        tap(config, R.id.txt_btn_finish);
        // Robolectric only records an activity started for a result and does not launch it, so it
        // is started here to carry the flow on.
        AppStart.start(shadowOf(config).getNextStartedActivityForResult().intent);
        AppStart.waitFor(() -> !backend.table("car_wishes").isEmpty(), 10000);

        // The rows are copied before the clear, so the finally block can put them back.
        List<Map<String, Object>> cars = new ArrayList<>(backend.table("car_vehicles"));
        backend.table("car_vehicles").clear(); // no car: the vehicle tab shows the wish car
        try {
            View wish = homeTab(HomeActivity.Tab.CAR);
            AppStart.waitFor(() -> byText(wish, "冰川白 | 20英寸轮毂 | 曜石黑") != null, 10000);
            tap(wish.findViewById(R.id.to_buy_textView));
            Activity order = follow();
            AppStart.waitFor(() -> !text(order, R.id.intention_price_textView).isEmpty(), 10000);
            tap(order, R.id.small_layout);
            BuyCarJobTest.placeOrder(order, "心愿人", "13800000099");
            AppStart.waitFor(() -> backend.find("car_orders", "buyerPhone", "13800000099") != null, 10000);
            Map<String, Object> placed = backend.find("car_orders", "buyerPhone", "13800000099");
            assertEquals("冰川白/20英寸轮毂/曜石黑", placed.get("color") + "/" + placed.get("hubs") + "/" + placed.get("interior"));
        } finally {
            backend.table("car_vehicles").addAll(cars);
            backend.table("car_wishes").clear();
        }
    }
}
