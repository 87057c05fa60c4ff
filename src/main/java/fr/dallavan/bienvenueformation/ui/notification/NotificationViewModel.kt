/*
 * Gives the notification screens two repository LiveData lists, unread and all, keyed by either a
 * trainer id or a trainee UUID. It also wraps delete and status changes as Completables. One init
 * method must run before the lists are read, because both stay null until then.
 */
package fr.dallavan.bienvenueformation.ui.notification

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel

import fr.dallavan.bienvenueformation.data.NotificationRepository
import fr.dallavan.bienvenueformation.model.data.Notification
import fr.dallavan.bienvenueformation.model.enums.NotificationStatusEnum

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.schedulers.Schedulers

class NotificationViewModel(private val notificationRepository: NotificationRepository) :
    ViewModel() {


    var listNotRead: LiveData<List<Notification>>? = null
    var listAll: LiveData<List<Notification>>? = null


    fun initFromTrainer(trainerId: Int) {

        listNotRead = notificationRepository.getAllForStatusLiveData(trainerId, NotificationStatusEnum.STATUS_NOT_READ.value)
        listAll = notificationRepository.getAllByTrainerId(trainerId)

    }


    fun initFromTrainee(uuidTrainee: String) {

        listNotRead = notificationRepository.getAllForStatusLiveData(uuidTrainee, NotificationStatusEnum.STATUS_NOT_READ.value)
        listAll = notificationRepository.getAllByTraineeUUid(uuidTrainee)

    }


    /**
     * Nothing runs until subscription. The repository call then runs on the io scheduler, and any
     * exception thrown inside create reaches subscribers as an error.
     */
    fun dellNotificationRx(id: Int): Completable = Completable.create { ob ->
        notificationRepository.dellNotification(id)
        ob.onComplete()
    }
        .subscribeOn(Schedulers.io())


    fun changeStatusNotification(id: Int, value: Int): Completable = Completable.create { ob ->
        notificationRepository.changeStatusNotification(id, value)

        ob.onComplete()
    }
        .subscribeOn(Schedulers.io())


}
