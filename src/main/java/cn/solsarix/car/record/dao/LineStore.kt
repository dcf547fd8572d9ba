/*
 * Room row for one recorded line of a vehicle, found by vin and startTime; state steps through DEF
 * to CREATED.
 */
package cn.solsarix.car.record.dao

import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "line_store")
@Keep
data class LineStore(
    @PrimaryKey(autoGenerate = true)
    val id: Long = 0,
    val vin: String,
    val startTime: Long,
    var state: Int = DEF,
    var path: String = ""
) {
    /**
     * queryNext skips CREATED rows.
     */
    companion object {
        const val DEF = 0
        const val REQUESTING = 1
        const val REQUEST_SUCCESS = 2
        const val CREATING = 3
        const val CREATED = 4
    }
}
