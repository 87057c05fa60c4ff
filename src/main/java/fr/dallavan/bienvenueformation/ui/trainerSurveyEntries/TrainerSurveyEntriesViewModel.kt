package fr.dallavan.bienvenueformation.ui.trainerSurveyEntries

import android.content.Context

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel

import fr.dallavan.bienvenueformation.data.TrainerSurveyEntriesRepository
import fr.dallavan.bienvenueformation.model.data.TrainerSurveyEntries

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.schedulers.Schedulers

import java.util.Calendar

class TrainerSurveyEntriesViewModel(var trainerSurveyEntriesRepository: TrainerSurveyEntriesRepository) :
    ViewModel() {


    /**
     * Get the survey entries
     * @param canComplete  : true to keep only the entries that are not expired
     * @return the matching survey entries
     */
    fun getTrainerSurveyEntries(canComplete: Boolean): LiveData<List<TrainerSurveyEntries>> {
        return if (canComplete) {
            trainerSurveyEntriesRepository.getAllNotExpire()
        } else {
            trainerSurveyEntriesRepository.getAll()
        }
    }

    /**
     * Refresh the survey entries through the repository
     */
    fun refreshTrainerSurveyEntry(context: Context?): Completable {
        // A null context skips the refresh but still completes. The repository call runs on the io
        // scheduler, and anything it throws reaches subscribers as an error.
        return Completable.create { emitter ->
            context?.let { trainerSurveyEntriesRepository.getTrainerSurveyEntries(context, null, Calendar.getInstance().time.time) }
            emitter.onComplete()
        }.subscribeOn(Schedulers.io())

    }
}
