/*
 * Sends a Google account's email and ID token, plus this device's ID, to the trainer or trainee
 * Google SSO call of the matching repository. Both methods return cold Completables. Nothing is
 * sent until one is subscribed, then the repository call runs on the IO scheduler.
 */
package fr.dallavan.bienvenueformation.ui.login

import androidx.lifecycle.ViewModel
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import fr.dallavan.bienvenueformation.api.apiObjects.PostGoogleSSoBody
import fr.dallavan.bienvenueformation.data.LoginRepository
import fr.dallavan.bienvenueformation.data.LoginTraineeRepository
import fr.dallavan.bienvenueformation.utils.PreferencesHelper
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.schedulers.Schedulers

class LoginSSoGoogleViewModel(
    val loginRepository: LoginRepository,
    val loginTraineeRepository: LoginTraineeRepository,
    val preferences: PreferencesHelper,
) : ViewModel() {

    /**
     * Holds an account for callers. The send methods take theirs as a parameter and do not read
     * this field.
     */
    var currentGoogleSignInAccount : GoogleSignInAccount? = null

    /**
     * Trainer requests carry the chosen organisation id. A null email or deviceUId throws inside
     * create, and RxJava routes that to onError.
     */
    fun sendTokenGoogleIdentificationTrainer(currentGoogleSignInAccount: GoogleSignInAccount, currentOrganizationId :Int): Completable =
        Completable.create { ob ->
                loginRepository.connectWithGoogleSSO(PostGoogleSSoBody(currentOrganizationId,
                    currentGoogleSignInAccount.email!!,
                    currentGoogleSignInAccount.idToken,
                    preferences.deviceUId!!
                ))
            // Completes as soon as the repository call returns. No result of that call is passed
            // on.
            ob.onComplete()
        }.subscribeOn(Schedulers.io())

    /**
     * Trainee requests pass null as the organisation id.
     */
    fun sendTokenGoogleIdentificationTrainee(currentGoogleSignInAccount: GoogleSignInAccount): Completable =
        Completable.create { ob ->
            loginTraineeRepository.connectionByGoogle(
                PostGoogleSSoBody(null,
                    currentGoogleSignInAccount.email!!,
                    currentGoogleSignInAccount.idToken,
                    preferences.deviceUId!!
                )
            )
            ob.onComplete()
        }.subscribeOn(Schedulers.io())
}
