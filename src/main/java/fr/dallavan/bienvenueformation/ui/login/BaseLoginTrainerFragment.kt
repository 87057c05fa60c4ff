/*
 * Drives the trainer login screens: an abstract fragment turns each login status from a shared
 * view model into the matching dialog, network call, sign-in flow or screen change. Subclasses
 * call initBaseElement once their view exists, after setting popupMenuLogin, and provide the
 * loading indicator and the fragment swap. Status changes form a loop: network and SSO branches
 * move on to a later status or to ERROR, and ERROR dialogs return to NONE, which clears the
 * per-attempt data. Google sign-in results come back through resultLauncher, while Microsoft
 * sign-in reports through a second status stream held by MicrosoftViewModel. Each running call
 * sits in disposableList under a fixed key, so starting the same step again cancels the earlier
 * call.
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
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException
import fr.dallavan.bienvenueformation.R
import fr.dallavan.bienvenueformation.model.exception.UserCancelException
import fr.dallavan.bienvenueformation.ui.SSOActivityTrainer
import fr.dallavan.bienvenueformation.ui.base.BaseFragment
import fr.dallavan.bienvenueformation.ui.login.LoginTrainerViewModel.Companion.LoginMethode
import fr.dallavan.bienvenueformation.ui.login.LoginTrainerViewModel.Companion.LoginStatus
import fr.dallavan.bienvenueformation.ui.main.MainActivityTrainer
import fr.dallavan.bienvenueformation.ui.microsoftTeams.MicrosoftViewModel
import fr.dallavan.bienvenueformation.ui.microsoftTeams.MicrosoftViewModel.Companion.BaseMicrosoftStatus
import fr.dallavan.bienvenueformation.ui.microsoftTeams.SSOLoginDialog
import fr.dallavan.bienvenueformation.utils.Constants
import fr.dallavan.bienvenueformation.utils.DialogTools
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.kotlin.subscribeBy
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber

/**
 * Base fragment for the trainer login screens; the subclass decides which login method its view
 * shows and how loading is displayed.
 */
abstract class BaseLoginTrainerFragment : BaseFragment() {
    // View
    protected var popupMenuLogin: PopupMenu? = null

    // ViewModels
    protected val viewModel: LoginTrainerViewModel by inject()
    /**
     * Unlike viewModel above, which is resolved by inject, this and the Google view model are
     * obtained as fragment-bound ViewModels.
     */
    internal val microsoftViewModel: MicrosoftViewModel by viewModel()
    private val googleSSoViewModel: LoginSSoGoogleViewModel by viewModel()

    /**
     * Registered as a field initializer because the Activity Result API requires registration
     * before the fragment is created; launching it later happens only from the SSO_GOOGLE_START
     * branch.
     */
    var resultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result: ActivityResult ->
            if (result.resultCode == Activity.RESULT_OK) {
                // With RESULT_OK, the Google task either yields an account or throws ApiException
                // from getResult, which becomes a login ERROR.
                try {
                    val data: Intent? = result.data
                    Timber.d("resultLauncher $data")
                    val googleSignInAccountTask = GoogleSignIn.getSignedInAccountFromIntent(data)
                    val account = googleSignInAccountTask.getResult(ApiException::class.java)
                    Timber.d("account = $account |  email =   ${account.email}")
                    // The account is kept on the Google view model because both SSO_ORGA_INFO and
                    // SOO_GOOGLE_END read it back with !!.
                    googleSSoViewModel.currentGoogleSignInAccount = account
                    // Triggers the organisation lookup for this account's email in the status
                    // observer.
                    viewModel.status.value = LoginStatus.SSO_ORGA_INFO
                } catch (error: ApiException) {
                    viewModel.lastError = error
                    viewModel.status.value = LoginStatus.ERROR
                }
            } else {
                // On any other result code, getResult is used only to surface the ApiException
                // carried by the intent; if nothing is thrown, the status stays unchanged.
                try {
                    GoogleSignIn.getSignedInAccountFromIntent(result.data).getResult(ApiException::class.java)
                } catch (e: ApiException) {
                    viewModel.lastError = e
                    viewModel.status.value = LoginStatus.ERROR
                    Timber.e(e)
                    Timber.e("GoogleSignInAccount error $e")
                }
            }
        }

    /**
     * Mise en place des éléments de base de la vue
     */
    fun initBaseElement(currentView: LoginMethode) {
        // Etat par default
        viewModel.currentLoginFragment = currentView
        // The active method starts as the fragment's own method; the NONE branch restores the same
        // value after a failed or cancelled attempt.
        viewModel.currentLoginMethode = viewModel.currentLoginFragment

        //Suppression de l'icon du menu du fragment
        val menuItemId = when (viewModel.currentLoginFragment) {
            // Each screen hides its own entry, e.g. the QR fragment removes login_qr, so the menu
            // offers only the other methods; any other method removes nothing.
            LoginMethode.PASSWORD -> R.id.login_password
            LoginMethode.BASE_CODE -> R.id.login_base
            LoginMethode.QR -> R.id.login_qr

            // Autre cas
            else -> null
        }
        // Inflation must come before removeItem, because the item only exists once the menu is
        // inflated; if popupMenuLogin is still null, both steps silently do nothing.
        initPopupMenu()

        menuItemId?.also {
            popupMenuLogin?.menu?.removeItem(it)
        }


        // Bound to the view lifecycle; each emitted status runs one branch, and a null value is
        // skipped before the when.
        viewModel.status.observe(viewLifecycleOwner) { status ->
            if (status == null) return@observe
            Timber.i("current login status " + status.name)

            when (status) {
                LoginStatus.ORGANISATIONS -> {
                    // Choix de l'organisation
                    DialogLoginOrganisations().show(
                        childFragmentManager,
                        "DialogLoginTraineeOrganisations"
                    )
                }
                LoginStatus.LOGIN_METHODES -> {
                    // Choix de la méthode de connexion
                    DialogLoginMethode().show(
                        childFragmentManager,
                        "DialogLoginTraineeMethode"
                    )
                }
                // The loading indicator stays on after the PIN dialog opens; only ERROR and NONE
                // turn it off.
                LoginStatus.CODE -> {
                    onViewLoading(true)
                    // When the view model refuses a new PIN request, the user is told a PIN was
                    // already sent: one callback reopens the code dialog without a new request,
                    // the other resets to NONE.
                    if (viewModel.canSendPinRequest()) {
                        // Téléchargement du PIN
                        disposableList["sendPinRequest"]?.dispose()
                        // Disposing the previous subscription under the same key first keeps
                        // repeated CODE emissions from running two PIN requests at once.
                        disposableList["sendPinRequest"] =
                            viewModel.sendPinRequest() // Obtention du Pin
                                .observeOn(AndroidSchedulers.mainThread()).subscribeBy(
                                    onError = {
                                        Timber.i(it)
                                        viewModel.lastError = it
                                        viewModel.status.value = LoginStatus.ERROR
                                    },
                                    onComplete = {
                                        DialogLoginCodeTrainer().show(
                                            childFragmentManager,
                                            "DialogLoginTraineeCode"
                                        )
                                    }
                                )
                    } else {
                        DialogTools.showDialog(
                            context,
                            R.string.error_code_validation,
                            R.string.error_pin_already_send,
                            false,
                            {
                                DialogLoginCodeTrainer().show(
                                    childFragmentManager,
                                    "DialogLoginTraineeCode"
                                )
                            },
                            { viewModel.status.value = LoginStatus.NONE }
                        )
                    }
                }
                // The request's success value is handed to SSOActivityTrainer.startSooWebView; if
                // the fragment has no context by then, nothing is started.
                LoginStatus.SSO -> {
                    onViewLoading(true)
                    disposableList["sendPinRequestSSo"]?.dispose()
                    disposableList["sendPinRequestSSo"] =
                        viewModel.sendPinRequestSSo() // Obtention du Pin
                            .observeOn(AndroidSchedulers.mainThread())
                            .observeOn(AndroidSchedulers.mainThread()).subscribeBy(
                                onError = {
                                    viewModel.lastError = it
                                    viewModel.status.value = LoginStatus.ERROR
                                },
                                onSuccess = {
                                    context?.also { context -> SSOActivityTrainer.startSooWebView(context, it) }
                                }
                            )
                }
                // The subscriber sets no status on success; only a failure is routed here, to
                // ERROR.
                LoginStatus.CONTINU -> {
                    onViewLoading(true)
                    disposableList["continuLogin"]?.dispose()
                    disposableList["continuLogin"] =
                        viewModel.continuLogin().observeOn(AndroidSchedulers.mainThread()).subscribeBy(
                            onError = { error ->
                                viewModel.lastError = error
                                viewModel.status.value = LoginStatus.ERROR
                            },
                            onComplete = { }
                        )
                }
                // Reached from the Microsoft SUCCESS status; both values must already be set, the
                // authentication result by the SSO_MICROSOFT_START success path, or the !! throws.
                LoginStatus.SSO_MICROSOFT_END -> {
                    disposableList["sendTokenIdentification"]?.dispose()
                    disposableList["sendTokenIdentification"] =
                        viewModel.sendTokenIdentification(
                            viewModel.currentIAuthenticationResult!!,
                            viewModel.currentOrganizationId!!
                        ).observeOn(AndroidSchedulers.mainThread()).subscribeBy(
                            onError = {
                                viewModel.lastError = it
                                viewModel.status.value = LoginStatus.ERROR
                            },
                            onComplete = {
                                viewModel.status.value = LoginStatus.END
                            }
                        )
                }
                // Final step for every login route: the PIN sent earlier is cleared before the
                // first data synchronisation.
                LoginStatus.END -> {
                    onViewLoading(true)

                    // Suppression des variables temporaires
                    viewModel.lastPinCodeSend = null

                    // On success the status goes back to NONE before the main trainer activity
                    // opens and this activity finishes, so a later observer of the same status
                    // receives NONE rather than END again.
                    disposableList["tinSynchronisation"]?.dispose()
                    disposableList["tinSynchronisation"] =
                        viewModel.firsDataSynchronisation() // Synchronisation de base
                            .observeOn(AndroidSchedulers.mainThread()).subscribeBy(
                                onError = {
                                    viewModel.lastError = it
                                    viewModel.status.value = LoginStatus.ERROR
                                },
                                onComplete = {
                                    viewModel.status.value = LoginStatus.NONE
                                    MainActivityTrainer.startMyActivity(requireContext())
                                    activity?.finish()
                                }
                            )
                }
                // Every failing branch stores its throwable in lastError before switching here,
                // which logs it, stops loading and shows it; closing the dialog resets to NONE.
                LoginStatus.ERROR -> {
                    Timber.e(viewModel.lastError)
                    onViewLoading(false)
                    DialogTools.showDialogLoginError(context, viewModel.lastError, onClose = {
                        viewModel.status.value = LoginStatus.NONE
                    })
                }
                LoginStatus.NONE -> {
                    // Clears the data gathered during the failed or finished attempt so the next
                    // attempt starts from empty values.
                    viewModel.methodsAvailableInfos = null
                    viewModel.methodeType = null
                    viewModel.trainersInfo = null
                    viewModel.currentLoginMethode = viewModel.currentLoginFragment
                    onViewLoading(false)
                }

                // The sign-in screen opens only after signOut has completed; its result arrives in
                // resultLauncher, which moves on to SSO_ORGA_INFO or ERROR.
                LoginStatus.SSO_GOOGLE_START -> {
                    // Configure sign-in to request the user's ID, email address, and basic
                    // profile. ID and basic profile are included in DEFAULT_SIGN_IN.
                    val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                        .requestIdToken(Constants.googleIdToken)
                        .requestEmail()
                        .build()
                    // The client is built with the Google options above, asking for an ID token
                    // for Constants.googleIdToken and for the email address.
                    val googleClient = GoogleSignIn.getClient(requireContext(), gso)
                    Timber.d("getGoogleIdToken ${Constants.googleIdToken}")
                    // force déconnexion du compte précédent
                    googleClient.signOut().addOnCompleteListener(requireActivity()) {

                        // Lancement du compte
                        val signInIntent = googleClient.signInIntent
                        // The completion listener is tied to the activity, so the launch is
                        // skipped if the activity is gone before signOut finishes.
                        resultLauncher.launch(signInIntent)
                    }
                }

                // Nothing starts when the fragment has no activity. Errors go through mBaseStatus
                // ERROR, which the observer below shows in a dialog; a user cancel goes through CANCEL.
                LoginStatus.SSO_MICROSOFT_START -> {
                    // Inside run, this is the activity, passed to initAzureConnection beside the
                    // fragment's context.
                    activity?.run {
                        disposableList["initAzureConnection"]?.dispose()
                        // On success the authentication result is stored for SSO_MICROSOFT_END,
                        // and the organisation lookup starts with the Microsoft account's
                        // username.
                        disposableList["initAzureConnection"] =
                            microsoftViewModel.initAzureConnection(requireContext(), this)
                                .observeOn(AndroidSchedulers.mainThread()).subscribeBy(
                                    onError = {
                                        microsoftViewModel.connectionError = it
                                        microsoftViewModel.mBaseStatus.postValue(
                                            if (it is UserCancelException) BaseMicrosoftStatus.CANCEL else BaseMicrosoftStatus.ERROR
                                        )
                                    },
                                    onSuccess = {
                                        Timber.tag("debug").i("SSO_MICROSOFT_START Success")
                                        viewModel.currentIAuthenticationResult = it

                                        disposableList["connectionInfo"]?.dispose()
                                        disposableList["connectionInfo"] = viewModel.connectionInfo(
                                            it.account.username
                                        ).observeOn(AndroidSchedulers.mainThread()).subscribeBy(
                                            onError = { error ->
                                                viewModel.lastError = error
                                                viewModel.status.value = LoginStatus.ERROR
                                            },
                                            onComplete = { }
                                        )
                                    }
                                )
                    }
                }
                // Uses the same connectionInfo key as the Microsoft path, so a new lookup from
                // either SSO route cancels a lookup still running from the other.
                LoginStatus.SSO_ORGA_INFO -> {
                    disposableList["connectionInfo"]?.dispose()
                    // A Google account without an email is looked up with an empty string rather
                    // than stopping here.
                    disposableList["connectionInfo"] = viewModel.connectionInfo(
                        googleSSoViewModel.currentGoogleSignInAccount!!.email ?: ""
                    ).observeOn(AndroidSchedulers.mainThread()).subscribeBy(
                        onError = { error ->
                            viewModel.lastError = error
                            viewModel.status.value = LoginStatus.ERROR
                        },
                        onComplete = { }
                    )
                }

                // Google counterpart of SSO_MICROSOFT_END: sends the stored Google account with
                // the chosen organisation id, and both !! values must already be set; success
                // moves on to END.
                LoginStatus.SOO_GOOGLE_END -> {
                    disposableList["sendTokenGoogleIdentification"]?.dispose()
                    disposableList["sendTokenGoogleIdentification"] =
                        googleSSoViewModel.sendTokenGoogleIdentificationTrainer(
                            googleSSoViewModel.currentGoogleSignInAccount!!,
                            viewModel.currentOrganizationId!!
                        ).observeOn(AndroidSchedulers.mainThread()).subscribeBy(
                            onError = {
                                viewModel.lastError = it
                                viewModel.status.value = LoginStatus.ERROR
                            },
                            onComplete = {
                                viewModel.status.value = LoginStatus.END
                            }
                        )
                }
                else -> {}
            }
        }

        // Bound to the view lifecycle, so this observer is removed when the view is destroyed.
        microsoftViewModel.mBaseStatus.observe(viewLifecycleOwner) {
            // Translates the Microsoft view model's own statuses into login statuses; LOADING is
            // only logged.
            when (it) {
                BaseMicrosoftStatus.LOADING -> {
                    Timber.d("BaseMicrosoftStatus.LOADING")
                }
                BaseMicrosoftStatus.ERROR -> {
                    Timber.d("BaseMicrosoftStatus.ERROR")
                    // Shows connectionError, the throwable stored by the initAzureConnection error
                    // handler, and returns the login flow to NONE when closed.
                    DialogTools.showDialogError(
                        context, microsoftViewModel.connectionError,
                        onClose = {
                            viewModel.status.value = LoginStatus.NONE
                        }
                    )
                }
                BaseMicrosoftStatus.SUCCESS -> {
                    // A successful Microsoft sign-in sends the stored result to the server through
                    // the SSO_MICROSOFT_END branch.
                    viewModel.status.value = LoginStatus.SSO_MICROSOFT_END
                }
                BaseMicrosoftStatus.CANCEL -> {
                    // A user cancel returns to NONE without any error dialog.
                    viewModel.status.value = LoginStatus.NONE
                }
                else -> {}
            }
        }
    }

    // === Menu ===
    private fun initPopupMenu() {
        // Inflates into the popup's own menu; everything here is skipped while popupMenuLogin is
        // null.
        popupMenuLogin?.menuInflater?.inflate(R.menu.login_trainer_menu, popupMenuLogin?.menu)
        popupMenuLogin?.setOnMenuItemClickListener {
            actionItemMenu(it)
            // Returning true marks every click as handled by actionItemMenu, even for ids it
            // ignores.
            return@setOnMenuItemClickListener true
        }
    }

    /**
     * Records the chosen method, then lets the subclass swap screens; unknown item ids change
     * nothing.
     */
    private fun actionItemMenu(item: MenuItem) {
        when (item.itemId) {
            R.id.login_base -> {
                viewModel.currentLoginMethode = LoginMethode.BASE_CODE
                onFragmentMenuChange(LoginMethode.BASE_CODE)
            }
            R.id.login_password -> {
                viewModel.currentLoginMethode = LoginMethode.PASSWORD
                onFragmentMenuChange(LoginMethode.PASSWORD)
            }
            R.id.login_qr -> {
                viewModel.currentLoginMethode = LoginMethode.QR
                onFragmentMenuChange(LoginMethode.QR)
            }
            // Common SSO does not change fragment; it opens the SSO dialog in trainer mode on the
            // parent fragment manager.
            R.id.login_commun_SSO -> {
                viewModel.currentLoginMethode = LoginMethode.COMMON_SSO
                SSOLoginDialog.openDialog(parentFragmentManager, SSOLoginDialog.Companion.TYPE.TRAINER)
            }
        }
    }

    // === Méthodes abstraites ===
    abstract fun onFragmentMenuChange(targetView: LoginMethode)
    /**
     * Called with true when a network step starts and with false on ERROR and NONE; subclasses
     * show or hide their progress display.
     */
    abstract fun onViewLoading(loading: Boolean)
}
