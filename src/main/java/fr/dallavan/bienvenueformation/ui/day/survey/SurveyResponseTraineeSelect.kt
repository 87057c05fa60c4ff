/*
 * Lists the trainees who answered the current survey, lets the user open one trainee's response as
 * a PDF, and exports all listed responses as a zip to share. Setup waits for
 * SurveyViewModel.dataLoading to turn false. initView then reads currentSurveyWithTrainee and
 * currentSurveyList to fill the adapter, or leaves the screen if no survey is current. The
 * full-download button passes the survey id and the shown list to DocSurveyViewModel, which
 * returns a WorkManager work id. The fragment observes that work's WorkInfo, and workResult drives
 * the loading overlay, the share intent or an error dialog.
 */
package fr.dallavan.bienvenueformation.ui.day.survey

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.FileProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.work.WorkInfo
import androidx.work.WorkManager
import fr.dallavan.bienvenueformation.R
import fr.dallavan.bienvenueformation.databinding.IncludeFullScreenLoadingBinding
import fr.dallavan.bienvenueformation.databinding.TraineeSelectFargmentBinding
import fr.dallavan.bienvenueformation.model.mapper.SurveyEntriesWithTrainee
import fr.dallavan.bienvenueformation.ui.base.BaseFragment
import fr.dallavan.bienvenueformation.ui.docs.docSurvey.DocSurveyViewModel
import fr.dallavan.bienvenueformation.ui.docs.docSurvey.TraineeBaseAdapter
import fr.dallavan.bienvenueformation.ui.pdfView.PdfViewActivity
import fr.dallavan.bienvenueformation.utils.DialogTools
import fr.dallavan.bienvenueformation.utils.Util
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.io.File

class SurveyResponseTraineeSelect : BaseFragment() {
    private lateinit var binding: TraineeSelectFargmentBinding
    private lateinit var includeFullScreenLoadingBinding: IncludeFullScreenLoadingBinding

    private val viewModel: SurveyViewModel by viewModel()
    private val docSurveyViewModel : DocSurveyViewModel by viewModel()

    private var adapter: TraineeBaseAdapter = TraineeBaseAdapter(emptyList(), ::selectTrainee)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = TraineeSelectFargmentBinding.inflate(inflater, container, false)
        includeFullScreenLoadingBinding = IncludeFullScreenLoadingBinding.bind(binding.iIncludeFullScreenLoading.root)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.dataLoading.observe(viewLifecycleOwner) {
            // A null or true value is skipped, so initView runs only once loading has finished,
            // and again each time the value turns false.
            if (it == false) {
                initView()
            }
        }
    }

    fun initView() {
        binding.surveyRecycledView.layoutManager = LinearLayoutManager(context)
        binding.surveyRecycledView.adapter = adapter
        // initView can run more than once, so the divider is added only when none exists yet.
        if (binding.surveyRecycledView.itemDecorationCount == 0) binding.surveyRecycledView.addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL))

        // Without a current survey there is nothing to filter, so the screen closes before the
        // list is touched.
        if (viewModel.currentSurveyWithTrainee == null) {
            findNavController().popBackStack()
            return
        }

        // Keeps only the entries of the current survey, ordered by trainee name.
        adapter.list =
            viewModel.currentSurveyList.filter { it.survey_id == viewModel.currentSurveyWithTrainee!!.survey_id }
                .sortedBy { it.trainee_name }

        binding.bBack.setOnClickListener {
            findNavController().popBackStack()
        }

        binding.bFullDownload.setOnClickListener {
            if (viewModel.currentSurveyWithTrainee != null){

                includeFullScreenLoadingBinding.fullProgressBarView.visibility = View.VISIBLE
                Util.enableDisableViewGroup(binding.mainContent,false)
                val worker = docSurveyViewModel.downloadAndShareAsync(requireContext(), viewModel.currentSurveyWithTrainee!!.survey_id, adapter.list as List<SurveyEntriesWithTrainee>)
                // Observing by the work id with viewLifecycleOwner delivers each state change of
                // the export job to workResult while the view exists.
                val weatherWorkLiveData = WorkManager.getInstance(requireContext()).getWorkInfoByIdLiveData(worker)
                weatherWorkLiveData.observe(viewLifecycleOwner) {
                    if (it != null) {
                        workResult(it)
                    }
                }
            }
        }
    }

    /**
     * The adapter's callback hands over an untyped item, so it is cast before its registration and
     * survey ids open the PDF viewer.
     */
    private fun selectTrainee(item: Any) {
        item as SurveyEntriesWithTrainee
        val activityClass = PdfViewActivity
        activityClass.startActivityFromDocSurvey(requireContext(), item.trainee_registration_id, item.survey_id)
    }

    private fun workResult(workInfo: WorkInfo) {
        if (workInfo.state == WorkInfo.State.SUCCEEDED) {
            includeFullScreenLoadingBinding.fullProgressBarView.visibility = View.GONE
            Util.enableDisableViewGroup(binding.mainContent,true)
            val files = workInfo.outputData.getString("result.list.file") as String
            // FileProvider turns the zip path into a content URI under the authority from
            // resources, which the receiving app can read.
            val uris = FileProvider.getUriForFile(requireContext(), requireContext().getString(R.string.authority_provide), File(files))

            val shareIntent = Intent(Intent.ACTION_SEND)
            shareIntent.type = "application/zip"
            shareIntent.putExtra(Intent.EXTRA_STREAM, uris)
            startActivity(shareIntent)

        } else if (workInfo.state == WorkInfo.State.FAILED) {
            includeFullScreenLoadingBinding.fullProgressBarView.visibility = View.GONE
            Util.enableDisableViewGroup(binding.mainContent,true)
            val exception = workInfo.outputData.keyValueMap["result.exception"]
            // Only a value that is an Exception can be shown in detail; anything else gets the
            // generic error dialog.
            if (exception != null && exception is java.lang.Exception) {
                DialogTools.showDialogError(requireContext(), exception)
            } else {
                DialogTools.showDialogErrorUncknow(requireContext())
            }
        } else {
            // Any state that is neither SUCCEEDED nor FAILED keeps the overlay and updates its
            // message; a missing "Progress" value defaults to 0, so the message shows 1.
            val pro = workInfo.progress.getInt("Progress", 0) +1
            includeFullScreenLoadingBinding.tLodingMessage.text = getString(R.string.loading_file, pro)
        }
    }


}
