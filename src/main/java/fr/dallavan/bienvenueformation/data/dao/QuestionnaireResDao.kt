/*
 * Room access to questionnaire results: writes by entity, an insert that returns the new row id,
 * and a lookup of the current result for one questionnaire and trainee.
 */
package fr.dallavan.bienvenueformation.data.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import fr.dallavan.bienvenueformation.model.data.QuestionnaireRes

@Dao
interface QuestionnaireResDao {

    @Insert
    fun insert(questionnaireRes: QuestionnaireRes) : Long

    @Update
    fun update(questionnaireRes: QuestionnaireRes)

    @Delete
    fun delete(questionnaireRes: QuestionnaireRes)

    @Query(Sect.Questionnaire.GET_CURRENT_RES)
    fun getCurrentRes(questionnaireId : Int, traineeId : Int) : QuestionnaireRes?
}
