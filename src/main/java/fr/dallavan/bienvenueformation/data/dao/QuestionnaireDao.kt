/*
 * Write-only Room access to Questionnaire rows: insert, plus update and delete, both of which
 * match the entity by its primary key.
 */
package fr.dallavan.bienvenueformation.data.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Update
import fr.dallavan.bienvenueformation.model.data.Questionnaire

@Dao
interface QuestionnaireDao {

    @Insert
    fun insert(questionnaire: Questionnaire)

    @Update
    fun update(questionnaire: Questionnaire)

    @Delete
    fun delete(questionnaire: Questionnaire)
}
