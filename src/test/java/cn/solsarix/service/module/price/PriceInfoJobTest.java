/*
 * Opens a station's price screen for station id 1 and checks its period rows. It checks the first
 * row's time range, electricity and service fees and their total, and that exactly one of the
 * three rows carries the visible marker.
 */
package cn.solsarix.service.module.price;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import cn.solsarix.R;
import cn.solsarix.testing.AppStart;

import static cn.solsarix.mall.UiSteps.byText;
import static org.junit.Assert.*;

/** A station's price info (as its detail screen opens it): one row per billing period with its fees, the period now in force marked. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp") // all three periods on screen at once
public class PriceInfoJobTest {

    @Test
    public void stationPeriodsWithTheCurrentOneMarked() {
        AppStart.backend();
        Activity prices = AppStart.start(new Intent(AppStart.app(), PriceInfoActivity.class).putExtra(PriceInfoActivity.PARAM_ID, "1"));
        RecyclerView rows = prices.findViewById(R.id.lv_normal_list);
        AppStart.waitFor(() -> rows.getAdapter().getItemCount() == 3, 10000);
        // After the adapter reports three items, one more looper tick lets the RecyclerView lay
        // out its children before they are counted.
        AppStart.advance(100);
        assertEquals(3, rows.getChildCount());
        View night = rows.getChildAt(0);
        assertNotNull(byText(night, "00:00-08:00"));
        assertNotNull(byText(night, "电费：0.35元/度"));
        assertNotNull(byText(night, "服务费：0.40元/度"));
        // 0.75 is the sum of the 0.35 electricity fee and the 0.40 service fee per kWh.
        assertNotNull(byText(night, "0.75"));
        int marked = 0;
        for (int i = 0; i < 3; i++)
            if (((ViewGroup) rows.getChildAt(i).findViewById(R.id.hint).getParent()).getChildAt(1).getVisibility() == View.VISIBLE) marked++;
        assertEquals(1, marked);
    }
}
