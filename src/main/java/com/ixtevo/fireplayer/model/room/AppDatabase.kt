/*
 * Defines the Room database that holds history entries, per-entry headers, global headers and
 * history frames, with one DAO for each table. The schema is at version 3, and older installs
 * reach it through two chained migrations. getDatabaseInstance builds the database file named
 * FirePlayer with both migrations registered.
 */
package com.ixtevo.fireplayer.model.room

import android.content.Context

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

@Database(entities = [HistoryEntry::class, Header::class, GlobalHeader::class, HistoryEntryFrame::class], version = 3, exportSchema = false)
abstract class AppDatabase : RoomDatabase() {

    abstract val historyDAO

            : HistoryDAO

    abstract val historyFramesDAO: HistoryFramesDAO

    abstract val headersDAO: HeadersDAO

    abstract val globalHeadersDAO: GlobalHeadersDAO

    companion object {
        /**
         * Version 2 only adds the GlobalHeader table. Its columns must match the GlobalHeader
         * entity, or Room's schema check fails when the database opens.
         */
        private val MIGRATION_1_2: Migration = object : Migration(1, 2) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("CREATE TABLE IF NOT EXISTS `GlobalHeader` (`name` TEXT NOT NULL PRIMARY KEY, `value` TEXT NOT NULL)")
            }
        }
        /**
         * NOT NULL on an existing table needs a DEFAULT. The 0 filled into old rows matches the
         * Kotlin default of openAs in HistoryEntry.
         */
        private val MIGRATION_2_3: Migration = object : Migration(2, 3) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("ALTER TABLE `HistoryEntry` ADD COLUMN `openAs` INTEGER NOT NULL DEFAULT 0")
            }
        }

        @JvmStatic
        fun getDatabaseInstance(context: Context): AppDatabase {
            // Every call builds a new database object, so callers that want one shared instance
            // must keep it themselves. Without a registered path from an older version, Room
            // throws on open, because no destructive fallback is set.
            return Room.databaseBuilder(context, AppDatabase::class.java, "FirePlayer")
                    .addMigrations(MIGRATION_1_2)
                    .addMigrations(MIGRATION_2_3)
                    .build()
        }
    }
}
