/*
 * Shows the trainer login screen where a mail is typed, then either opens a company-code dialog
 * for the special codes or asks the view model for connection info. It builds on
 * BaseLoginTrainerFragment, using its viewModel, disposableList, popupMenuLogin and
 * initBaseElement, and creates popupMenuLogin before initBaseElement runs. The OK button's
 * activated state tracks whether the field has text. Failures are reported by setting
 * viewModel.lastError and then status. The QR, password and main login screens are reached through
 * the navigation controller.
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
import fr.dallavan.bienvenueformation.R
import fr.dallavan.bienvenueformation.databinding.FragmentLoginTrainerBaseBinding
import fr.dallavan.bienvenueformation.databinding.IncludeLoginBottomTrainerBinding
import fr.dallavan.bienvenueformation.ui.help.HelpDialog
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.kotlin.subscribeBy
import java.util.Locale

class LoginTrainerBaseFragment: BaseLoginTrainerFragment(){

    private lateinit var binding: FragmentLoginTrainerBaseBinding

    /**
     * Picking BASE_CODE from the menu falls into the else branch, so no navigation happens.
     */
    override fun onFragmentMenuChange(targetView: LoginTrainerViewModel.Companion.LoginMethode) {
        when(targetView){
            LoginTrainerViewModel.Companion.LoginMethode.QR -> {
                findNavController().navigate(R.id.action_loginTrainerBaseFragment_to_loginTrainerQRFragment)
            }
            LoginTrainerViewModel.Companion.LoginMethode.PASSWORD -> {
                findNavController().navigate(R.id.action_loginTrainerBaseFragment_to_loginTrainerPasswordFragment)
            }
            else -> {
                // Already on this screen
            }
        }
    }

    override fun onViewLoading(loading : Boolean){
        if(loading){
            binding.progressBar.visibility = View.VISIBLE
            // INVISIBLE rather than GONE keeps the button's space in the layout while the progress
            // bar shows.
            binding.okButton.visibility = View.INVISIBLE
        }
        else{
            binding.progressBar.visibility = View.GONE
            binding.okButton.visibility = View.VISIBLE
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding is assigned here, so onViewLoading and the listeners below are only safe
        // once this has run.
        binding = FragmentLoginTrainerBaseBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        popupMenuLogin = PopupMenu(requireContext(),binding.bOptionLogin)

        initBaseElement(LoginTrainerViewModel.Companion.LoginMethode.BASE_CODE)

        binding.bOptionLogin.setOnClickListener {
            popupMenuLogin?.show()
        }

        val bottomElement = IncludeLoginBottomTrainerBinding.bind(binding.includeLoginBottomTrainer.root)
        bottomElement.tVersion.text = getString(R.string.version,"1.11.2")

        binding.bHelp.setOnClickListener {
            HelpDialog.openHelpDialog(childFragmentManager,R.string.help_title_trainer,R.string.help_content_trainer)
        }

        binding.eMail.setText(viewModel.currentMail)
        // A null mail counts as length 0, leaving the button not activated.
        binding.okButton.isActivated = (viewModel.currentMail?.length ?: 0) > 0

        binding.okButton.setOnClickListener {
            // isActivated only changes appearance and does not block clicks, so this check is what
            // stops an empty submit.
            if(binding.okButton.isActivated){
                onViewLoading(true)
                // Special codes switch to the demo login with a company code
                if(binding.eMail.text.toString().uppercase(Locale.getDefault()) == "#DEMO" || binding.eMail.text.toString().uppercase(Locale.getDefault()) == "#CONNECT"){
                    viewModel.currentLoginMethode = LoginTrainerViewModel.Companion.LoginMethode.DEMO
                    DialogLoginCodeEntreprise().show(childFragmentManager,"DialogLoginCodeEntreprise")
                }
                else {
                    // Disposing the previous request first means a second tap cannot leave two
                    // connectionInfo subscriptions running.
                    disposableList["connectionInfo"]?.dispose()
                    disposableList["connectionInfo"] = viewModel.connectionInfo(binding.eMail.text.toString()).observeOn(AndroidSchedulers.mainThread()).subscribeBy(
                        onError = {
                            viewModel.lastError = it
                            viewModel.status.value = LoginTrainerViewModel.Companion.LoginStatus.ERROR
                        },
                        onComplete = {}
                    )
                }
            }
        }

        binding.eMail.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                // This re-evaluates on every edit, so clearing the field deactivates the button
                // again.
                binding.okButton.isActivated = (p0?.length ?: 0) > 0
            }

            override fun afterTextChanged(p0: Editable?) {}

        })

        binding.bBack.setOnClickListener {
            findNavController().navigate(R.id.action_loginTrainerBaseFragment_to_loginMainFragment)
            // Resetting status to NONE keeps a stale ERROR from carrying over to the screen shown
            // next.
            viewModel.status.value = LoginTrainerViewModel.Companion.LoginStatus.NONE
        }

    }

}
