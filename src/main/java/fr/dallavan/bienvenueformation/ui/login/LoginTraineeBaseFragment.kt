/*
 * Drives the trainee's first login screen, where the user types an e-mail or picks another sign-in
 * method from a popup menu. Buttons and menu picks start Rx requests on the login view model, and
 * one observer on its status value reacts to each state in turn: PIN, SSO, Google, Microsoft, END,
 * ERROR and NONE. Each subscription is stored in a keyed disposable map, and the previous entry
 * for that key is disposed before it is replaced. A successful run ends in END, which synchronises
 * the trainee's data, opens the main trainee activity and closes this one.
 */
package fr.dallavan.bienvenueformation.ui.login

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.PopupMenu
import androidx.navigation.fragment.findNavController
import com.bugsnag.android.Bugsnag
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import fr.dallavan.bienvenueformation.ApplicationViewModel.Companion.SYNCHRO_STATUS
import fr.dallavan.bienvenueformation.R
import fr.dallavan.bienvenueformation.databinding.FragmentLoginTraineeBaseBinding
import fr.dallavan.bienvenueformation.databinding.IncludeLoginBottomTraineeBinding
import fr.dallavan.bienvenueformation.ui.SSOActivityTrainee
import fr.dallavan.bienvenueformation.ui.help.HelpDialog
import fr.dallavan.bienvenueformation.ui.login.LoginTraineeViewModel.Companion.LoginMethode
import fr.dallavan.bienvenueformation.ui.login.LoginTraineeViewModel.Companion.LoginStatus
import fr.dallavan.bienvenueformation.ui.main.MainActivityTrainee
import fr.dallavan.bienvenueformation.ui.microsoftTeams.MicrosoftViewModel
import fr.dallavan.bienvenueformation.utils.Constants
import fr.dallavan.bienvenueformation.utils.DialogTools
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.kotlin.subscribeBy
import timber.log.Timber

class LoginTraineeBaseFragment : BaseLoginTraineeFragment() {

    private lateinit var binding: FragmentLoginTraineeBaseBinding


    /**
     * Only PASSWORD leads to another screen; every other method is ignored, since this screen
     * already handles the base PIN flow.
     */
    override fun onFragmentMenuChange(targetView: LoginMethode) {
        when (targetView) {
            LoginMethode.PASSWORD -> {
                findNavController().navigate(R.id.action_loginTraineeBaseFragment_to_loginTraineePasswordFragment)
            }
            else -> {}
        }
    }


    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root view to the
        // container.
        binding = FragmentLoginTraineeBaseBinding.inflate(inflater, container, false)
        return binding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentLoginTraineeBaseBinding.bind(view)
        initView()
        binding.bHelp.setOnClickListener {
            HelpDialog.openHelpDialog(
                    childFragmentManager,
                    R.string.help_title_trainee,
                    R.string.help_content_trainee
            )
        }

        // The button uses isActivated as its enabled flag, which the text watcher below keeps in
        // step with the e-mail field, so a tap with an empty field does nothing.
        binding.okButton.setOnClickListener { _ ->
            if (!binding.okButton.isActivated) return@setOnClickListener
            onViewLoading(true)
            // Disposing the previous request under the same key stops a second tap from leaving
            // two lookups running; only a failure is handled here, and completion takes no action
            // in this fragment.
            disposableList["connectionInfoRx"]?.dispose()
            disposableList["connectionInfoRx"] =
                    viewModel.connectionInfo(binding.eMail.text.toString())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribeBy(
                                    onError = {
                                        viewModel.lastError = it
                                        viewModel.status.value =
                                                LoginStatus.ERROR
                                    },
                                    onComplete = {
                                    }
                            )
        }
        binding.eMail.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {}
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // A null or empty text turns the flag off; any character turns it on.
                binding.okButton.isActivated = s?.isNotEmpty() == true
            }
        })

        binding.bBack.setOnClickListener {
            findNavController().navigate(R.id.action_loginTraineeBaseFragment_to_loginMainFragment)
            // Resetting the status after navigating sends the view model back to its idle state,
            // whose observer branch resets its data and hides the spinner.
            viewModel.status.value = LoginStatus.NONE
        }

    }

    /**
     * Records this screen as the current login method, builds the method menu and wires the status
     * observer, which is tied to the view lifecycle so it stops when the view is destroyed.
     */
    fun initView() {
        viewModel.currentLoginFragment = LoginMethode.BASE_PIN
        viewModel.currentLoginMethode = viewModel.currentLoginFragment
        // With BASE_PIN set just above, this always resolves to R.id.login_base, so the screen's
        // own entry is removed and the menu lists only the other methods.
        val navigationItemId = when (viewModel.currentLoginFragment) {
            LoginMethode.BASE_PIN -> R.id.login_base
            LoginMethode.PASSWORD -> R.id.login_password
            else -> null
        }

        popupMenuLogin = PopupMenu(requireContext(), binding.bOptionLogin)
        popupMenuLogin.menuInflater.inflate(R.menu.login_trainee_menu, popupMenuLogin.menu)
        navigationItemId?.let { popupMenuLogin.menu.removeItem(it); }
        popupMenuLogin.setOnMenuItemClickListener { item ->
            popupMenuItemAction(item)
            // Returning true marks the menu click as consumed.
            true
        }
        binding.bOptionLogin.setOnClickListener {
            popupMenuLogin.show()
        }


        // Status values move through this observer as a small state machine: each branch starts a
        // request and, on failure, sets ERROR, which in turn sets NONE.
        viewModel.status.observe(viewLifecycleOwner) { loginStatus ->
            loginStatus ?: return@observe
            Timber.i("current login status trainee ${loginStatus.name}")
            when (loginStatus) {
                LoginStatus.LOGIN_METHODES -> DialogLoginMethodeTrainee().show(childFragmentManager, "DialogLoginTraineeMethodeTrainee")
                LoginStatus.SSO -> {
                    // The spinner stays visible; on success the SSO web view is started with the
                    // value the request returned.
                    onViewLoading(true)
                    disposableList["sendPinRequestSSo"]?.dispose()
                    disposableList["sendPinRequestSSo"] =
                            viewModel.sendPinRequestSSo()
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribeBy(
                                            onError = {
                                                Timber.e(it)
                                                viewModel.status.value =
                                                        LoginStatus.ERROR
                                            },
                                            onSuccess = { res ->
                                                SSOActivityTrainee.startSooWebView(
                                                        requireContext(),
                                                        res
                                                )
                                            }
                                    )

                }
                LoginStatus.PIN -> {
                    onViewLoading(true)
                    // If a code was already sent, the user is asked instead; confirming opens the
                    // code dialog with resending allowed, and declining goes back to NONE.
                    if (viewModel.canSendPinRequest()) {
                        disposableList["sendPinRequest"]?.dispose()
                        disposableList["sendPinRequest"] =
                                viewModel.sendPinRequest()
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .subscribeBy(
                                                onError = {
                                                    viewModel.lastError = it
                                                    viewModel.status.value =
                                                            LoginStatus.ERROR
                                                },
                                                onComplete = {
                                                    DialogLoginCodeTrainee().show(
                                                            childFragmentManager,
                                                            "DialogLoginTraineeCode"
                                                    )
                                                }
                                        )
                    } else {
                        DialogTools.showDialog(context,
                                title = R.string.error_code_validation,
                                content = R.string.error_pin_already_send,
                                isCancelable = false,
                                onPositiveResult = {
                                    DialogLoginCodeTrainee(canResend = true).show(
                                            childFragmentManager,
                                            "DialogLoginTraineeCode"
                                    )
                                },
                                onNegativeResult = {
                                    viewModel.status.value = LoginStatus.NONE
                                })
                    }

                }
                // A failure (e.g. a wrong password) is kept in lastError and shown by ERROR.
                LoginStatus.CONTINU -> {
                    // As with the e-mail lookup, only a failure is handled here.
                    onViewLoading(true)
                    disposableList["continueLogin"]?.dispose()
                    disposableList["continueLogin"] =
                            viewModel.continueLogin()
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribeBy(
                                            onError = {
                                                viewModel.lastError = it
                                                viewModel.status.value =
                                                        LoginStatus.ERROR
                                            },
                                            onComplete = {
                                            }
                                    )
                }
                LoginStatus.SSO_GOOGLE_START -> {
                    val builderGso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                            .requestIdToken(Constants.googleIdToken)
                            .requestEmail()
                    builderGso.requestIdToken(Constants.googleIdToken)
                    val gso = builderGso.build()
                    // Signing out first clears the cached Google account, so the launched sign-in
                    // intent asks for an account again instead of reusing the previous one.
                    val googleSignInClient = GoogleSignIn.getClient(this.requireActivity(), gso)
                    googleSignInClient.signOut().addOnCompleteListener(requireActivity())
                    {
                        resultLauncher.launch(googleSignInClient.signInIntent)
                    }
                }
                LoginStatus.SSO_GOOGLE_END -> {
                    disposableList["sendTokenGoogleIdentification"]?.dispose()
                    // This branch needs currentGoogleSignInAccount to be set already and throws if
                    // it is null; it is the only branch here that hides the spinner itself before
                    // setting ERROR.
                    disposableList["sendTokenGoogleIdentification"] =
                            googleSSoViewModel.sendTokenGoogleIdentificationTrainee(
                                    googleSSoViewModel.currentGoogleSignInAccount!!)
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribeBy(
                                            onError = {
                                                onViewLoading(false)
                                                viewModel.lastError = it
                                                viewModel.status.value =
                                                        LoginStatus.ERROR
                                            },
                                            onComplete = {
                                                viewModel.status.value =
                                                        LoginStatus.END
                                            }
                                    )

                }
                LoginStatus.SSO_MICROSOFT_START -> {
                    // Nothing happens when the fragment is not attached to an activity.
                    activity?.let { currentActivity ->
                        disposableList["initAzureConnection"]?.dispose()
                        // Failures of the Azure step go to the Microsoft view model's own status
                        // through postValue, not to the login status observed here.
                        disposableList["initAzureConnection"] =
                                microsoftViewModel.initAzureConnection(
                                        requireContext(),
                                        currentActivity
                                )
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .subscribeBy(
                                                onError = {
                                                    microsoftViewModel.connectionError = it
                                                    microsoftViewModel.mBaseStatus.postValue(
                                                            MicrosoftViewModel.Companion.BaseMicrosoftStatus.ERROR
                                                    )
                                                },
                                                onSuccess = {
                                                    Timber.tag("debug").i("SSO_MICROSOFT_START Success")
                                                    viewModel.currentIAuthenticationResult = it
                                                    disposableList["connectionInfoRx"]?.dispose()
                                                    disposableList["connectionInfoRx"] =
                                                            viewModel.connectionInfo(it.account.username)
                                                                    .observeOn(AndroidSchedulers.mainThread())
                                                                    .subscribeBy(
                                                                            onError = {
                                                                                viewModel.lastError = it
                                                                                viewModel.status.value =
                                                                                        LoginStatus.ERROR
                                                                            },
                                                                            onComplete = {

                                                                            }
                                                                    )
                                                }
                                        )
                    }
                }
                LoginStatus.SSO_MICROSOFT_END -> {
                    // Without a stored result only a generic error dialog is shown and the status
                    // is left unchanged; otherwise a successful token exchange moves on to END.
                    if (viewModel.currentIAuthenticationResult == null) {
                        DialogTools.showDialogError(context)
                    } else {
                        disposableList["sendTokenIdentification"]?.dispose()
                        disposableList["sendTokenIdentification"] =
                                viewModel.sendTokenIdentification(
                                        viewModel.currentIAuthenticationResult!!
                                )
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .subscribeBy(
                                                onError = {
                                                    Timber.e(it)
                                                    viewModel.status.value =
                                                            LoginStatus.ERROR
                                                },
                                                onComplete = {
                                                    viewModel.status.value =
                                                            LoginStatus.END
                                                }
                                        )
                    }
                }
                LoginStatus.END -> {
                    onViewLoading(true)
                    // The last sent PIN is cleared before synchronising, so a later login starts
                    // without it.
                    viewModel.lastPinCodeSend = null
                    disposableList["tinSynchronisationTrainee"]?.dispose()
                    disposableList["tinSynchronisationTrainee"] =
                            viewModel.tinSynchronisationTrainee()
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribeBy(
                                            onError = {
                                                Timber.e(it)
                                                Bugsnag.notify(it)
                                                applicationViewModel.synchroOutState.value = SYNCHRO_STATUS.ERROR
                                                viewModel.status.value =
                                                        LoginStatus.ERROR
                                                viewModel.logout()
                                                viewModel.updateSynchroDate()
                                            },
                                            onComplete = {
                                                viewModel.status.value = LoginStatus.NONE
                                                viewModel.updateSynchroDate()
                                                MainActivityTrainee.startMyActivityTrainee(
                                                        requireContext()
                                                )
                                                activity?.finish()
                                            }
                                    )

                }

                LoginStatus.ERROR -> {
                    onViewLoading(false)
                    // The status goes back to NONE, whose branch resets the view model data, and
                    // the login method falls back to this screen's own method before the error
                    // dialog shows lastError.
                    viewModel.status.value = LoginStatus.NONE
                    viewModel.currentLoginMethode = viewModel.currentLoginFragment
                    DialogTools.showDialogError(context,
                            viewModel.lastError,
                            onClose = {
                                viewModel.status.value = LoginStatus.NONE
                            })
                }

                LoginStatus.NONE -> {
                    // NONE is the idle state: each path back here, whether from back, ERROR or a
                    // declined dialog, clears the view model data and restores the OK button.
                    viewModel.resetData()
                    onViewLoading(false)
                }
                else -> {}
            }
        }
        // The version label sits in an included bottom layout, so that layout is bound separately
        // to reach its text view.
        IncludeLoginBottomTraineeBinding.bind(binding.iIncludeLoginBottomTrainee.root).tVersion.text =
                getString(R.string.version, "1.11.2")

    }

    /**
     * The OK button is made INVISIBLE rather than GONE so it keeps its space while the spinner
     * shows, and the spinner is GONE when hidden so it takes none.
     */
    fun onViewLoading(loading: Boolean) {
        if (loading) {
            binding.progressBar.visibility = View.VISIBLE
            binding.okButton.visibility = View.INVISIBLE
        } else {
            binding.progressBar.visibility = View.GONE
            binding.okButton.visibility = View.VISIBLE
        }
    }
}
