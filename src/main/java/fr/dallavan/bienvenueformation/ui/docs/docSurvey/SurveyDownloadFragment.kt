/*
 * Shows a paged list of survey documents with pull-to-refresh, and opens survey selection when a
 * tapped document has entries. onViewCreated connects a DocDownloadAdapter to the paged list and
 * network state exposed by DocViewModel. A tap runs DocSurveyViewModel.getSurveyEntry as an Rx
 * chain, and the single Disposable for that chain is kept in currentAction. The full-screen
 * loading overlay stays visible for that request and is hidden on error or on completion. Any
 * pending request is disposed when the view is destroyed.
 */
package fr.dallavan.bienvenueformation.ui.docs.docSurvey

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import fr.dallavan.bienvenueformation.R
import fr.dallavan.bienvenueformation.databinding.IncludeFullScreenLoadingBinding
import fr.dallavan.bienvenueformation.databinding.SurveyDownloadFragmentBinding
import fr.dallavan.bienvenueformation.di.NetworkState
import fr.dallavan.bienvenueformation.di.Status
import fr.dallavan.bienvenueformation.ui.base.BaseFragment
import fr.dallavan.bienvenueformation.ui.docs.DocDownloadAdapter
import fr.dallavan.bienvenueformation.ui.docs.DocViewModel
import fr.dallavan.bienvenueformation.utils.DialogTools
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.kotlin.subscribeBy
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class SurveyDownloadFragment : BaseFragment() {

    /**
     * Obtained through Koin's inject; its currentSurveyEntriesList is read only after
     * getSurveyEntry completes, to decide between an error dialog and navigation.
     */
    internal val viewModel: DocSurveyViewModel by inject()


    private lateinit var includeFullScreenLoadingBinding: IncludeFullScreenLoadingBinding
    lateinit var binding: SurveyDownloadFragmentBinding

    private var isClickCall = false

    override fun onResume() {
        super.onResume()
        isClickCall = false
    }

    override fun onDestroyView() {
        // Disposing here stops a late result from calling viewLoading or showing a dialog after
        // the view binding is gone.
        currentAction?.dispose()
        currentAction = null
        super.onDestroyView()
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = SurveyDownloadFragmentBinding.inflate(inflater, container, false)


        // The included layout is bound separately so viewLoading can toggle its root without going
        // through the outer binding.
        includeFullScreenLoadingBinding = IncludeFullScreenLoadingBinding.bind(binding.iLoadingView.root)


        return binding.root
    }

    /**
     * GONE rather than INVISIBLE, so the hidden overlay takes no layout space.
     */
    fun viewLoading(loading: Boolean) {
        if (loading) {
            includeFullScreenLoadingBinding.root.visibility = View.VISIBLE
        } else {
            includeFullScreenLoadingBinding.root.visibility = View.GONE
        }
    }


    private val docViewModel: DocViewModel by viewModel()

    lateinit var docDownloadAdapter: DocDownloadAdapter
    /**
     * Holds only the latest tap's subscription, so only the most recent request can hide the
     * overlay or navigate.
     */
    private var currentAction: Disposable? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        // The adapter gets retry as a callback that forwards to docViewModel.retry.
        docDownloadAdapter = DocDownloadAdapter(::retry).apply {
            longClickAction = {
            }
        }

        binding.bBack.setOnClickListener {
            activity?.finish()
        }

        // Each tap shows the overlay and disposes any earlier request before starting a new one.
        // Results are observed on the main thread, so the UI can be updated from the callbacks.
        docDownloadAdapter.onClickAction = {
            viewLoading(true)
            currentAction?.dispose()
            currentAction = viewModel.getSurveyEntry(it)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                    onError = { error ->
                        DialogTools.showDialogError(context, error)
                        viewLoading(false)
                    },
                    onComplete = {
                        viewLoading(false)
                        if(viewModel.currentSurveyEntriesList.isEmpty()){
                            // An empty entry list counts as a completed request with nothing to
                            // show: an error dialog appears and no navigation happens.
                            DialogTools.showDialog(context, R.string.error,R.string.error_no_doc_survey)
                        }else {
                            // Navigation happens only when at least one entry was loaded.
                            onItemAction()
                        }
                    }
                )

        }

        // If repoResult is null, nothing is observed and the list stays empty. Each new paged list
        // sets up a fresh network-state observer that captures that list for the empty check
        // below.
        docViewModel.repoResult?.pagedList?.observe(viewLifecycleOwner) { list ->
            lifecycleScope.launch {
                docDownloadAdapter.submitList(list)
            }
            // Drop the observer bound to the previous page list before observing again
            docViewModel.repoResult?.networkState?.removeObservers(viewLifecycleOwner)
            docViewModel.repoResult?.networkState
                ?.observe(viewLifecycleOwner) {

                    docDownloadAdapter.setNetworkState(it)

                    when (it?.status) {
                        // On the first successful load the list scrolls to the top. If the list
                        // has size 0, the empty-list message is shown instead.
                        Status.SUCCESS_FIRST -> {
                            binding.recyclerView.scrollToPosition(0)
                            if (list.isEmpty()) {
                                binding.tErrorMessage.text = getString(R.string.doc_empty_list)
                                binding.tErrorMessage.visibility = View.VISIBLE
                            } else {
                                binding.tErrorMessage.visibility = View.GONE
                            }
                        }
                        Status.SUCCESS -> {
                            binding.tErrorMessage.visibility = View.GONE
                        }
                        Status.FAILED -> {
                            binding.tErrorMessage.text =
                                it.msg ?: getString(R.string.error_unknown)
                            binding.tErrorMessage.visibility = View.GONE
                        }
                        Status.RUNNING -> {
                            binding.tErrorMessage.visibility = View.GONE
                        }
                        else -> {

                        }
                    }
                }
        }


        docViewModel.repoResult?.refreshState
            ?.observe(viewLifecycleOwner) {
                // The refresh spinner shows only while refreshState equals LOADING. Any other
                // value, including null, stops it.
                binding.swipeRefresh.isRefreshing = it == NetworkState.LOADING
            }


        binding.swipeRefresh.setOnRefreshListener {
            // A swipe reloads the data through DocViewModel, and the refreshState observer above
            // then updates the spinner.
            docViewModel.refresh()
        }



        val manager = LinearLayoutManager(requireContext())


        binding.recyclerView.layoutManager = manager
        binding.recyclerView.adapter = docDownloadAdapter
    }

    private fun onItemAction() {
        // Reached only from the tap's onComplete callback, once entries exist.
        findNavController().navigate(R.id.action_survey_download_to_selectSurveyFragment)
    }

    private fun retry() {
        docViewModel.retry()
    }
}
