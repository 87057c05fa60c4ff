/*
 * Shows a small dialog where the user picks Google or Microsoft single sign-on for either the
 * trainer or the trainee login flow. It does not sign anyone in itself. It writes the chosen
 * method and a matching start status into the login view model for its TYPE, then closes, and
 * whoever observes that status takes over. Cancel just closes the dialog.
 */
package fr.dallavan.bienvenueformation.ui.microsoftTeams

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import fr.dallavan.bienvenueformation.R
import fr.dallavan.bienvenueformation.databinding.DialogSsoLoginBinding
import fr.dallavan.bienvenueformation.ui.login.LoginTraineeViewModel
import fr.dallavan.bienvenueformation.ui.login.LoginTrainerViewModel
import kotlin.LazyThreadSafetyMode
import org.koin.android.ext.android.getKoinScope

class SSOLoginDialog :DialogFragment() {
    companion object {
        const val TAG = "SSOLoginDialog"
        /**
         * Sets the type directly on the new instance before showing it. Showing it through a fresh
         * transaction commits that transaction, and TAG lets the dialog be found later.
         */
        fun openDialog(ft: FragmentManager, type: TYPE){
            val dialog = SSOLoginDialog()
            dialog.currentLoginType = type
            dialog.show(ft.beginTransaction(), TAG)
        }
        enum class TYPE{TRAINER, TRAINEE}
    }
    /**
     * Falls back to TRAINER when the dialog is created without going through openDialog.
     */
    private var currentLoginType:TYPE = TYPE.TRAINER
    private lateinit var binding: DialogSsoLoginBinding
    /**
     * Resolved from this fragment's Koin scope only on first access, so a click fetches just the
     * view model that matches the current type.
     */
    private val loginTrainerViewModel:LoginTrainerViewModel by lazy (LazyThreadSafetyMode.SYNCHRONIZED) {
        getKoinScope().get<LoginTrainerViewModel>()
    }

    private val loginTraineeViewModel:LoginTraineeViewModel by lazy (LazyThreadSafetyMode.SYNCHRONIZED) {
        getKoinScope().get<LoginTraineeViewModel>()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style has to be set here in onCreate, because it must be applied before the dialog
        // window is created.
        setStyle(STYLE_NORMAL, android.R.style.Theme_DeviceDefault_Light_Dialog_NoActionBar_MinWidth)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DialogSsoLoginBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.bGoogleSignInButton.setOnClickListener {

            // The login method is set before the status in each branch, so anything reacting to
            // the status change already sees the chosen method. Setting value directly works
            // because click listeners run on the main thread.
            when (currentLoginType){
                TYPE.TRAINEE -> {
                    loginTraineeViewModel.currentLoginMethode = LoginTraineeViewModel.Companion.LoginMethode.SSO_GOOGLE
                    loginTraineeViewModel.status.value = LoginTraineeViewModel.Companion.LoginStatus.SSO_GOOGLE_START
                }
                TYPE.TRAINER ->{
                    loginTrainerViewModel.currentLoginMethode = LoginTrainerViewModel.Companion.LoginMethode.SSO_GOOGLE
                    loginTrainerViewModel.status.value = LoginTrainerViewModel.Companion.LoginStatus.SSO_GOOGLE_START
                }
            }

            dismiss()
        }

        // Gives the Microsoft button its label in code from the meeting_teams_login string.
        binding.bActionMicrosoft.text = getString(R.string.meeting_teams_login)
        binding.bActionMicrosoft.setOnClickListener {

            when (currentLoginType){
                TYPE.TRAINEE -> {
                    loginTraineeViewModel.currentLoginMethode = LoginTraineeViewModel.Companion.LoginMethode.SSO_MICROSOFT
                    loginTraineeViewModel.status.value = LoginTraineeViewModel.Companion.LoginStatus.SSO_MICROSOFT_START
                }
                TYPE.TRAINER ->{
                    loginTrainerViewModel.currentLoginMethode = LoginTrainerViewModel.Companion.LoginMethode.SSO_MICROSOFT
                    loginTrainerViewModel.status.value = LoginTrainerViewModel.Companion.LoginStatus.SSO_MICROSOFT_START
                }
            }
            dismiss()
        }

        // Closes the dialog without touching either view model, so no status change is sent.
        binding.bCancel.setOnClickListener(){
            dismiss()
        }
    }
}
