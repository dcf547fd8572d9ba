/*
 * Walks the gallery screens against the test backend. The first test checks the three group titles
 * and opens the first image of the first group into a preview showing "1/3". It then opens the VR
 * interior, the experience centres for a city code and coordinates, and the virtual control
 * screen. There a lock tap must flip the button and show a dialog. The second test removes the
 * "others" gallery rows and restores them in finally, so later tests on the shared backend see the
 * full table.
 */
package cn.solsarix.car.moudle.gallery

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import cn.solsarix.car.CarExperiencingCenterActivity
import cn.solsarix.car.CarVirtualControlActivity
import cn.solsarix.car.R
import cn.solsarix.car.moudle.buycar.CarInteriorVrActivity
import cn.solsarix.testing.AppStart
import com.google.vr.sdk.widgets.pano.VrPanoramaView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class GalleryTest {

    /** The gallery's image groups and an image full screen, the VR interior on its stand-in, the experience centres near a place, and the virtual car. */
    @Test
    fun galleryVrInteriorExperienceCentresAndVirtualControl() {
        AppStart.backend()
        val gallery = AppStart.start(Intent(AppStart.app(), CarGalleryActivity::class.java))
        val rows = gallery.findViewById<RecyclerView>(R.id.recycler_view)
        // A non-zero count only shows that data arrived; the titles are checked next.
        AppStart.waitFor({ (rows.adapter?.itemCount ?: 0) > 0 }, 10000)
        assertTrue(AppStart.texts(gallery.window.decorView).containsAll(listOf("外观", "内饰", "细节")))
        // Rows must be laid out before their view holders can be fetched.
        AppStart.idle()
        // Rows nest: each group row holds its own RecyclerView of images, reached through the
        // outer view holder.
        val images = rows.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<RecyclerView>(R.id.item_recycler_view)
        images.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.img_item).performClick()
        val preview = AppStart.start(AppStart.nextStarted())
        assertTrue(AppStart.texts(preview.window.decorView).contains("1/3"))
        gallery.findViewById<View>(R.id.btn_interior).performClick()
        val vr = AppStart.nextStarted()
        assertEquals(CarInteriorVrActivity::class.java.name, vr.component?.className)
        assertNotNull(AppStart.start(vr).findViewById<VrPanoramaView>(R.id.mVrPanoramaView))

        val centres = AppStart.start(Intent(AppStart.app(), CarExperiencingCenterActivity::class.java)
            .putExtra("cityCode", "500100").putExtra("lat", 29.56).putExtra("lng", 106.55))
        val list = centres.findViewById<RecyclerView>(R.id.recycler_view)
        AppStart.waitFor({ (list.adapter?.itemCount ?: 0) > 0 }, 10000)
        AppStart.idle()
        // Only the distance prefix is checked, because the figure depends on the passed
        // coordinates and each centre's position.
        assertTrue(AppStart.texts(centres.window.decorView).any { it.startsWith("距您") })

        // the virtual car runs on its bundled data; a command only plays its film and flips the button
        val virtual = AppStart.start(Intent(AppStart.app(), CarVirtualControlActivity::class.java))
        AppStart.waitFor({ AppStart.texts(virtual.window.decorView).contains("虚拟体验车") }, 10000)
        assertTrue(AppStart.texts(virtual.window.decorView).containsAll(listOf("86%", "退出体验")))
        val lock = virtual.findViewById<View>(R.id.btn_car_lock)
        // Selected before the tap and cleared after it, with no backend call asserted, so the
        // button state comes from the screen itself.
        assertTrue(lock.isSelected)
        lock.performClick()
        AppStart.idle()
        assertFalse(lock.isSelected)
        assertNotNull(AppStart.showingDialog())
    }

    /** A group the server returns without images gets no row. */
    @Test
    fun emptyGroupGetsNoRow() {
        val backend = AppStart.backend()
        // filter copies the matching rows into a new list, so removeAll does not iterate the table
        // it changes.
        val others = backend.table("car_gallery").filter { it["group"] == "others" }
        backend.table("car_gallery").removeAll(others)
        try {
            val gallery = AppStart.start(Intent(AppStart.app(), CarGalleryActivity::class.java))
            val rows = gallery.findViewById<RecyclerView>(R.id.recycler_view)
            AppStart.waitFor({ (rows.adapter?.itemCount ?: 0) > 0 }, 10000)
            AppStart.idle()
            // Exactly two rows remain, so the emptied group produced none.
            assertEquals(2, rows.adapter!!.itemCount)
        } finally {
            // Put back even when an assertion fails, since the backend table outlives this test.
            backend.table("car_gallery").addAll(others)
        }
    }
}
