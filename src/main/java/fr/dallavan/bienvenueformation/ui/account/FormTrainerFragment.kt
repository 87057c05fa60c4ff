/*
 * Dialog for editing the current trainer's phone number. The field is pre-filled from the trainer
 * held by the activity-scoped MainViewModel and checked with Util.isValidPhone on confirm, and
 * valid input goes to FormTrainerViewModel.editTrainer. The resulting Completable is observed on
 * the main thread, and its Disposable is stored under the "editTrainer" key. Success closes the
 * dialog and, when the organisation's differAppEdits is true, also shows an alert.
 */
package fr.dallavan.bienvenueformation.ui.account

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import fr.dallavan.bienvenueformation.R
import fr.dallavan.bienvenueformation.databinding.FormTrainerFragmentBinding
import fr.dallavan.bienvenueformation.ui.base.BaseDialogFragment
import fr.dallavan.bienvenueformation.ui.main.MainViewModel
import fr.dallavan.bienvenueformation.utils.DialogTools
import fr.dallavan.bienvenueformation.utils.Util
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.kotlin.subscribeBy
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class FormTrainerFragment : BaseDialogFragment() {

    private lateinit var binding: FormTrainerFragmentBinding
    private val mainViewModel: MainViewModel by sharedViewModel()
    private val viewModel: FormTrainerViewModel by sharedViewModel()

    companion object {
        const val TAG = "FormTrainerFragment"

        fun newInstance(): FormTrainerFragment {
            return FormTrainerFragment()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The style is set here because a DialogFragment's style must be set before its dialog is
        // created.
        setStyle(STYLE_NORMAL, R.style.FormDialogFragmentStyle)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FormTrainerFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Tied to viewLifecycleOwner so the observer stops with the view; a null trainer or null
        // phone leaves the field empty.
        mainViewModel.getTrainer().observe(viewLifecycleOwner) {
            binding.phone.setText(it?.phone ?: "")
        }
        binding.cancel.setOnClickListener {
            dismiss()
        }
        binding.confirm.setOnClickListener {
            if (Util.isValidPhone(binding.phone.text.toString())) {
                // Disposes any earlier request first, so repeated taps leave only the latest
                // subscription stored and observed.
                disposableList["editTrainer"]?.dispose()
                // trainerId must be non-null, or !! throws before any request starts. A repository
                // failure reaches onError, which shows an error dialog and keeps this form open
                // for another try.
                disposableList["editTrainer"] =
                    viewModel.editTrainer(binding.phone.text.toString(), userPreferenceManager.trainerId!!)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeBy(
                            onError = {
                                DialogTools.showDialogError(context, it)
                            },
                            onComplete = {
                                dismiss()
                                if (organisationPreferenceManager.differAppEdits == true) {
                                    // Reached only when differAppEdits is exactly true; a null or
                                    // false value just closes the form.
                                    val builder = AlertDialog.Builder(requireContext())
                                    builder.setTitle(R.string.differ_app_edits_title)
                                    builder.setMessage(R.string.differ_app_edits_text)
                                    builder.create().show()
                                }
                            }
                        )
            } else {
                // Invalid input only flags the field, and nothing is sent.
                binding.phone.error = getString(R.string.phone_not_valid)
            }
        }
    }

}
