package fr.dallavan.bienvenueformation.data

import androidx.room.migration.AutoMigrationSpec
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * Spec for the 39 to 40 automatic migration, which declares no renames or deletions.
 */
class AUTO_MIGRATION_39_40 : AutoMigrationSpec {
    // No extra work is needed once the automatic migration has run.
    override fun onPostMigrate(db: SupportSQLiteDatabase) {
    }
}
