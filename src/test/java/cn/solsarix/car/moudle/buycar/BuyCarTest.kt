/*
 * Drives the purchase flow against the test backend: configuring a car, previewing it, then
 * choosing a handover store. The config screen gets product code, version name and price as
 * extras. Its first finish tap moves the pager to page 1, and its second launches the preview for
 * a result. The preview is started from that recorded intent and must leave exactly one row in
 * car_wishes. The store screen is opened on its own, and picking its first row must return
 * RESULT_OK with a CarShopEntity.
 */
package cn.solsarix.car.moudle.buycar

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import cn.solsarix.car.R
import cn.solsarix.car.moudle.buycar.entity.CarShopEntity
import cn.solsarix.testing.AppStart
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class BuyCarTest {

    /** Configuring a car: colour and trim are picked, the preview shows them and keeps them as a wish; a delivery store is chosen. */
    @Test
    fun configurePreviewAndChooseDeliveryStore() {
        val backend = AppStart.backend()
        val config = AppStart.start(Intent(AppStart.app(), PersonalizedCarConfigActivity::class.java)
            .putExtra("productCode", "SF5-4WD").putExtra("versionName", "SF5 四驱超性能版").putExtra("price", "216800"))
        val colours = config.findViewById<ViewGroup>(R.id.group_color)
        // Both colour views must exist before index 1 is clicked, or the click would hit a missing
        // child.
        AppStart.waitFor({ colours.childCount == 2 }, 10000)
        colours.getChildAt(1).performClick()
        config.findViewById<View>(R.id.txt_btn_finish).performClick()
        AppStart.idle()
        assertEquals(1, config.findViewById<ViewPager2>(R.id.view_pager).currentItem)
        Thread.sleep(500) // a second tap within 400 ms is dropped
        config.findViewById<View>(R.id.txt_btn_finish).performClick()
        // The shadow only records the launch, so the preview starts here from the intent the
        // config screen asked a result for.
        val preview = AppStart.start(shadowOf(config).nextStartedActivityForResult.intent)
        AppStart.waitFor({ backend.table("car_wishes").isNotEmpty() }, 10000)
        assertTrue(AppStart.texts(preview.window.decorView).containsAll(listOf("冰川白", "曜石黑", "20英寸轮毂")))
        assertTrue(backend.table("car_wishes").single()["configs"].toString().contains("冰川白"))

        val stores = AppStart.start(Intent(AppStart.app(), HandOverShopActivity::class.java))
        stores.findViewById<View>(R.id.city_textView).performClick()
        // The city picker loads asynchronously, so the dialog is awaited before its confirm text
        // is clicked.
        AppStart.waitFor({ dialogWith("确定") != null }, 10000)
        click(dialogWith("确定")!!, "确定")
        val list = stores.findViewById<RecyclerView>(R.id.store_recyclerView)
        AppStart.waitFor({ (list.adapter?.itemCount ?: 0) > 0 }, 10000)
        // Idling lays out the rows; without it findViewHolderForAdapterPosition can return null
        // even when the adapter has items.
        AppStart.idle()
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        assertEquals(Activity.RESULT_OK, shadowOf(stores).resultCode)
        val store = shadowOf(stores).resultIntent.getSerializableExtra("hand_over_shop") as CarShopEntity
        assertEquals("重庆渝北体验中心", store.name)
    }

    /**
     * Among dialogs still showing, takes the most recently shown one that contains the text, or
     * null if none does.
     */
    private fun dialogWith(text: String): View? = ShadowDialog.getShownDialogs()
        .filter { it.isShowing }.map { it.window!!.decorView }.lastOrNull { AppStart.texts(it).contains(text) }

    private fun click(root: View, text: String) {
        // Depth-first, and it does not stop after a match inside a group, so every TextView whose
        // whole text equals the text is clicked.
        if (root is TextView && root.text.toString() == text) { root.performClick(); return }
        if (root is ViewGroup) for (i in 0 until root.childCount) click(root.getChildAt(i), text)
    }
}
