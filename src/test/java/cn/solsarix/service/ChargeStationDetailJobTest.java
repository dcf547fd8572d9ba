package cn.solsarix.service;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cn.solsarix.R;
import cn.solsarix.testing.AppStart;

import static cn.solsarix.mall.UiSteps.*;
import static org.junit.Assert.*;

/**
 * A station's detail as the backend holds it: name, hours, phone, piles, the price now. Started as a station row of
 * the map's lists starts it, without the map (see ChargeMapJobTest on the one location fix).
 */
@RunWith(RobolectricTestRunner.class)
public class ChargeStationDetailJobTest {

    @Test
    public void stationDetail() {
        ChargeMapJobTest.signedInLocating("13800000073");
        // The station id goes in as an int, as the list rows put it (see the getIntExtra check in
        // ChargingJobTest).
        Activity detail = AppStart.start(new Intent(AppStart.app(), ChargeStationDetailActivity.class).putExtra("stationId", 1));
        // ticking, since the screen loads only after its location request and its own polls.
        ChargingJobTest.ticking(() -> "天安门东充电站".equals(text(detail, R.id.txt_title)));
        assertEquals("00:00-24:00", text(detail, R.id.txt_open_time_content));
        assertEquals("4001300001", text(detail, R.id.txt_service_phone_content));
        // Two piles at this station.
        assertEquals(2, ((RecyclerView) detail.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
        // The price now depends on the period in force at the clock time, so only its suffix is
        // checked.
        assertTrue(text(detail, R.id.txt_total_price_content).endsWith("元"));
    }
}
