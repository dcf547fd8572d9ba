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
 * The charging map's search: a typed word lists the matching stations only. Started as the map's search panel starts
 * it, without the map, whose own request (its nearby list) would take the one location fix (see ChargeMapJobTest).
 */
@RunWith(RobolectricTestRunner.class)
public class ChargeStationSearchJobTest {

    @Test
    public void searchStationsByWord() {
        ChargeMapJobTest.signedInLocating("13800000072");
        Activity search = AppStart.start(new Intent(AppStart.app(), ChargeStationSearchActivity.class));
        // Typing alone starts the search, with no submit.
        type(search, R.id.edit_text, "王府井");
        RecyclerView found = search.findViewById(R.id.station_recyclerView);
        // Exactly one row: stations that do not match the word are left out.
        ChargingJobTest.ticking(() -> found.getChildCount() == 1);
        assertNotNull(byText(found, "王府井充电站"));
    }
}
