package cn.solsarix.service;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.SystemClock;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLocationManager;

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
 * later on the screen's clock, it reports an error fix at (0, 0), which the screens take as the phone's position,
 * unless the phone's GPS gives a fix first ({@link #gpsAt}). It answers the first request of a JVM only (later starts
 * of its client get no answer), so each test that needs a fix has a class (a JVM) of its own, and starts at the screen
 * that asks for it.
 * The map draws nothing without its native code, so it shows no markers.
 */
@RunWith(RobolectricTestRunner.class)
public class ChargeMapJobTest {

    @Test
    public void nearbyStationsOnTheMap() {
        // At Tian'anmen by the phone's GPS, the list holds the stations within 5 km, none of another city.
        Activity map = mapFromServiceTab("13800000071");
        RecyclerView stations = map.findViewById(R.id.recyclerView);
        // The fix is sent inside the condition, so it is sent again on each round until the list
        // fills. It has to arrive before the SDK's error fix at (0, 0) is taken as the position.
        ChargingJobTest.ticking(() -> gpsAt(39.9087, 116.3975) && byText(stations, "王府井充电站") != null);
        assertNotNull(byText(stations, "天安门东充电站"));
        assertNull(byText(stations, "渝北金开充电站"));
    }

    /** The phone's GPS reports a fix there (with the satellites and altitude the SDK asks of a GPS fix); true, for a wait's condition. */
    static boolean gpsAt(double lat, double lng) {
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(lat);
        fix.setLongitude(lng);
        fix.setAccuracy(5);
        fix.setAltitude(300);
        // Both the wall clock and the elapsed clock are set to now, so the fix is current on
        // whichever clock a reader checks.
        fix.setTime(System.currentTimeMillis());
        fix.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        Bundle extras = new Bundle();
        extras.putInt("satellites", 9);
        fix.setExtras(extras);
        ShadowLocationManager gps = shadowOf((LocationManager) AppStart.app().getSystemService(Context.LOCATION_SERVICE));
        // The provider is enabled before the fix is sent, so the fix reaches listeners of an
        // enabled GPS provider.
        gps.setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        gps.simulateLocation(fix);
        // Always true, so the call can sit inside a wait's condition joined by &&.
        return true;
    }

    /** The signed-in user, location allowed, taps the service tab's charging tile. */
    static Activity mapFromServiceTab(String phone) {
        signedInLocating(phone);
        tap(showTab(new SupportFragment()).findViewById(R.id.img_charge_service_bg));
        Activity map = follow();
        assertEquals(ChargeMapActivity.class, map.getClass());
        return map;
    }

    /**
     * Backend, sign-in, router, then location granted up front, so screens that ask for a fix do
     * not stop at a permission request.
     */
    static void signedInLocating(String phone) {
        AppStart.backend();
        SignIn.as(phone, "充电人", "");
        routerOnThisApp();
        // Both fine and coarse are granted, since a location request may check either.
        shadowOf(AppStart.app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    }
}
