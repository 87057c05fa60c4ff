/*
 * A non-cancelable dialog where a trainee enters a PIN code that is checked through
 * LoginTraineeViewModel. Typing four characters or pressing OK submits the code. Success sets the
 * view model status to END and closes the dialog; Cancel sets it to NONE. A Handler-driven
 * countdown keeps the resend button disabled, and a successful resend clears the field and
 * restarts the countdown. Only one request Disposable is kept, and onDestroy disposes it and
 * clears pending countdown steps.
 */
package fr.dallavan.bienvenueformation.ui.login

import android.os.Bundle
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import fr.dallavan.bienvenueformation.R
import fr.dallavan.bienvenueformation.api.ApiException
import fr.dallavan.bienvenueformation.databinding.DialogLoginCodeBinding
import fr.dallavan.bienvenueformation.utils.DialogTools
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.kotlin.subscribeBy
import org.koin.android.ext.android.inject

/**
 * When canResend is true, initProgressBar fills the bar and enables resend at once, with no
 * countdown.
 */
class DialogLoginCodeTrainee(var canResend: Boolean = false) : DialogFragment() {
    companion object {
        const val TAG = "DialogLoginTraineeCode"
    }

    lateinit var binding: DialogLoginCodeBinding

    private val viewModelTrainee: LoginTraineeViewModel by inject()

    /**
     * Holds only the latest request, whether a verify or a resend, because each new request
     * disposes the previous one before replacing it.
     */
    private var disposable: Disposable? = null
    private var handlerProgress: android.os.Handler? = null
    /**
     * Guards submitCode so that a second call while a verify is pending does nothing, for example
     * when the text watcher and the OK button both fire.
     */
    private var isLoading = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DialogLoginCodeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(
            DialogFragment.STYLE_NORMAL,
            android.R.style.Theme_DeviceDefault_Light_DialogWhenLarge_NoActionBar
        )
        // With back and outside touches ignored, bCancel and a successful verify are the only ways
        // the dialog dismisses itself.
        isCancelable = false
    }


    override fun onDestroy() {
        disposable?.dispose()
        // Stops the next queued countdown step from running and touching the binding after the
        // fragment is destroyed.
        handlerProgress?.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.eCode.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

                val txt = p0?.length ?: 0
                // Only a length of exactly 4 auto-submits, so typing a fifth character does not
                // resend. The OK button still submits text of any length.
                if (txt == 4) {
                    // activate ok button
                    binding.okButton.isActivated = true
                    submitCode(p0.toString())
                } else {
                    // deactivate ok button
                    binding.okButton.isActivated = false
                }
            }

            override fun afterTextChanged(p0: Editable?) {
            }
        })

        // set dialog button callbacks
        binding.okButton.setOnClickListener { submitCode() }

        // set dialog button callbacks
        binding.bCancel.setOnClickListener {
            // Reset to NONE so that observers of status can tell a cancel apart from a completed
            // login (END).
            viewModelTrainee.status.value = LoginTraineeViewModel.Companion.LoginStatus.NONE
            dismiss()
        }

        binding.pinCodeResend.setOnClickListener {
            resendPinRequest()
        }
        // start Progress bar
        initProgressBar()
    }

    /**
     * Init progress bar
     */
    internal fun initProgressBar() {
        binding.pinCodeResend.isEnabled = false
        binding.pCodeResend.visibility = View.VISIBLE
        binding.pCodeResend.max = 60000
        if (canResend) {
            binding.pCodeResend.setProgressCompat(60000, false)
            binding.pinCodeResend.isEnabled = true
            return
        } else {
            binding.pCodeResend.setProgressCompat(0, false)
        }
        // The countdown starts at 0 and moves in 1000 ms steps up to the 60000 maximum set above.
        updateCircularProgressIndicator(60000, 0)
    }

    private fun updateCircularProgressIndicator(
        max: Int,
        current: Int
    ) {
        // Each step makes a new Handler and stores it in the field, so onDestroy clears the
        // handler of the most recent pending step.
        handlerProgress = android.os.Handler(Looper.getMainLooper())

        handlerProgress?.postDelayed(
            {
                // Trace: the first step runs after 1 s with current 0. Later steps show 1000, 2000
                // and so on, until the step at 61 s gets current 60000 and enables resend. The bar
                // last shows 59000.
                if (current < max) {
                    binding.pinCodeResend.isEnabled = false
                    binding.pCodeResend.setProgressCompat(current, true)
                    updateCircularProgressIndicator(max, current + 1000)
                } else {
                    binding.pinCodeResend.isEnabled = true
                }

            },
            1000
        )
    }

    /**
     * Set true to disable layout and show the progress bar, false to enable layout and hide the progress bar
     * @param enabled Boolean
     */
    private fun statLoading(enabled: Boolean) {
        // Updated before the views change so that submitCode's guard applies right away.
        isLoading = enabled
        if (enabled) {
            binding.gCode.visibility = View.INVISIBLE
            binding.progressBar.visibility = View.VISIBLE
        } else {
            binding.progressBar.visibility = View.GONE
            binding.gCode.visibility = View.VISIBLE
        }
    }

    /**
     * Request for resend a new PIN_CODE
     */
    private fun resendPinRequest() {
        DialogTools.showConfirmDialog(context, R.string.confirm, R.string.pin_code_resend) {
            // save task to cancel it if not terminate before closing this current dialog
            disposable?.dispose()
            // On success the input is cleared, canResend becomes false and the countdown restarts,
            // so the button stays disabled for another full cycle.
            disposable = viewModelTrainee.resendPinRequest()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                    onError = {
                        if (it is ApiException && it.apiError?.detail == "WAITING_DELAY") {
                            DialogTools.showDialogError(
                                context,
                                R.string.error_login_waiting_delay
                            )
                        } else {
                            DialogTools.showDialogError(context, it)
                        }

                        viewModelTrainee.lastError = it
                    },
                    onComplete = {
                        binding.eCode.setText("")
                        canResend = false
                        initProgressBar()
                    }
                )
        }
    }

    /**
     * Validate the PIN code entered
     */
    private fun submitCode(currentCode: String? = null) {

        // The text watcher passes the new text explicitly, while the OK button reads the field.
        val code = currentCode ?: binding.eCode.text.toString()
        if (!isLoading) {
            statLoading(true)

            // save task to cancel it if not terminate before closing this current dialog
            disposable?.dispose()
            // On error the layout is enabled again and lastPinCodeSend is cleared. On success,
            // status is set to END before dismiss.
            disposable = viewModelTrainee.sendPinVerify(code)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                    onError = {
                        DialogTools.showDialogError(
                            context,
                            R.string.error_code_validation
                        )
                        statLoading(false)
                        viewModelTrainee.lastError = it
                        viewModelTrainee.lastPinCodeSend = null
                    },
                    onComplete = {
                        viewModelTrainee.status.value = LoginTraineeViewModel.Companion.LoginStatus.END

                        // dismiss this current dialog
                        dismiss()
                    }
                )
        }
    }
}
