package app.config

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/** The chat database from version 1 to 2: each message gains the match it belongs to. */
class Migration1To2 : Migration(1, 2) {
    override fun migrate(db: SupportSQLiteDatabase) {
        // Existing rows get '' as their matchId; the column stays nullable.
        db.execSQL("ALTER TABLE `chat_messages` ADD COLUMN `matchId` TEXT DEFAULT ''")
    }
}
