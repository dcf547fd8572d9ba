/*
 * Covers finding the control password back from the car's row. The test signs in, opens the
 * vehicle manager route and goes from the single car row through find-back to the reset screen. It
 * requests an SMS code and copies it from the backend's car_sms_codes table. A five-digit password
 * is refused with a toast. A six-digit one closes the screen, and the test then checks the encoded
 * value stored in car_control for the signed-in user.
 */
package cn.solsarix.vehicle.manager;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.Backend;
import cn.solsarix.R;
import cn.solsarix.testing.AppStart;
import cn.solsarix.testing.SignIn;

import static cn.solsarix.mall.UiSteps.*;
import static org.junit.Assert.*;

/** The control password found back from the car's row: a code sent to the phone, a new six-digit password. */
@RunWith(RobolectricTestRunner.class)
public class ControlPasswordResetTest {

    @Test
    public void findBackWithSmsCode() {
        Backend backend = AppStart.backend();
        int me = SignIn.as("13800000066", "车主", "").getUserId();
        routerOnThisApp();
        ARouter.getInstance().build("/app/vehicle/manager").navigation();
        RecyclerView cars = follow().findViewById(R.id.lv_normal_list);
        // The single row is the seeded car, which the backend lists for any user.
        AppStart.waitFor(() -> cars.getChildCount() == 1, 10000);
        tap(cars.getChildAt(0).findViewById(R.id.password_layout));
        tap(follow(), R.id.find_back_textView);
        Activity reset = follow();
        type(reset, R.id.phone_editText, "13800000066");
        tap(reset, R.id.code_textView);
        AppStart.waitFor(() -> backend.find("car_sms_codes", "phone", "13800000066") != null, 10000);
        // The code is random, so it is read back from the row the backend stored for this phone.
        type(reset, R.id.code_editText, (String) backend.find("car_sms_codes", "phone", "13800000066").get("code"));
        // Five digits fail the six-digit rule and the screen stays open for the retry below.
        type(reset, R.id.new_pwd_editText, "65432");
        tap(reset, R.id.save_textView);
        assertEquals("请输入6位数字密码", toast());

        // the app sends a password as the Base64 of its MD5 hex: this is 654321
        type(reset, R.id.new_pwd_editText, "654321");
        tap(reset, R.id.save_textView);
        AppStart.waitFor(reset::isFinishing, 10000);
        assertEquals("YzJpRsD2RsPeOHNaAhNaVyTyCACfInVwDQUqMNAgINd=", backend.find("car_control", "userId", me).get("password"));
    }
}
