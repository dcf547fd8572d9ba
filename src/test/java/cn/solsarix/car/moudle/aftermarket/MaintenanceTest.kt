/*
 * Robolectric tests of the maintenance booking screens, run against the table rows held by
 * AppStart.backend(). Each step opens a dialog fragment, finds it by its tag and waits up to 10000
 * ms with AppStart.waitFor until it has loaded before confirming it. The shop comes back through
 * an activity result, which the tests either collect from the shop screen or make up from a
 * ShopEntity and feed to the booking with shadowOf(...).receiveResult. Two cases rebuild the
 * activity with a Robolectric controller's recreate and check that the fragment found by the same
 * tag still works.
 */
package cn.solsarix.car.moudle.aftermarket

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import cn.solsarix.car.R
import cn.solsarix.testing.AppStart
import com.google.gson.Gson
import cn.solsarix.car.moudle.aftermarket.entity.MaintenanceDetailEntity
import cn.solsarix.car.moudle.aftermarket.entity.ShopEntity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * pickService and pickSlot are shared by several cases, and they must run in the order the booking
 * screen needs: the service before the slot, and the shop before the slot.
 */
@RunWith(RobolectricTestRunner::class)
class MaintenanceTest {

    /** The showing dialog that has the text. */
    private fun dialogWith(text: String): View? = ShadowDialog.getShownDialogs()
        .filter { it.isShowing }.map { it.window!!.decorView }.lastOrNull { AppStart.texts(it).contains(text) }

    /**
     * This is a depth-first walk that clicks every TextView whose whole text equals the given
     * text, Buttons included, and does not stop at the first match.
     */
    private fun click(root: View, text: String) {
        if (root is TextView && root.text.toString() == text) { root.performClick(); return }
        if (root is ViewGroup) for (i in 0 until root.childCount) click(root.getChildAt(i), text)
    }

    /** Maintenance booking: car, service, dealer and slot are picked, the booking is made, then cancelled from its detail. */
    @Test
    fun bookAndCancelMaintenance() {
        // The backend reference is kept so that the reservation row can be read after the submit.
        val backend = AppStart.backend()
        val booking = AppStart.start(Intent(AppStart.app(), MaintenanceActivity::class.java)) as AppCompatActivity
        booking.findViewById<EditText>(R.id.edit_name).setText("张三")
        booking.findViewById<View>(R.id.edit_car).performClick()
        AppStart.idle()
        // The !! makes the test fail at once if the car dialog was not added under this tag.
        val cars = booking.supportFragmentManager.findFragmentByTag("BIND_CAR_LIST_DIALOG")!!
        AppStart.waitFor({ (cars.requireView().findViewById<RecyclerView>(R.id.recycler_view).adapter?.itemCount ?: 0) > 0 }, 10000)
        // The dialog is confirmed without tapping any row.
        cars.requireView().findViewById<View>(R.id.btn_confirm).performClick()
        AppStart.idle()

        pickService(booking)
        AppStart.idle()

        booking.findViewById<View>(R.id.edit_shop).performClick()
        val shopIntent = shadowOf(booking).nextStartedActivityForResult
        val shops = AppStart.start(shopIntent.intent)
        shops.findViewById<View>(R.id.city_textView).performClick()
        AppStart.waitFor({ dialogWith("确定") != null }, 10000)
        click(dialogWith("确定")!!, "确定")
        val list = shops.findViewById<RecyclerView>(R.id.store_recyclerView)
        AppStart.waitFor({ (list.adapter?.itemCount ?: 0) > 0 }, 10000)
        AppStart.idle()
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // The result the shop screen set on the row click is delivered to the booking with
        // RESULT_OK, as the framework would deliver it.
        val result = shadowOf(shops).resultIntent
        shadowOf(booking).receiveResult(shopIntent.intent, Activity.RESULT_OK, result)
        AppStart.idle()

        pickSlot(booking)

        booking.findViewById<View>(R.id.btn_submit).performClick()
        AppStart.waitFor({ booking.isFinishing }, 10000)
        val done = AppStart.start(AppStart.nextStarted())
        // single() fails the test unless exactly one reservation was written.
        val row = backend.table("car_reservations").single()
        // serviceType is compared through toString, so the test passes whether the table holds it
        // as a number or as a string.
        assertEquals(listOf("D500102", "10", "张三"), listOf(row["dealerCode"], row["serviceType"].toString(), row["customerName"]))
        assertTrue(AppStart.texts(done.window.decorView).containsAll(listOf("预约单号：${row["reservationNo"]}", "预约门店：重庆解放碑服务中心")))

        // the booking's detail, as the order list opens it, and its cancellation
        val entity = Gson().fromJson(Gson().toJson(row), MaintenanceDetailEntity::class.java)
        val detail = AppStart.start(Intent(AppStart.app(), MaintenanceDetailActivity::class.java).putExtra("data", entity)) as AppCompatActivity
        assertTrue(AppStart.texts(detail.window.decorView).containsAll(listOf("汽车美容", "重庆解放碑服务中心")))
        detail.findViewById<View>(R.id.btn_cancel_order).performClick()
        AppStart.idle()
        val cancel = detail.supportFragmentManager.findFragmentByTag("cancel_dialog")!!
        cancel.requireView().findViewById<EditText>(R.id.edit_reason).setText("行程有变")
        cancel.requireView().findViewById<View>(R.id.btn_confirm_cancel).performClick()
        AppStart.waitFor({ detail.isFinishing }, 10000)
        // The same row map read before the cancel is read again here, so the test relies on the
        // backend updating that map in place; it expects the Int status 50 and the reason typed in
        // the dialog.
        assertEquals(listOf(50, "行程有变"), listOf(row["reservationStatus"], row["cancelReason"]))
    }

    /** The cancel dialog, recreated with its screen, still cancels the booking it was opened for. */
    @Test
    fun cancelDialogOutlivesRecreation() {
        // The inserted row has status 10 and only the fields that the cancel flow uses.
        val row = AppStart.backend().insert("car_reservations", hashMapOf<String, Any>("reservationNo" to "R20210001", "reservationStatus" to 10))
        val entity = Gson().fromJson(Gson().toJson(row), MaintenanceDetailEntity::class.java)
        val screen = Robolectric.buildActivity(MaintenanceDetailActivity::class.java,
            Intent(AppStart.app(), MaintenanceDetailActivity::class.java).putExtra("data", entity)).setup()
        // The dialog is opened on the first activity instance, and the recreated instance must
        // bring it back under the same tag.
        screen.get().findViewById<View>(R.id.btn_cancel_order).performClick()
        AppStart.idle()
        val detail = screen.recreate().get()
        AppStart.idle()
        val cancel = detail.supportFragmentManager.findFragmentByTag("cancel_dialog")!!
        cancel.requireView().findViewById<EditText>(R.id.edit_reason).setText("行程有变")
        cancel.requireView().findViewById<View>(R.id.btn_confirm_cancel).performClick()
        // The check is that the dialog is no longer added, and the stored reason is then looked up
        // by reservation number.
        AppStart.waitFor({ !cancel.isAdded }, 10000)
        assertEquals("行程有变", AppStart.backend().find("car_reservations", "reservationNo", "R20210001")!!["cancelReason"])
    }

    /** The slot sheet, recreated with its screen, comes back with its date pages (their fragments too). */
    @Test
    fun dateDialogOutlivesRecreation() {
        AppStart.backend()
        val screen = Robolectric.buildActivity(MaintenanceActivity::class.java, Intent(AppStart.app(), MaintenanceActivity::class.java)).setup()
        val booking = screen.get()
        pickService(booking)
        AppStart.idle()
        booking.findViewById<View>(R.id.edit_shop).performClick()
        // A made-up shop is returned in the "data" extra in place of running the shop picker.
        val shop = ShopEntity().apply { dealerCode = "D500102"; displayName = "D500102" }
        shadowOf(booking).receiveResult(shadowOf(booking).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().putExtra("data", shop))
        AppStart.idle()
        booking.findViewById<View>(R.id.edit_time).performClick()
        AppStart.idle()
        val before = booking.supportFragmentManager.findFragmentByTag("DATE_DIALOG")!!
        // The test waits until the sheet's date pages exist before recreating the activity, so
        // that there are child fragments to lose.
        AppStart.waitFor({ before.childFragmentManager.fragments.isNotEmpty() }, 10000)
        val dates = screen.recreate().get().supportFragmentManager.findFragmentByTag("DATE_DIALOG")!!
        // The test waits for the loading view of the recreated sheet to be GONE before it checks
        // the restored pages.
        AppStart.waitFor({ dates.requireView().findViewById<View>(R.id.loading_view).visibility == View.GONE }, 10000)
        assertTrue(dates.childFragmentManager.fragments.isNotEmpty())
    }

    /** Picking another shop after a slot clears the slot, which the old shop offered. */
    @Test
    fun anotherShopClearsTheSlot() {
        AppStart.backend()
        val booking = AppStart.start(Intent(AppStart.app(), MaintenanceActivity::class.java)) as AppCompatActivity
        pickService(booking)
        // Each pickShop call opens the shop picker and returns a shop whose dealer code and
        // display name are both the given code.
        val pickShop = { code: String ->
            booking.findViewById<View>(R.id.edit_shop).performClick()
            val shop = ShopEntity().apply { dealerCode = code; displayName = code }
            shadowOf(booking).receiveResult(shadowOf(booking).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().putExtra("data", shop))
            AppStart.idle()
        }
        pickShop("D500102")
        pickSlot(booking)
        val time = booking.findViewById<TextView>(R.id.edit_time)
        assertTrue(time.text.isNotEmpty())
        // Without this pause, the second tap on the shop field would be dropped and the slot would
        // stay set.
        Thread.sleep(500) // a second tap within 400 ms is dropped
        pickShop("D500101")
        assertEquals("", time.text.toString())
    }

    private fun pickService(booking: AppCompatActivity) {
        booking.findViewById<View>(R.id.edit_service).performClick()
        AppStart.idle()
        val types = booking.supportFragmentManager.findFragmentByTag("SERVICE_DIALOG")!!
        AppStart.waitFor({ (types.requireView().findViewById<RecyclerView>(R.id.recycler_view).adapter?.itemCount ?: 0) > 0 }, 10000)
        types.requireView().findViewById<View>(R.id.btn_confirm).performClick()
    }

    /**
     * The date sheet is confirmed once its loading view is GONE, with whatever date and time it
     * shows as chosen.
     */
    private fun pickSlot(booking: AppCompatActivity) {
        booking.findViewById<View>(R.id.edit_time).performClick()
        AppStart.idle()
        val dates = booking.supportFragmentManager.findFragmentByTag("DATE_DIALOG")!!
        AppStart.waitFor({ dates.requireView().findViewById<View>(R.id.loading_view).visibility == View.GONE }, 10000)
        AppStart.idle()
        dates.requireView().findViewById<View>(R.id.btn_confirm).performClick()
        AppStart.idle()
    }
}
