/*
 * Shows the mine fragment against the test backend, waits for its menu of seven rows, then taps
 * through it: the sign-in panel pops a gold dialog that later closes by itself, the fans panel
 * starts My fans, the bind-car row only shows a toast, and the points row starts My points.
 */
package cn.solsarix.mine;

import android.app.Dialog;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cn.solsarix.testing.AppStart;

import static cn.solsarix.mall.UiSteps.*;
import static org.junit.Assert.*;

/** The mine page: its menu from the bundled list, the sign-in gold, and the rows that open screens. */
@RunWith(RobolectricTestRunner.class)
public class MineTabJobTest {

    @Test
    public void menuSignInGoldAndPoints() {
        AppStart.backend();
        RecyclerView menu = showTab(new SeresMineFragment()).findViewById(R.id.recycler_view);
        AppStart.waitFor(() -> menu.getChildCount() == 7, 5000);
        assertTrue(AppStart.texts(menu).containsAll(java.util.List.of("我的积分", "绑定车辆", "客服")));

        // The child at position 0 is the row that holds both the sign-in and the fans panels.
        tap(menu.getChildAt(0).findViewById(R.id.layout_sign_in_panel));
        Dialog gold = topDialog();
        assertTrue(AppStart.texts(gold.getWindow().getDecorView()).containsAll(java.util.List.of("+30积分", "已连续签到20天")));
        // After the clock moves on by 2100 ms the dialog is expected to have closed without any
        // tap.
        AppStart.advance(2100);
        assertFalse(gold.isShowing());

        tap(menu.getChildAt(0).findViewById(R.id.layout_fans_panel));
        assertEquals(MyFansActivity.class.getName(), AppStart.nextStarted().getComponent().getClassName());
        tap(rowOf(byText(menu, "绑定车辆")));
        assertEquals("紧急开发中，敬请期待", toast());
        tap(rowOf(byText(menu, "我的积分")));
        Intent points = AppStart.nextStarted();
        assertEquals(MyPointsActivity.class.getName(), points.getComponent().getClassName());
    }
}
