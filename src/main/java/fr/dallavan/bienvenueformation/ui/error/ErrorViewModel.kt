/*
 * Gathers the current user's identity into one AdvancedErrorUI shared with the dialog, then turns
 * it into a Bugsnag report. loadData must complete before sendError for the user id and email to
 * come from preferences. Otherwise only what the dialog wrote into errorData is sent. Both
 * Completables do their work on the io scheduler once subscribed.
 */
package fr.dallavan.bienvenueformation.ui.error

import androidx.lifecycle.ViewModel
import com.bugsnag.android.BreadcrumbType
import com.bugsnag.android.Bugsnag
import fr.dallavan.bienvenueformation.data.UserPreferenceManager
import fr.dallavan.bienvenueformation.model.uiObject.AdvancedErrorUI
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.schedulers.Schedulers
import timber.log.Timber

class ErrorViewModel(
    var userPreferenceManager: UserPreferenceManager
) : ViewModel() {

    /**
     * Mutated in place by both this class and the dialog; it lives as long as the view model.
     */
    var errorData = AdvancedErrorUI()

    fun loadData() =
        Completable.create { ob ->

            when {
                // Trainer is checked first, so a user matching both gets the trainer type; if
                // neither matches, userType and userId keep their previous values.
                userPreferenceManager.isTrainer() -> {
                    errorData.userType = "trainer"
                    errorData.userId = userPreferenceManager.trainerId?.toString()
                }
                userPreferenceManager.isTrainee() -> {
                    errorData.userType = "trainee"
                    errorData.userId = userPreferenceManager.userTraineeUuid
                }
            }

            // Overwrites any email set earlier, including one typed by the user.
            errorData.email = userPreferenceManager.email

            ob.onComplete()
        }.subscribeOn(Schedulers.io())

    fun sendError() = Completable.create { ob ->

        Bugsnag.leaveBreadcrumb(
            "Custom error Data",
            hashMapOf<String, Any>(
                "errorDescription" to (errorData.errorDescription
                    ?: "")
            ),
            BreadcrumbType.LOG
        )

        // Attaches the user id and email to later Bugsnag events; the name is left empty.
        Bugsnag.setUser(
            errorData.userId ?: "",
            errorData.email ?: "",
            ""
        )

        // The report is sent as a new Exception whose message includes the email, or nothing if
        // there is none.
        Bugsnag.notify(Exception("Custom error ${errorData.email?: ""}"))

        ob.onComplete()

    }.subscribeOn(Schedulers.io())

    fun printLog() {
        // Logs the description at error level under the DEBUG_LOG tag.
        Timber.tag("DEBUG_LOG").e(errorData.errorDescription)
    }

}
