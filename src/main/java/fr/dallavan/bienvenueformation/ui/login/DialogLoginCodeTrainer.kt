/*
 * A non-cancelable dialog collects a 4-digit PIN for trainer login, verifies it through the view
 * model and reports the outcome through the view model's status. Typing the fourth digit or
 * pressing OK calls submitCode, which shows a progress bar and subscribes to the verification;
 * success sets END and dismisses, failure shows an error and brings the input back. The resend
 * link asks for confirmation before requesting a new PIN. Both requests share one disposable, so
 * starting either one cancels the other, and it is disposed in onDestroy.
 */
package fr.dallavan.bienvenueformation.ui.login

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import fr.dallavan.bienvenueformation.R
import fr.dallavan.bienvenueformation.api.ApiException
import fr.dallavan.bienvenueformation.databinding.DialogLoginCodeBinding
import fr.dallavan.bienvenueformation.ui.login.LoginTrainerViewModel.Companion.LoginStatus
import fr.dallavan.bienvenueformation.utils.DialogTools
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.disposables.Disposable
import org.koin.androidx.viewmodel.ext.android.viewModel

class DialogLoginCodeTrainer : DialogFragment()  {

    lateinit var binding : DialogLoginCodeBinding
    private val viewModelTrainer : LoginTrainerViewModel by viewModel()

    /**
     * Holds the latest request; each new verify or resend disposes it first, so only the newest
     * subscription can deliver callbacks.
     */
    private var disposable: Disposable? = null
    /**
     * Set only by statLoading; submitCode does nothing while it is true, so auto-submit and an OK
     * click cannot start two verifications.
     */
    private var isLoading = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DialogLoginCodeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NORMAL, android.R.style.Theme_DeviceDefault_Light_DialogWhenLarge_NoActionBar)
        // Back and outside taps cannot close the dialog; it closes only through Cancel (status
        // NONE) or a successful verification (status END).
        isCancelable = false
    }

    override fun onDestroy() {
        disposable?.dispose()
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // submit automatically once the 4-digit code is entered
        binding.eCode.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {}
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // The elvis binds tighter than ==, so null text counts as length 0. For example,
                // typing "123" and then "4" gives length 4 and submits "1234", while deleting a
                // digit deactivates OK again.
                if (s?.length ?: 0 == 4 ) {
                    binding.okButton.isActivated = true
                    submitCode(s.toString())
                } else {
                    binding.okButton.isActivated = false
                }
            }
        })

        // With no argument, submitCode reads whatever the field holds at click time.
        binding.okButton.setOnClickListener { submitCode() }

        binding.bCancel.setOnClickListener() {
            // Status is set to NONE before dismissing so that observers of status learn the login
            // was abandoned.
            viewModelTrainer.status.value = LoginStatus.NONE
            dismiss()
        }


        // handle resend
        binding.pinCodeResend.setOnClickListener {
            resendPinRequest()
        }

    }


    /**
     * INVISIBLE keeps the code group's space in the layout while the progress bar shows, whereas
     * GONE removes the bar entirely afterwards.
     */
    private fun statLoading(b: Boolean) {
        isLoading = b
        if (b) {
            binding.gCode.visibility = View.INVISIBLE
            binding.progressBar.visibility = View.VISIBLE
        } else {
            binding.progressBar.visibility = View.GONE
            binding.gCode.visibility = View.VISIBLE
        }
    }

    private fun resendPinRequest() {
        DialogTools.showConfirmDialog(
            context,
            R.string.confirm,
            R.string.pin_code_resend
        ) {
            disposable?.dispose()
            disposable = viewModelTrainer.resendPinRequest()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                    onError = {
                        // resend requested too early
                        if (it is ApiException && "WAITING_DELAY" == it.apiError?.detail) {
                            DialogTools.showDialogError(
                                context, R.string.error_login_waiting_delay
                            )
                        } else {
                            DialogTools.showDialogError(context)
                        }

                        viewModelTrainer.lastError = it
                    },
                    onComplete = {
                        // clear ui
                        binding.eCode.setText("")
                    }
                )

        }
    }

    private fun submitCode(currentCode:String? = null) {
        val code = currentCode ?: binding.eCode.text.toString()
        if (!isLoading) {
            statLoading(true)
            disposable?.dispose()
            disposable = viewModelTrainer.sendPinVerify(code)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                    onComplete = {
                        viewModelTrainer.status.value = LoginStatus.END
                        dismiss()
                    },
                    onError = {
                        DialogTools.showDialogError(
                            context, R.string.error_code_validation
                        )
                        statLoading(false)
                        viewModelTrainer.lastError = it
                    }
                )
        }
    }

    companion object {
        const val TAG = "DialogLoginTraineeCode"
    }

}
