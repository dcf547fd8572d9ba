/*
 * Drives the owner's vehicle screens: real-name auth with ID photos and a recorded face video, a
 * plate change, CarManager's default-car state, and a remote check that stops without a
 * certificate. Each test signs in with its own number. Where a test seeds or edits a backend row,
 * it restores that row in a finally block. carList opens the list through ARouter and follows the
 * screen that was started. backend.received holds the paths of requests the app made, which the
 * exam test searches.
 */
package cn.solsarix.vehicle.manager;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.provider.MediaStore;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import backend.Backend;
import cn.elbedor.ui.activity.TResult;
import cn.elbedor.ui.activity.ZZChooseActivity;
import cn.solsarix.R;
import cn.solsarix.car.data.CarControlViewModel;
import cn.solsarix.car.CarControlActivity;
import cn.solsarix.car.utils.CarManager;
import cn.solsarix.testing.AppStart;
import cn.solsarix.testing.SignIn;
import cn.solsarix.util.RecordUtil;

import static cn.solsarix.mall.UiSteps.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** From the owner's vehicle list: real-name auth with its face check, the plate number; the remote check. */
@RunWith(RobolectricTestRunner.class)
public class VehicleOwnerJobsTest {
    /**
     * The seeded car's VIN, which is also the text that finds its row in the list.
     */
    private static final String VIN = "LSJA24U66MS000888";

    private static RecyclerView carList() {
        // The tests that call this first call routerOnThisApp.
        ARouter.getInstance().build("/app/vehicle/manager").navigation();
        return follow().findViewById(R.id.lv_normal_list);
    }

    @Test
    public void realNameAuthWithFaceCheck() throws Exception {
        Backend backend = AppStart.backend();
        // Map.of is immutable, so a HashMap copy is inserted. The car starts at
        // certificationStatus "0", and the screens later change that.
        Map<String, Object> car = backend.insert("car_vehicles", new HashMap<>(Map.of("vin", VIN, "isDefault", "0",
                "certificationStatus", "0", "passwordType", "0", "plateNum", "")));
        try {
            SignIn.as("13800000086", "车主", "");
            routerOnThisApp();
            shadowOf(AppStart.app()).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE);
            RecyclerView cars = carList();
            AppStart.waitFor(() -> byText(cars, VIN) != null, 10000);
            tap(rowOf(byText(cars, VIN)).findViewById(R.id.audit_layout));
            Activity auth = follow();
            type(auth, R.id.name_editText, "张三");
            tap(auth, R.id.id_type_textView);
            // The ID-type dialog is ready once it lists "护照", and only then is a type picked.
            AppStart.waitFor(() -> topDialog() != null && byText(topDialog().getWindow().getDecorView(), "护照") != null, 10000);
            pick("居民身份证");
            type(auth, R.id.id_num_editText, "500101199001011234");
            tap(auth, R.id.commit_textView);
            // Commit without photos is refused with the front-photo toast.
            assertEquals("请添加证件正面照", toast());
            for (int side : new int[]{VehicleAuthActivity.TYPE_PHOTO_FRONT, VehicleAuthActivity.TYPE_PHOTO_BACK}) {
                // Side 1 taps the front layout and any other side the back one.
                tap(auth, side == 1 ? R.id.front_layout : R.id.back_layout);
                // Each tap starts the chooser. The pick is faked by posting a TResult of type
                // AUTH_PHOTO, with the side as its position and a three-byte file's path.
                assertEquals(ZZChooseActivity.class.getName(), AppStart.nextStarted().getComponent().getClassName());
                File photo = new File(auth.getCacheDir(), "card" + side + ".jpg"); // the gallery's pick
                Files.write(photo.toPath(), new byte[]{1, 2, 3});
                TResult picked = new TResult();
                picked.setType(VehicleAuthActivity.AUTH_PHOTO);
                picked.setPosition(side);
                picked.setImagePaths(new ArrayList<>(List.of(photo.getPath())));
                EventBus.getDefault().post(picked);
            }
            tap(auth, R.id.commit_textView);

            Activity face = follow();
            List<Map<String, Object>> codes = backend.table("car_live_codes");
            // The face screen is ready once its code equals the last code in car_live_codes.
            AppStart.waitFor(() -> !codes.isEmpty() && codes.get(codes.size() - 1).get("code").equals(text(face, R.id.textview_code)), 10000);
            tap(face, R.id.button_record);
            // Recording asks for ACTION_VIDEO_CAPTURE; the video file is written at
            // RecordUtil.defaultPath before RESULT_OK comes back with no data.
            ShadowActivity.IntentForResult camera = shadowOf(face).getNextStartedActivityForResult();
            assertEquals(MediaStore.ACTION_VIDEO_CAPTURE, camera.intent.getAction());
            Files.write(new File(RecordUtil.defaultPath(face)).toPath(), new byte[]{0, 0, 0, 24}); // the camera's video
            shadowOf(face).receiveResult(camera.intent, Activity.RESULT_OK, null);
            AppStart.advance(600);
            AppStart.waitFor(face::isFinishing, 10000);
            assertTrue(auth.isFinishing());
            // Success finishes both screens, sets the held car's status to "1" and adds a
            // registration row. Joined by "/", that row reads the name, type 1, the number and the
            // video file's name.
            assertEquals("1", car.get("certificationStatus"));
            List<Map<String, Object>> regs = backend.table("car_real_names");
            Map<String, Object> reg = regs.get(regs.size() - 1);
            assertEquals("张三/1/500101199001011234/active_face.mp4", reg.get("username") + "/" + reg.get("ownercerttype") + "/"
                    + reg.get("ownercertid") + "/" + reg.get("liveVedio"));
        } finally {
            // Removing the seeded car restores car_vehicles even when an assertion fails.
            backend.table("car_vehicles").remove(car);
        }
    }

    @Test
    public void changePlateNumber() {
        Backend backend = AppStart.backend();
        SignIn.as("13800000087", "车主", "");
        routerOnThisApp();
        RecyclerView cars = carList();
        AppStart.waitFor(() -> cars.getChildCount() == 1, 10000);
        // Row 0 of car_vehicles is taken as the one car listed, and its plate is kept so it can be
        // restored.
        Map<String, Object> car = backend.table("car_vehicles").get(0);
        Object plate = car.get("plateNum");
        try {
            tap(cars.getChildAt(0).findViewById(R.id.license_textView));
            Activity license = follow();
            assertEquals(plate, text(license, R.id.license_editText));
            type(license, R.id.license_editText, "");
            tap(license, R.id.save_textView);
            // An empty plate is refused; a valid one is written into the held row.
            assertEquals("请先填写车牌号", toast());
            type(license, R.id.license_editText, "渝A·F54321");
            tap(license, R.id.save_textView);
            AppStart.waitFor(license::isFinishing, 10000);
            assertEquals("渝A·F54321", car.get("plateNum"));
        } finally {
            // Puts the old plate back so later tests see the original row.
            car.put("plateNum", plate);
        }
    }

    /** A car list that no longer holds a certified default car leaves no default behind. */
    @Test
    public void aListWithoutADefaultCarDropsTheOldDefault() {
        Backend backend = AppStart.backend();
        SignIn.as("13800000089", "车主", "");
        new CarControlViewModel().getBindCarList();
        // Loading the bound cars sets a default VIN. That car is then marked not default, so the
        // next load must clear hasVerifyCar.
        AppStart.waitFor(() -> !CarManager.getDefaultVin().isEmpty(), 10000);
        Map<String, Object> car = backend.find("car_vehicles", "vin", CarManager.getDefaultVin());
        car.put("isDefault", "0");
        try {
            new CarControlViewModel().getBindCarList();
            AppStart.waitFor(() -> !CarManager.hasVerifyCar(), 10000);
        } finally {
            // Marks the car as default again for later tests.
            car.put("isDefault", "1");
        }
    }

    /** The check asks for the user's certificate first, which the toolkit's licence refuses: the car cloud then
     *  refuses the check sent without a credential, and the button is back to its start. */
    @Test
    public void examStopsWithoutCertificate() {
        Backend backend = AppStart.backend();
        SignIn.as("13800000088", "车主", "");
        routerOnThisApp();
        new CarControlViewModel().getBindCarList();
        // The default VIN must be loaded before the control screen opens.
        AppStart.waitFor(() -> !CarManager.getDefaultVin().isEmpty(), 10000);
        Activity control = AppStart.start(new Intent(AppStart.app(), CarControlActivity.class));
        // The screen is ready once a line starting with "车辆状态更新：" shows.
        AppStart.waitFor(() -> AppStart.texts(control.getWindow().getDecorView()).stream().anyMatch(t -> t.startsWith("车辆状态更新：")), 10000);
        tap(control, R.id.btn_see_car_live);
        tap(follow(), R.id.btn_physical);
        Activity exam = follow();
        TextView start = exam.findViewById(R.id.start_textView);
        tap(start);
        // Both the certificate request and the volume command reach the backend, and the command
        // goes without a credential.
        AppStart.waitFor(() -> backend.received.stream().anyMatch(p -> p.endsWith("/vehicle/instruct/sendVolumeInstruct")), 20000);
        assertTrue(backend.received.stream().anyMatch(p -> p.endsWith("/pki/cert/certapply")));
        AppStart.advance(2000);
        // After 2000 ms the button reads "开始体检" again, and no volume row was stored.
        assertEquals("开始体检", start.getText().toString());
        assertTrue(backend.table("car_volumes").isEmpty());
    }
}
