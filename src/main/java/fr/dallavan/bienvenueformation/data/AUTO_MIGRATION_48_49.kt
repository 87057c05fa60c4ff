/*
 * Declares to Room's auto-migration that the QuestionResSharedPref columns arrayOptions and
 * idSectionSharedPref are dropped, not renamed.
 */
package fr.dallavan.bienvenueformation.data

import androidx.room.DeleteColumn
import androidx.room.migration.AutoMigrationSpec

@DeleteColumn(
    tableName = "QuestionResSharedPref",
    columnName = "arrayOptions"
)
@DeleteColumn(
    tableName = "QuestionResSharedPref",
    columnName = "idSectionSharedPref"
)
class AUTO_MIGRATION_48_49 : AutoMigrationSpec
