/*
 * Shows a dialog listing the organisations in the login view model's trainersInfo, so that a
 * trainer linked to several of them can pick one. Picking a row stores that organisation and
 * rebuilds its connection methods. It then sets status to CONTINU or LOGIN_METHODES before
 * dismissing. onDismiss resets status to NONE for every other way the dialog closes.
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
import fr.dallavan.bienvenueformation.api.apiObjects.info.TrainerInfo
import fr.dallavan.bienvenueformation.databinding.DialogLoginBinding
import fr.dallavan.bienvenueformation.ui.login.LoginTrainerViewModel.Companion.LoginMethode
import fr.dallavan.bienvenueformation.ui.login.LoginTrainerViewModel.Companion.LoginStatus
import org.koin.android.ext.android.inject

class DialogLoginOrganisations : DialogFragment() {
    companion object{
        const val TAG = "DialogLoginTraineeOrganisations"
    }

    private val viewModel  :  LoginTrainerViewModel by inject()
    private lateinit var binding: DialogLoginBinding


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogLoginBinding.inflate(inflater, container , false)
        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style is set in onCreate, before the dialog is built. The DialogWhenLarge theme
        // shows it full screen on small devices and floating on large ones.
        setStyle( STYLE_NORMAL , android.R.style.Theme_DeviceDefault_Light_DialogWhenLarge_NoActionBar)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.lConnectionMethod.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        updateView()
    }

    private fun updateView(){
        // Greets the user with the first trainer entry's first name. A null trainersInfo gives an
        // empty name.
        binding.tHello.text = context?.getString(R.string.login_hello, viewModel.trainersInfo?.get(0)?.firstname ?: "")
        binding.tMessage.text = getString(R.string.login_multiple_organization)
        binding.lConnectionMethod.adapter = LoginAdapter(viewModel.trainersInfo ?: emptyList()){
            // The adapter's callback takes Any, so only TrainerInfo rows are acted on.
            if (it is TrainerInfo) {
                viewModel.currentOrganizationId = it.organization.id
                // Clears lastPinCodeSend so that nothing from an earlier organisation choice
                // carries over.
                viewModel.lastPinCodeSend = null
                viewModel.methodsAvailableInfos = viewModel.getConnexionList(it)
                if(viewModel.currentLoginMethode != LoginMethode.BASE_CODE){
                    viewModel.status.value = LoginStatus.CONTINU
                } else {
                    // With BASE_CODE, a single method is picked automatically and login continues.
                    // Zero methods (a null list counts as 0) or several, for example 3, lead to
                    // the LOGIN_METHODES choice.
                    if ((viewModel.methodsAvailableInfos?.size ?: 0) == 1) {
                        viewModel.methodeType = viewModel.methodsAvailableInfos!![0]
                        viewModel.status.value = LoginStatus.CONTINU
                    } else {
                        viewModel.status.value = LoginStatus.LOGIN_METHODES
                    }
                }
                // Status is set before dismiss, so onDismiss sees CONTINU or LOGIN_METHODES and
                // keeps it.
                dismiss()
            }
        }
        binding.bCancel.setOnClickListener {
            viewModel.status.value = LoginStatus.NONE
            dismiss()
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // A close without a forward choice leaves some other status, which is reset to NONE.
        if(viewModel.status.value != LoginStatus.CONTINU && viewModel.status.value != LoginStatus.LOGIN_METHODES) {
            viewModel.status.value = LoginStatus.NONE
        }
    }
}
