/*
 * Saves coordinates in batches, reads back one line's points, and deletes them per line or all at
 * once.
 */
package cn.solsarix.car.record.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query

@Dao
interface PointDao {
    @Insert
    suspend fun insert(list: MutableList<Point>)

    /**
     * Ascending pid returns points in insertion order.
     */
    @Query("select * from point where lineId=:lineId order by pid asc")
    suspend fun queryLatLng(lineId: Long): MutableList<Point>

    @Query("delete from point where lineId=:lineId")
    suspend fun delete(lineId: Long)

    @Query("delete from point")
    suspend fun deleteAll()
}
