/*
 * One recorded coordinate, tied to its line through lineId; pid is assigned on insert.
 */
package cn.solsarix.car.record.dao

import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "point")
@Keep
data class Point(
    @PrimaryKey(autoGenerate = true)
    val pid: Long = 0,
    val lat: Double,
    val lng: Double,
    val lineId: Long
)
