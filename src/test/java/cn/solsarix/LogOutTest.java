package cn.solsarix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cn.elbedor.zzkit.helper.UserManager;
import cn.elbedor.zzkit.helper.ZZUserHelper;
import cn.solsarix.testing.AppStart;
import cn.solsarix.testing.SignIn;

/** The logout broadcast (sent on a 401 answer, or by a log out; the home screen registers the receiver): the
 * user is cleared and login opens. */
@RunWith(RobolectricTestRunner.class)
public class LogOutTest {

    @Test
    public void logoutBroadcastClearsTheUserAndOpensLogin() {
        // A user is signed in first so the receiver has something to clear.
        SignIn.as("13900000004", "车主", null);
        // The action is the package name plus ".user.logout". The receiver is called directly, not
        // through a sent broadcast.
        new LogOutReceiver().onReceive(AppStart.app(), new Intent(AppStart.app().getPackageName() + ".user.logout"));
        assertFalse(ZZUserHelper.INSTANCE.isLogin());
        assertNull(UserManager.getUser());
        // Login is opened by its action, not by a class name.
        assertEquals("cn.solsarix.user.login", AppStart.nextStarted().getAction());
    }
}
