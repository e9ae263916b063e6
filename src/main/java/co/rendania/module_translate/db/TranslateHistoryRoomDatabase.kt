/*
 * Builds and hands out one Room database file named history_database, which stores
 * TranslateHistoryEntity rows and exposes them through HistoryDao. getDatabase creates it lazily
 * with double-checked locking on the companion, and it passes the application context so no
 * shorter-lived context is kept. Opening a version 1 file runs MIGRATION_1_2, which adds
 * translateType and fills existing rows with 'simultaneous'. Any version change with no registered
 * migration drops and recreates the tables, which loses stored history.
 */
package co.rendania.module_translate.db

import android.content.Context

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

import co.rendania.module_translate.dao.HistoryDao
import co.rendania.module_translate.tools.RoomConverters

import com.rendania.upup.comm.bean.TranslateHistoryEntity

@Database(entities = [TranslateHistoryEntity::class], version = 2, exportSchema = false)
@TypeConverters(RoomConverters::class)
internal abstract class TranslateHistoryRoomDatabase : RoomDatabase() {
    abstract fun historyDao(): HistoryDao

    companion object {
        @Volatile
        private var INSTANCE: TranslateHistoryRoomDatabase? = null

        // v1 -> v2：新增 translateType 字段，旧数据默认为 simultaneous
        private val MIGRATION_1_2 = object : Migration(1, 2) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL(
                    "ALTER TABLE TranslateHistoryEntity ADD COLUMN translateType TEXT NOT NULL DEFAULT 'simultaneous'"
                )
            }
        }

        fun getDatabase(context: Context): TranslateHistoryRoomDatabase {
            return INSTANCE ?: synchronized(this) {
                // Checks again inside the lock so that a thread which waited for the lock does not
                // build a second instance.
                INSTANCE?.let { return it }
                val instance = Room.databaseBuilder(
                    context.applicationContext,
                    TranslateHistoryRoomDatabase::class.java,
                    "history_database"
                )
                    .addMigrations(MIGRATION_1_2)
                    .fallbackToDestructiveMigration()
                    .build()
                INSTANCE = instance
                instance
            }
        }

    }
}
