/*
 * Lets a trainer choose to set, change or delete their password before moving on to the next
 * screen. When the view is created, the view model's synchronous check decides the prompt text,
 * the main button label and whether the delete button is shown. Either action first asks the view
 * model to send a confirmation PIN code, tagged "password_change" or "password_delete". On success
 * it navigates to the create or delete screen; on error it shows a login error dialog. Both
 * requests share one slot in the base fragment's disposable map.
 */
package fr.dallavan.bienvenueformation.ui.passwordManagement

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import fr.dallavan.bienvenueformation.R
import fr.dallavan.bienvenueformation.databinding.DialogManagerPasswordBaseBinding
import fr.dallavan.bienvenueformation.ui.base.BaseFragment
import fr.dallavan.bienvenueformation.utils.DialogTools
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.kotlin.subscribeBy
import org.koin.android.ext.android.inject

class PasswordManagementBaseFragment : BaseFragment() {

    /**
     * Assigned in onCreateView, so any access before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: DialogManagerPasswordBaseBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogManagerPasswordBaseBinding.inflate(
            inflater, container, false
        )
        return binding.root

    }

    /**
     * Resolved through Koin on first access, which happens in onViewCreated.
     */
    private val passwordViewModel: PasswordViewModel by inject()

    /**
     * Hides the progress bar and enables both buttons when false, and does the reverse when true,
     * so only one PIN request can be started from the UI at a time.
     */
    private fun progressEnabled(isEnabled: Boolean) {
        if (isEnabled) {
            binding.progressBar.visibility = View.VISIBLE
            binding.bPasswordDelete.isEnabled = false
            binding.bPassword.isEnabled = false
        } else {
            binding.progressBar.visibility = View.GONE
            binding.bPasswordDelete.isEnabled = true
            binding.bPassword.isEnabled = true

        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Resets the busy state each time the view is created, because the buttons start out
        // enabled and the spinner starts out hidden.
        progressEnabled(false)
        val result = passwordViewModel.isTrainerHasPassword()
        if (result) {
            binding.textView.text = getString(R.string.dialog_password_manager_text)
            binding.bPassword.text = getText(R.string.change_password)
        } else {
            binding.textView.text = getString(R.string.dialog_password_manager_text_no_password)
            binding.bPasswordDelete.visibility = View.GONE
            binding.bPassword.text = getText(R.string.init_password)
        }
        binding.bPassword.setOnClickListener {
            progressEnabled(true)
            // Dispose l'envoi précédent s'il existe
            disposableList["sendConfirmPinCode"]?.dispose()
            // Both buttons use the same "sendConfirmPinCode" key, so starting either request
            // disposes a pending one from the other button. Results are observed on the main
            // thread because the callbacks change views and navigate.
            disposableList["sendConfirmPinCode"] =
                passwordViewModel.sendConfirmPinCode("password_change")
                    .observeOn(AndroidSchedulers.mainThread()).subscribeBy(
                        onError = {
                            progressEnabled(false)
                            DialogTools.showDialogLoginError(context, it)
                        },
                        onComplete = {
                            progressEnabled(false)
                            this.findNavController().navigate(
                                R.id.action_passwordManagementBaseFragment_to_passwordManagementCreateFragment
                            )
                        }
                    )
        }
        binding.bPasswordDelete.setOnClickListener {
            // The PIN request is sent only from the confirm callback, so cancelling the dialog
            // sends nothing.
            DialogTools.showConfirmDialog(
                context,
                R.string.confirm,
                R.string.password_text_delete
            ) {
                // Dispose l'envoi précédent s'il existe
                progressEnabled(true)
                disposableList["sendConfirmPinCode"]?.dispose()
                disposableList["sendConfirmPinCode"] =
                    passwordViewModel.sendConfirmPinCode("password_delete")
                        .observeOn(AndroidSchedulers.mainThread()).subscribeBy(
                            onError = {
                                progressEnabled(false)
                                DialogTools.showDialogLoginError(context, it)
                            },
                            onComplete = {
                                progressEnabled(false)
                                this.findNavController().navigate(
                                    R.id.action_passwordManagementBaseFragment_to_passwordManagementDeleteFragment
                                )
                            }
                        )
            }
        }

    }

    companion object {
        /**
         * Constant tag string for this fragment.
         */
        const val TAG = "PasswordManagementBaseFragment"
    }

}
