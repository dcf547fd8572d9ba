/*
 * Inserts two point records for the signed-in user, 30 earned and 12 spent, and checks that My
 * points shows the balance above the records, newest first, each with its sign.
 */
package cn.solsarix.mine;

import android.app.Activity;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import cn.elbedor.bean.UserEntity;
import cn.solsarix.testing.AppStart;
import cn.solsarix.testing.SignIn;

import static cn.solsarix.mall.UiSteps.fromMineTab;
import static org.junit.Assert.*;

/** My points: the balance over the list of what earned and spent them, newest first. */
@RunWith(RobolectricTestRunner.class)
public class PointsJobTest {

    /**
     * Stores one points row owned by me; time is in epoch milliseconds and a negative amount is a
     * spend.
     */
    private static void points(UserEntity me, String content, int amount, long time) {
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("time", time);
        row.put("content", content);
        row.put("amount", amount);
        row.put("userId", me.getUserId());
        AppStart.backend().insert("points", row);
    }

    @Test
    public void balanceAndTransactions() {
        UserEntity me = SignIn.as("13800000003", "车主", null);
        points(me, "每日签到", 30, 1700000000000L);
        points(me, "商城兑换", -12, 1700000600000L);

        Activity activity = fromMineTab(R.id.my_score_layout);
        RecyclerView rows = activity.findViewById(R.id.recycler_view);
        // Three children: the balance row at position 0 and the two records.
        AppStart.waitFor(() -> rows.getChildCount() == 3, 5000);
        List<String> texts = AppStart.texts(rows);
        // 18 is 30 minus 12; the spend at 1700000600000 is later than the check-in at
        // 1700000000000, so it is listed first.
        assertEquals("18", ((TextView) rows.getChildAt(0).findViewById(R.id.txt_point)).getText().toString());
        assertTrue(texts.indexOf("商城兑换") < texts.indexOf("每日签到"));
        assertTrue(texts.contains("-12"));
        assertTrue(texts.contains("+30"));
    }
}
