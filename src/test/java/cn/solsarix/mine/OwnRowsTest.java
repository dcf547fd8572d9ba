/*
 * Signs in two users on one backend and checks that the points, follows, addresses, vehicle
 * manager and vehicle tab each show only the signed-in user's data. The other user sets a control
 * password first; keep then stores an address, a check-in, a follow and a wish car for both users,
 * so every screen has a row that would show if the user were ignored. The car_vehicles rows are
 * copied before being cleared for the vehicle-tab step, put back afterwards, and put back again in
 * finally if still empty, where the wishes are also cleared.
 */
package cn.solsarix.mine;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import backend.Backend;
import cn.elbedor.bean.UserEntity;
import cn.solsarix.car.data.CarControlViewModel;
import cn.solsarix.find.Community;
import cn.solsarix.home.HomeActivity;
import cn.solsarix.testing.AppStart;
import cn.solsarix.testing.SignIn;

import static cn.solsarix.mall.UiSteps.*;
import static org.junit.Assert.*;

/** Two users on one backend: each sees only their own addresses, points, follows, wish car and control password. */
@RunWith(RobolectricTestRunner.class)
public class OwnRowsTest {
    /**
     * Both users look up this vehicle in the vehicle manager; the password label on its row is
     * what differs between them.
     */
    private static final String VIN = "LSJA24U66MS000001";

    /** What a user keeps on the server meanwhile: an address, today's sign-in, a follow and a wish car. */
    private static void keep(UserEntity user, String name, long follows, String wish) {
        Community.as(user.getUserId(), "/api/user/app/address/save", "name", name, "phone", "13800000000",
                "fullAddress", name + "的地址", "detail", name + "的地址", "defaultFlag", "true");
        Community.as(user.getUserId(), "/api/user/app/me/checkin");
        Community.as(user.getUserId(), "/api/user/app/fans/subscribe", "userId", String.valueOf(follows), "cancel", "false");
        Community.as(user.getUserId(), "/api/mall/app/wish/submit", "productCode", wish, "configs", "[]");
    }

    /**
     * Opens the vehicle manager through its route, waits up to ten seconds for the VIN row, and
     * returns that row's password type label for the user signed in at the time.
     */
    private static String passwordShown() {
        ARouter.getInstance().build("/app/vehicle/manager").navigation();
        RecyclerView cars = follow().findViewById(R.id.lv_normal_list);
        AppStart.waitFor(() -> byText(cars, VIN) != null, 10000);
        return ((TextView) rowOf(byText(cars, VIN)).findViewById(R.id.password_type_textView)).getText().toString();
    }

    @Test
    public void eachUserSeesOnlyTheirOwnRows() {
        Backend backend = AppStart.backend();
        UserEntity other = SignIn.as("13800000097", "甲", null);
        // Set while 甲 is signed in, so the car_control row belongs to 甲; waiting for that row
        // keeps 乙's sign-in from starting before the save lands.
        new CarControlViewModel().setControlPassword("123456", "123456");
        AppStart.waitFor(() -> backend.find("car_control", "userId", other.getUserId()) != null, 10000);
        UserEntity me = SignIn.as("13800000098", "乙", null);
        keep(me, "乙", 1, "SF5-2WD");
        keep(other, "甲", me.getUserId(), "SF5-4WD"); // the other follows me, and wishes last
        List<Map<String, Object>> cars = new ArrayList<>(backend.table("car_vehicles"));
        try {
            View mine = homeTab(HomeActivity.Tab.ME);
            TextView points = mine.findViewById(R.id.score_text_view);
            // The points text is waited on until it is neither empty nor 0, so the assertion does
            // not read it before loading.
            AppStart.waitFor(() -> points.getText().length() > 0 && !"0".contentEquals(points.getText()), 5000);
            assertEquals("5", points.getText().toString());
            tap(mine.findViewById(R.id.focus_layout));
            RecyclerView follows = follow().findViewById(R.id.recycler_view);
            // 乙 follows user 1, whose row shows 车主小赛; 乙's own name would show here only if 甲's
            // follow of 乙 leaked into 乙's list.
            AppStart.waitFor(() -> byText(follows, "车主小赛") != null, 5000);
            assertNull(byText(follows, "乙"));
            tap(mine.findViewById(R.id.my_address_layout));
            RecyclerView addresses = follow().findViewById(R.id.recyclerView);
            AppStart.waitFor(() -> byText(addresses, "乙的地址") != null, 5000);
            assertNull(byText(addresses, "甲的地址"));
            // 乙 set no control password, so the row shows 无.
            assertEquals("无", passwordShown());

            backend.table("car_vehicles").clear(); // no car: the vehicle tab shows the wish car
            View vehicle = homeTab(HomeActivity.Tab.CAR);
            AppStart.waitFor(() -> byText(vehicle, "两驱性能版") != null, 10000);
            while (AppStart.nextStarted() != null) AppStart.idle(); // the tab's location request, left unanswered
            backend.table("car_vehicles").addAll(cars);

            SignIn.as("13800000097", "甲", null);
            // Signed in again as 甲, the same vehicle shows the password type 甲 set at the start.
            assertEquals("数字密码", passwordShown());
        } finally {
            if (backend.table("car_vehicles").isEmpty()) backend.table("car_vehicles").addAll(cars);
            backend.table("car_wishes").clear();
        }
    }
}
