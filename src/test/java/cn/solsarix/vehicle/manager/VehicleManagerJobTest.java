/*
 * Exercises the owner's vehicle list against the in-memory backend, using two tests. The first
 * test checks that the seeded VIN is listed and that an empty VIN is refused. It then adds NEW_VIN
 * with a code read from car_sms_codes and waits for its car_vehicles row. After cancelling the
 * follow-up dialog, it reopens the list to find two rows and unbinds the new car until only the
 * seeded one is left. The second test replaces car_control with a single row for the signed-in
 * user and changes that password. A mismatched repeat is refused, and a matching one stores the
 * new encoded value. Its finally block restores the table.
 */
package cn.solsarix.vehicle.manager;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.Map;

import backend.Backend;
import cn.solsarix.R;
import cn.solsarix.testing.AppStart;
import cn.solsarix.testing.SignIn;

import static cn.solsarix.mall.UiSteps.*;
import static org.junit.Assert.*;

/** The owner's vehicles (route /app/vehicle/manager): the list, adding a car with an SMS code, unbinding it. */
@RunWith(RobolectricTestRunner.class)
public class VehicleManagerJobTest {
    /**
     * This VIN is not among the seeded cars, so adding it gives a second row that can be found by
     * its text.
     */
    private static final String NEW_VIN = "LSJA24U66MS000777";

    @Test
    public void listAddAndUnbind() {
        Backend backend = AppStart.backend();
        SignIn.as("13800000006", "车主", "");
        routerOnThisApp();
        ARouter.getInstance().build("/app/vehicle/manager").navigation();
        Activity list = follow();
        RecyclerView cars = list.findViewById(R.id.lv_normal_list);
        // Only the seeded car is listed at first, because the backend lists every stored car
        // whoever asks.
        AppStart.waitFor(() -> cars.getChildCount() == 1, 10000);
        assertTrue(AppStart.texts(cars).contains("LSJA24U66MS000001"));

        tap(list.findViewById(R.id.function_textView));
        Activity add = follow();
        tap(add, R.id.next_textView);
        assertEquals("VIN不能为空", toast());
        type(add, R.id.vin_editText, NEW_VIN);
        type(add, R.id.phone_editText, "13800000006");
        tap(add, R.id.code_textView);
        AppStart.waitFor(() -> !backend.table("car_sms_codes").isEmpty(), 10000);
        List<Map<String, Object>> codes = backend.table("car_sms_codes");
        // The newest row is taken, because the table can still hold codes sent earlier in the same
        // run.
        type(add, R.id.code_editText, (String) codes.get(codes.size() - 1).get("code"));
        tap(add, R.id.next_textView);
        AppStart.waitFor(() -> backend.find("car_vehicles", "vin", NEW_VIN) != null, 10000);
        // The wait covers both the stored car and the dialog offering 取消. Tapping too early would
        // miss the dialog.
        AppStart.waitFor(() -> topDialog() != null && byText(topDialog().getWindow().getDecorView(), "取消") != null, 10000);
        tapInDialog("取消");
        // Cancelling the dialog is expected to close the add screen, leaving the list route to be
        // reopened below.
        assertTrue(add.isFinishing());

        ARouter.getInstance().build("/app/vehicle/manager").navigation();
        RecyclerView again = follow().findViewById(R.id.lv_normal_list);
        AppStart.waitFor(() -> again.getChildCount() == 2, 10000);
        tap(rowOf(byText(again, NEW_VIN)).findViewById(R.id.unbind_textView));
        tapInDialog("确定");
        AppStart.waitFor(() -> backend.find("car_vehicles", "vin", NEW_VIN) == null, 10000);
        // The item count of the adapter is waited on, so the check is on the list's data. It
        // should drop from two to one once the backend row is gone.
        AppStart.waitFor(() -> again.getAdapter().getItemCount() == 1, 10000);
    }

    /** The control password by number, changed from the car's row: the repeat must match. */
    @Test
    public void changeControlPassword() {
        Backend backend = AppStart.backend();
        // The rows are copied, and the table is emptied next, so the only control row is the one
        // inserted below. That lets find by userId return it, and the finally block restores the
        // original rows.
        List<Map<String, Object>> control = new java.util.ArrayList<>(backend.table("car_control"));
        backend.table("car_control").clear();
        try {
            int me = SignIn.as("13800000046", "车主", "").getUserId();
            // the app sends a password as the Base64 of its MD5 hex: these are 123456 and 654321
            backend.insert("car_control", new java.util.HashMap<>(Map.of("userId", me, "password", "ZTRfQLCvBsu4DXSbLZasPtSgULEvGQQ7BqIzYni7D3G=")));
            routerOnThisApp();
            ARouter.getInstance().build("/app/vehicle/manager").navigation();
            RecyclerView cars = follow().findViewById(R.id.lv_normal_list);
            AppStart.waitFor(() -> cars.getChildCount() == 1, 10000);
            tap(cars.getChildAt(0).findViewById(R.id.password_layout));
            tap(follow(), R.id.change_textView);
            Activity change = follow();
            type(change, R.id.old_pwd_editText, "123456");
            type(change, R.id.new_pwd_editText, "654321");
            // The repeat differs from the new password in its last digit, which must give the
            // 新密码填写不一致 toast without saving.
            type(change, R.id.repeat_pwd_editText, "654320");
            tap(change, R.id.save_textView);
            assertEquals("新密码填写不一致", toast());
            type(change, R.id.repeat_pwd_editText, "654321");
            tap(change, R.id.save_textView);
            AppStart.waitFor(change::isFinishing, 10000);
            // This is the same encoded value ControlPasswordResetTest expects after its reset,
            // since both tests end with the same new password.
            assertEquals("YzJpRsD2RsPeOHNaAhNaVyTyCACfInVwDQUqMNAgINd=", backend.find("car_control", "userId", me).get("password"));
        } finally {
            backend.table("car_control").clear();
            backend.table("car_control").addAll(control);
        }
    }
}
