package cn.solsarix.service;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.huawei.hms.hmsscankit.RemoteView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.util.Map;

import backend.Backend;
import cn.solsarix.service.common.ChargeManager;
import cn.solsarix.R;
import cn.solsarix.testing.AppStart;
import cn.solsarix.testing.SignIn;

import static cn.solsarix.mall.UiSteps.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Charging: a station found by name, scanning a pile's code, charging, stopping, the completed order. */
@RunWith(RobolectricTestRunner.class)
public class ChargingJobTest {

    @Test
    public void findScanChargeAndStop() {
        Backend backend = AppStart.backend();
        SignIn.as("13800000026", "充电人", "");
        routerOnThisApp();
        // Camera and storage are granted before the scan, so the scanner opens without a
        // permission request.
        shadowOf(AppStart.app()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE);

        // the search screen hands the typed words on to the list of all matching stations
        Activity all = AppStart.start(new Intent(AppStart.app(), AllChargeStationActivity.class).putExtra("text", "渝北"));
        RecyclerView stations = all.findViewById(R.id.recyclerView);
        AppStart.waitFor(() -> stations.getChildCount() == 1, 10000);
        tap(stations.getChildAt(0));
        Intent detail = AppStart.nextStarted();
        assertEquals(ChargeStationDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The one station matching "渝北" has id 3 in the backend.
        assertEquals(3, detail.getIntExtra("stationId", 0));

        // the station screen's scan button (the screen itself waits for a location fix, which the map SDK gives
        // no sandbox): camera and storage granted, the scanner opens and reads the pile's code
        ChargeManager.INSTANCE.scanChargeQR(all);
        Activity middle = follow();
        AppStart.awaitStarted(); // the scanner, asked for through the router's interceptors (on their own thread)
        ShadowActivity.IntentForResult scan = shadowOf(middle).getNextStartedActivityForResult();
        // The code is set before the scanner starts, so the scanner reads it on start.
        RemoteView.show("5000301");
        Activity scanner = AppStart.start(scan.intent);
        AppStart.waitFor(scanner::isFinishing, 10000);
        // The scanner's result code and data are handed back to the waiting screen, as the
        // platform does when a result activity finishes.
        shadowOf(middle).receiveResult(scan.intent, shadowOf(scanner).getResultCode(), shadowOf(scanner).getResultIntent());
        Activity result = follow();
        View start = result.findViewById(R.id.start_charge);
        AppStart.waitFor(start::isShown, 10000);
        tap(start);
        // Tapping start creates the order in the backend with the charging status.
        AppStart.waitFor(() -> !backend.table("charge_orders").isEmpty(), 10000);
        Map<String, Object> order = backend.table("charge_orders").get(0);
        assertEquals("充电中", order.get("status"));

        // The result screen finishes once charging starts and leads on to the status screen.
        ticking(result::isFinishing);
        Activity status = follow();
        tap(status, R.id.stop_charging);
        // Stopping turns the same row unpaid and leads on to the completed-order screen.
        ticking(status::isFinishing);
        assertEquals("待支付", order.get("status"));
        Activity complete = follow();
        AppStart.waitFor(() -> byText(complete.getWindow().getDecorView(), (String) order.get("startChargeSeq")) != null, 10000);
    }

    /** A code that is no station's pile: the scan result says so and offers no charge. */
    @Test
    public void unknownPileCodeIsRefused() {
        AppStart.backend();
        SignIn.as("13800000056", "充电人", "");
        routerOnThisApp();
        // Launched directly with the code, with no scanner.
        ChargeScanResultActivity.Companion.launch("9999999");
        Activity result = follow();
        TextView reason = result.findViewById(R.id.charge_scan_fail_reason);
        AppStart.waitFor(reason::isShown, 10000);
        assertEquals("未识别的充电桩", reason.getText().toString());
        assertFalse(result.findViewById(R.id.start_charge).isShown());
    }

    /** Lets the screen's polls (posted a second or more ahead) run until the condition holds. */
    static void ticking(java.util.function.BooleanSupplier condition) {
        for (int i = 0; i < 40 && !condition.getAsBoolean(); i++) {
            AppStart.advance(500);
            sleep(100);
        }
        assertTrue(condition.getAsBoolean());
    }
}
