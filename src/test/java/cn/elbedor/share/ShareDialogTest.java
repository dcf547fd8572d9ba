/*
 * Runs a page share in a bare FragmentActivity. shareHtml shows a dialog that lists the platforms,
 * and the test idles the main looper until the dialog appears. It then checks the dialog's two
 * entries and clicks the second one. It expects onResult to have been called once with that
 * platform, and the dialog to be closed.
 */
package cn.elbedor.share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Dialog;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import cn.solsarix.R;
import cn.solsarix.testing.AppStart;

/** Sharing a page: the dialog lists the platforms, and the chosen one gets the share. */
@RunWith(RobolectricTestRunner.class)
public class ShareDialogTest {

    @Test
    public void chosenPlatformGetsTheShare() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // Only onResult records anything, so this list holds just the platforms that reported
        // success.
        List<SHARE_MEDIA> shared = new ArrayList<>();
        ShareUtil.INSTANCE.shareHtml(activity, "标题", "https://shop.example/goods/1", "描述", R.mipmap.icon_app_launcher,
                new UMShareListener() {
                    @Override public void onStart(SHARE_MEDIA p) { }
                    @Override public void onResult(SHARE_MEDIA p) { shared.add(p); }
                    @Override public void onError(SHARE_MEDIA p, Throwable t) { }
                    @Override public void onCancel(SHARE_MEDIA p) { }
                });
        // Lets queued main-thread work run, so the dialog is showing before the test looks it up.
        AppStart.idle();
        Dialog dialog = AppStart.showingDialog();
        RecyclerView list = dialog.findViewById(R.id.share_recyclerView);
        assertEquals(List.of("微信好友", "朋友圈"), AppStart.texts(list));

        // Index 1 is the second entry in the order asserted above.
        list.getChildAt(1).performClick();
        AppStart.idle();
        assertEquals(List.of(SHARE_MEDIA.WEIXIN_CIRCLE), shared);
        assertFalse(dialog.isShowing());
    }
}
