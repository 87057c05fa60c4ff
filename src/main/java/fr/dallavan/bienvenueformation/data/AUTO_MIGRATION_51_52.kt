/*
 * Declares to Room's auto-migration that QuestionRes loses idOption and Questionnaire loses
 * isSign, as deletions rather than renames.
 */
package fr.dallavan.bienvenueformation.data

import androidx.room.DeleteColumn
import androidx.room.migration.AutoMigrationSpec

@DeleteColumn(
    tableName = "QuestionRes",
    columnName = "idOption"
)
@DeleteColumn(
    tableName = "Questionnaire",
    columnName = "isSign"
)
class AUTO_MIGRATION_51_52 : AutoMigrationSpec
