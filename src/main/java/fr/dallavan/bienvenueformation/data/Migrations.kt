package fr.dallavan.bienvenueformation.data

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * The manual migrations that DatabaseModule adds. Later steps are Room's automatic migrations
 * (AppDatabase_AutoMigration_*_Impl). Of versions 1 to 6 and 21 to 35 no schema is kept, so those
 * steps run no statement.
 */
private fun migration(from: Int, to: Int, vararg statements: String) = object : Migration(from, to) {
    override fun migrate(db: SupportSQLiteDatabase) {
        statements.forEach { db.execSQL(it) }
    }
}

val MIGRATION_1_2 = migration(1, 2)
val MIGRATION_2_3 = migration(2, 3)
val MIGRATION_3_4 = migration(3, 4)
val MIGRATION_4_5 = migration(4, 5)
val MIGRATION_5_6 = migration(5, 6)
val MIGRATION_21_22 = migration(21, 22)
val MIGRATION_22_23 = migration(22, 23)
val MIGRATION_23_24 = migration(23, 24)
val MIGRATION_24_25 = migration(24, 25)
val MIGRATION_25_26 = migration(25, 26)
val MIGRATION_26_27 = migration(26, 27)
val MIGRATION_27_28 = migration(27, 28)
val MIGRATION_28_29 = migration(28, 29)
val MIGRATION_29_30 = migration(29, 30)
val MIGRATION_30_31 = migration(30, 31)
val MIGRATION_31_32 = migration(31, 32)
val MIGRATION_32_33 = migration(32, 33)
val MIGRATION_33_34 = migration(33, 34)
val MIGRATION_34_35 = migration(34, 35)

// userPreferenceData gains absReminder, the one column of version 59 that no automatic migration adds
val MIGRATION_43_44 = migration(43, 44, "ALTER TABLE `userPreferenceData` ADD COLUMN `absReminder` INTEGER DEFAULT NULL")
