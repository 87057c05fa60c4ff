/*
 * Shows one page of the current self-survey's questions, saves each answer as soon as the adapter
 * reports it, and lets the trainee move between pages and then send the answers. The current page
 * lives in currentPageQuestionnaire. refresh resets it to 1, and every page change or validation
 * failure goes through updateQuestionnaire, which rebuilds the adapter data from the view model
 * and sets which navigation buttons and confirm block show. Sending needs a non-empty web token
 * for the trainee's registration and a ticked confirm box. Returning to the list is done by
 * posting LIST to the view model's currentVisibleFragment.
 */
package fr.dallavan.bienvenueformation.ui.selfSurvey

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import fr.dallavan.bienvenueformation.R
import fr.dallavan.bienvenueformation.databinding.SelfserveyFragmentBinding
import fr.dallavan.bienvenueformation.model.data.QuestionRes
import fr.dallavan.bienvenueformation.ui.base.BaseFragment
import fr.dallavan.bienvenueformation.utils.DialogTools
import fr.dallavan.bienvenueformation.utils.Util
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.kotlin.subscribeBy
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber

class SelfSurveyFragment : BaseFragment() {

    //------------------------------------------- MEMBERS -------------------------------------------------------------*
    /**
     * Deps
     */
    private val viewModel by viewModel<SelfSurveyViewModel>()

    private lateinit var binding: SelfserveyFragmentBinding
    private lateinit var adapter: QuestionAdapter
    /**
     * Holds the latest answer save. Each new answer disposes the previous subscription before
     * starting another, so only the newest save stays subscribed.
     */
    private var disposable: Disposable? = null
    private var sendDisposable: Disposable? = null

    /**
     * Members
     */
    private var currentPageQuestionnaire = 1

    //------------------------------------------- LIFE CYCLE ------------------------------------------------------*
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = SelfserveyFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Answers changed in the list come back through receiveQuestionnaireRes, which stores and
        // saves them.
        adapter = QuestionAdapter(this::receiveQuestionnaireRes)
        binding.listQuestion.layoutManager = LinearLayoutManager(context)
        binding.listQuestion.adapter = adapter
        binding.listQuestion.addItemDecoration(
            DividerItemDecoration(context, DividerItemDecoration.VERTICAL)
        )
        // On tablets the back button is hidden, so this fragment has no way back to the list
        // there.
        if (Util.isTablet(requireContext())) {
            binding.bBack.visibility = View.GONE
        }

        binding.bBack.setOnClickListener {
            viewModel.currentVisibleFragment.postValue(SelfSurveyViewModel.Companion.ViewSelfSurveyType.LIST)
        }
        binding.bNext.setOnClickListener {
            // No bounds check is needed here, because updateQuestionnaire only shows Next or Prev
            // when the adjacent page has questions.
            currentPageQuestionnaire += 1
            updateQuestionnaire()
        }
        binding.bPrev.setOnClickListener {
            currentPageQuestionnaire -= 1
            updateQuestionnaire()
        }
        binding.bSend.setOnClickListener {
            context?.let {
                trySendRes()
            }

        }
        // The send button starts out matching the checkbox, and the listener below keeps the two
        // in sync.
        binding.bSend.isEnabled = binding.confirmCheckBox.isChecked
        binding.confirmCheckBox.setOnCheckedChangeListener { _, isChecked ->
            binding.bSend.isEnabled = isChecked
        }
        refresh()
    }

    override fun onResume() {
        super.onResume()
        // Unticking the box fires the listener and disables sending, so every return to this
        // screen needs a fresh confirmation.
        binding.confirmCheckBox.isChecked = false
    }

    override fun onDestroyView() {
        // Disposing the send stops its callbacks from touching views after the view is destroyed.
        sendDisposable?.dispose()
        super.onDestroyView()
    }

    //------------------------------------------- METHODS -------------------------------------------------------------*

    /**
     * Update UI
     */
    fun refresh() {
        val titleSelfSurvey =
            viewModel.currentQuestionnaire?.survey?.name ?: ""
        val trainee = viewModel.mCurrentTrainee
        // A missing trainee passes null first and last names into the title format.
        val text = getString(
            R.string.self_survey_title,
            titleSelfSurvey,
            trainee?.traineeFirstname,
            trainee?.traineeLastname
        )
        binding.tTitle.setText(text)
        // A refresh always restarts at the first page.
        currentPageQuestionnaire = 1
        updateQuestionnaire()
    }

    /**
     * Save Change Immediately
     */
    fun receiveQuestionnaireRes(questionRes: QuestionRes, redraw: Boolean) {
        // The in-memory result is updated first so the save and any redraw see the new answer. The
        // save's completion is ignored, and only errors show a dialog.
        viewModel.updateCurrentQuestionnaireRes(questionRes)
        disposable?.dispose()
        disposable = viewModel
            .saveCurrentResToDay()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = {
                    DialogTools.showDialogErrorUncknow(context)
                },
                onComplete = {

                }
            )
        if (redraw) {
            updateQuestionnaire()
        }

    }

    /**
     * Try Send
     */
    private fun trySendRes() {
        val tokens = viewModel.currentTraineeMapToken
        // Tokens are keyed by the registration id as a string, with "0" when no trainee or id
        // exists. A missing entry or an empty token is treated as already sent.
        val currentToken = tokens?.get(
            viewModel.mCurrentTrainee?.registrationId?.toString() ?: "0"
        )?.webToken
        if (currentToken.isNullOrEmpty()) {
            DialogTools.showDialogError(context, R.string.survey_already_send)
        } else {
            // The checkbox is checked again here, and an unticked box shows a confirmation error
            // instead of sending.
            if (binding.confirmCheckBox.isChecked) {
                // While the request runs, the progress bar replaces the send button. Both
                // callbacks restore them.
                binding.confirmProgressBar.visibility = View.VISIBLE
                binding.bSend.visibility = View.INVISIBLE
                sendDisposable = viewModel
                    .sendRes()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeBy(
                        onError = {
                            binding.confirmProgressBar.visibility = View.GONE
                            binding.bSend.visibility = View.VISIBLE
                            Timber.e(it)
                            DialogTools.showDialogErrorUncknow(context)
                        },
                        onComplete = {
                            binding.confirmProgressBar.visibility = View.GONE
                            binding.bSend.visibility = View.VISIBLE
                            if (viewModel.lastErrorSend == null) {
                                // Completion alone is not success: it counts as success only when
                                // the view model recorded no lastErrorSend. Dismissing the success
                                // dialog marks the survey as sent and returns to the list.
                                DialogTools.showBasicDialogSuccess(
                                    context,
                                    R.string.success,
                                    R.string.self_survey_success
                                ) {
                                    viewModel.updateListQuestionnaireSend()
                                    viewModel.currentVisibleFragment.postValue(SelfSurveyViewModel.Companion.ViewSelfSurveyType.LIST)
                                }
                            } else {
                                DialogTools.showDialogError(
                                    context,
                                    R.string.self_survey_error
                                )
                                // On validation_error the page is redrawn so the adapter can show
                                // the field errors from lastErrorSend.errors.
                                val type = viewModel.lastErrorSend?.type
                                if (type == "validation_error") {
                                    updateQuestionnaire()
                                } else if (type == "invalid_action") {
                                    DialogTools.showDialogError(
                                        context,
                                        R.string.survey_already_send
                                    )
                                } else {
                                    DialogTools.showDialogErrorUncknow(context)
                                }
                            }
                        }
                    )
            } else {
                DialogTools.showDialogError(
                    context,
                    R.string.self_survey_confirm_error
                )
            }

        }

    }

    /**
     * Update UI Page
     */
    private fun updateQuestionnaire() {
        val currentQuestionnaire = viewModel.currentQuestionnaire
        // Only questions on the current page are kept, ordered by orderInPage. With no
        // questionnaire the list is empty.
        val list = currentQuestionnaire?.survey?.questions
            ?.filter { it.page == currentPageQuestionnaire }
            ?.sortedBy { it.orderInPage } ?: listOf()
        adapter.questions = list
        adapter.mResponses = viewModel.mCurrentQuestionnaireRes?.resQuestions?.toList() ?: listOf()
        // Errors from the last send stay in the adapter until lastErrorSend changes, so they
        // reappear on every page change.
        adapter.mErrors = viewModel.lastErrorSend?.errors ?: mapOf()
        adapter.notifyDataSetChanged()

        // Next shows only when the following page has at least one question. The -1 fallback hides
        // it when there are no questions. For example, on page 2 of pages 1 to 3, page 3 has
        // questions, so Next shows, and page 1 has questions, so Prev shows.
        if ((currentQuestionnaire?.survey?.questions?.count  {
                it.page == currentPageQuestionnaire+1
            } ?: -1) > 0) {
            binding.bNext.visibility = View.VISIBLE
        } else {
            binding.bNext.visibility = View.GONE
        }
        if ((currentQuestionnaire?.survey?.questions?.count    {
                it.page == currentPageQuestionnaire-1
            } ?: 0) > 0) {
            binding.bPrev.visibility = View.VISIBLE
        } else {
            binding.bPrev.visibility = View.GONE
        }

        // The confirm block, with the checkbox and send button, appears only on the view model's
        // last page.
        if (currentPageQuestionnaire == viewModel.maxPageCurrentQuestionnaire) {
            binding.cConfirm.visibility = View.VISIBLE
        } else {
            binding.cConfirm.visibility = View.GONE
        }


    }
}
