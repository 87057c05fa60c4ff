/*
 * Loads the survey entries of a section into a shared list and starts a background survey download
 * for the chosen trainees. getSurveyEntry must complete before any screen reads
 * currentSurveyEntriesList. The selection screen then sets currentSurveyIdSelect, and the download
 * takes that survey id along with the trainee entries.
 */
package fr.dallavan.bienvenueformation.ui.docs.docSurvey

import android.app.Application
import android.content.Context
import androidx.lifecycle.AndroidViewModel
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.workDataOf
import fr.dallavan.bienvenueformation.data.SectionRepository
import fr.dallavan.bienvenueformation.model.mapper.SurveyEntriesWithTrainee
import fr.dallavan.bienvenueformation.worker.DownloadSurveyWorker
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.UUID

class DocSurveyViewModel(application: Application, private val sectionRepository: SectionRepository) : AndroidViewModel(application) {

    /**
     * Set by SelectSurveyFragment when the user picks a survey; null until then.
     */
    var currentSurveyIdSelect: Int? = null
    var currentSurveyEntriesList: MutableList<SurveyEntriesWithTrainee> = mutableListOf()

    /**
     * Runs on an IO thread once subscribed. It clears the list and the repository then fills it in
     * place, so the list is only complete after onComplete.
     */
    fun getSurveyEntry(sectionId: Int): Completable = Completable.create { ob ->
        currentSurveyEntriesList.clear()
        sectionRepository.getSurveyEntries(sectionId, null, currentSurveyEntriesList)
        ob.onComplete()
    }.subscribeOn(Schedulers.io())

    fun downloadAndShareAsync(context: Context, surveyId: Int, listTrainee: List<SurveyEntriesWithTrainee>): UUID {
        val filter =
            OneTimeWorkRequestBuilder<DownloadSurveyWorker>()
                .setInputData(
                    workDataOf(
                        "input.list.file" to listTrainee.map { ts -> ts.trainee_registration_id }.toIntArray(),
                        "input.survey.file" to surveyId,
                    )
                )
                .addTag("DownloadSurveyWorker")
                .build()

        WorkManager.getInstance(context).enqueueUniqueWork(
            "DownloadSurveyWorker", ExistingWorkPolicy.REPLACE, filter
        )
        return filter.id
    }
}
