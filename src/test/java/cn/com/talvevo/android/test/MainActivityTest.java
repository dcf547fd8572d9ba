package cn.com.talvevo.android.test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.HandlerThread;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;

import cn.com.talvevo.android.ida.util.log.JITLOG;
import cn.com.talvevo.ida.util.pki.PKIException;
import cn.solsarix.R;
import cn.solsarix.testing.AppStart;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedLooper;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The toolkit's test screen opens with its buttons; the hardware-key tests they start find no key.
 * (The screen's dialogs wait in a nested message loop that ends by an exception, which Robolectric
 * takes for a crash of the main looper; so key init is tapped on a thread with its own looper,
 * whose dialogs are answered there, and the other buttons' tests are run here directly.)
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

	@Test
	public void keyInitOffersTheIniKeyTypesAndShowsItsFailure() throws Exception {
		MainActivity screen = Robolectric.buildActivity(MainActivity.class).setup().get();
		Button keyInit = screen.findViewById(R.id.btn_keyinit);
		HandlerThread thread = new HandlerThread("key init");
		thread.start();
		Handler ui = new Handler(thread.getLooper());
		ShadowPausedLooper.setIgnoreUncaughtExceptions(true);
		try {
			// No password: the step ends at the prompt.
			AtomicBoolean done = tap(ui, keyInit);
			AlertDialog prompt = nextDialog(null);
			ui.post(() -> prompt.getButton(DialogInterface.BUTTON_POSITIVE).performClick());
			AppStart.waitFor(done::get, 10000);
			assertTrue(ShadowDialog.getLatestDialog() == prompt);

			done = tap(ui, keyInit);
			AlertDialog password = nextDialog(prompt);
			ui.post(() -> {
				((EditText) password.findViewById(R.id.EditTextInput)).setText("123456");
				password.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
			});
			AlertDialog list = nextDialog(password);
			ListView keyTypes = list.getListView();
			AppStart.waitFor(() -> keyTypes.getChildCount() > 0, 10000);
			assertEquals(List.of("JITMODEL"), AppStart.texts(keyTypes));
			ui.post(() -> keyTypes.performItemClick(keyTypes.getChildAt(0), 0, 0));
			AlertDialog result = nextDialog(list);
			assertTrue(AppStart.texts(result.getWindow().getDecorView()).contains("测试初始化key失败!"));
			ui.post(() -> result.getButton(DialogInterface.BUTTON_POSITIVE).performClick());
			AppStart.waitFor(done::get, 10000);
		} finally {
			ShadowPausedLooper.setIgnoreUncaughtExceptions(false);
			thread.quitSafely();
		}
	}

	@Test
	public void logWritesPlainTextAndFilledPatternsAsWritten() throws Exception {
		File dir = Files.createTempDirectory("jitlog").toFile();
		File file = new File(dir, "idacrypt.log");
		for (String[] field : new String[][] { { "FilePath", dir.getPath() }, { "FileName", file.getPath() } }) {
			Field f = JITLOG.class.getDeclaredField(field[0]);
			f.setAccessible(true);
			f.set(null, field[1]);
		}
		JITLOG.isLog = true;
		JITLOG.LOG("reply {\"code\":0}");
		JITLOG.LOG("can't open {0}", "a.ini");
		String text = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
		assertTrue(text, text.contains("):reply {\"code\":0}\n"));
		assertTrue(text, text.contains("):can't open a.ini\n"));
	}

	/** Taps the button on the thread, as the user would on the screen's own; done when its step has ended. */
	private static AtomicBoolean tap(Handler ui, Button button) {
		AtomicBoolean done = new AtomicBoolean();
		ui.post(() -> {
			button.performClick();
			done.set(true);
		});
		return done;
	}

	/** The next dialog the screen shows after the given one, once laid out. */
	private static AlertDialog nextDialog(Dialog after) {
		AppStart.waitFor(() -> {
			Dialog latest = ShadowDialog.getLatestDialog();
			return latest != after && latest.isShowing() && latest.getWindow().getDecorView().getWidth() > 0;
		}, 10000);
		return (AlertDialog) ShadowDialog.getLatestDialog();
	}
}
