/*
 * Defines the Room database "record" over the point and line_store tables and gives out one lazily
 * built instance that all callers share.
 */
package cn.solsarix.car.record.dao

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase

@Database(entities = [Point::class, LineStore::class], version = 1, exportSchema = false)
abstract class AppDatabase : RoomDatabase() {
    abstract fun pointDao(): PointDao
    abstract fun lineDao(): LineStoreDao

    companion object {
        private var instance: AppDatabase? = null

        /**
         * Synchronized, so concurrent first calls build only one database; the application context
         * keeps the singleton from holding an activity.
         */
        @Synchronized
        fun get(context: Context): AppDatabase {
            if (instance == null) {
                instance =
                    Room.databaseBuilder(context.applicationContext, AppDatabase::class.java, "record").build()
            }
            return instance!!
        }
    }
}
