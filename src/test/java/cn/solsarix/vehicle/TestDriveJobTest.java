package cn.solsarix.vehicle;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.util.Map;

import backend.Backend;
import cn.solsarix.R;
import cn.solsarix.testing.AppStart;
import cn.solsarix.testing.SignIn;

import static cn.solsarix.mall.UiSteps.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** A test drive from the vehicle tab (VehicleFragment, the home screen's fourth page) of a user with no car: the booking screen, a store, the success screen. */
@RunWith(RobolectricTestRunner.class)
public class TestDriveJobTest {

    @Test
    public void bookFromTheVehicleTab() {
        Backend backend = AppStart.backend();
        backend.table("car_vehicles").clear();
        SignIn.as("13800000016", "试驾人", "");
        FragmentActivity home = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        home.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new VehicleFragment()).commitNow();
        AppStart.waitFor(() -> home.findViewById(R.id.btn_test_drive) != null, 10000);
        tap(home.findViewById(R.id.btn_test_drive));
        Activity drive = follow();
        assertEquals("13800000016", text(drive, R.id.edit_phone));

        type(drive, R.id.edit_phone, "1380000");
        tap(drive, R.id.btn_commit);
        assertEquals("请输入正确的手机号", toast());
        type(drive, R.id.edit_phone, "13800000016");
        type(drive, R.id.edit_name, "试驾人");
        tap(drive, R.id.edit_shop);
        ShadowActivity.IntentForResult asked = shadowOf(drive).getNextStartedActivityForResult();
        Activity stores = AppStart.start(asked.intent);
        RecyclerView list = stores.findViewById(R.id.store_recyclerView);
        AppStart.waitFor(() -> list.getChildCount() > 0, 10000);
        tap(list.getChildAt(0));
        shadowOf(drive).receiveResult(asked.intent, shadowOf(stores).getResultCode(), shadowOf(stores).getResultIntent());
        assertFalse(text(drive, R.id.edit_shop).isEmpty());

        tap(drive, R.id.btn_commit);
        AppStart.waitFor(() -> !backend.table("test_drives").isEmpty(), 10000);
        Map<String, Object> booked = backend.table("test_drives").get(0);
        assertEquals("试驾人", booked.get("name"));
        assertNotNull(booked.get("dealerCode"));
        AppStart.waitFor(drive::isFinishing, 10000);
        assertEquals(TestDriveSuccessActivity.class.getName(), AppStart.nextStarted().getComponent().getClassName());
    }
}
