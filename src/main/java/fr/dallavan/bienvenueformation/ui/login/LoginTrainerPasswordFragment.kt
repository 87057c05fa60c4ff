/*
 * Trainer login screen for the email-and-password method. It fills the mail field from the shared
 * view model and turns the OK button's activated flag on only while both fields hold text. A click
 * on the activated button shows the progress bar and starts a connection request whose errors are
 * written back to the view model. The popup menu is created before initBaseElement is called with
 * PASSWORD, and the base class then reports menu choices through onFragmentMenuChange, which
 * navigates to the other login screens.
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
import fr.dallavan.bienvenueformation.databinding.FragmentLoginTrainerPasswordBinding
import fr.dallavan.bienvenueformation.databinding.IncludeLoginBottomTrainerBinding
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.kotlin.subscribeBy

class LoginTrainerPasswordFragment : BaseLoginTrainerFragment() {

    private lateinit var binding : FragmentLoginTrainerPasswordBinding

    /**
     * Only BASE_CODE and QR navigate away; PASSWORD, the screen already shown, falls into the
     * no-op branch.
     */
    override fun onFragmentMenuChange(targetView: LoginTrainerViewModel.Companion.LoginMethode) {
        when (targetView) {
            LoginTrainerViewModel.Companion.LoginMethode.BASE_CODE -> {findNavController().navigate(
                R.id.action_loginTrainerPasswordFragment_to_loginTrainerBaseFragment
            )}
            LoginTrainerViewModel.Companion.LoginMethode.QR -> {findNavController().navigate(
                R.id.action_loginTrainerPasswordFragment_to_loginTrainerQRFragment
            )}
            else -> {/*no op case*/}
        }
    }

    /**
     * While loading, the OK button is INVISIBLE, so it keeps its layout space under the progress
     * bar; when not loading, the progress bar is GONE.
     */
    override fun onViewLoading(loading: Boolean) {
        if (loading) {
            binding.progressBar.visibility = View.VISIBLE
            binding.okButton.visibility = View.INVISIBLE
        } else {
            binding.progressBar.visibility = View.GONE
            binding.okButton.visibility = View.VISIBLE
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding is assigned here, and onViewCreated, the listeners and onViewLoading all
        // read it afterwards.
        binding = FragmentLoginTrainerPasswordBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        popupMenuLogin = PopupMenu(requireContext(), binding.bOptionLogin)
        initBaseElement(LoginTrainerViewModel.Companion.LoginMethode.PASSWORD)
        binding.bOptionLogin.setOnClickListener {
            popupMenuLogin?.show()
        }

        val bottomBinding = IncludeLoginBottomTrainerBinding.bind(binding.includeLoginBottomTrainer.root)
        bottomBinding.tVersion.text = this.getString(R.string.version, "1.11.2")

        binding.eMail.setText(viewModel.currentMail)
        binding.eMail.addTextChangedListener(object: TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                //no op case
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Checks both fields. For example, mail "a" with an empty password gives false, so
                // the button stays inactive.
                binding.okButton.isActivated = ((s?.length?:0) > 0) && binding.ePassword.text.toString().isNotEmpty()
            }

            override fun afterTextChanged(s: Editable?) {
                //no op case
            }
        })
        binding.ePassword.addTextChangedListener(object: TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                //no op case
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                binding.okButton.isActivated = ((s?.length?:0) > 0) && binding.eMail.text.toString().isNotEmpty()
            }

            override fun afterTextChanged(s: Editable?) {
                //no op case
            }
        })

        // The gate is isActivated, not isEnabled, so the button still takes clicks but ignores
        // them until both fields have text.
        binding.okButton.setOnClickListener {
            if (binding.okButton.isActivated) {
                onViewLoading(true)
                sendPassword()
            }
        }
        binding.bBack.setOnClickListener {
            findNavController().navigate(R.id.action_loginTrainerPasswordFragment_to_loginMainFragment)
            // Resets the status so the shared view model holds no stale result after leaving this
            // screen.
            viewModel.status.value = LoginTrainerViewModel.Companion.LoginStatus.NONE
        }
    }

    /**
     * Saves the password on the view model, then requests connection info for the typed mail.
     */
    private fun sendPassword() {
        viewModel.currentPassword = binding.ePassword.text.toString()
        // Disposes any earlier request under the same key, so repeated clicks keep only the newest
        // subscription alive.
        disposableList["connectionInfo"]?.dispose()
        // Results are observed on the main thread. An error is stored in lastError and sets the
        // ERROR status, while completion does nothing here.
        disposableList["connectionInfo"] =
            viewModel.connectionInfo(binding.eMail.text.toString())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                    onError = {
                        viewModel.lastError = it
                        viewModel.status.value = LoginTrainerViewModel.Companion.LoginStatus.ERROR
                    },
                    onComplete = {
                            /* NOP */
                    }
                )
    }
}
