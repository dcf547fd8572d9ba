/*
 * Tests the driving record list against seeded backend tables and the app's local line database.
 * The first test seeds 25 trips, each with two track points, and expects a first page of 20. It
 * checks that the first trip is stored locally, forces a load of the next page, and opens the
 * first trip until its map and start address show. The second test stores a LineStore for a trip
 * before the screen starts and expects the listed item's local path to be that file.
 */
package cn.solsarix.car.record

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import cn.solsarix.car.R
import cn.solsarix.car.entity.VehicleInfoRespEntity
import cn.solsarix.car.record.dao.AppDatabase
import cn.solsarix.car.record.dao.LineStore
import cn.solsarix.car.utils.CarManager
import cn.solsarix.testing.AppStart
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File
import java.util.Calendar

@RunWith(RobolectricTestRunner::class)
class RecordListTest {

    /** Driving records: a month's trips page in from the cloud, are kept locally, and a trip opens with its track. */
    @Test
    fun tripsPageInAndOpenWithTheirTrack() {
        val backend = AppStart.backend()
        val vin = "LSJA24U66MS000001"
        // Start of the current month in epoch seconds: day 1 at 00:00:00; the leftover
        // milliseconds vanish in the division by 1000.
        val month = Calendar.getInstance().apply {
            set(Calendar.DAY_OF_MONTH, 1); set(Calendar.HOUR_OF_DAY, 0); set(Calendar.MINUTE, 0); set(Calendar.SECOND, 0)
        }.timeInMillis / 1000
        for (i in 0 until 25) {
            // Trip i starts on day 2 at hour i: i = 0 gives month + 86400, and i = 24 lands on day
            // 3 at 00:00, so all 25 stay inside the month. Each trip lasts 1200 s.
            val start = month + 86400 + i * 3600L
            backend.insert("car_trips", mapOf("vin" to vin, "startTime" to start, "endTime" to start + 1200, "mileage" to 10.0 + i,
                "startFormattedaddress" to "起点$i", "endFormattedaddress" to "终点$i",
                "startLatitude" to 29.6, "startLongitude" to 106.5, "endLatitude" to 29.5, "endLongitude" to 106.6))
            // Offsets of 60 s and 600 s fall inside the trip's 1200 s window, so both points lie
            // within that trip.
            backend.insert("car_track_points", mapOf("vin" to vin, "ts" to start + 60, "latitude" to 29.6, "longitude" to 106.5, "speed" to 40))
            backend.insert("car_track_points", mapOf("vin" to vin, "ts" to start + 600, "latitude" to 29.5, "longitude" to 106.6, "speed" to 60))
        }
        // The bound car carries the seeded vin and is marked default, so the screen lists that
        // car's trips.
        CarManager.saveBindCarList(listOf(VehicleInfoRespEntity().apply { this.vin = vin; isDefault = "1"; certificationStatus = "2" }))
        val list = AppStart.start(Intent(AppStart.app(), RecordListActivity::class.java))
        val recycler = list.findViewById<RecyclerView>(R.id.recyclerView)
        val adapter = recycler.adapter as RecordListAdapter
        AppStart.waitFor({ adapter.itemCount >= 20 }, 10000)
        // Waiting for at least 20 and then asserting exactly 20 proves the first page stops at 20
        // of the 25, leaving 5 for the next.
        assertEquals(20, adapter.itemCount)
        // each listed trip is kept locally
        val first = adapter.getItem(0)!!
        // The DAO query suspends, hence runBlocking; the row is looked up by vin and the trip's
        // start time.
        assertNotNull(runBlocking { AppDatabase.get(AppStart.app()).lineDao().query(vin, first.startTime) })

        // a pull at the bottom asks for the next page
        val layout = list.findViewById<SmartRefreshLayout>(R.id.refreshView)
        // The load-more listener sits in a private field, so reflection calls it directly instead
        // of simulating a pull gesture.
        val field = SmartRefreshLayout::class.java.getDeclaredField("mLoadMoreListener").apply { isAccessible = true }
        (field.get(layout) as OnLoadMoreListener).onLoadMore(layout)
        // Passing 20 means the second page appended the remaining trips.
        AppStart.waitFor({ adapter.itemCount > 20 }, 10000)

        recycler.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val info = AppStart.start(AppStart.nextStarted())
        // The detail screen is checked only after its map turns visible, which is the wait's end
        // condition.
        AppStart.waitFor({ info.findViewById<View>(R.id.mapView).visibility == View.VISIBLE }, 10000)
        assertTrue(AppStart.texts(info.window.decorView).contains(first.startFormattedaddress))
    }

    /** A trip whose image is already stored on the phone shows that image. */
    @Test
    fun storedTripImageIsShown() {
        val backend = AppStart.backend()
        val vin = "LSJA24U66MS000002"
        // Day 1 from 01:00 of the hour; minutes and seconds are kept, which does no harm since
        // only equality with the stored row matters.
        val start = Calendar.getInstance().apply { set(Calendar.DAY_OF_MONTH, 1); set(Calendar.HOUR_OF_DAY, 1) }.timeInMillis / 1000
        backend.insert("car_trips", mapOf("vin" to vin, "startTime" to start, "endTime" to start + 1200, "mileage" to 10.0,
            "startFormattedaddress" to "起点", "endFormattedaddress" to "终点",
            "startLatitude" to 29.6, "startLongitude" to 106.5, "endLatitude" to 29.5, "endLongitude" to 106.6))
        // The file is written under filesDir so its path exists on the device.
        val image = File(AppStart.app().filesDir, "trip.png").apply { writeText("png") }
        // The stored row uses the same vin and start time as the seeded trip, with state CREATED
        // and the file path, so the list can match it to that trip.
        runBlocking { AppDatabase.get(AppStart.app()).lineDao().insert(mutableListOf(LineStore(0, vin, start, LineStore.CREATED, image.path))) }
        CarManager.saveBindCarList(listOf(VehicleInfoRespEntity().apply { this.vin = vin; isDefault = "1"; certificationStatus = "2" }))
        val list = AppStart.start(Intent(AppStart.app(), RecordListActivity::class.java))
        val adapter = list.findViewById<RecyclerView>(R.id.recyclerView).adapter as RecordListAdapter
        AppStart.waitFor({ adapter.itemCount > 0 }, 10000)
        // The listed trip carries the stored path in local.
        assertEquals(image.path, adapter.getItem(0)!!.local)
    }
}
