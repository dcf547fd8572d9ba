package cn.com.talvevo.android.test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Application;
import android.widget.Button;

import cn.com.talvevo.ida.util.pki.PKIException;
import cn.solsarix.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The toolkit's test screen opens with its buttons; the hardware-key tests they start find no key.
 * (The buttons show their result in MessageBox's blocking dialog, whose nested message loop
 * Robolectric does not run, so the tests the buttons call are run here directly.)
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MainActivityTest {

	@Test
	public void screenOpensWithItsTestButtons() {
		MainActivity screen = Robolectric.buildActivity(MainActivity.class).setup().get();
		int[] ids = { R.id.btn_key2412, R.id.btn_keyinit, R.id.btn_importTrustCert, R.id.btn_deleteTrustCert,
				R.id.btn_importCert, R.id.btn_MakeCert, R.id.btn_GetCertInfo, R.id.btn_DeleteCert, R.id.btn_change_pwd };
		for (int id : ids) {
			assertTrue(screen.findViewById(id).isShown());
		}
		assertEquals("初始化key", ((Button) screen.findViewById(R.id.btn_keyinit)).getText().toString());
	}

	@Test
	public void hardwareKeyTestsReportNoKey() throws Exception {
		Test_SessionDLL_USBKEY keyTests = new Test_SessionDLL_USBKEY(
				Robolectric.buildActivity(MainActivity.class).setup().get());
		try {
			keyTests.testbegin("123456", "HAIDUN");
			fail("a hardware key was found");
		} catch (PKIException e) {
			Throwable cause = e;
			while (cause.getCause() != null) {
				cause = cause.getCause();
			}
			assertEquals("[8100] No hardware key present", cause.getMessage());
		}
	}
}
