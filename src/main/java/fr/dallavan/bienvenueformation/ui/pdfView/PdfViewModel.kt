/*
 * Exposes PDF streams from the update manager as Singles whose lookup runs on the io scheduler
 * once subscribed. Nothing here closes the emitted InputStream, so that falls to the subscriber.
 */
package fr.dallavan.bienvenueformation.ui.pdfView

import androidx.lifecycle.ViewModel

import fr.dallavan.bienvenueformation.data.UpdateDataTrainerManager

import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers

import java.io.InputStream

class PdfViewModel(
    var updateDataTrainerManager: UpdateDataTrainerManager
) : ViewModel() {

    fun getPdfRx(pdfId: Int): Single<InputStream> {
        // An exception thrown by the manager reaches the subscriber as onError.
        return Single.create<InputStream> { ob ->
            ob.onSuccess(updateDataTrainerManager.getPdfInputStream(pdfId))
        }.subscribeOn(Schedulers.io())
    }

    fun getPdfSurveyInputStream(surveyId: Int, traineeId: Int): Single<InputStream> {
        return Single.create<InputStream> { ob ->
            ob.onSuccess(updateDataTrainerManager.getPdfSurveyInputStream(surveyId, traineeId))
        }.subscribeOn(Schedulers.io())
    }
}
