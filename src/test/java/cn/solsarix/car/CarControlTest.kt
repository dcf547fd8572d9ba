package cn.solsarix.car

import android.content.Intent
import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import cn.solsarix.car.data.CarControlViewModel
import cn.solsarix.car.utils.CarManager
import cn.solsarix.car.view.VerifyCodeDialog
import cn.solsarix.testing.AppStart
import com.google.android.exoplayer2.ui.PlayerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class CarControlTest {

    /**
     * Remote control: the car's state is shown, the control password is set and checked (a wrong one
     * refused), and a command stops where the certificate's licence check refuses.
     */
    @Test
    fun controlPasswordThenLockStopsAtTheCertificate() {
        val backend = AppStart.backend()
        backend.table("car_control").clear() // a fresh user has no control password
        backend.table("car_vehicles").forEach { it["passwordType"] = "0" }
        val control = openControl()
        val lock = control.findViewById<View>(R.id.btn_car_lock)
        assertTrue("the car reports itself locked", lock.isSelected)

        // no control password yet: the app asks for one first
        lock.performClick()
        val set = AppStart.start(AppStart.nextStarted())
        set.findViewById<EditText>(R.id.pwd_editText).setText("123456")
        set.findViewById<EditText>(R.id.confirm_pwd_editText).setText("123456")
        set.findViewById<View>(R.id.btn_confirm).performClick()
        AppStart.waitFor({ set.isFinishing }, 10000)
        assertEquals("设置成功", ShadowToast.getTextOfLatestToast())

        Thread.sleep(500) // the listener drops a second tap within 433 ms
        lock.performClick()
        AppStart.idle()
        val dialog = control.supportFragmentManager.findFragmentByTag("verify_code") as VerifyCodeDialog
        val code = dialog.requireView().findViewById<EditText>(R.id.verify_code)
        code.setText("654321")
        AppStart.waitFor({ dialog.requireView().findViewById<View>(R.id.error).visibility == View.VISIBLE }, 10000)
        code.setText("123456")
        AppStart.waitFor({ !dialog.isAdded }, 10000)

        // the command waits for a certificate, which the toolkit's licence check does not allow
        AppStart.waitFor({ ShadowToast.getTextOfLatestToast()?.toString()?.startsWith("Pki") == true }, 20000)
        assertTrue(backend.received.any { it.endsWith("/pki/cert/certapply") })
        assertFalse(backend.received.any { it.endsWith("/vehicle/instruct/lockInstruct") })
    }

    /** Live data and the car on the map: the values the car cloud holds. */
    @Test
    fun liveDataAndMapShowWhatTheCloudHolds() {
        val control = openControl()
        control.findViewById<View>(R.id.btn_see_car_live).performClick()
        val live = AppStart.start(AppStart.nextStarted())
        AppStart.advance(6000)
        // odometer 12345.6 km rounded, windows closed, handbrake on; the right rear tyre's 2.2 bar is flagged
        assertTrue(AppStart.texts(live.window.decorView).containsAll(listOf("12346", "已关", "已开", "2.2")))
        assertEquals(View.VISIBLE, live.findViewById<View>(R.id.img_pressure_bottom_right_warning).visibility)
        assertEquals(View.INVISIBLE, live.findViewById<View>(R.id.img_pressure_top_left_warning).visibility)

        control.findViewById<View>(R.id.btn_car_location).performClick()
        val map = AppStart.nextStarted()
        assertEquals(CarInMapActivity::class.java.name, map.component?.className)
        assertEquals("29.563009" to "106.551557", map.getStringExtra("lat") to map.getStringExtra("lng"))
        AppStart.start(map)
    }

    /** The ad's buy panel, closed by a tap and opened again by a tap on the ad before its fade ends, stays open. */
    @Test
    fun buyPanelReopenedWhileClosingStaysOpen() {
        val control = openControl()
        val buy = control.findViewById<View>(R.id.layout_buy)
        val ad = control.findViewById<PlayerView>(R.id.player_ad_view).videoSurfaceView!!
        ad.performClick()
        AppStart.advance(500)
        buy.performClick()
        Thread.sleep(500) // the ad's listener drops a second tap within 400 ms
        ad.performClick()
        AppStart.advance(500)
        assertEquals(View.VISIBLE, buy.visibility)
    }

    private fun openControl(): AppCompatActivity {
        AppStart.backend()
        CarControlViewModel().getBindCarList()
        AppStart.waitFor({ CarManager.getDefaultVin().isNotEmpty() }, 10000)
        val control = AppStart.start(Intent(AppStart.app(), CarControlActivity::class.java)) as AppCompatActivity
        // the plate comes with the car's info, the update time with its live state
        AppStart.waitFor({ AppStart.texts(control.window.decorView).let { t -> t.contains("渝A·D12345") && t.any { it.matches(Regex("车辆状态更新：\\d.*")) } } }, 10000)
        return control
    }
}
