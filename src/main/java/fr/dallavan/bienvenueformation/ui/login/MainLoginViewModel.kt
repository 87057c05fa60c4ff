/*
 * Backs the login screen with one Completable that initialises the user and then the organisation
 * preference manager, plus role checks that are delegated to the user preference manager.
 */
package fr.dallavan.bienvenueformation.ui.login

import androidx.lifecycle.ViewModel
import fr.dallavan.bienvenueformation.data.OrganisationPreferenceManager
import fr.dallavan.bienvenueformation.data.UserPreferenceManager
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.schedulers.Schedulers

class MainLoginViewModel  (
    private val userPreferenceManager: UserPreferenceManager,
    private val organisationPreferenceManager: OrganisationPreferenceManager
) : ViewModel() {
    /**
     * Loads the stored user and organisation data on the IO scheduler
     */
    fun updateUserData(): Completable {
        // The body runs only on subscription; if either call throws, the Completable ends with
        // onError and onComplete is never reached.
        return Completable.create { ob ->
            userPreferenceManager.initFromLocalAsync()

            organisationPreferenceManager.initFromLocalAsync()

            ob.onComplete()
        }.subscribeOn(Schedulers.io())
    }

    fun isTrainer() = userPreferenceManager.isTrainer()

    fun isTrainee() = userPreferenceManager.isTrainee()
}
