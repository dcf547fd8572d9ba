/*
 * Drives SMS sign-in against the test backend: the login screen is reached by its intent action, a
 * phone number asks the server for a code, and the six code boxes are filled one character at a
 * time. One test reads the issued code back from the backend's sms table and follows the first
 * sign-in through the profile screen to home. The other checks that an empty phone and a wrong
 * code are both refused and leave the user signed out.
 */
package cn.solsarix.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import cn.elbedor.zzkit.helper.UserManager;
import cn.elbedor.zzkit.helper.ZZUserHelper;
import cn.solsarix.R;
import cn.solsarix.sdk.base.utils.SPUtil;
import cn.solsarix.testing.AppStart;

/** SMS sign-in from the login screen the start asks for, through the code the server issued. */
@RunWith(RobolectricTestRunner.class)
public class SmsLoginTest {

    /**
     * Shared with the WeChat test: stores 3 under KEY_PRIVACY_AGREEMENT before starting, then
     * reaches the login screen through its implicit action, pinned to this app's package so no
     * other app's activity can match.
     */
    static Activity loginScreen() {
        AppStart.backend();
        SPUtil.INSTANCE.setValue("KEY_PRIVACY_AGREEMENT", 3);
        Intent login = new Intent("cn.solsarix.user.login").addCategory(Intent.CATEGORY_DEFAULT)
                .setPackage(AppStart.app().getPackageName());
        return AppStart.start(login);
    }

    /**
     * Focuses each of the six boxes and gives it one character; code needs at least six characters
     * or substring throws. For "000000", every box gets "0".
     */
    static void typeCode(Activity sms, String code) {
        int[] boxes = {R.id.first_code_textView, R.id.second_code_textView, R.id.third_code_textView,
                R.id.fourth_code_textView, R.id.fifth_code_textView, R.id.sixth_code_textView};
        for (int i = 0; i < 6; i++) {
            EditText box = sms.findViewById(boxes[i]);
            box.requestFocus();
            box.setText(code.substring(i, i + 1));
        }
    }

    // One backend serves the whole test run: this phone is used by no other test, so its sign-in is a first one.
    @Test
    public void codeFromTheServerSignsInAndAFirstSignInCompletesTheProfile() {
        Activity login = loginScreen();
        ((CheckBox) login.findViewById(R.id.agreement_checkBox)).setChecked(true);
        ((EditText) login.findViewById(R.id.phone_editText)).setText("13900000001");
        login.findViewById(R.id.send_sms_textView).performClick();
        // The send is confirmed by an sms row for this phone appearing in the backend, polled for
        // up to 5 s.
        AppStart.waitFor(() -> AppStart.backend().find("sms", "phone", "13900000001") != null, 5000);
        Activity sms = AppStart.start(AppStart.awaitStarted());

        // The code typed is the one the backend stored, so the test does not depend on any fixed
        // code value.
        Map<String, Object> issued = AppStart.backend().find("sms", "phone", "13900000001");
        typeCode(sms, String.valueOf(issued.get("code")));
        AppStart.waitFor(ZZUserHelper.INSTANCE::isLogin, 5000);
        assertEquals("13900000001", UserManager.getUser().getPhone());
        Intent next = AppStart.nextStarted();
        assertEquals("cn.solsarix.login.PerfectionInfoActivity", next.getComponent().getClassName());
        // Skipping the profile goes on to home.
        AppStart.start(next).findViewById(R.id.skip_textView).performClick();
        assertEquals("cn.solsarix.home.HomeActivity", AppStart.nextStarted().getComponent().getClassName());
    }

    @Test
    public void wrongCodeAndEmptyPhoneAreRefused() {
        Activity login = loginScreen();
        login.findViewById(R.id.send_sms_textView).performClick();
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        // No sms row exists for the empty phone, so the refusal came before any code was issued.
        assertNull(AppStart.backend().find("sms", "phone", ""));

        // The SMS screen is started directly with a phone extra, so no send step runs for this
        // phone.
        Intent toSms = new Intent(AppStart.app(), SmsLoginActivity.class).putExtra("phone", "13800000002");
        Activity sms = AppStart.start(toSms);
        typeCode(sms, "000000");
        TextView error = sms.findViewById(R.id.error_textView);
        // The error text is polled until it is non-empty, since the code check answers after the
        // typing returns.
        AppStart.waitFor(() -> error.getText().length() > 0, 5000);
        assertEquals("验证码错误，请重新输入", error.getText().toString());
        assertTrue(!ZZUserHelper.INSTANCE.isLogin());
    }
}
