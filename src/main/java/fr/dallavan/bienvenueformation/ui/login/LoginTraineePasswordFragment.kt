/*
 * Handles trainee sign-in by email and password, and also drives the shared login status machine
 * for the PIN, SSO, Google and Microsoft flows. The view model's status LiveData connects
 * everything: button clicks and Rx results set a status, and the observer registered in initView
 * reacts by starting the next call, showing a dialog or leaving the screen. Each Rx subscription
 * is stored in disposableList under a fixed key, and the previous one under that key is disposed
 * first, so a repeated status or tap never leaves two copies of the same call running. Successful
 * flows end in END, which synchronises and opens the main trainee activity, while most failures
 * store lastError and set ERROR.
 */
package fr.dallavan.bienvenueformation.ui.login

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.PopupMenu
import androidx.navigation.fragment.findNavController
import com.bugsnag.android.Bugsnag
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import fr.dallavan.bienvenueformation.ApplicationViewModel
import fr.dallavan.bienvenueformation.R
import fr.dallavan.bienvenueformation.databinding.FragmentLoginTraineePasswordBinding
import fr.dallavan.bienvenueformation.databinding.IncludeLoginBottomTraineeBinding
import fr.dallavan.bienvenueformation.ui.SSOActivityTrainee
import fr.dallavan.bienvenueformation.ui.main.MainActivityTrainee
import fr.dallavan.bienvenueformation.ui.microsoftTeams.MicrosoftViewModel
import fr.dallavan.bienvenueformation.utils.Constants
import fr.dallavan.bienvenueformation.utils.DialogTools
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.kotlin.subscribeBy
import timber.log.Timber

class LoginTraineePasswordFragment : BaseLoginTraineeFragment() {

    private lateinit var binding: FragmentLoginTraineePasswordBinding

    /**
     * Reacts to a login method picked from the popup menu. PASSWORD is this screen, so nothing
     * happens; BASE_PIN navigates to the base fragment; any other method is ignored here.
     */
    override fun onFragmentMenuChange(targetView: LoginTraineeViewModel.Companion.LoginMethode) {
        when (targetView) {
            LoginTraineeViewModel.Companion.LoginMethode.PASSWORD -> {}
            LoginTraineeViewModel.Companion.LoginMethode.BASE_PIN -> {
                findNavController().navigate(R.id.action_loginTraineePasswordFragment_to_loginTraineeBaseFragment)
            }
            else -> {}
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentLoginTraineePasswordBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        // Prefills the mail kept in the view model, so coming back to this screen keeps what was
        // typed or received.
        binding.eMail.setText(viewModel.currentMail)
        // Both watchers keep okButton activated only while both fields are non-empty. Each one
        // reads its own new text from s and the other field directly: mail "a@b" with an empty
        // password gives false, and typing "x" into the password then gives true.
        binding.eMail.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                binding.okButton.isActivated =
                    s?.isNotEmpty() == true && binding.ePassword.text.toString().isNotEmpty()
            }

            override fun afterTextChanged(s: Editable?) {}
        })
        binding.ePassword.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                binding.okButton.isActivated =
                    s?.isNotEmpty() == true && binding.eMail.text.toString().isNotEmpty()
            }

            override fun afterTextChanged(s: Editable?) {}
        })
        // Activation is only a visual state and the button stays clickable, so the listener itself
        // returns early while a field is empty.
        binding.okButton.setOnClickListener {
            if (!binding.okButton.isActivated) return@setOnClickListener
            // The spinner shown here is hidden again by the NONE or ERROR branches of the status
            // observer.
            onViewLoading(true)
            // connectionInfo only takes the mail; the PASSWORD method then logs in with this password.
            viewModel.currentPassword = binding.ePassword.text.toString()
            disposableList["connectionInfoRx"]?.dispose()
            // Only errors are handled on this subscription. lastError is set before status because
            // the ERROR branch reads lastError to fill its dialog.
            disposableList["connectionInfoRx"] = viewModel.connectionInfo(binding.eMail.text.toString())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(onError = {
                    viewModel.lastError = it
                    viewModel.status.value = LoginTraineeViewModel.Companion.LoginStatus.ERROR
                })
        }
        // Resets the shared status to NONE after navigating, so a leftover value is not acted on
        // again.
        binding.bBack.setOnClickListener {
            findNavController().navigate(R.id.action_loginTraineePasswordFragment_to_loginMainFragment)
            viewModel.status.value = LoginTraineeViewModel.Companion.LoginStatus.NONE
        }
    }

    /**
     * Marks PASSWORD as both the current fragment and the current method, builds the method popup,
     * and registers the status observer that runs every login flow.
     */
    fun initView() {

        viewModel.currentLoginFragment = LoginTraineeViewModel.Companion.LoginMethode.PASSWORD
        viewModel.currentLoginMethode = viewModel.currentLoginFragment
        // currentLoginFragment was just set to PASSWORD, so this yields login_password; a method
        // without a menu item gives null and leaves the menu whole.
        val currentMenuItemId = when (viewModel.currentLoginFragment) {
            LoginTraineeViewModel.Companion.LoginMethode.BASE_PIN -> R.id.login_base
            LoginTraineeViewModel.Companion.LoginMethode.PASSWORD -> R.id.login_password
            else -> null
        }
        popupMenuLogin = PopupMenu(requireContext(), binding.bOptionLogin)
        popupMenuLogin.menuInflater.inflate(
            R.menu.login_trainee_menu,
            popupMenuLogin.menu
        )
        // Removing the current method's item means the popup only offers switching to another
        // method; for PASSWORD the login_password entry disappears.
        currentMenuItemId?.let { popupMenuLogin.menu.removeItem(it) }
        popupMenuLogin.setOnMenuItemClickListener { item: MenuItem ->
            popupMenuItemAction(item)
            // Returning true marks the menu click as handled.
            true
        }
        binding.bOptionLogin.setOnClickListener { popupMenuLogin.show() }
        // Tied to viewLifecycleOwner, so the observer stops when this view is destroyed. Null
        // statuses are skipped.
        viewModel.status.observe(viewLifecycleOwner) { status ->
            status ?: return@observe
            Timber.i("current login status trainee ${status.name}")
            when (status) {
                LoginTraineeViewModel.Companion.LoginStatus.ERROR -> {
                    onViewLoading(false)
                    // Resetting to NONE at once runs the NONE branch, which clears data and hides
                    // the spinner, and currentLoginMethode goes back to this fragment's method.
                    // Closing the dialog sets NONE again.
                    viewModel.status.value = LoginTraineeViewModel.Companion.LoginStatus.NONE
                    viewModel.currentLoginMethode = viewModel.currentLoginFragment

                    DialogTools.showDialogError(
                        context, viewModel.lastError
                    ) { viewModel.status.value = LoginTraineeViewModel.Companion.LoginStatus.NONE }


                }

                LoginTraineeViewModel.Companion.LoginStatus.NONE -> {
                    // resetData clears the view model's login data each time the status returns to
                    // NONE.
                    viewModel.resetData()
                    onViewLoading(false)
                }

                LoginTraineeViewModel.Companion.LoginStatus.LOGIN_METHODES -> {
                    DialogLoginMethodeTrainee().show(
                        childFragmentManager, "DialogLoginTraineeMethodeTrainee"
                    )
                }

                // Asks for an SSO request, and on success opens the SSO web view activity with the
                // returned value; errors are logged and turn into ERROR.
                LoginTraineeViewModel.Companion.LoginStatus.SSO -> {
                    onViewLoading(true)
                    disposableList["sendPinRequestSSo"]?.dispose()
                    val single = viewModel.sendPinRequestSSo().observeOn(AndroidSchedulers.mainThread())
                    disposableList["sendPinRequestSSo"] = single.subscribeBy(
                        onError = {
                            Timber.e(it)
                            viewModel.status.value = LoginTraineeViewModel.Companion.LoginStatus.ERROR
                        },
                        onSuccess = { res ->
                            SSOActivityTrainee.startSooWebView(requireContext(), res)
                        })
                }

                LoginTraineeViewModel.Companion.LoginStatus.PIN -> {
                    onViewLoading(true)
                    // When canSendPinRequest is false, no new PIN is requested. The dialog's first
                    // lambda opens the code dialog built with true, and the second lambda returns
                    // to NONE.
                    if (viewModel.canSendPinRequest()) {
                        disposableList["sendPinRequest"]?.dispose()
                        val completable =
                            viewModel.sendPinRequest().observeOn(AndroidSchedulers.mainThread())
                        disposableList["sendPinRequest"] = completable.subscribeBy(
                            onError = {
                                viewModel.lastError = it
                                viewModel.status.value = LoginTraineeViewModel.Companion.LoginStatus.ERROR
                            },
                            onComplete = {
                                DialogLoginCodeTrainee().show(
                                        childFragmentManager, "DialogLoginTraineeCode"
                                    )
                            }
                        )

                    } else {
                        DialogTools.showDialog(
                            context,
                            R.string.error_code_validation,
                            R.string.error_pin_already_send,
                            false,
                            {DialogLoginCodeTrainee(true).show(
                                childFragmentManager, "DialogLoginTraineeCode"
                            ) },
                            { viewModel.status.value = LoginTraineeViewModel.Companion.LoginStatus.NONE }
                        )
                    }
                }

                // Only errors are handled here, since onComplete is empty; a failure stores
                // lastError and sets ERROR.
                LoginTraineeViewModel.Companion.LoginStatus.CONTINU -> {
                    onViewLoading(true)
                    disposableList["continueLogin"]?.dispose()
                    val completable =
                        viewModel.continueLogin().observeOn(AndroidSchedulers.mainThread())
                    disposableList["continueLogin"] = completable.subscribeBy(
                        onComplete = {},
                        onError = {
                            viewModel.lastError = it
                            viewModel.status.value = LoginTraineeViewModel.Companion.LoginStatus.ERROR
                        }
                    )
                }

                LoginTraineeViewModel.Companion.LoginStatus.SSO_GOOGLE_START -> {
                    // The Google options request an ID token for Constants.googleIdToken and the
                    // user's email.
                    val gso =
                        GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                            .requestIdToken(Constants.googleIdToken).requestEmail()
                    gso.requestIdToken(Constants.googleIdToken)
                    val gsi = GoogleSignIn.getClient(requireActivity(), gso.build())
                    // Signing out first clears any cached Google account. The sign-in intent is
                    // launched only once signOut has completed, through resultLauncher.
                    gsi.signOut().addOnCompleteListener(requireActivity()) {
                        val signInIntent = gsi.signInIntent
                        resultLauncher.launch(signInIntent)
                    }
                }

                LoginTraineeViewModel.Companion.LoginStatus.SSO_GOOGLE_END -> {
                    disposableList["sendTokenGoogleIdentification"]?.dispose()
                    // Requires currentGoogleSignInAccount to be set before SSO_GOOGLE_END, because
                    // the !! throws on null. Success moves to END; an error hides the spinner and
                    // sets ERROR.
                    val completable = googleSSoViewModel.sendTokenGoogleIdentificationTrainee(
                        googleSSoViewModel.currentGoogleSignInAccount!!
                    ).observeOn(AndroidSchedulers.mainThread())
                    disposableList["sendTokenGoogleIdentification"] = completable.subscribeBy(
                        onError = {
                            onViewLoading(false)
                            viewModel.lastError = it
                            viewModel.status.value = LoginTraineeViewModel.Companion.LoginStatus.ERROR
                        },
                        onComplete = { viewModel.status.value = LoginTraineeViewModel.Companion.LoginStatus.END }
                    )
                }

                LoginTraineeViewModel.Companion.LoginStatus.SSO_MICROSOFT_START -> {
                    // Runs only while the fragment is attached to an activity. Azure setup errors
                    // go to the Microsoft view model's own status through postValue, not to the
                    // login status.
                    activity?.let {
                        disposableList["initAzureConnection"]?.dispose()
                        val single = microsoftViewModel.initAzureConnection(requireContext(), it)
                            .observeOn(AndroidSchedulers.mainThread())
                        disposableList["initAzureConnection"] = single.subscribeBy(
                            onError = {
                                microsoftViewModel.connectionError = it
                                microsoftViewModel.mBaseStatus.postValue(MicrosoftViewModel.Companion.BaseMicrosoftStatus.ERROR)
                            },
                            onSuccess = { ar ->
                                Timber.tag("debug").i("SSO_MICROSOFT_START Success")
                                viewModel.currentIAuthenticationResult = ar

                                disposableList["connectionInfoRx"]?.dispose()
                                val completable = viewModel.connectionInfo(ar.account.username)
                                    .observeOn(AndroidSchedulers.mainThread())
                                disposableList["connectionInfoRx"] = completable.subscribeBy(
                                    onError = {
                                        viewModel.lastError = it
                                        viewModel.status.value =
                                            LoginTraineeViewModel.Companion.LoginStatus.ERROR
                                    },
                                    onComplete = {}
                                )
                            }
                        )
                    }
                }

                LoginTraineeViewModel.Companion.LoginStatus.SSO_MICROSOFT_END -> {

                    // Without a stored Azure result, a generic error dialog is shown and the
                    // observer returns, leaving the status unchanged.
                    if (viewModel.currentIAuthenticationResult == null) {
                        DialogTools.showDialogError(context)
                        return@observe
                    }
                    // Sends the stored Azure result. Completion moves to END; an error is logged
                    // and sets ERROR without updating lastError.
                    disposableList["sendTokenIdentification"]?.dispose()
                    val completable = viewModel.sendTokenIdentification(
                        viewModel.currentIAuthenticationResult!!
                    ).observeOn(AndroidSchedulers.mainThread())
                    disposableList["sendTokenIdentification"] = completable.subscribeBy(
                        onError = {
                            Timber.e(it)
                            viewModel.status.value = LoginTraineeViewModel.Companion.LoginStatus.ERROR
                        },
                        onComplete = { viewModel.status.value = LoginTraineeViewModel.Companion.LoginStatus.END }
                    )
                }

                LoginTraineeViewModel.Companion.LoginStatus.END -> {
                    onViewLoading(true)
                    // Clearing lastPinCodeSend before synchronising means a later login does not
                    // treat an earlier PIN as still pending.
                    viewModel.lastPinCodeSend = null
                    disposableList["tinSynchronisationTrainee"]?.dispose()
                    val completable = viewModel.tinSynchronisationTrainee()
                        .observeOn(AndroidSchedulers.mainThread())
                    // On failure the error is logged and reported to Bugsnag, the application sync
                    // state is set to ERROR, the login status to ERROR, the trainee is logged out,
                    // and the sync date is still updated. On success the status returns to NONE
                    // and the date is updated, then the main trainee activity starts and this
                    // activity finishes, so back does not return to login.
                    disposableList["tinSynchronisationTrainee"] = completable.subscribeBy(
                        onError = {
                            Timber.e(it)
                            Bugsnag.notify(it)
                            applicationViewModel.synchroOutState.value =
                                ApplicationViewModel.Companion.SYNCHRO_STATUS.ERROR
                            viewModel.status.value = LoginTraineeViewModel.Companion.LoginStatus.ERROR
                            viewModel.logout()
                            viewModel.updateSynchroDate()
                        },
                        onComplete = {
                            viewModel.status.value = LoginTraineeViewModel.Companion.LoginStatus.NONE
                            viewModel.updateSynchroDate()
                            MainActivityTrainee.startMyActivityTrainee(requireContext())
                            activity?.finish()
                        }
                    )
                }

                else -> {}
            }
        }
        // The bottom section is an included layout, so it is bound separately to set the version
        // text.
        val bindIncludeBottom = IncludeLoginBottomTraineeBinding.bind(binding.iIncludeLoginBottomTrainee.root)
        bindIncludeBottom.tVersion.text =
            getString(R.string.version, "1.11.2")
    }

    /**
     * Swaps the spinner and the OK button. INVISIBLE keeps the button's space while loading, so
     * the layout does not shift; GONE removes the spinner's space when idle.
     */
    private fun onViewLoading(loading: Boolean) {
        if (loading) {
            binding.progressBar.visibility = View.VISIBLE
            binding.okButton.visibility = View.INVISIBLE
        } else {
            binding.progressBar.visibility = View.GONE
            binding.okButton.visibility = View.VISIBLE
        }
    }
}
