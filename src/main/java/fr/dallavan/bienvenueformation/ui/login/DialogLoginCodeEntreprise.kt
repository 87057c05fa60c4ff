/*
 * Collects a company code in a dialog, sends it through the injected LoginTrainerViewModel and
 * reports the outcome through that view model's status. The binding is inflated in onCreateView
 * and must exist before onViewCreated wires the watcher and buttons. Success sets status END and
 * dismisses; failure shows an error dialog, restores the form and stores the error in lastError.
 * Either way of cancelling resets status to NONE.
 */
package fr.dallavan.bienvenueformation.ui.login

import android.content.DialogInterface
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import fr.dallavan.bienvenueformation.R
import fr.dallavan.bienvenueformation.databinding.DialogLoginEntrepriseBinding
import fr.dallavan.bienvenueformation.ui.base.BaseDialogFragment
import fr.dallavan.bienvenueformation.utils.DialogTools
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.kotlin.subscribeBy
import org.koin.android.ext.android.inject

class DialogLoginCodeEntreprise : BaseDialogFragment() {

    private lateinit var binding: DialogLoginEntrepriseBinding
    private val viewModelTrainer : LoginTrainerViewModel by inject()

    companion object {
        const val TAG = "DialogLoginCodeEntreprise"

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        binding = DialogLoginEntrepriseBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle only takes effect before the dialog is built, so it runs here rather than in
        // onViewCreated.
        setStyle(STYLE_NORMAL, android.R.style.Theme_DeviceDefault_Light_DialogWhenLarge_NoActionBar)
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        // Runs when the dialog is cancelled, for example by back press.
        viewModelTrainer.status.value= LoginTrainerViewModel.Companion.LoginStatus.NONE
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.eCode.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(text: CharSequence?, p1: Int, p2: Int,
                                           p3: Int) {
            }

            override fun onTextChanged(text: CharSequence?, p1: Int, p2: Int, p3: Int) {
                // Null text counts as length 0; "A" leaves the button not activated, "AB"
                // activates it.
                binding.okButton.isActivated = (text?.length?:0) > 1
            }

            override fun afterTextChanged(p0: Editable?) {
            }
        })
        binding.okButton.setOnClickListener{
            submitCode()
        }
        binding.bCancel.setOnClickListener{
            // dismiss() does not call onCancel, so the reset done there is repeated here.
            viewModelTrainer.status.value= LoginTrainerViewModel.Companion.LoginStatus.NONE
            dismiss()
        }

    }

    private fun statLoading(viewLoading:Boolean) {
        if(viewLoading) {
            // INVISIBLE keeps the form's space, so the dialog does not shrink while the progress
            // bar shows.
            binding.gCode.visibility=View.INVISIBLE
            binding.progressBar.visibility=View.VISIBLE
        } else {
            binding.progressBar.visibility=View.GONE
            binding.gCode.visibility=View.VISIBLE
        }
    }

    private fun submitCode() {
        statLoading(true)
        // Any earlier subscription under this key is disposed first, so repeated taps leave only
        // the latest request running.
        disposableList["sendCodeEntreprise"]?.dispose()
        // Callbacks run on the main thread because both touch views and the dialog; on error the
        // form returns so the user can retry.
        disposableList["sendCodeEntreprise"]=
            viewModelTrainer.sendCodeEntreprise(binding.eCode.text.toString())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = {
                    DialogTools.showDialogError(context,R.string.error_code_validation)
                    statLoading(false)
                    viewModelTrainer.lastError = it
                },
                onComplete = {
                    viewModelTrainer.status.value= LoginTrainerViewModel.Companion.LoginStatus.END
                    dismiss()
                }
            )

    }


}
