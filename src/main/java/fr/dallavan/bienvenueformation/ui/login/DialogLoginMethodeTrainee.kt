/*
 * Shows the trainee's available login methods in a dialog and writes the chosen one into the
 * shared LoginTraineeViewModel, which observers watch through its status. Unlike the trainer
 * dialog it stays cancelable, so onDismiss resets the status to NONE whenever the dialog closes
 * without a choice having set CONTINU. Picking a method stores it, maps email and sms to BASE_PIN
 * and everything else to SSO, sets CONTINU and dismisses. The greeting is generic and shows no
 * name.
 */
package fr.dallavan.bienvenueformation.ui.login

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import fr.dallavan.bienvenueformation.R
import fr.dallavan.bienvenueformation.databinding.DialogLoginBinding
import fr.dallavan.bienvenueformation.model.mapper.MethodsAvailableUI
import org.koin.android.ext.android.inject

class DialogLoginMethodeTrainee: DialogFragment() {

    private val viewModelTrainee: LoginTraineeViewModel by inject()
    private lateinit var binding: DialogLoginBinding

    companion object{
        const val TAG = "DialogLoginTraineeMethodeTrainee"
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogLoginBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // isCancelable is left at its default, so back or an outside touch can close the dialog
        // without either callback below running.
        setStyle(STYLE_NORMAL, android.R.style.Theme_DeviceDefault_Light_DialogWhenLarge_NoActionBar)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.apply {
            lConnectionMethod.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        }
        updateViewTrainee()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Closing without choosing a method resets the login status
        if(viewModelTrainee.status.value != LoginTraineeViewModel.Companion.LoginStatus.CONTINU){
            // postValue applies the value later on the main thread. After bCancel the status is
            // already NONE and gets posted again.
            viewModelTrainee.status.postValue(LoginTraineeViewModel.Companion.LoginStatus.NONE)
        }
    }

    private fun updateViewTrainee() {
        binding.apply {
            tHello.text = context?.getString(R.string.login_hello_null)
            tMessage.text = getString(R.string.login_multiple_method)

            // Items are passed straight from the view model, with no fallback for a missing list.
            lConnectionMethod.adapter = LoginAdapter(viewModelTrainee.methodsUiAvailable){res ->

                when (res) {
                    is MethodsAvailableUI -> {
                        viewModelTrainee.methodeType = res
                        // For example, "email" or "sms" gives BASE_PIN, and any other type, such
                        // as "sso", gives SSO.
                        if(res.type == "email" || res.type == "sms"){
                            viewModelTrainee.currentLoginMethode = LoginTraineeViewModel.Companion.LoginMethode.BASE_PIN
                        } else{
                            viewModelTrainee.currentLoginMethode = LoginTraineeViewModel.Companion.LoginMethode.SSO
                        }
                        // CONTINU must be set before dismiss(), because onDismiss checks it to
                        // decide whether to reset the status to NONE.
                        viewModelTrainee.status.value = LoginTraineeViewModel.Companion.LoginStatus.CONTINU
                        dismiss()
                    }
                    else -> {}
                }

            }

            // Sets NONE at once, so observers react before the extra NONE that onDismiss posts.
            bCancel.setOnClickListener { viewModelTrainee.status.value = LoginTraineeViewModel.Companion.LoginStatus.NONE ; dismiss()  }
        }
    }
}
