/*
 * Follows a WeChat sign-in of an account without a phone. The login screen's WeChat entry leads to
 * the bind-phone screen prefilled with the WeChat nickname, and confirming a phone there opens the
 * SMS screen. The code read back from the backend then binds the phone and signs in. It reuses
 * loginScreen and typeCode from the SMS test and checks that home is asked for by its action, with
 * the nickname kept.
 */
package cn.solsarix.login;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cn.elbedor.zzkit.helper.UserManager;
import cn.solsarix.R;
import cn.solsarix.testing.AppStart;

/** WeChat sign-in of an account with no phone: the bind-phone screen, then the SMS code binds it and signs in. */
@RunWith(RobolectricTestRunner.class)
public class WechatLoginTest {

    @Test
    public void unboundWechatAccountBindsAPhoneAndSignsIn() {
        Activity login = SmsLoginTest.loginScreen();
        ((CheckBox) login.findViewById(R.id.agreement_checkBox)).setChecked(true);
        login.findViewById(R.id.wechat_login_textView).performClick();
        // The intent is only inspected here; it is started below as a separate step.
        Intent toBind = AppStart.awaitStarted();
        assertEquals(BindPhoneActivity.class.getName(), toBind.getComponent().getClassName());

        Activity bind = AppStart.start(toBind);
        assertEquals("微信用户", ((TextView) bind.findViewById(R.id.nickname_editText)).getText().toString());
        ((EditText) bind.findViewById(R.id.phone_editText)).setText("13900000003");
        ((CheckBox) bind.findViewById(R.id.agreement_checkBox)).setChecked(true);
        bind.findViewById(R.id.confirm_textView).performClick();
        Activity sms = AppStart.start(AppStart.awaitStarted());

        SmsLoginTest.typeCode(sms, String.valueOf(AppStart.backend().find("sms", "phone", "13900000003").get("code")));
        Intent home = AppStart.awaitStarted();
        // The WeChat nickname became the account's, so no profile step: home is asked for.
        assertEquals("cn.solsarix.user.home", home.getAction());
        assertEquals("微信用户", UserManager.getUser().getNickname());
    }
}
