/*
 * Room access to line_store: batch upsert, lookup by vin and startTime, and a rewrite of state and
 * path by id.
 */
package cn.solsarix.car.record.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

@Dao
interface LineStoreDao {

    /**
     * REPLACE overwrites a row whose id already exists.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(store: MutableList<LineStore>)

    /**
     * Lists the vehicle's not-yet-CREATED lines newest first and skips one, so with pending starts
     * 300, 200, 100 it returns 200, and with one pending line it returns null.
     */
    @Query("select * from line_store where vin=:vin and state != ${LineStore.CREATED} order by startTime desc limit 1 offset 1")
    suspend fun queryNext(vin: String): LineStore?

    @Query("select * from line_store where vin=:vin and startTime=:startTime")
    suspend fun query(vin: String, startTime: Long): LineStore?

    @Query("update line_store set state=:state, path=:path where id=:lineId")
    suspend fun updateState(state: Int, path: String?, lineId: Long)

    @Update
    suspend fun updateStore(store: LineStore)

    @Query("delete from line_store")
    suspend fun deleteAll()
}
