/*
 * Shows a paged list of attendance documents. A tap opens one in a PDF viewer, and in multi-select
 * mode several can be shared as PDFs. List data, load state and refresh come from the injected
 * DocViewModel's repoResult, while the selection and the multi-select flag live in
 * DocAttendanceDownloadViewModel, whose LiveData swaps the adapter's tap handler and toggles the
 * buttons. Sharing starts background work, observes its WorkInfo by id and passes each update to
 * workResult. A full-screen loader covers the content until the work succeeds or fails.
 */
package fr.dallavan.bienvenueformation.ui.docs.docAttendence

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.work.WorkInfo
import androidx.work.WorkManager
import fr.dallavan.bienvenueformation.R
import fr.dallavan.bienvenueformation.databinding.AttendanceDownloadFragmentBinding
import fr.dallavan.bienvenueformation.di.NetworkState
import fr.dallavan.bienvenueformation.di.Status
import fr.dallavan.bienvenueformation.ui.base.BaseFragment
import fr.dallavan.bienvenueformation.ui.docs.DocDownloadAdapter
import fr.dallavan.bienvenueformation.ui.docs.DocViewModel
import fr.dallavan.bienvenueformation.ui.pdfView.PdfViewActivity
import fr.dallavan.bienvenueformation.utils.DialogTools
import fr.dallavan.bienvenueformation.utils.SpaceItemDecoration
import fr.dallavan.bienvenueformation.utils.Util
import java.io.File
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class AttendanceDownloadFragment : BaseFragment() {

    lateinit var bindig: AttendanceDownloadFragmentBinding
    lateinit var docDownloadAdapter: DocDownloadAdapter
    internal val viewModel by viewModel<DocAttendanceDownloadViewModel>()
    /**
     * Provides the paged list, its network and refresh states, and refresh and retry; when
     * repoResult is null no list, state or refresh observers are attached.
     */
    private val docViewModel: DocViewModel by inject()
    // Guards against opening the viewer several times on repeated taps
    private var isClickCall = false

    override fun onResume() {
        super.onResume()
        // Clears the tap guard after returning from PdfViewActivity, so a document can be opened
        // again.
        isClickCall = false
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        AttendanceDownloadFragmentBinding.inflate(inflater, container, false).also { bindig = it }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The adapter calls retry from its error item; a long press switches to multi-select mode
        // and selects the pressed item in one step.
        docDownloadAdapter = DocDownloadAdapter(::retry)
        docDownloadAdapter.longClickAction = {
            viewModel.enableMultiSelect(true)
            viewModel.addItemSelected(it)
        }

        bindig.bBack.setOnClickListener { activity?.finish() }

        // Each new paged list replaces the network-state observer, so only one stays attached and
        // its closure sees the latest pagedList for the empty check below.
        docViewModel.repoResult?.pagedList?.observe(viewLifecycleOwner) { pagedList ->
            docDownloadAdapter.submitList(pagedList)
            docViewModel.repoResult?.networkState?.removeObservers(viewLifecycleOwner)
            docViewModel.repoResult?.networkState?.observe(viewLifecycleOwner) { networkState ->
                docDownloadAdapter.setNetworkState(networkState)
                when(networkState?.status) {
                    Status.SUCCESS_FIRST -> {
                        bindig.recyclerView.scrollToPosition(0)
                        // The empty message is decided only on the first successful load; later
                        // page loads just hide it.
                        if (pagedList.isEmpty()) {
                            bindig.tErrorMessage.text = getString(R.string.doc_empty_list)
                            bindig.tErrorMessage.visibility = View.VISIBLE
                        } else {
                            bindig.tErrorMessage.visibility = View.GONE
                        }
                    }
                    Status.SUCCESS ->  {
                        bindig.tErrorMessage.visibility = View.GONE
                    }
                    Status.FAILED ->  {
                        bindig.tErrorMessage.text = networkState.msg ?: getString(R.string.error_unknown)
                        bindig.tErrorMessage.visibility = View.GONE
                    }
                    Status.RUNNING ->   {
                        bindig.tErrorMessage.visibility = View.GONE
                    }
                    else -> {}
                }
            }
        }
        // The swipe spinner is shown only while the refresh state equals LOADING, and is hidden
        // for any other state, null included.
        docViewModel.repoResult?.refreshState?.observe(viewLifecycleOwner) { networkState ->
            bindig.swipeRefresh.isRefreshing = networkState == NetworkState.LOADING
        }

        bindig.swipeRefresh.setOnRefreshListener { docViewModel.refresh() }

        // The whole selection is handed to the adapter and every row is rebound; the share button
        // is visible only while at least one item is selected.
        viewModel.selectionList.observe(viewLifecycleOwner) {
            docDownloadAdapter.selectedItem = it
            docDownloadAdapter.notifyDataSetChanged()
            if (it.isNotEmpty()) bindig.share.visibility = View.VISIBLE
            else bindig.share.visibility = View.GONE
        }

        bindig.bMultiSelectEnable.setOnClickListener { viewModel.enableMultiSelect(true) }
        bindig.bMultiSelectCancel.setOnClickListener { viewModel.enableMultiSelect(false) }

        // Both mode buttons are hidden first, then the one leading to the other mode is shown, and
        // the tap handler is replaced to match the mode.
        viewModel.isMultiSelectMode.observe(viewLifecycleOwner) {
            bindig.bMultiSelectEnable.visibility = View.GONE
            bindig.bMultiSelectCancel.visibility = View.GONE

            if (it) {
                bindig.bMultiSelectCancel.visibility = View.VISIBLE
                // Clearing the guard here means the first tap after leaving multi-select mode
                // opens the viewer.
                docDownloadAdapter.onClickAction = {
                    isClickCall = false
                    viewModel.addItemSelected(it)
                }
            } else {
                bindig.bMultiSelectEnable.visibility = View.VISIBLE
                docDownloadAdapter.onClickAction = {
                    if (!isClickCall) {
                        isClickCall = true
                        PdfViewActivity.startActivity(requireContext(), it)
                    }
                }
            }
        }

        bindig.share.setOnClickListener {
            // The loader's visibility acts as a busy flag, so a tap while a share job is running
            // starts nothing.
            if (bindig.iIncludeFullScreenLoading.fullProgressBarView.visibility == View.GONE) {
                bindig.iIncludeFullScreenLoading.fullProgressBarView.visibility = View.VISIBLE
                Util.enableDisableViewGroup(bindig.mainContent, false)

                // Returns the id of the enqueued work, which is used to observe its state and
                // progress.
                val uuid = viewModel.downloadAndShareAsync(requireContext(), 0)
                WorkManager.getInstance(requireContext()).getWorkInfoByIdLiveData(uuid).observe(viewLifecycleOwner) {
                    if (it != null) workResult(it)
                }
            }
        }

        val layoutManger = LinearLayoutManager(requireContext())
        bindig.recyclerView.layoutManager = layoutManger
        bindig.recyclerView.adapter = docDownloadAdapter
        bindig.recyclerView.addItemDecoration(SpaceItemDecoration(16))
    }

    /**
     * Clears the selection as well as retrying the paged load.
     */
    private fun retry() {
        docViewModel.retry()
        viewModel.resetSelection()
    }

    private fun workResult(workInfo: WorkInfo) {
        if (workInfo.state == WorkInfo.State.SUCCEEDED) {
            bindig.iIncludeFullScreenLoading.fullProgressBarView.visibility = View.GONE
            Util.enableDisableViewGroup(bindig.mainContent, true)
            viewModel.enableMultiSelect(false)

            // The share type defaults to 1 when absent; only 0 or 1 build the share intent, so
            // other values finish without a chooser.
            val shareResultType = workInfo.outputData.getInt("result.share.type", 1)
            val files = workInfo.outputData.getStringArray("result.list.file")
            if (files != null) {
                val fileList = arrayListOf<Uri>()
                files.forEach {
                    // Each file path becomes a content URI under the app's FileProvider authority,
                    // so the receiving app can read the file.
                    fileList.add(FileProvider.getUriForFile(requireContext(), requireContext().getString(R.string.authority_provide), File(it)))
                }

                if (shareResultType == 0 || shareResultType == 1) {
                    val shareIntent = Intent(Intent.ACTION_SEND_MULTIPLE)
                    shareIntent.type = "application/pdf"
                    shareIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, ArrayList(fileList))
                    startActivity(Intent.createChooser(shareIntent, context?.getString(R.string.share_share) ?: ""))
                }
            }
        } else if (workInfo.state == WorkInfo.State.FAILED) {
            bindig.iIncludeFullScreenLoading.fullProgressBarView.visibility = View.GONE
            Util.enableDisableViewGroup(bindig.mainContent, true)
            // The exception is read from the raw output map; when it is missing or is not an
            // Exception, the generic error dialog is shown instead.
            val exception = workInfo.outputData.keyValueMap["result.exception"]
            if (exception == null || exception !is Exception) {
                DialogTools.showDialogErrorUncknow(requireContext())
            } else {
                DialogTools.showDialogError(requireContext(), exception)
            }
        } else {
            // Covers every state other than success or failure. The progress index is zero-based
            // and shifted for display, so Progress 2 shows file 3, and a missing value shows 1.
            val position = workInfo.progress.getInt("Progress", 0) + 1
            bindig.iIncludeFullScreenLoading.tLodingMessage.text = getString(R.string.loading_file, position)
        }
    }
}
