package cn.solsarix.mine;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.LinkedHashMap;
import java.util.Map;

import backend.Backend;
import cn.elbedor.bean.UserEntity;
import cn.solsarix.testing.AppStart;
import cn.solsarix.testing.SignIn;
import cn.solsarix.user.MeFragment;

import static cn.solsarix.mall.UiSteps.*;
import static org.junit.Assert.*;

/** My fans (follow one back), my follows (stop following), my collection (remove a favourite). */
@RunWith(RobolectricTestRunner.class)
public class PeopleAndCollectionJobTest {

    private static Map<String, Object> row(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    @Test
    public void followAFanBackStopFollowingAndRemoveAFavourite() {
        Backend backend = AppStart.backend();
        UserEntity me = SignIn.as("13800000002", "车主", null);
        backend.table("fans").clear();
        backend.table("follows").clear();
        backend.insert("users", row("userId", 2001, "nickname", "小明", "signature", "爱开车"));
        backend.insert("fans", row("userId", 2001, "nickname", "小明", "signature", "爱开车", "subscribed", false));
        backend.insert("favs", row("source", 1, "sourceId", 5, "title", "新车评测", "userId", me.getUserId(), "favTime", 1700000000000L));

        View mine = showTab(new MeFragment());
        tap(mine.findViewById(R.id.fans_layout));
        Activity fans = follow();
        RecyclerView fanRows = fans.findViewById(R.id.recycler_view);
        AppStart.waitFor(() -> fanRows.getChildCount() == 1, 5000);
        TextView follow = fanRows.getChildAt(0).findViewById(R.id.check_follow_btn);
        assertEquals("关注", follow.getText().toString());
        tap(follow);
        AppStart.waitFor(() -> "已关注".contentEquals(((TextView) fanRows.getChildAt(0).findViewById(R.id.check_follow_btn)).getText()), 5000);
        assertNotNull(backend.find("follows", "userId", 2001));

        tap(mine.findViewById(R.id.focus_layout));
        Activity follows = follow();
        RecyclerView followRows = follows.findViewById(R.id.recycler_view);
        AppStart.waitFor(() -> followRows.getChildCount() == 1, 5000);
        assertTrue(AppStart.texts(followRows).contains("小明"));
        tap(followRows.getChildAt(0).findViewById(R.id.btn_follow));
        tapInDialog("确定");
        AppStart.waitFor(() -> followRows.getChildCount() == 0, 5000);
        assertEquals("取关成功", toast());
        assertNull(backend.find("follows", "userId", 2001));

        tap(mine.findViewById(R.id.store_layout));
        Activity collection = follow();
        RecyclerView favRows = collection.findViewById(R.id.recycler_view);
        AppStart.waitFor(() -> favRows.getChildCount() == 1, 5000);
        assertTrue(AppStart.texts(favRows).contains("新车评测"));
        tap(favRows.getChildAt(0).findViewById(R.id.btn_delete));
        tapInDialog("确定");
        AppStart.waitFor(() -> favRows.getChildCount() == 0, 5000);
        assertTrue(backend.table("favs").isEmpty());
    }
}
