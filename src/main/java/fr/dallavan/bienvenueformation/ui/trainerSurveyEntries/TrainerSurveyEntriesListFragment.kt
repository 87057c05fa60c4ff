/*
 * Shows a trainer's survey entries in a two-tab list with pull-to-refresh. `refreshList` observes
 * view-model LiveData for the selected tab, filters the entries by expiry and completion, and then
 * either fills the adapter or shows the empty view. `forceRefreshList` runs the view model's
 * refresh stream and calls `refreshList` once that stream completes. A tab change updates
 * `currentSelectedTab` and observes again. Row clicks open the detail screen through the hosting
 * `MainActivityTrainer`.
 */
package fr.dallavan.bienvenueformation.ui.trainerSurveyEntries

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager

import com.google.android.material.tabs.TabLayout

import fr.dallavan.bienvenueformation.databinding.TrainerSurveyEntriesListFragmentBinding
import fr.dallavan.bienvenueformation.ui.base.BaseFragment
import fr.dallavan.bienvenueformation.ui.main.MainActivityTrainer
import fr.dallavan.bienvenueformation.utils.stringToDate

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.kotlin.subscribeBy

import java.util.Calendar

import org.koin.android.ext.android.inject

class TrainerSurveyEntriesListFragment : BaseFragment() {

    private val trainerSurveyEntriesViewModel: TrainerSurveyEntriesViewModel by inject()
    private lateinit var binding: TrainerSurveyEntriesListFragmentBinding
    /**
     * 0 is the first tab, which shows open surveys; any other position selects the expired-or-done
     * filter.
     */
    private var currentSelectedTab = 0
    /**
     * This holds only the LiveData being observed now, so its observers can be removed before
     * another source is observed.
     */
    private var currentEntriesLiveData: LiveData<*>? = null
    private val adapter = TrainerSurveyEntriesAdapter(emptyList(), ::onItemClick)

    companion object {
        const val TAG = "TrainerSurveyEntriesListFragment"
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = TrainerSurveyEntriesListFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Passing true also hides the empty view. Passing false only stops the spinner and leaves the
     * visibility of the list and empty view to the caller.
     */
    private fun viewLoading(loading: Boolean) {
        if (loading) {
            binding.swipeRefresh.isRefreshing = true
            binding.listEmpty.visibility = View.GONE
        } else {
            binding.swipeRefresh.isRefreshing = false
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.swipeRefresh.setOnRefreshListener { forceRefreshList() }
        refreshList()

        val layoutManager = LinearLayoutManager(requireContext())
        binding.rList.layoutManager = layoutManager
        binding.rList.adapter = adapter
        binding.rList.addItemDecoration(
            DividerItemDecoration(
                context,
                DividerItemDecoration.VERTICAL
            )
        )

        currentSelectedTab = binding.tabStatus.selectedTabPosition
        binding.tabStatus.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                tab?.position?.let {
                    currentSelectedTab = tab.position
                    refreshList()
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {

            }

            override fun onTabReselected(tab: TabLayout.Tab?) {

            }

        })
    }

    private fun forceRefreshList() {
        viewLoading(true)
        // Any earlier refresh subscription under the same key is disposed first, so repeated pulls
        // leave only one refresh running.
        disposableList["refreshTrainerSurveyEntry"]?.dispose()
        disposableList["refreshTrainerSurveyEntry"] = trainerSurveyEntriesViewModel.refreshTrainerSurveyEntry(context)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = {
                    viewLoading(false)
                    it.printStackTrace()
                },
                onComplete = {
                    viewLoading(false)
                    refreshList()
                }
            )
    }

    private fun refreshList() {
        // Without this, switching tabs would leave the old LiveData observer in place, and both
        // sources would keep writing into the same adapter.
        currentEntriesLiveData?.removeObservers(this.viewLifecycleOwner)
        // The argument tells the view model whether the first tab is selected.
        val entriesLiveData = trainerSurveyEntriesViewModel.getTrainerSurveyEntries(currentSelectedTab == 0)
        currentEntriesLiveData = entriesLiveData
        entriesLiveData
            .observe(this.viewLifecycleOwner, { trainerSurveyEntries ->
                viewLoading(true)
                binding.listEmpty.visibility = View.GONE
                binding.rList.visibility = View.VISIBLE
                // First tab: surveys still open; other tab: expired or already done
                val filteredSurvey = if (currentSelectedTab == 0)
                    // Example: if the expiry is 10:00 and it is now 09:00, the entry passes this
                    // filter. At 11:00 it drops out, whatever its `isDone` value.
                    trainerSurveyEntries.filter { stringToDate(it.expiresAt) > Calendar.getInstance().time }
                else
                    trainerSurveyEntries.filter {
                        // This keeps entries that have expired or are done. For example, a done
                        // entry expiring tomorrow passes this filter and also the first tab's
                        // filter, while an unfinished entry expiring tomorrow appears only on the
                        // first tab.
                        !((stringToDate(it.expiresAt) >= Calendar.getInstance().time) && !it.isDone)
                    }
                viewLoading(false)
                if (filteredSurvey.isEmpty()) {
                    binding.listEmpty.visibility = View.VISIBLE
                    binding.rList.visibility = View.GONE
                } else {
                    // The whole list is replaced, so `notifyDataSetChanged` is used to redraw
                    // every row.
                    adapter.list = filteredSurvey
                    adapter.notifyDataSetChanged()
                }
            })
    }

    /**
     * The fragment must be hosted by `MainActivityTrainer`, because any other activity makes this
     * cast throw.
     */
    private fun onItemClick(trainerSurveyEntriesId: Int) {
        (activity as MainActivityTrainer).openFragmentDetailSurveyEntry(trainerSurveyEntriesId)
    }
}
