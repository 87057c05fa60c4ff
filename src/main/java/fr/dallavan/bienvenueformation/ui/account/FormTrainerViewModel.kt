/*
 * Turns the repository's phone update into a Completable that runs on the IO scheduler.
 */
package fr.dallavan.bienvenueformation.ui.account

import androidx.lifecycle.ViewModel
import fr.dallavan.bienvenueformation.data.TrainerRepository
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.schedulers.Schedulers

class FormTrainerViewModel(private val trainerRepository: TrainerRepository) : ViewModel() {

    fun editTrainer(phone: String, trainerId: Int): Completable {
        // The call runs at subscription; if it throws, RxJava signals onError and onComplete is
        // skipped.
        return Completable.create { ob ->
            trainerRepository.editPhoneTrainer(phone, trainerId)
            ob.onComplete()
        }
            .subscribeOn(Schedulers.io())
    }
}
