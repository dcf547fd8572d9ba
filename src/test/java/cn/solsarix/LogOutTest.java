package cn.solsarix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.content.Intent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cn.elbedor.zzkit.helper.UserManager;
import cn.elbedor.zzkit.helper.ZZUserHelper;
import cn.solsarix.car.utils.CarManager;
import cn.solsarix.testing.AppStart;
import cn.solsarix.testing.SignIn;

/** The logout broadcast (sent on a 401 answer, or by a log out; the home screen registers the receiver): the
 * user is cleared and login opens. */
@RunWith(RobolectricTestRunner.class)
public class LogOutTest {

    /** Each case's logout is the first of its process, not a repeat of another case's within two seconds. */
    @Before
    public void noEarlierLogout() {
        LogOutReceiver.Companion.setLastLoginTime(0);
    }

    @Test
    public void logoutBroadcastClearsTheUserAndOpensLogin() {
        SignIn.as("13900000004", "车主", null);
        new LogOutReceiver().onReceive(AppStart.app(), new Intent(AppStart.app().getPackageName() + ".user.logout"));
        assertFalse(ZZUserHelper.INSTANCE.isLogin());
        assertNull(UserManager.getUser());
        assertEquals("cn.solsarix.user.login", AppStart.nextStarted().getAction());
    }

    /** The saved control password is the signed-in user's: another user signing in next does not get it, and a
     * logout clears it. */
    @Test
    public void theControlPasswordFollowsTheSignedInUser() {
        SignIn.as("13900000005", "车主甲", null);
        CarManager.saveControlPwd("pwd-a");
        SignIn.as("13900000006", "车主乙", null);
        assertEquals("", CarManager.getControlPwd());
        CarManager.saveControlPwd("pwd-b");
        new LogOutReceiver().onReceive(AppStart.app(), new Intent(AppStart.app().getPackageName() + ".user.logout"));
        SignIn.as("13900000006", "车主乙", null);
        assertEquals("", CarManager.getControlPwd());
    }
}
