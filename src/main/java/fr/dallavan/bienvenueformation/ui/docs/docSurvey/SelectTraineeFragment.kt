/*
 * Lists the trainees whose survey entries belong to the survey currently selected in the shared
 * DocSurveyViewModel, and lets the user open one trainee's document or export them all as a single
 * zip. Tapping a row goes through the adapter callback to selectTrainee, which opens the PDF
 * viewer for that trainee and survey. The download button starts background work through the view
 * model and observes that work's WorkInfo. workResult then either shares the resulting zip file,
 * shows an error, or updates the loading message with progress. The loading overlay and the
 * disabled content stay in place until the work reaches SUCCEEDED or FAILED.
 */
package fr.dallavan.bienvenueformation.ui.docs.docSurvey

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.FileProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.work.Data
import androidx.work.WorkInfo
import androidx.work.WorkManager
import fr.dallavan.bienvenueformation.R
import fr.dallavan.bienvenueformation.databinding.IncludeFullScreenLoadingBinding
import fr.dallavan.bienvenueformation.databinding.TraineeSelectFargmentBinding
import fr.dallavan.bienvenueformation.model.mapper.SurveyEntriesWithTrainee
import fr.dallavan.bienvenueformation.ui.base.BaseFragment
import fr.dallavan.bienvenueformation.ui.pdfView.PdfViewActivity
import fr.dallavan.bienvenueformation.utils.DialogTools
import fr.dallavan.bienvenueformation.utils.Util
import org.koin.android.ext.android.inject
import java.io.File

class SelectTraineeFragment : BaseFragment() {
    private lateinit var binding: TraineeSelectFargmentBinding
    private lateinit var includeFullScreenLoading: IncludeFullScreenLoadingBinding
    /**
     * Injected with Koin, so this fragment reads the survey selection and entry list that an
     * earlier screen set on the same view model.
     */
    private val viewModel: DocSurveyViewModel by inject()
    /**
     * Starts with an empty list; onViewCreated fills it. Each row click hands the raw item to
     * selectTrainee.
     */
    private val adapter = TraineeBaseAdapter(listOf()) {
        selectTrainee(item = it)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = TraineeSelectFargmentBinding.inflate(inflater, container, false)
        // Binds the included loading layout to the view the main binding already inflated, so the
        // overlay and its message view can be reached directly.
        includeFullScreenLoading = IncludeFullScreenLoadingBinding.bind(binding.iIncludeFullScreenLoading.root)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.surveyRecycledView.apply {
            layoutManager = LinearLayoutManager(this@SelectTraineeFragment.context)
            adapter = this@SelectTraineeFragment.adapter
            addItemDecoration(
                DividerItemDecoration(
                    this@SelectTraineeFragment.context,
                    DividerItemDecoration.VERTICAL
                )
            )
        }
        val listResult = viewModel.currentSurveyEntriesList
        // Entries are grouped by survey_id so that the selected survey's trainees can be looked up
        // here and again when the download starts.
        val listTraineeBySurvey = listResult.groupBy { it.survey_id }
        // With no selected survey there is nothing to show, so the fragment leaves the screen
        // right away. It returns early, so no listeners are set.
        if (viewModel.currentSurveyIdSelect == null) {
            findNavController().popBackStack()
            return
        }
        // A survey id with no entries shows an empty list instead of failing.
        adapter.list = listTraineeBySurvey[viewModel.currentSurveyIdSelect] ?: emptyList()
        binding.bBack.setOnClickListener { findNavController().popBackStack() }
        binding.bFullDownload.setOnClickListener {
            includeFullScreenLoading.fullProgressBarView.visibility = View.VISIBLE
            // The content stays disabled until workResult sees SUCCEEDED or FAILED and enables it
            // again.
            Util.enableDisableViewGroup(binding.mainContent, false)

            val id = viewModel.downloadAndShareAsync(
                requireContext(),
                viewModel.currentSurveyIdSelect!!,
                listTraineeBySurvey[viewModel.currentSurveyIdSelect]!!

            )
            // Observing with viewLifecycleOwner stops updates once the view is destroyed. A null
            // WorkInfo is ignored.
            WorkManager.getInstance(requireContext())
                .getWorkInfoByIdLiveData(id).observe(viewLifecycleOwner) {
                    it?.let { workResult(it) }
                }
        }
    }

    private fun selectTrainee(item: Any) {
        // The adapter's items are typed Any, so the item is cast here before its ids are read.
        item as SurveyEntriesWithTrainee
        PdfViewActivity.startActivityFromDocSurvey(
            requireContext(),
            item.trainee_registration_id,
            item.survey_id
        )
    }

    private fun workResult(workInfos: WorkInfo) {
        if (workInfos.state == WorkInfo.State.SUCCEEDED) {
            includeFullScreenLoading.fullProgressBarView.visibility = View.GONE
            Util.enableDisableViewGroup(binding.mainContent, true)
            val output: Data = workInfos.outputData
            // The key must match the one the work writes its zip path under. The path is then
            // turned into a content URI through FileProvider, so the receiving app can read the
            // file.
            val pathZipFile = output.getString("result.list.file")!!
            val uri = FileProvider.getUriForFile(
                requireContext(),
                requireContext().getString(R.string.authority_provide),
                File(pathZipFile)
            )
            val intent = Intent(Intent.ACTION_SEND)
            intent.type = "application/zip"
            intent.putExtra(Intent.EXTRA_STREAM, uri)
            startActivity(intent)
        } else if (workInfos.state == WorkInfo.State.FAILED) {
            includeFullScreenLoading.fullProgressBarView.visibility = View.GONE
            Util.enableDisableViewGroup(binding.mainContent, true)
            // Only a value that is an Exception gets the detailed dialog. A missing entry or any
            // other type shows the generic error.
            val exception = workInfos.outputData.keyValueMap["result.exception"]
            if (exception != null && exception is Exception)
                DialogTools.showDialogError(requireContext(), exception)
            else
                DialogTools.showDialogErrorUncknow(requireContext())
        } else {
            // Every other state lands here. A missing progress value counts as 0, and the shown
            // number is one higher, so 0 displays as 1.
            val progress = workInfos.progress.getInt("Progress", 0)
            includeFullScreenLoading.tLodingMessage.text =
                getString(R.string.loading_file, progress + 1)
        }
    }
}
