/*
 * Lets a trainer pick which trainees are present, then requests a collective link and passes it to
 * the share screen. The fragment mirrors CollectiveLinkViewModel through two LiveData streams.
 * listStatus feeds the adapter's data and the confirm and select-all controls. status drives the
 * progress bar, and on SUCCESS it copies the URL and share mail into ShowLinkAndShareViewModel
 * before navigating. Row taps go back to the view model through selectTrainee, and confirm
 * subscribes to getLinkRx and writes the outcome into status, so every UI change passes through
 * those streams.
 */
package fr.dallavan.bienvenueformation.ui.day.collectiveLink

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import fr.dallavan.bienvenueformation.R
import fr.dallavan.bienvenueformation.data.OrganisationPreferenceManager
import fr.dallavan.bienvenueformation.databinding.SelectTraineePresentFragmentBinding
import fr.dallavan.bienvenueformation.ui.base.BaseFragment
import fr.dallavan.bienvenueformation.ui.day.linkShare.ShowLinkAndShareViewModel
import fr.dallavan.bienvenueformation.utils.Constants
import fr.dallavan.bienvenueformation.utils.DialogTools
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.kotlin.subscribeBy
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber

class SelectTraineePresentFragment : BaseFragment() {
    private lateinit var binding: SelectTraineePresentFragmentBinding

    private val organisationPreferenceManager: OrganisationPreferenceManager by inject()
    internal val viewModel by viewModel<CollectiveLinkViewModel>()
    private val showLinkAndShareViewModel by viewModel<ShowLinkAndShareViewModel>()

    /**
     * Starts empty and is filled only when listStatus reports FULL_REFRESH; each row tap calls
     * selectTrainee with the row's remote id and adapter position.
     */
    private val adapter = SelectTraineeAdapter(
        emptyList(),
        emptyList(),
        this::selectTrainee
    )

    /**
     * Rows with no remote id are ignored, so they can never enter the selection.
     */
    internal fun selectTrainee(traineeRemoteId: Int?, position: Int) {
        if (traineeRemoteId != null) {
            viewModel.manageSelectTrainee(traineeRemoteId, position)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = SelectTraineePresentFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.status.observe(viewLifecycleOwner) {
            when (it) {
                CollectiveLinkViewModel.Companion.CollectifLinkStatus.LOADING -> {
                    binding.progressBar.visibility = View.VISIBLE
                    binding.bConfirm.visibility = View.INVISIBLE
                }

                CollectiveLinkViewModel.Companion.CollectifLinkStatus.ERROR -> {
                    binding.progressBar.visibility = View.GONE
                    binding.bConfirm.visibility = View.INVISIBLE
                    // Nothing is shown when status is ERROR but no error object was stored.
                    viewModel.error?.let { error ->
                        Timber.e(viewModel.error)
                        DialogTools.showDialogError(context, error)
                    }
                }

                CollectiveLinkViewModel.Companion.CollectifLinkStatus.SUCCESS -> {
                    binding.progressBar.visibility = View.GONE
                    binding.bConfirm.visibility = View.VISIBLE
                    showLinkAndShareViewModel.collectifUrl = viewModel.collectifUrl
                    showLinkAndShareViewModel.shareTraineeMail = viewModel.getShareTraineeMail()
                    findNavController().navigate(R.id.action_selectUserPresentFragment_to_showLinkAndShareFragment)
                    // Switching status away from SUCCESS after navigating means the LiveData no
                    // longer holds SUCCESS, so re-observing it when this view is recreated does
                    // not navigate a second time.
                    viewModel.status.postValue(CollectiveLinkViewModel.Companion.CollectifLinkStatus.SELECT_PRESENT)
                }

                CollectiveLinkViewModel.Companion.CollectifLinkStatus.SELECT_PRESENT -> {
                    binding.progressBar.visibility = View.GONE
                    binding.bConfirm.visibility = View.VISIBLE
                }

                else -> {}
            }
        }

        viewModel.listStatus.observe(viewLifecycleOwner) {
            when (it) {
                // A full refresh replaces all adapter data; sequence falls back to 0 when the view
                // model has none.
                Constants.StatusList.FULL_REFRESH -> {
                    adapter.listSelectedTrainee = viewModel.selectTraineesRemoteId
                    adapter.listTrainee = viewModel.trainees
                    adapter.sequence = viewModel.sequence ?: 0
                    adapter.notifyDataSetChanged()
                    // Confirm is enabled only while at least one trainee is selected.
                    updateButtonStatConfirm(viewModel.selectTraineesRemoteId.isNotEmpty())
                    updateSelectAllStatus()
                }

                // Redraws only the row at listPartialRefreshId; if that id is null, the selection
                // list is still swapped but no row is redrawn until a later refresh.
                Constants.StatusList.PARTIAL_REFRESH -> {
                    adapter.listSelectedTrainee = viewModel.selectTraineesRemoteId
                    viewModel.listPartialRefreshId?.let { adapter.notifyItemChanged(it) }
                    updateButtonStatConfirm(viewModel.selectTraineesRemoteId.isNotEmpty())
                    updateSelectAllStatus()
                }

                null -> {}

                else -> {
                    updateButtonStatConfirm(false)
                }
            }
        }

        // Checked when the counts match, which also holds with no trainees and nothing selected (0
        // == 0).
        binding.mailCheckAll.isChecked = viewModel.trainees.size == viewModel.selectTraineesRemoteId.size
        // Tapping the surrounding layout must flip the box by hand before forwarding it. A tap on
        // the checkbox itself has already toggled isChecked when its listener runs.
        binding.checkAllLayout.setOnClickListener {
            binding.mailCheckAll.isChecked = !binding.mailCheckAll.isChecked
            viewModel.checkAll(binding.mailCheckAll.isChecked)
        }
        binding.mailCheckAll.setOnClickListener {
            viewModel.checkAll(binding.mailCheckAll.isChecked)
        }

        binding.bConfirm.setOnClickListener {
            val getLinkRx = viewModel.getLinkRx()
                .observeOn(AndroidSchedulers.mainThread())
            // Each tap stores its subscription under the same "getLinkRx" key.
            disposableList["getLinkRx"] = getLinkRx
                .subscribeBy(
                    onError = {
                        viewModel.error = it
                        viewModel.status.value = CollectiveLinkViewModel.Companion.CollectifLinkStatus.ERROR
                    },
                    onComplete = {
                        viewModel.status.value = CollectiveLinkViewModel.Companion.CollectifLinkStatus.SUCCESS
                    }
                )
        }

        // Expects the grandparent fragment to be a CollectiveLinkDialog; the cast throws if it is
        // anything else or absent.
        binding.bCancel.setOnClickListener {
            (parentFragment?.parentFragment as CollectiveLinkDialog).dialog?.dismiss()
        }

        binding.rListTrainee.adapter = adapter
        binding.rListTrainee.layoutManager = LinearLayoutManager(context)

        // Only "trainer_choice" mode makes the switch editable and writes changes back. Otherwise
        // it just shows the view model's value, and its enabled state stays as the layout defines
        // it.
        if (organisationPreferenceManager.remoteCollectiveSignatureMode == "trainer_choice") {
            binding.sIsConfidential.isEnabled = true
            binding.sIsConfidential.isChecked = viewModel.isConfidentialLink
            binding.sIsConfidential.setOnCheckedChangeListener { _, isChecked ->
                viewModel.isConfidentialLink = isChecked
            }
        } else {
            binding.sIsConfidential.isChecked = viewModel.isConfidentialLink
        }
    }

    /**
     * INVISIBLE rather than GONE keeps the button's space in the layout.
     */
    private fun updateButtonStatConfirm(isEnable: Boolean) {
        binding.bConfirm.isEnabled = isEnable
        if (!isEnable) {
            binding.bConfirm.visibility = View.INVISIBLE
        } else {
            binding.bConfirm.visibility = View.VISIBLE
        }
    }

    private fun updateSelectAllStatus() {
        // Uses the same count rule as the initial check, so deselecting one trainee unticks
        // select-all.
        binding.mailCheckAll.isChecked = viewModel.selectTraineesRemoteId.size == viewModel.trainees.size
    }
}
