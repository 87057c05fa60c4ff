/*
 * Lists five tables for Room's auto-migration to drop, from QuestionRes through
 * QuestionnaireResSharedPref. Without these entries Room cannot tell a removed table from a
 * renamed one.
 */
package fr.dallavan.bienvenueformation.data

import androidx.room.DeleteTable
import androidx.room.migration.AutoMigrationSpec

@DeleteTable.Entries(
    DeleteTable(
        tableName = "QuestionRes",
    ),
    DeleteTable(
        tableName = "QuestionResSharedPref"
    ),
    DeleteTable(
        tableName = "Questionnaire"
    ),
    DeleteTable(
        tableName = "QuestionnaireRes"
    ),
    DeleteTable(
        tableName = "QuestionnaireResSharedPref"
    )
)
class AUTO_MIGRATION_58_59 : AutoMigrationSpec
