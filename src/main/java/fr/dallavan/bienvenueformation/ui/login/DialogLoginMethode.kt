/*
 * Shows a non-cancelable dialog that lists the trainer's available login methods and writes the
 * chosen one back into the shared LoginTrainerViewModel. onCreate sets the theme and blocks
 * dismissal, onCreateView inflates the binding, and onViewCreated gives the list its vertical
 * layout before updateViewTrainer fills the texts, adapter and cancel button. Picking a method
 * stores it, maps its type to a login mode, sets status to CONTINU and closes the dialog. Cancel
 * sets status to NONE instead.
 */
package fr.dallavan.bienvenueformation.ui.login

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import fr.dallavan.bienvenueformation.R
import fr.dallavan.bienvenueformation.databinding.DialogLoginBinding
import fr.dallavan.bienvenueformation.model.mapper.MethodsAvailableUI
import org.koin.android.ext.android.inject

class DialogLoginMethode: DialogFragment() {

    /**
     * Resolved lazily through Koin on first access.
     */
    private val viewModelTrainer: LoginTrainerViewModel by inject()
    private lateinit var binding: DialogLoginBinding

    companion object{
        const val TAG = "DialogLoginTraineeMethode"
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
        setStyle(STYLE_NORMAL, android.R.style.Theme_DeviceDefault_Light_DialogWhenLarge_NoActionBar)
        // Back presses and outside touches cannot close the dialog, so it only closes after a pick
        // or bCancel, both of which set a status first.
        isCancelable = false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.apply {
            lConnectionMethod.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        }
        updateViewTrainer()
    }

    private fun updateViewTrainer() {
        binding.apply {
            // If trainersInfo or the first trainer's firstname is null, the greeting is formatted
            // with an empty name.
            tHello.text = context?.let{c -> c.getString(R.string.login_hello, viewModelTrainer.trainersInfo?.get(0)?.firstname ?: "")}
            tMessage.text = getString(R.string.login_multiple_method)

            // A null methods list gives an empty adapter. Clicked items reach this callback, and
            // only MethodsAvailableUI entries are acted on.
            lConnectionMethod.adapter = LoginAdapter(viewModelTrainer.methodsAvailableInfos ?: emptyList()){res ->

                when (res) {
                    is MethodsAvailableUI -> {
                        viewModelTrainer.methodeType = res
                        // Only the exact type "pin-code" selects BASE_CODE; any other type, such
                        // as "sso", selects SSO.
                        if(res.type == "pin-code"){
                            viewModelTrainer.currentLoginMethode = LoginTrainerViewModel.Companion.LoginMethode.BASE_CODE
                        } else{
                            viewModelTrainer.currentLoginMethode = LoginTrainerViewModel.Companion.LoginMethode.SSO
                        }
                        // Status is set after methodeType and currentLoginMethode, so observers
                        // reacting to CONTINU read the new choice.
                        viewModelTrainer.status.value = LoginTrainerViewModel.Companion.LoginStatus.CONTINU
                        dismiss()
                    }
                    else -> {}
                }

            }

            lConnectionMethod.addItemDecoration(
                DividerItemDecoration(
                    context,
                    DividerItemDecoration.VERTICAL
                )
            )

            bCancel.setOnClickListener { viewModelTrainer.status.value = LoginTrainerViewModel.Companion.LoginStatus.NONE ; dismiss()  }
        }
    }
}
