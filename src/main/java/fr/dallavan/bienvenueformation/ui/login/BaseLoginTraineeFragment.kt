/*
 * Base class for trainee login screens that tracks the chosen login method and handles the Google
 * sign-in result. A popup menu choice records the method in LoginTraineeViewModel, then either
 * asks the subclass to swap its view or opens the trainee SSO dialog. The launcher below is
 * registered as the fragment is built, and it reports the sign-in outcome through the view model's
 * status. On success it first stores the account in LoginSSoGoogleViewModel; on failure it first
 * stores the error in lastError.
 */
package fr.dallavan.bienvenueformation.ui.login

import android.app.Activity
import android.content.Intent
import android.view.MenuItem
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.PopupMenu
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.common.api.ApiException
import fr.dallavan.bienvenueformation.ApplicationViewModel
import fr.dallavan.bienvenueformation.R
import fr.dallavan.bienvenueformation.ui.base.BaseFragment
import fr.dallavan.bienvenueformation.ui.microsoftTeams.MicrosoftViewModel
import fr.dallavan.bienvenueformation.ui.microsoftTeams.SSOLoginDialog
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

abstract class BaseLoginTraineeFragment : BaseFragment() {
    protected val viewModel: LoginTraineeViewModel by viewModel()
    protected val microsoftViewModel : MicrosoftViewModel by viewModel()
    protected val googleSSoViewModel: LoginSSoGoogleViewModel by viewModel()
    protected val applicationViewModel: ApplicationViewModel by inject()
    /**
     * Subclasses must assign this before any read, or Kotlin throws
     * UninitializedPropertyAccessException.
     */
    protected lateinit var popupMenuLogin: PopupMenu


    /**
     * Receives only BASE_PIN or PASSWORD, and only after currentLoginMethode already holds that
     * same value.
     */
    abstract fun onFragmentMenuChange(targetView: LoginTraineeViewModel.Companion.LoginMethode)

    /**
     * An item id not matched below changes neither the login method nor the view.
     */
    fun popupMenuItemAction(item: MenuItem) {
        when (item.itemId) {
            R.id.login_base       -> {
                viewModel.currentLoginMethode = LoginTraineeViewModel.Companion.LoginMethode.BASE_PIN
                onFragmentMenuChange(LoginTraineeViewModel.Companion.LoginMethode.BASE_PIN)
            }
            R.id.login_password   -> {
                viewModel.currentLoginMethode = LoginTraineeViewModel.Companion.LoginMethode.PASSWORD
                onFragmentMenuChange(LoginTraineeViewModel.Companion.LoginMethode.PASSWORD)
            }
            // SSO records the method but skips onFragmentMenuChange, handing control to the dialog
            // instead.
            R.id.login_commun_SSO -> {
                viewModel.currentLoginMethode = LoginTraineeViewModel.Companion.LoginMethode.SSO
                SSOLoginDialog.openDialog(parentFragmentManager, SSOLoginDialog.Companion.TYPE.TRAINEE)
            }
        }
    }


    // Receives the result of the Google sign-in activity
    protected var resultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult<Intent, ActivityResult>(
            ActivityResultContracts.StartActivityForResult()
        ) { result: ActivityResult ->
            if (result.resultCode == Activity.RESULT_OK) {
                // getResult with ApiException rethrows a failed sign-in task as ApiException,
                // which the catch turns into ERROR.
                try {
                    val task = GoogleSignIn.getSignedInAccountFromIntent(result.data)
                    val signInAccount: GoogleSignInAccount = task.getResult(ApiException::class.java)
                    // The account is stored before the status changes, so code reacting to
                    // SSO_GOOGLE_END can already read it.
                    googleSSoViewModel.currentGoogleSignInAccount = signInAccount
                    viewModel.status.value = LoginTraineeViewModel.Companion.LoginStatus.SSO_GOOGLE_END
                } catch (error: ApiException) {
                    // lastError is set before ERROR so whatever reacts to that status finds the
                    // cause.
                    viewModel.lastError = error
                    viewModel.status.value = LoginTraineeViewModel.Companion.LoginStatus.ERROR
                }
            } else {
                // Reading the task result surfaces the sign-in failure as an ApiException
                try {
                    // If the task still yields an account here, the result is dropped and the
                    // status stays unchanged.
                    GoogleSignIn.getSignedInAccountFromIntent(result.data)
                        .getResult(ApiException::class.java)

                } catch (error: ApiException) {
                    viewModel.lastError = error
                    viewModel.status.value = LoginTraineeViewModel.Companion.LoginStatus.ERROR
                }
            }
        }
}
