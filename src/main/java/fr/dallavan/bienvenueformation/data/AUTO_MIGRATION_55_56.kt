/*
 * Tells Room's auto-migration that four TraineeRegistration columns, closingFinalUrl,
 * closingFinalVideo, closingFinalText and closings, are removed. Room needs this because a missing
 * column could otherwise be a rename.
 */
package fr.dallavan.bienvenueformation.data

import androidx.room.DeleteColumn
import androidx.room.migration.AutoMigrationSpec

@DeleteColumn(
    tableName = "TraineeRegistration",
    columnName = "closingFinalUrl"
)
@DeleteColumn(
    tableName = "TraineeRegistration",
    columnName = "closingFinalVideo"
)
@DeleteColumn(
    tableName = "TraineeRegistration",
    columnName = "closingFinalText"
)
@DeleteColumn(
    tableName = "TraineeRegistration",
    columnName = "closings"
)
class AUTO_MIGRATION_55_56 : AutoMigrationSpec
