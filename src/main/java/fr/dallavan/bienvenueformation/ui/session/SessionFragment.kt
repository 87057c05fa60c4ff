/*
 * Shows the trainer's training days as a list driven by the dashboard view model's status stream.
 * Once the view exists, it initialises the view model and wires pull-to-refresh and the list, then
 * observes dashboardMediator. LOADING shows the spinner. TO_UPDATE subscribes to
 * getCurrentUiTraining and, on completion, hands currentTrainingUiList to the adapter. Rx
 * subscriptions are stored in disposableList under fixed keys, so a new request of one kind
 * disposes the previous one. On the first non-empty load the list scrolls to today's entry, and
 * tapping a day asks the host activity to open it.
 */
package fr.dallavan.bienvenueformation.ui.session

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager

import fr.dallavan.bienvenueformation.databinding.SessionFragmentBinding
import fr.dallavan.bienvenueformation.model.data.Day
import fr.dallavan.bienvenueformation.ui.base.BaseFragment
import fr.dallavan.bienvenueformation.ui.dashboard.DashboardViewModel
import fr.dallavan.bienvenueformation.ui.main.MainActivityTrainer
import fr.dallavan.bienvenueformation.utils.DialogTools

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.kotlin.subscribeBy

import org.koin.android.ext.android.inject

import timber.log.Timber

import java.util.Calendar

import kotlin.collections.emptyList

class SessionFragment :
    BaseFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = SessionFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Assigned in onCreateView; every other use runs from callbacks that come after the view is
     * created.
     */
    private lateinit var binding: SessionFragmentBinding
    /**
     * Resolved by Koin on first access.
     */
    private val viewModel: DashboardViewModel by inject()

    /**
     * The adapter belongs to the fragment rather than the view, so the same instance and its list
     * are reattached whenever the view is recreated. Row taps are routed to onClick.
     */
    private val adapter: DayListAdapter = DayListAdapter(emptyList()) { onClick(it) }

    /**
     * Cleared only after a non-empty list has been shown, so an empty first result still allows
     * the scroll on a later load.
     */
    private var isFirstDraw = true

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        // init is called before the mediator is observed, and again each time the view is created.
        viewModel.init()


        // A pull only asks the view model to reload; the list itself changes only when the
        // mediator later emits.
        binding.swipeRefresh.setOnRefreshListener {
            refreshList()
        }

        binding.daysList.layoutManager = LinearLayoutManager(context)
        binding.daysList.adapter = adapter
        binding.daysList.addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL))




        // Binding the observer to viewLifecycleOwner stops delivery once the view is destroyed, so
        // binding is never used after that point.
        viewModel.dashboardMediator.observe(viewLifecycleOwner, {
            when (it) {

                DashboardViewModel.Companion.StatusUiTraining.TO_UPDATE -> {
                    // Disposing first keeps at most one getCurrentUiTraining subscription alive
                    // when TO_UPDATE arrives repeatedly. The spinner is cleared on both completion
                    // and error.
                    disposableList["getCurrentUiTraining"]?.dispose()
                    disposableList["getCurrentUiTraining"] = viewModel.getCurrentUiTraining() // take values and get new observer
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeBy(
                            onError = {
                                loadingView(false)
                                DialogTools.showDialogError(context, it)
                            },
                            onComplete = {
                                loadingView(false)
                                updateList()
                            }
                        )

                }


                // The spinner stays visible until a TO_UPDATE request finishes or fails; all other
                // statuses are ignored.
                DashboardViewModel.Companion.StatusUiTraining.LOADING -> {
                    loadingView(true)
                }


                else -> {

                }
            }
        })
    }

    private fun refreshList() {

        // Reuses the dispose-then-replace pattern, so repeated pulls cancel the previous
        // forceUpdateList call. Success is only logged.
        disposableList["forceUpdateList"]?.dispose()
        disposableList["forceUpdateList"] = viewModel.forceUpdateList()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = {
                    DialogTools.showDialogError(context, it)
                },
                onComplete = {
                    Timber.d("forceUpdateList success")

                }
            )
    }

    /**
     * Both branches hide the empty-state text; only updateList shows it again.
     */
    internal fun loadingView(loading: Boolean) {
        if (loading) {
            binding.swipeRefresh.isRefreshing = true
            binding.progressBar.visibility = View.VISIBLE
            binding.listEmpty.visibility = View.GONE
        } else {
            binding.swipeRefresh.isRefreshing = false
            binding.progressBar.visibility = View.GONE
            binding.listEmpty.visibility = View.GONE
        }
    }


    internal fun updateList() {
        // The empty-state text is shown only here, and stays until the next loadingView call hides
        // it.
        val empty = viewModel.currentTrainingUiList.isEmpty()
        if (empty)
            binding.listEmpty.visibility = View.VISIBLE

        // notifyDataSetChanged rebinds every row, because the adapter is handed a whole new list
        // with no diffing.
        adapter.list = viewModel.currentTrainingUiList
        adapter.notifyDataSetChanged()


        // Example: with entries for yesterday, today and tomorrow in that order, pos is 1 and the
        // list opens on today's row.
        if (isFirstDraw) {
            if (viewModel.currentTrainingUiList.isNotEmpty()) {

                // scroll to the first item scheduled today
                val pos = viewModel.currentTrainingUiList.indexOfFirst {

                    val c = Calendar.getInstance()
                    // Each entry must have a day with a startAt, or the !! throws. c2 holds the
                    // current time in the device's default time zone.
                    c.time = it.day!!.startAt
                    val c2 = Calendar.getInstance()
                    // The year and the day of year are compared. indexOfFirst gives -1 when
                    // nothing matches.
                    c.get(Calendar.YEAR) == c2.get(Calendar.YEAR) &&
                        c.get(Calendar.DAY_OF_YEAR) == c2.get(Calendar.DAY_OF_YEAR)
                }

                binding.daysList.scrollToPosition(
                    pos
                )

                isFirstDraw = false
            }
        }

    }


    /**
     * The host activity must be a MainActivityTrainer, or the cast throws. Only the day's id is
     * passed on.
     */
    private fun onClick(day: Day) {

        (activity as MainActivityTrainer).openDay(day.id)
    }


    companion object {
        const val TAG = "SessionFragment"
        /**
         * Takes no arguments; all data comes from the injected view model.
         */
        fun newInstance() = SessionFragment()
    }

}
