package cn.solsarix.service;

import android.Manifest;
import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cn.solsarix.R;
import cn.solsarix.support.SupportFragment;
import cn.solsarix.testing.AppStart;
import cn.solsarix.testing.SignIn;

import static cn.solsarix.mall.UiSteps.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/**
 * The charging map, opened from the service tab's charging tile: its nearby list holds the backend's stations.
 * The map SDK's location client runs as served: its network fix fails fast (no AMap host resolves here) and, seconds
 * later on the screen's clock, it reports an error fix at (0, 0), which the screens take as the phone's position. It
 * answers the first request of a JVM only (later starts of its client get no answer), so each test that needs a fix
 * has a class (a JVM) of its own, and starts at the screen that asks for it.
 * The map draws nothing without its native code, so it shows no markers.
 */
@RunWith(RobolectricTestRunner.class)
public class ChargeMapJobTest {

    @Test
    public void nearbyStationsOnTheMap() {
        Activity map = mapFromServiceTab("13800000071");
        RecyclerView stations = map.findViewById(R.id.recyclerView);
        ChargingJobTest.ticking(() -> byText(stations, "王府井充电站") != null);
        assertNotNull(byText(stations, "天安门东充电站"));
        assertNotNull(byText(stations, "渝北金开充电站"));
    }

    /** The signed-in user, location allowed, taps the service tab's charging tile. */
    static Activity mapFromServiceTab(String phone) {
        signedInLocating(phone);
        tap(showTab(new SupportFragment()).findViewById(R.id.img_charge_service_bg));
        Activity map = follow();
        assertEquals(ChargeMapActivity.class, map.getClass());
        return map;
    }

    static void signedInLocating(String phone) {
        AppStart.backend();
        SignIn.as(phone, "充电人", "");
        routerOnThisApp();
        shadowOf(AppStart.app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    }
}
