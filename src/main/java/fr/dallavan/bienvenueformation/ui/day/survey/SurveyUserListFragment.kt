/*
 * Lists the trainees of the current survey, sends the selected survey entries, reports the result
 * in a dialog and then closes the activity. onViewCreated waits until the shared SurveyViewModel
 * has stopped loading, then calls initView to set up the list, the buttons and the status
 * observer. The send button subscribes to postSurveyEntriesRx, and its callbacks store failures in
 * lastErrorList and push a status into surveySendStatus. The observer reads both back to choose a
 * success or error dialog. The adapter's callback shows or hides the send button, and the pending
 * subscription is disposed in onDestroy.
 */
package fr.dallavan.bienvenueformation.ui.day.survey

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import fr.dallavan.bienvenueformation.R
import fr.dallavan.bienvenueformation.databinding.SurveyUserSelectFragmentBinding
import fr.dallavan.bienvenueformation.model.mapper.SurveyError
import fr.dallavan.bienvenueformation.ui.base.BaseDialogFragment
import fr.dallavan.bienvenueformation.ui.base.BaseFragment
import fr.dallavan.bienvenueformation.utils.DialogTools
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.kotlin.subscribeBy
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber

class SurveyUserListFragment : BaseFragment() {

    private lateinit var binding: SurveyUserSelectFragmentBinding

    /**
     * Holds the latest send subscription so that onDestroy can dispose it.
     */
    private var dispodable: Disposable? = null

    /**
     * Resolved lazily through Koin the first time it is accessed.
     */
    private val viewModel: SurveyViewModel by viewModel()

    /**
     * Created with an empty list; initView later gives it the trainees, the survey id and the
     * checked entries.
     */
    private val userSurveyAdapter = UserSurveyAdapter(emptyList(), ::onUserSelected)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = SurveyUserSelectFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initView runs each time dataLoading becomes false, so it can run several times for the
        // same view; the firstRun checks inside keep the one-time setup from repeating.
        viewModel.dataLoading.observe(viewLifecycleOwner) {
            if (it == false) {
                initView()
            }
        }
    }

    fun initView() {
        binding.surveyRecycledView.layoutManager = LinearLayoutManager(context)
        binding.surveyRecycledView.adapter = userSurveyAdapter
        // The divider and the status observer belong to the view and are added only once per view.
        val firstRun = binding.surveyRecycledView.itemDecorationCount == 0
        if (firstRun) binding.surveyRecycledView.addItemDecoration(
            DividerItemDecoration(
                context,
                DividerItemDecoration.VERTICAL
            )
        )

        // The send button starts visible only when entries are already pending in the view model,
        // for example selections kept from an earlier visit to this screen.
        binding.bSend.visibility = if (viewModel.listToSend.isNotEmpty()) View.VISIBLE else View.INVISIBLE

        binding.bBack.setOnClickListener { findNavController().popBackStack() }
        binding.bCancel.setOnClickListener { activity?.finish() }
        // The listener is replaced on every initView call, so a single click starts a single send.
        binding.bSend.setOnClickListener {
            dispodable =
                viewModel.postSurveyEntriesRx()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeBy(
                        onError = {
                            // Mark every pending registration as failed
                            viewModel.lastErrorList = viewModel.listToSend.map {
                                SurveyError(it, "unknown")
                            }
                            viewModel.surveySendStatus.postValue(
                                SurveyViewModel.SurveySendStatus.ERROR
                            )
                        },
                        onSuccess = {
                            if (it.isEmpty()) {
                                // An empty result means that no entry failed.
                                viewModel.surveySendStatus.postValue(
                                    SurveyViewModel.SurveySendStatus.SUCCESS
                                )
                            } else {
                                // A non-empty result holds the failed entries, which are kept so
                                // the observer can name the trainees concerned.
                                viewModel.lastErrorList = it
                                viewModel.surveySendStatus.postValue(
                                    SurveyViewModel.SurveySendStatus.ERROR
                                )
                            }
                        }
                    )
        }

        // postValue from the Rx callbacks delivers the status on the main thread, and the observer
        // follows the view's lifecycle.
        if (firstRun) viewModel.surveySendStatus.observe(
            viewLifecycleOwner
        ) {
            when (it) {
                SurveyViewModel.SurveySendStatus.NONE -> {
                    binding.progressBar.visibility = View.GONE
                    binding.tError.visibility = View.GONE
                }
                SurveyViewModel.SurveySendStatus.LOADING -> {
                    binding.progressBar.visibility = View.VISIBLE
                    binding.tError.visibility = View.GONE
                }
                SurveyViewModel.SurveySendStatus.ERROR -> {
                    binding.progressBar.visibility = View.GONE
                    Timber.e(viewModel.lastErrorList.toString())
                    // Collect the e-mails of the trainees whose registration failed
                    var errorList = ""
                    viewModel.lastErrorList.forEach {
                        errorList += viewModel.traineeAttendances.firstOrNull { trainee ->
                            trainee.attendances.count { a ->
                                a.registrationId == it.id
                            } >= 1
                        }?.email ?: ""
                        errorList += ", "
                    }
                    Timber.e(errorList)
                    DialogTools.showBasicDialogSuccess(
                        requireContext(),
                        R.string.error,
                        getString(R.string.survey_errors, errorList)
                    ) {
                        // Resetting to NONE before finishing stops LiveData from replaying ERROR,
                        // and so reopening the dialog, for a new observer.
                        viewModel.surveySendStatus.value = SurveyViewModel.SurveySendStatus.NONE
                        activity?.finish()
                    }
                }
                SurveyViewModel.SurveySendStatus.SUCCESS -> {
                    binding.progressBar.visibility = View.GONE
                    binding.tError.visibility = View.GONE
                    DialogTools.showBasicDialogSuccess(
                        requireContext(),
                        R.string.success,
                        R.string.survey_success
                    ) {
                        // Same reset as for errors, so SUCCESS is not replayed.
                        viewModel.surveySendStatus.value = SurveyViewModel.SurveySendStatus.NONE
                        activity?.finish()
                    }
                }
                else -> {
                }
            }
        }

        userSurveyAdapter.list = viewModel.traineeAttendances
        // -1 is passed to the adapter when there is no current survey.
        userSurveyAdapter.currentSurveyId = viewModel.currentSurvey?.id ?: -1
        userSurveyAdapter.listChecked = viewModel.listToSend
        // A full refresh, since the list, the survey id and the checked entries may all have
        // changed.
        userSurveyAdapter.notifyDataSetChanged()
    }

    /**
     * Resizes the dialog two fragment levels up on each resume; when that grandparent is null, the
     * resize is skipped.
     */
    override fun onResume() {
        super.onResume()
        (parentFragment?.parentFragment as BaseDialogFragment?)?.resizeDialog()
    }

    private fun onUserSelected(isEnabled: Boolean) {
        // INVISIBLE rather than GONE keeps the button's space in the layout.
        binding.bSend.visibility = if (isEnabled) View.VISIBLE else View.INVISIBLE
    }

    override fun onDestroy() {
        // Disposing here stops a late send result from reaching the view model after the fragment
        // is gone.
        dispodable?.dispose()
        super.onDestroy()
    }
}
