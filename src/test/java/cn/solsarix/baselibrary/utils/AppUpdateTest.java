/*
 * Checks the update prompt that AppUpdateUtil shows on a bare FragmentActivity under Robolectric.
 * The helper builds beans that differ only in the latestVersion flag and the serial number. A flag
 * of 1 must run the continuation at once and show no dialog. A flag of 0 must show an
 * AppUpdateDialog with the bean's tips and note. Tapping cancel must store the serial in
 * preferences under CHECK_UPDATE_VERSION, without running the continuation.
 */
package cn.solsarix.baselibrary.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import com.blankj.utilcode.util.SPUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import cn.elbedor.bean.AppUpdateBean;
import cn.solsarix.R;
import cn.solsarix.baselibrary.view.AppUpdateDialog;
import cn.solsarix.testing.AppStart;

/** The update prompt: a newer version shows its name and notes, and "later" remembers that version so the home
 * screen's check asks no more; the latest version shows nothing and goes on. */
@RunWith(RobolectricTestRunner.class)
public class AppUpdateTest {

    /**
     * Tips and note are fixed so the dialog's texts can be matched exactly; the serial also goes
     * into the URL, so each bean's link differs.
     */
    private static AppUpdateBean version(int latest, long sn) {
        AppUpdateBean bean = new AppUpdateBean();
        bean.setLatestVersion(latest);
        bean.setSn(sn);
        bean.setTips("3.6.0");
        bean.setNote("修复已知问题");
        bean.setUrl("https://downloads.example/app-" + sn + ".apk");
        return bean;
    }

    @Test
    public void newerVersionPromptsAndTheLatestGoesOn() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // A one-element array lets the lambdas count calls, since Java lambdas capture only
        // effectively final locals.
        int[] next = {0};
        AppUpdateUtil.INSTANCE.showAppUpdateDialog(activity, version(1, 76), () -> next[0]++);
        assertEquals(1, next[0]);
        assertNull(AppStart.showingDialog());

        AppUpdateUtil.INSTANCE.showAppUpdateDialog(activity, version(0, 77), () -> next[0]++);
        Dialog update = AppStart.showingDialog();
        assertTrue(update instanceof AppUpdateDialog);
        List<String> texts = AppStart.texts(update.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("3.6.0") && texts.contains("修复已知问题"));
        update.findViewById(R.id.btn_cancel).performClick();
        // The preference file and its key use the same constant; the 0L default makes a missing
        // write fail against 77.
        assertEquals(77L, SPUtils.getInstance(AppUpdateUtil.CHECK_UPDATE_VERSION, Context.MODE_PRIVATE)
                .getLong(AppUpdateUtil.CHECK_UPDATE_VERSION, 0L));
        // Still 1: the first call ran the continuation, and cancelling the second prompt did not.
        assertEquals(1, next[0]);
    }
}
