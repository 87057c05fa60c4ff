/*
 * Shows a non-cancelable error dialog whose title and message come from string resources, and lets
 * the user send a report. The dialog shares ErrorViewModel with its host activity. Tapping report
 * loads the user's identity into the view model's errorData on a background thread, then fills the
 * report form on the main thread. Tapping send copies the typed description and email into the
 * same errorData before the view model reports it. The dialog dismisses itself whether sending
 * succeeds or fails. Close runs the caller's callback and dismisses.
 */
package fr.dallavan.bienvenueformation.ui.error

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.fragment.app.FragmentManager
import com.bugsnag.android.Bugsnag
import fr.dallavan.bienvenueformation.R
import fr.dallavan.bienvenueformation.databinding.DialogErrorBinding
import fr.dallavan.bienvenueformation.ui.base.BaseDialogFragment
import fr.dallavan.bienvenueformation.utils.BugsnagTools
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.kotlin.subscribeBy
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

/**
 * Display a dialog when in case of error. Use [showDialogError] to show.
 */
class ErrorDialog : BaseDialogFragment() {
    companion object{

        const val TAG = "ErrorDialog"

        /**
         * @param onClose called only if `close` button is hit, before the dialog dismisses itself.
         */
        fun showDialogError(fragmentManager: FragmentManager, @StringRes textId:Int, @StringRes contextId:Int, onClose: (() -> Unit)? = null) {
            // Any exception thrown while creating or showing the dialog is reported and swallowed,
            // so a failure to display an error does not crash the caller.
            try {
                // The resource ids and callback are set as plain fields after construction, so
                // they exist only on this instance; when an id is null, onViewCreated falls back
                // to generic error strings.
                val dialogError = ErrorDialog().apply {
                    this.textId = textId
                    this.contextId = contextId
                    this.onClose = onClose
                }
                dialogError.show(fragmentManager, TAG)
            } catch (ex:Exception) {
                BugsnagTools.logErrorException(ex)
                // Nothing to do, avoid crash here
            }
        }
    }

    private lateinit var binding: DialogErrorBinding
    /**
     * Koin's sharedViewModel resolves the instance from the hosting activity, so errorData
     * outlives a single dialog shown in that activity.
     */
    private val viewModel: ErrorViewModel by sharedViewModel()

    private var textId:Int? = null
    private var contextId:Int? = null
    private var onClose: (() -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.DialogStyle)
        // Back presses and outside taps cannot dismiss the dialog; only the send and close paths
        // call dismiss.
        this.isCancelable = false
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogErrorBinding.inflate(inflater, container, false)

        return binding.root
    }

    /**
     * Switches between the report button and the report form, which are always set to opposite
     * states, so exactly one of them is visible.
     */
    internal fun viewReport(isReportEnabled:Boolean) {
        if (isReportEnabled) {
            binding.cViewReport.visibility = View.VISIBLE
            binding.bReport.visibility = View.GONE
        } else {
            binding.cViewReport.visibility = View.GONE
            binding.bReport.visibility = View.VISIBLE
        }
    }

    /**
     * While sending, the progress bar replaces the report button; passing false hides the progress
     * bar and shows the report button again.
     */
    internal fun viewLoading(loading:Boolean) {
        if (loading) {
            binding.progressBar.visibility = View.VISIBLE
            binding.bReport.visibility = View.GONE
        } else {
            binding.progressBar.visibility = View.GONE
            binding.bReport.visibility = View.VISIBLE
        }
    }

    /**
     * update view in viewing mode
     */
    internal fun updateView() {

        // A missing userId or email is shown as an empty string.
        binding.tHelpIds.text = getString(R.string.advanced_error_id, viewModel.errorData.userId?: "")
        binding.eHelpEmail.setText(viewModel.errorData.email?: "")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        /** Set context with error type */
        binding.tError.setText(textId ?: R.string.error)
        binding.tContent.setText(contextId ?: R.string.error_unknown)
        // The dialog starts with the form hidden. The report listener disposes any earlier
        // loadData subscription. Only after loadData completes does it fill the fields and reveal
        // the form on the main thread. On failure it only notifies Bugsnag, and the form stays
        // hidden.
        viewReport(false)

        /** onClick functions */
        binding.bReport.setOnClickListener {
            // dispose previous subscribe call if there is
            disposableList["loadData"]?.dispose()
            // subscribe
            disposableList["loadData"] = viewModel.loadData()
                .observeOn( AndroidSchedulers.mainThread())
                .subscribeBy(
                    onError = {
                        Bugsnag.notify(it)
                    },
                    onComplete = {
                        updateView()
                        viewReport(true)
                    }
                )

        }

        binding.bSend.setOnClickListener {
            // A null text becomes an empty description.
            viewModel.errorData.errorDescription = binding.eHelp.text?.toString()?: ""
            // An email already loaded from preferences is kept, so the email field's content is
            // used only when none was loaded.
            if (viewModel.errorData.email.isNullOrEmpty()) {
                viewModel.errorData.email = binding.eHelpEmail.text?.toString()?: ""
            }
            // Progress is shown before subscribing and is hidden again in onComplete.
            viewLoading(true)

            // Disposing the previous send subscription keeps an earlier tap's callbacks from also
            // firing.
            disposableList["sendError"]?.dispose()

            // Both outcomes end in dismiss; on error the failure is first sent to Bugsnag.
            disposableList["sendError"] = viewModel.sendError()
                .observeOn( AndroidSchedulers.mainThread())
                .subscribeBy(
                    onError = {
                        Bugsnag.notify(it)
                        this.dismiss()
                    },
                    onComplete = {
                        viewLoading(false)
                        this.dismiss()
                    }
                )
        }

        binding.bClose.setOnClickListener {
            // This callback is not run when the dialog closes after sending.
            onClose?.invoke()
            this.dismiss()
        }
    }
}
