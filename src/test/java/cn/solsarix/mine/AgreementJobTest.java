/*
 * Seeds one order carrying one right, opens My agreements from the mine tab, and checks the order
 * row and that tapping its right opens the agreement detail with the right's name and description.
 * The agreements table is cleared before the insert, so the list holds exactly the seeded order,
 * which the wait for one child depends on.
 */
package cn.solsarix.mine;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import cn.solsarix.testing.AppStart;
import cn.solsarix.testing.SignIn;

import static cn.solsarix.mall.UiSteps.*;
import static org.junit.Assert.*;

/** My agreements: the orders' rights, and a right's page through the /mine/agreement/detail route. */
@RunWith(RobolectricTestRunner.class)
public class AgreementJobTest {

    @Test
    public void listTheRightsAndOpenOne() {
        Map<String, Object> right = new LinkedHashMap<>();
        right.put("rightName", "终身质保");
        right.put("rightDes", "三电系统终身质保");
        Map<String, Object> order = new LinkedHashMap<>();
        order.put("orderNo", "A1001");
        order.put("rights", List.of(right));
        routerOnThisApp();
        AppStart.backend().table("agreements").clear();
        AppStart.backend().insert("agreements", order);

        SignIn.as("13811000002", "车主", null);
        Activity list = fromMineTab(R.id.my_agreement_layout);
        RecyclerView orders = list.findViewById(R.id.rv_agreement_list);
        AppStart.waitFor(() -> orders.getChildCount() == 1, 5000);
        assertTrue(AppStart.texts(orders).contains("订单编号：A1001"));
        // Each order row nests its own list of rights; the first child of that inner list is the
        // one seeded right.
        RecyclerView rights = orders.getChildAt(0).findViewById(R.id.item_recycler_view);
        tap(rights.getChildAt(0));

        Activity detail = follow();
        assertEquals(AgreementDetailActivity.class, detail.getClass());
        assertEquals("终身质保", text(detail, R.id.txt_title));
        // Only the ending is compared, so any text the detail puts before the seeded rightDes
        // still passes.
        assertTrue(text(detail, R.id.txt_desc).endsWith("三电系统终身质保"));
    }
}
