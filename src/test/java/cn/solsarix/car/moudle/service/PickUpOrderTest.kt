/*
 * Robolectric tests of the pick-up order detail screen, which loads an order from the backend's
 * car_pick_orders table by the "pickUpOrder" extra. The first case cancels the order P20210001 and
 * checks both the screen and the stored reason. The second case cancels a copy of that order while
 * the cancel dialog is kept through an activity recreation.
 */
package cn.solsarix.car.moudle.service

import android.content.Intent
import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import cn.solsarix.car.R
import cn.solsarix.testing.AppStart
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PickUpOrderTest {

    /** A pick-up order's detail, as the order list opens it, and its cancelling with a reason. */
    @Test
    fun pickUpOrderDetailAndCancel() {
        val backend = AppStart.backend()
        val detail = AppStart.start(Intent(AppStart.app(), ServiceOrderDetailActivity::class.java)
            .putExtra("pickUpOrder", "P20210001")) as AppCompatActivity
        // Cancelling is only tried after the status text shows that the order's detail has loaded.
        AppStart.waitFor({ AppStart.texts(detail.window.decorView).contains("已下单") }, 10000)
        assertTrue(AppStart.texts(detail.window.decorView).containsAll(listOf("重庆渝北体验中心", "王顾问")))
        detail.findViewById<View>(R.id.btn_cancel_order).performClick()
        AppStart.idle()
        val cancel = detail.supportFragmentManager.findFragmentByTag("cancel_dialog")!!
        cancel.requireView().findViewById<EditText>(R.id.edit_reason).setText(" 不需要了 ")
        cancel.requireView().findViewById<View>(R.id.btn_confirm_cancel).performClick()
        AppStart.waitFor({ AppStart.texts(detail.window.decorView).contains("已取消") }, 10000)
        // Once cancelled, the order no longer offers the cancel button.
        assertEquals(View.GONE, detail.findViewById<View>(R.id.btn_cancel_order).visibility)
        assertEquals("不需要了", backend.find("car_pick_orders", "pickUpOrder", "P20210001")!!["cancelReason"])
    }

    /** The cancel dialog, open when the screen is recreated (a rotation), still cancels its order. */
    @Test
    fun cancelDialogOutlivesRecreation() {
        val backend = AppStart.backend()
        // The existing P20210001 row is copied into a new HashMap, and the copy is given a new
        // number and an open status, so the original row stays unchanged.
        backend.insert("car_pick_orders", HashMap(backend.find("car_pick_orders", "pickUpOrder", "P20210001")!!)
            .apply { put("pickUpOrder", "P20210002"); put("appOrderStatus", "已下单") })
        val screen = Robolectric.buildActivity(ServiceOrderDetailActivity::class.java,
            Intent(AppStart.app(), ServiceOrderDetailActivity::class.java).putExtra("pickUpOrder", "P20210002")).setup()
        AppStart.waitFor({ AppStart.texts(screen.get().window.decorView).contains("已下单") }, 10000)
        screen.get().findViewById<View>(R.id.btn_cancel_order).performClick()
        AppStart.idle()
        // The dialog was opened on the first activity instance, and the recreated one must still
        // find it by its tag.
        val detail = screen.recreate().get()
        AppStart.idle()
        val cancel = detail.supportFragmentManager.findFragmentByTag("cancel_dialog")!!
        cancel.requireView().findViewById<EditText>(R.id.edit_reason).setText("改天再约")
        cancel.requireView().findViewById<View>(R.id.btn_confirm_cancel).performClick()
        AppStart.waitFor({ !cancel.isAdded }, 10000)
        assertEquals("改天再约", backend.find("car_pick_orders", "pickUpOrder", "P20210002")!!["cancelReason"])
    }
}
