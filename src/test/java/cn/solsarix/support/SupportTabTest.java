package cn.solsarix.support;

import android.Manifest;
import android.content.Context;
import android.location.LocationManager;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import cn.solsarix.R;
import cn.solsarix.find.Community;
import cn.solsarix.testing.AppStart;

/** Job 9, the service tab: the experience centres of the city it settles on, from what the backend holds. */
@RunWith(RobolectricTestRunner.class)
public class SupportTabTest {

    @Test
    public void experienceCentresOfTheCity() {
        AppStart.backend();
        Community.signIn(1);
        // The user lets the app locate, with the phone's GPS on, in Chongqing.
        System.setProperty("solsarix.location", "29.61,106.52");
        // Both location permissions and the GPS provider are set before the fragment is added, so
        // it finds them when it starts.
        Shadows.shadowOf(AppStart.app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        Shadows.shadowOf((LocationManager) AppStart.app().getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        try {
            FragmentActivity home = Robolectric.buildActivity(FragmentActivity.class).setup().get();
            // commitNow attaches the fragment synchronously, so its views exist before the waits
            // below.
            home.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new SupportFragment()).commitNow();
            Community.waitForText(home, "重庆渝北体验中心");
            Community.waitForText(home, "营业时间：09:00-18:00");
            // The 服务中心 type lists the service centres only.
            home.findViewById(R.id.type_textView).performClick();
            Community.tapIn(Community.dialog(), "服务中心");
            Community.tapIn(Community.dialog(), "确定");
            Community.waitForText(home, "重庆解放碑服务中心");
            // The experience centre disappearing shows that the type filter replaced the list
            // rather than adding to it.
            Community.waitForGone(home, "重庆渝北体验中心");
        } finally {
            // Cleared in finally so a failing step doesn't leave the location set for later tests
            // in the same JVM.
            System.clearProperty("solsarix.location");
        }
    }
}
