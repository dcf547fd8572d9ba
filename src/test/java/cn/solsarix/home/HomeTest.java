package cn.solsarix.home;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.SPUtils;
import com.m7.imkfsdk.KfStartHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLocationManager;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import backend.Backend;
import cn.elbedor.bean.UserEntity;
import cn.elbedor.ui.view.MainBottomTabGroupView;
import cn.elbedor.zzkit.ImageUrlUtil;
import cn.solsarix.R;
import cn.solsarix.baselibrary.utils.AppUpdateUtil;
import cn.solsarix.baselibrary.view.AppUpdateDialog;
import cn.solsarix.find.FindFragment;
import cn.solsarix.mall.moudle.commodity.MallFragment;
import cn.solsarix.message.MessageFragment;
import cn.solsarix.other.AppPrivacyDialog;
import cn.solsarix.support.SupportFragment;
import cn.solsarix.testing.AppStart;
import cn.solsarix.testing.SignIn;
import cn.solsarix.user.MeFragment;
import cn.solsarix.util.PrivacyUtilKt;
import cn.solsarix.vehicle.VehicleFragment;

import static cn.solsarix.mall.UiSteps.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** The main screen, reached from the app's start by a signed-in user: its tabs, what it runs on opening, back, customer service. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    /**
     * Pager position i holds PAGES[i]. All six pages exist even when five tabs show, so tab views
     * and pager positions share numbers.
     */
    private static final Class<?>[] PAGES = {FindFragment.class, MessageFragment.class, MallFragment.class,
            VehicleFragment.class, SupportFragment.class, MeFragment.class};

    @Test
    public void fromTheStartHomeShowsEachTabsPageAndKeepsThem() {
        SignIn.as("13700000901", "车主0901", null);
        HomeActivity home = startToHome();
        MainBottomTabGroupView bar = home.binding.homeTabLayout;
        // The mall is open unless the settings say otherwise: its tab stands where messages would.
        assertEquals(List.of("发现", "商城", "NOVA", "服务", "我的"), AppStart.texts(bar));
        // Kept so the end of the test can show that switching tabs never rebuilt the first page's
        // view.
        View discover = page(home, 0).getView();
        // Every shown tab, skipping position 1, and ending back on the first.
        for (int tab : new int[]{2, 3, 4, 5, 0}) {
            tap(bar.getView(tab));
            assertEquals(tab, home.binding.homeViewPager.getCurrentItem());
            for (int i = 0; i < PAGES.length; i++) {
                assertTrue(PAGES[i].isInstance(page(home, i)));
                // Only the page shown is resumed; the others stay attached with their views.
                assertEquals(i == tab, page(home, i).isResumed());
                assertNotNull(page(home, i).getView());
            }
        }
        assertSame(discover, page(home, 0).getView());
    }

    @Test
    public void openingChecksAgreementUpdateSettingsCityRewardAndReminders() {
        Backend b = AppStart.backend();
        // An id above the app's PRIVACY_VERSION is the newer agreement. The backend is shared by
        // the test run, so every row added here is removed in the finally block.
        Map<String, Object> statement = b.insert("privacy_statements",
                row("id", PrivacyUtilKt.PRIVACY_VERSION + 1, "name", "隐私政策", "content", "<p>第二版</p>"));
        Map<String, Object> version = b.insert("app_versions",
                row("sn", 9000, "name", "9.0.0", "note", "新的首页", "downloadUrl", "https://downloads.example/app.apk",
                        "forceUpdate", false, "platform", "2"));
        Map<String, Object> settings = b.insert("custom_values",
                row("name", "appConfigure1", "value", "{\"android\": {\"service\": {\"shoppingIsOpen\": false}}}"));
        System.setProperty("solsarix.location", "30.57,104.07");
        // The location grants, the enabled service and the GPS provider are all set before home
        // opens.
        shadowOf(AppStart.app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        ShadowLocationManager gps = shadowOf((LocationManager) AppStart.app().getSystemService(Context.LOCATION_SERVICE));
        gps.setLocationEnabled(true);
        gps.setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        AppUpdateUtil.INSTANCE.setUpdateDialog(null); // a fresh process has shown none
        try {
            int me = SignIn.as("13700000902", "车主0902", null).getUserId();
            // A joined activity not yet seen puts the red dot on the me tab.
            b.insert("activityJoins", row("userId", me, "read", false));
            HomeActivity home = startToHome();
            // Child 1 of the me tab's view is taken as its red dot.
            View dot = ((ViewGroup) home.binding.homeTabLayout.getView(HomeActivity.Tab.ME.getValue())).getChildAt(1);
            AppStart.waitFor(() -> dot.getVisibility() == View.VISIBLE, 5000);
            // An update above the installed version code is offered.
            AppStart.waitFor(() -> showing(AppUpdateDialog.class), 5000);
            // A second later, the agreement published after the one agreed to is shown again.
            AppStart.advance(1000);
            AppStart.waitFor(() -> showing(AppPrivacyDialog.class), 5000);
            assertEquals("本应用协议有更新，请重新查看", toast());

            // The settings fetched on opening decide the next opening's tabs: the mall closed, messages stand in its place.
            AppStart.waitFor(() -> !SPUtils.getInstance().getString("seres_custom_value").isEmpty(), 5000);
            // The first home is finished and idled away before the second opens, as on a next
            // opening.
            home.finish();
            AppStart.idle();
            HomeActivity again = (HomeActivity) AppStart.start(new Intent(AppStart.app(), HomeActivity.class));
            assertEquals(List.of("发现", "消息", "NOVA", "服务", "我的"), AppStart.texts(again.binding.homeTabLayout));
            tap(again.binding.homeTabLayout.getView(HomeActivity.Tab.MESSAGE.getValue()));
            // Messages now sit at pager position 1, the position left out while the mall was open.
            assertTrue(page(again, 1) instanceof MessageFragment && page(again, 1).isResumed());

            // The service tab locates the phone: the city of the location stand-in's fix.
            tap(again.binding.homeTabLayout.getView(HomeActivity.Tab.SERVICE.getValue()));
            // Pager position 4 holds the service page.
            TextView city = page(again, 4).requireView().findViewById(R.id.city_textView);
            AppStart.waitFor(() -> "成都市".contentEquals(city.getText()), 5000);


            // Ten minutes in the app earn the online reward.
            AppStart.advance(HomeActivity.ONLINE_REWARD_TIME - 2000);
            assertNull(b.find("points", "userId", me));
            AppStart.advance(2000);
            AppStart.waitFor(() -> b.find("points", "userId", me) != null, 5000);
        } finally {
            // Runs even when an assertion failed, so other tests on the shared backend never see
            // these rows.
            b.table("privacy_statements").remove(statement);
            b.table("app_versions").remove(version);
            b.table("custom_values").remove(settings);
            // Cleared so later tests see no location fix.
            System.clearProperty("solsarix.location");
        }
    }

    @Test
    public void backOnlyWarnsUnlessPressedAgainWithinTwoSeconds() {
        SignIn.as("13700000903", "车主0903", null);
        HomeActivity home = startToHome();
        home.onBackPressed();
        assertEquals("再按一次退出程序", toast());
        assertFalse(home.isFinishing());
        // A second press after the two seconds (of the wall clock) warns again; a quicker one would end the process.
        sleep(2100);
        // Clears the shown toasts, so the warning from the first press cannot satisfy the next
        // assertion.
        shadowOf(AppStart.app()).getShownToasts().clear();
        home.onBackPressed();
        assertEquals("再按一次退出程序", toast());
        assertFalse(home.isFinishing());
    }

    @Test
    public void customerServiceFromTheMeTabCarriesTheUsersNameAndAvatar() {
        UserEntity user = SignIn.as("13700000904", "车主0904", "avatar/904.png");
        HomeActivity home = startToHome();
        tap(home.binding.homeTabLayout.getView(HomeActivity.Tab.ME.getValue()));
        // Cleared so the assertion reads only what this tap recorded.
        KfStartHelper.lastVisitor = null;
        tap(page(home, 5).requireView().findViewById(R.id.my_service_layout));
        // Order checked: nickname, full avatar URL, then the user id as a string.
        assertArrayEquals(new String[]{"车主0904", ImageUrlUtil.getAvatarUrl("avatar/904.png"), String.valueOf(user.getUserId())},
                KfStartHelper.lastVisitor);
    }

    /** The pager's page at a position (FragmentPagerAdapter's tag for it). */
    private static Fragment page(HomeActivity home, int position) {
        ViewPager pager = home.binding.homeViewPager;
        return home.getSupportFragmentManager().findFragmentByTag("android:switcher:" + pager.getId() + ":" + position);
    }

    private static boolean showing(Class<?> dialog) {
        // A dismissed dialog stays in the shown list, hence the isShowing check.
        for (Dialog d : ShadowDialog.getShownDialogs()) if (dialog.isInstance(d) && d.isShowing()) return true;
        return false;
    }

    /**
     * Alternating column names and values; an odd count throws on the missing last value.
     */
    private static Map<String, Object> row(Object... pairs) {
        Map<String, Object> row = new LinkedHashMap<>();
        for (int i = 0; i < pairs.length; i += 2) row.put((String) pairs[i], pairs[i + 1]);
        return row;
    }
}
