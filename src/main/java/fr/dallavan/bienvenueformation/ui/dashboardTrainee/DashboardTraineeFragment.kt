/*
 * Drives the trainee dashboard screen: a horizontally paging list of sections, a relative-date
 * title taken from the snapped section, a bottom sheet whose peek height and arrow follow layout
 * and drag, and a card showing connectivity and synchronisation status. updateData starts an Rx
 * load of sections from today's midnight through TraineeAttendanceViewModel, and when it completes
 * updateList hands currentSectionsUi to the adapter and scrolls to today's first section. A PAUSE
 * value of synchroOutState reloads the list. Changes to synchroOutState, connectivity and
 * lastSynchroDate re-render the status card through updateNotifications. onCreateView must run
 * first, because the view-updating methods read the bindings it sets.
 */
package fr.dallavan.bienvenueformation.ui.dashboardTrainee

import android.graphics.Color
import android.graphics.Point
import android.os.Bundle
import android.text.format.DateFormat
import android.view.Display
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import com.google.android.material.bottomsheet.BottomSheetBehavior
import fr.dallavan.bienvenueformation.ApplicationViewModel
import fr.dallavan.bienvenueformation.ApplicationViewModel.Companion.SYNCHRO_STATUS
import fr.dallavan.bienvenueformation.R
import fr.dallavan.bienvenueformation.databinding.DashboardTraneeFragmentBinding
import fr.dallavan.bienvenueformation.databinding.NotificationSyncroStateItemBinding
import fr.dallavan.bienvenueformation.model.uiObject.SectionUi
import fr.dallavan.bienvenueformation.ui.base.BaseFragment
import fr.dallavan.bienvenueformation.ui.base.ConnectivityLiveData
import fr.dallavan.bienvenueformation.ui.dashboard.SnapOnScrollListener
import fr.dallavan.bienvenueformation.ui.main.MainActivityTrainee
import fr.dallavan.bienvenueformation.ui.traineeAttendances.TraineeAttendanceViewModel
import fr.dallavan.bienvenueformation.utils.DialogTools
import fr.dallavan.bienvenueformation.utils.Util
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.kotlin.subscribeBy
import org.koin.android.ext.android.inject
import timber.log.Timber
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * The hosting activity must be a MainActivityTrainee, because onClickSection casts to it.
 */
class DashboardTraineeFragment : BaseFragment() {

    /**
     * Set in onCreateView and read by every view-updating method, so none of them may run before
     * the view exists.
     */
    private lateinit var binding: DashboardTraneeFragmentBinding
    /**
     * Bound to the root of the included notification layout rather than inflated separately, so it
     * updates views that are already on screen.
     */
    private lateinit var notificationSyncroStateItemBinding: NotificationSyncroStateItemBinding
    /**
     * Supplies the sections, through getNextSections and currentSectionsUi, and the last
     * synchronisation date shown on the card.
     */
    private val viewModel: TraineeAttendanceViewModel by inject()
    private val applicationViewModel: ApplicationViewModel by inject()
    private val connectivity: ConnectivityLiveData by inject()
    /**
     * Created in onViewCreated and shared with SnapOnScrollListener, which uses it to find the
     * snapped position.
     */
    private var snapHelper: PagerSnapHelper? = null
    /**
     * Stays null until onViewCreated attaches it to viewList, so the null-safe calls on it do
     * nothing before then.
     */
    private var bottomSheet: BottomSheetBehavior<ConstraintLayout>? = null

    /**
     * Starts with an empty list and zero cell sizes; updateList fills in the display width and
     * height and the real list before anything is shown.
     */
    private val adapter: HorizontalSectionAdapter = HorizontalSectionAdapter(emptyList(), 0, 0,
        { model -> onClickSection(model) })


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = DashboardTraneeFragmentBinding.inflate(inflater, container, false)
        // The included layout's views can only be reached through this second binding.
        notificationSyncroStateItemBinding = NotificationSyncroStateItemBinding.bind(binding.iNotificationSyncroStateItem.root)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.notificationTitle?.text = (getString(R.string.synchronisation))

        // Starts collapsed; resizeBottomSheet then sets how much of it shows when collapsed.
        bottomSheet = BottomSheetBehavior.from(binding.viewList)
        bottomSheet?.state = BottomSheetBehavior.STATE_COLLAPSED

        // Runs on every global layout pass, so the peek height follows any change in the dashboard
        // view's height.
        binding.dashboardAttendanceRecyclerView.viewTreeObserver.addOnGlobalLayoutListener {
            resizeBottomSheet()
        }

        val bottomSheetCallback: BottomSheetBehavior.BottomSheetCallback = object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {

            }

            // slideOffset goes from 0 when collapsed to 1 when expanded, turning the arrow from 0
            // to -180 degrees. The isAdded check skips callbacks that arrive after the fragment is
            // detached.
            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                if (isAdded) {
                    binding.iArrow.rotation = -180 * slideOffset
                }
            }
        }
        bottomSheet?.addBottomSheetCallback(bottomSheetCallback)

        // Only the two settled states toggle; a tap while the sheet is dragging or settling does
        // nothing.
        binding.iArrow.setOnClickListener {
            if (bottomSheet?.state == BottomSheetBehavior.STATE_EXPANDED) {
                bottomSheet?.state = (BottomSheetBehavior.STATE_COLLAPSED)
            } else if (bottomSheet?.state == BottomSheetBehavior.STATE_COLLAPSED) {
                bottomSheet?.state = (BottomSheetBehavior.STATE_EXPANDED)
            }
        }

        binding.dashboardAttendanceRecyclerView.layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        binding.dashboardAttendanceRecyclerView.adapter = adapter

        snapHelper = PagerSnapHelper()
        snapHelper!!.attachToRecyclerView(binding.dashboardAttendanceRecyclerView)

        //Scroller listener
        binding.dashboardAttendanceRecyclerView.addOnScrollListener(
            SnapOnScrollListener(snapHelper!!, SnapOnScrollListener.Behavior.NOTIFY_ON_SCROLL,
                object : SnapOnScrollListener.OnSnapPositionChangeListener {
                    // position is -1 when nothing is snapped, and the size check guards against a
                    // position left over from an older, longer list.
                    override fun onSnapPositionChange(position: Int) {
                        // Title of the snapped section
                        if (adapter.list.size > position && position != -1) {
                            // A section without startAt is treated as starting now.
                            setTitle(adapter.list[position].startAt ?: Date())
                        }
                    }
                })
        )

        // initial load
        updateData()

        // load data if synchro finish
        applicationViewModel.synchroOutState.observe(viewLifecycleOwner) {
            // A reload happens only when synchronisation reaches PAUSE, so sections written by a
            // finished sync appear without leaving the screen.
            if (it == SYNCHRO_STATUS.PAUSE) {
                updateData()
            }
        }

        updateNotifications()

        // Any non-null connectivity value re-renders the card, which reads the live state itself
        // through isConnected.
        connectivity.observe(viewLifecycleOwner
        ) {
            it?.toInt()
                ?.also { value ->
                    updateNotifications()
                }
        }

        applicationViewModel.lastSynchroDate.observe(viewLifecycleOwner) {
            it?.also {
                updateNotifications()
            }
        }

        // A second observer on the same LiveData; unlike the one above, it reacts to every
        // non-null status so the card follows each sync phase.
        applicationViewModel.synchroOutState.observe(viewLifecycleOwner) {
            it?.also {
                updateNotifications()
            }
        }
    }

    /**
     * Loads sections from the start of today and calls updateList only on completion. On error it
     * shows a dialog and leaves the adapter as it was.
     */
    private fun updateData() {

        // Setting HOUR and then HOUR_OF_DAY to 0 moves the time to midnight of the current day.
        val calendar = Calendar.getInstance()
        calendar[Calendar.HOUR] = 0
        calendar[Calendar.MINUTE] = 0
        calendar[Calendar.SECOND] = 0
        calendar[Calendar.HOUR_OF_DAY] = 0

        viewLoading(true)

        // Disposing the earlier subscription under the same key keeps only one load running, so a
        // late result cannot overwrite a newer one.
        disposableList["getNextSections"]?.dispose()
        disposableList.put(
            "getNextSections",
            viewModel.getNextSections(calendar.time)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(onError = {
                    viewLoading(false)
                    DialogTools.showDialogError(context, it)
                }, onComplete = {
                    viewLoading(false)
                    updateList()
                })
        )
    }

    /**
     * The empty view is hidden in both cases; only updateList shows it, once the result is known.
     */
    private fun viewLoading(displaying: Boolean) {
        when (displaying) {
            true -> {
                binding.loadingDashboard.visibility = View.VISIBLE
                binding.dashboardEmpty.visibility = View.GONE
            }

            false -> {
                binding.dashboardEmpty.visibility = View.GONE
                binding.loadingDashboard.visibility = View.GONE
            }
        }
    }

    /**
     * Must run on the main thread after getNextSections completes, because it reads
     * viewModel.currentSectionsUi as the result.
     */
    private fun updateList() {

        // An empty result clears the adapter's list and shows the empty
        // view.
        if (viewModel.currentSectionsUi.isNotEmpty()) {
            binding.dashboardEmpty.visibility = View.GONE

            // set dimension for cel
            adapter.currentMaxWidth = Util.getCurrentDisplay(context, activity)?.widthPixels ?: 0
            adapter.currentMaxHeight = Util.getCurrentDisplay(context, activity)?.heightPixels ?: 0

            adapter.list = viewModel.currentSectionsUi
            adapter.notifyDataSetChanged()

            // Get index of first today section
            val index = viewModel.currentSectionsUi.indexOfFirst {
                val calendar = Calendar.getInstance()
                calendar.time = it.startAt ?: Date()

                val today = Calendar.getInstance()

                calendar.get(Calendar.DAY_OF_YEAR) == today.get(Calendar.DAY_OF_YEAR) &&
                    calendar.get(Calendar.YEAR) == today.get(Calendar.YEAR)
            }

            binding.dashboardAttendanceRecyclerView.scrollToPosition(index)

        } else {
            adapter.list = viewModel.currentSectionsUi
            adapter.notifyDataSetChanged()
            binding.dashboardEmpty.visibility = View.VISIBLE
        }
    }

    /**
     * Labels a date relative to now. Future dates get today, tomorrow, a day count, next week or a
     * generic future label. Past dates get today if they are on the current day and the past title
     * otherwise.
     */
    private fun setTitle(date: Date) {
        val todayDate = Calendar.getInstance() // Get current date
        val dateFe = Calendar.getInstance()
        dateFe.time = date

        val textFinal = if (Date(todayDate.timeInMillis).before(date)) {

            // Counts a year as the length of the current year. Example: today is day 364 of a
            // 365-day year, the section is on day 2 of next year, so 2 - 364 + 365 = 3.
            val dayDifference =
                dateFe.get(Calendar.DAY_OF_YEAR) - todayDate.get(Calendar.DAY_OF_YEAR) + ((dateFe.get(
                    Calendar.YEAR
                ) - todayDate.get(Calendar.YEAR)) * todayDate.getActualMaximum(Calendar.DAY_OF_YEAR))
            // Adds today's offset from the first day of the week, so the quotient counts
            // calendar-week boundaries crossed. Example with Monday first and today Wednesday:
            // offset (4 - 2 + 7) % 7 = 2; a section 6 days ahead gives (6 + 2) / 7 = 1, next week.
            val weekDifference =
                (dayDifference + (todayDate.get(Calendar.DAY_OF_WEEK) - todayDate.firstDayOfWeek + 7) % 7) / 7

            when {
                dayDifference == 0 -> {
                    resources.getString(R.string.today)
                }

                dayDifference == 1 -> {
                    resources.getString(R.string.tomorrow)
                }

                // Because the date is after now, dayDifference is never negative here, so this
                // covers 2 to 4 days.
                dayDifference < 5 -> {
                    resources.getString(R.string.in_x_days, dayDifference)
                }

                else -> {
                    // Week 0 is only reachable for 5 or 6 days ahead when today is the first day
                    // of the week, offset 0; the label then stays a day count.
                    when (weekDifference) {
                        0 -> {
                            resources.getString(R.string.in_x_days, dayDifference)
                        }

                        1 -> {
                            resources.getString(R.string.next_week)
                        }

                        else -> {
                            resources.getString(R.string.in_future)
                        }
                    }
                }
            }
        } else {
            // Unlike the future branch, this multiplies by the length of the section's year; only
            // a result of 0 is used below.
            val dayDifference =
                dateFe.get(Calendar.DAY_OF_YEAR) - todayDate.get(Calendar.DAY_OF_YEAR) + ((dateFe.get(
                    Calendar.YEAR
                ) - todayDate.get(Calendar.YEAR)) * dateFe.getActualMaximum(Calendar.DAY_OF_YEAR))
            // A date earlier on the current day still reads as today; any earlier day uses the
            // past title.
            if (dayDifference == 0) {
                resources.getString(R.string.today)
            } else {
                getString(R.string.dashboard_title_past)
            }
        }

        binding?.dashboardTitle?.text = textFinal
    }

    /**
     * Sets the collapsed sheet height to the screen height minus the dashboard area, with a floor
     * of 100 pixels. Example: a 2000 px screen with a 1500 px dashboard gives 500; a 1950 px
     * dashboard gives 50, raised to 100.
     */
    private fun resizeBottomSheet() {
        if (activity != null) {
            val display: Display =
                (requireActivity().windowManager.defaultDisplay)

            val size = Point()
            display.getSize(size)
            var maxPeek = size.y - binding.viewDashboard.height
            maxPeek = if (maxPeek > 100) {
                size.y - binding.viewDashboard.height
            } else {
                100
            }
            bottomSheet?.peekHeight = maxPeek
        }
    }

    /**
     * Re-renders the whole status card from current values, so calling it repeatedly from several
     * observers gives the same result.
     */
    private fun updateNotifications() {
        binding.phoneSyncState.visibility = View.VISIBLE

        val lastDate = viewModel.getLastSynchroDate()

        var lastSyncroHumanDate: String? = null

        if (lastDate != null) {
            // Upper-cased with Locale.ROOT, so the case mapping does not depend on the device
            // language.
            lastSyncroHumanDate = DateFormat.format("EEE d MMMM - HH:mm:ss", lastDate).toString()
            lastSyncroHumanDate =
                lastSyncroHumanDate.uppercase(Locale.ROOT)
        }

        // Only a connectivity value of exactly 2 counts as online; every other value shows the
        // offline style.
        val actualConnectedState = connectivity.isConnected() == 2

        if (actualConnectedState) {
            notificationSyncroStateItemBinding.mainContent.setBackgroundResource(R.drawable.border_online)
            notificationSyncroStateItemBinding.icon.setImageResource(R.drawable.ic_cloud_check)
            notificationSyncroStateItemBinding.icon.setColorFilter(Color.GREEN)
            notificationSyncroStateItemBinding.tTitle.text = (getString(R.string.online_title))
        } else {
            notificationSyncroStateItemBinding.mainContent.setBackgroundResource(R.drawable.border_offline)
            notificationSyncroStateItemBinding.icon.setImageResource(R.drawable.ic_cloud_offline)
            notificationSyncroStateItemBinding.icon.setColorFilter(Color.RED)
            notificationSyncroStateItemBinding.tTitle.text = (getString(R.string.offline_title))
        }

        // Status
        notificationSyncroStateItemBinding.tStatus.text = when (actualConnectedState) {
            true -> {
                // status of synchronisation
                notificationSyncroStateItemBinding.iSyncro.visibility = View.VISIBLE
                // A null status falls into the else branch, which logs it and shows the alert
                // icon.
                when (applicationViewModel.synchroOutState.value) {
                    SYNCHRO_STATUS.OUT -> {
                        notificationSyncroStateItemBinding.progressBar2.visibility = View.VISIBLE
                        notificationSyncroStateItemBinding.iSyncro.visibility = View.GONE
                        getString(R.string.syncro_status_run_out)
                    }
                    SYNCHRO_STATUS.IN -> {
                        notificationSyncroStateItemBinding.progressBar2.visibility = View.VISIBLE
                        notificationSyncroStateItemBinding.iSyncro.visibility = View.GONE
                        getString(R.string.syncro_status_run_in)
                    }
                    // The sync image is set here but stays hidden, so a waiting sync shows neither
                    // the icon nor the progress bar.
                    SYNCHRO_STATUS.STOP, SYNCHRO_STATUS.PAUSE -> {
                        notificationSyncroStateItemBinding.progressBar2.visibility = View.GONE
                        notificationSyncroStateItemBinding.iSyncro.setImageResource(R.drawable.sync)
                        notificationSyncroStateItemBinding.iSyncro.visibility = View.GONE
                        getString(R.string.syncro_status_waint)
                    }
                    SYNCHRO_STATUS.ERROR -> {
                        notificationSyncroStateItemBinding.progressBar2.visibility = View.GONE
                        notificationSyncroStateItemBinding.iSyncro.visibility = View.VISIBLE
                        notificationSyncroStateItemBinding.iSyncro.setImageResource(R.drawable.sync_alert)
                        getString(R.string.syncro_status_error)
                    }
                    else -> {
                        Timber.e("status applicationViewModel.synchroOutState unknow " + applicationViewModel.synchroOutState.value + " ")
                        notificationSyncroStateItemBinding.iSyncro.visibility = View.VISIBLE
                        notificationSyncroStateItemBinding.iSyncro.setImageResource(R.drawable.sync_alert)
                        getString(R.string.syncro_status_error)
                    }
                }
            }
            false -> {
                notificationSyncroStateItemBinding.progressBar2.visibility = View.GONE
                notificationSyncroStateItemBinding.iSyncro.visibility = View.GONE
                // Offline always uses the quantity string with a count of 0.
                resources.getQuantityString(R.plurals.offline, 0, 0)
            }
        }

        // Without a recorded sync date, the card shows the null text instead of a formatted date.
        lastSyncroHumanDate?.let {
            notificationSyncroStateItemBinding.tLastSyncro.text = (getString(R.string.last_connection_text_notif, lastSyncroHumanDate))
        } ?: run {
            notificationSyncroStateItemBinding.tLastSyncro.text = (getString(R.string.last_connection_text_null))
        }
    }

    /**
     * Opening a section is left to the host activity.
     */
    private fun onClickSection(section: SectionUi) {
        (activity as MainActivityTrainee).openSectionFragment(section)
    }

    companion object {
        /**
         * A fixed name for the fragment, independent of its class name.
         */
        const val TAG: String = "DashboardTraineeFragment"
    }
}
