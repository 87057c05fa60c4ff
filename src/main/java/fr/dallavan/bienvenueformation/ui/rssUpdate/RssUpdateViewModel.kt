/*
 * Looks up one RssUpdate by id and holds it in currentRssUpdate for the dialog to read.
 */
package fr.dallavan.bienvenueformation.ui.rssUpdate

import androidx.lifecycle.ViewModel
import fr.dallavan.bienvenueformation.data.RssUpdateRepository
import fr.dallavan.bienvenueformation.model.data.RssUpdate
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.schedulers.Schedulers

class RssUpdateViewModel(private val rssUpdateRepository: RssUpdateRepository)  : ViewModel() {

    var currentRssUpdate : RssUpdate? = null

    /**
     * Nothing runs until subscription, then the work runs on the IO scheduler. A null id errors
     * before the repository is called, and a missing item leaves currentRssUpdate null and errors.
     */
    fun initRssUpdate( rssUpdateId : Int?)  : Completable {
        return Completable.create { ob ->
            if (rssUpdateId == null) {
                ob.onError(Throwable("rssUpdateId null"))
                return@create
            }

            currentRssUpdate = rssUpdateRepository.getFormId(rssUpdateId)
            if (currentRssUpdate == null) {
                ob.onError(Exception("currentRssUpdate null"))
                return@create
            }
            ob.onComplete()
        }.subscribeOn(Schedulers.io())
    }

}
