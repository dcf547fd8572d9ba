package cn.com.talvevo.mctk.common.init;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.fail;

import android.app.Application;

import cn.com.talvevo.mctk.common.exception.PNXClientException;

import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The licence check that MctkManager.init runs through initKeyStore: without a licence file and
 * without registration the key store is refused, so the cert and auth supports are never made
 * (MctkManager's hasCert and createAuthCredential then take their failure path).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PNXClientContextTest {

	@Test
	public void keyStoreIsRefusedWithoutLicence() throws Exception {
		// isExitL is false before any check has run.
		final PNXClientContext context = PNXClientContext.getInstance(RuntimeEnvironment.getApplication(), "1");
		assertFalse(context.isExitL());
		final AtomicReference<Throwable> thrown = new AtomicReference<Throwable>();
		// Run on a worker thread, because on the main thread the call is refused earlier with
		// another code (next test).
		Thread init = new Thread(new Runnable() {
			public void run() {
				try {
					context.initKeyStore("STORAGEAREA", null);
				} catch (Throwable t) {
					// Kept so the test thread can assert on it after join; a throw on the worker
					// would otherwise be lost.
					thrown.set(t);
				}
			}
		});
		init.start();
		init.join();
		// Off the main thread, with no licence file and no registration, the refusal code is
		// C0400016.
		assertEquals("C0400016", ((PNXClientException) thrown.get()).getErrorCode());
	}

	@Test
	public void checkOnTheMainThreadIsRefused() {
		try {
			// Robolectric runs the test on the main thread, so this call is refused there with
			// C0400015.
			PNXClientContext.getInstance(RuntimeEnvironment.getApplication(), "1").initKeyStore("STORAGEAREA", null);
			fail("key store initialised on the main thread without a licence");
		} catch (PNXClientException e) {
			assertEquals("C0400015", e.getErrorCode());
		}
	}
}
