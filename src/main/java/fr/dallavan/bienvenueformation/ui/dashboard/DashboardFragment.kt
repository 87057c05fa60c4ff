/*
 * Shows the trainer's training days as a horizontal list that snaps one page at a time, titles it
 * relative to today, and places a bottom sheet below it. On a tablet the sheet lists
 * notifications, topped by a generated online or offline entry; on a phone it shows a single
 * sync-status card. onCreate builds the list adapter, onCreateView binds the two included layouts,
 * and onViewCreated wires the sheet, the list and every observer, so the bindings must exist
 * before it runs. Sync count, last sync date, sync state, notification and connectivity changes
 * all funnel into updateNotifications. A dashboardMediator change reloads the training data and
 * ends in updateList.
 */
package fr.dallavan.bienvenueformation.ui.dashboard

import android.graphics.Color
import android.graphics.Point
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import fr.dallavan.bienvenueformation.ApplicationViewModel
import fr.dallavan.bienvenueformation.R
import fr.dallavan.bienvenueformation.data.UserPreferenceManager
import fr.dallavan.bienvenueformation.databinding.DashboardFragmentBinding
import fr.dallavan.bienvenueformation.databinding.IncludeDashboardBottomSheetBinding
import fr.dallavan.bienvenueformation.databinding.IncludeDashboardListBinding
import fr.dallavan.bienvenueformation.databinding.NotificationSyncroStateItemBinding
import fr.dallavan.bienvenueformation.model.data.Day
import fr.dallavan.bienvenueformation.model.data.Notification
import fr.dallavan.bienvenueformation.model.enums.NotificationEnum
import fr.dallavan.bienvenueformation.model.enums.NotificationPriorityEnum
import fr.dallavan.bienvenueformation.model.enums.NotificationStatusEnum
import fr.dallavan.bienvenueformation.model.mapper.ItemUiTraining
import fr.dallavan.bienvenueformation.ui.base.BaseFragment
import fr.dallavan.bienvenueformation.ui.base.ConnectivityLiveData
import fr.dallavan.bienvenueformation.ui.base.SynchroViewModel
import fr.dallavan.bienvenueformation.ui.main.MainActivityTrainer
import fr.dallavan.bienvenueformation.ui.main.MainViewModel
import fr.dallavan.bienvenueformation.ui.notification.NotificationAdapter
import fr.dallavan.bienvenueformation.utils.DialogTools
import fr.dallavan.bienvenueformation.utils.Util
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.kotlin.subscribeBy
import java.util.Calendar
import java.util.Date
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import timber.log.Timber

/**
 * The two view models obtained with inject come from Koin directly, while mainViewModel and
 * synchroViewModel use sharedViewModel and so share the host activity's instances and their
 * LiveData.
 */
class DashboardFragment : BaseFragment() {
    private val viewModel: DashboardViewModel by inject()
    private val mainViewModel: MainViewModel by sharedViewModel()
    private val synchroViewModel: SynchroViewModel by sharedViewModel()
    private val applicationViewModel: ApplicationViewModel by inject()
    private val userPreferenceManager: UserPreferenceManager by inject()
    /**
     * Built once in onCreate and kept by the fragment, so it outlives view recreation; updateList
     * swaps its list on each reload.
     */
    private lateinit var adapter: DashboardAdapter

    /**
     * Stays null until showNotificationView runs at the end of onViewCreated; every use goes
     * through ?., so earlier calls do nothing.
     */
    private var notificationAdapter: NotificationAdapter? = null
    private val connectivity: ConnectivityLiveData by inject()


    private var bottomSheet: BottomSheetBehavior<ConstraintLayout>? = null
    private var snapHelper: PagerSnapHelper? = null

    /**
     * All three bindings are assigned in onCreateView; reading them before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: DashboardFragmentBinding
    private lateinit var dashboardListBinding: IncludeDashboardListBinding
    private lateinit var dashboardButtonSheetBinding: IncludeDashboardBottomSheetBinding

    /**
     * Cleared only after the first non-empty list has been scrolled to today's item, so an empty
     * first load keeps the scroll pending. As a fragment field it stays false when the view is
     * recreated.
     */
    private var isFirstDraw = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A null trainerId falls back to 0; item clicks are routed to onItemClickListener.
        adapter = DashboardAdapter(listOf(), userPreferenceManager.trainerId ?: 0, clickListener = this::onItemClickListener)
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        binding = DashboardFragmentBinding.inflate(inflater, container, false)
        // The included layouts are re-bound through their root views so their children can be
        // reached with typed bindings.
        dashboardListBinding = IncludeDashboardListBinding.bind(binding.iIncludeDashboardList.root)
        dashboardButtonSheetBinding = IncludeDashboardBottomSheetBinding.bind(binding.iIncludeDashboardBottomSheet.root)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Called before the dashboardMediator observer is attached further down.
        viewModel.init()

        // The title matches the sheet content chosen in updateNotifications: a notification list
        // on a tablet and the sync card on a phone.
        when {
            Util.isTablet(view.context) ->
                dashboardButtonSheetBinding.notificationTitle.text = getString(R.string.notifications)
            else ->
                dashboardButtonSheetBinding.notificationTitle.text = getString(R.string.synchronisation)
        }

        // The sheet starts collapsed. The layout listener recomputes its peek height after every
        // layout pass of the training list, so the sheet fills whatever space the list leaves.
        bottomSheet = BottomSheetBehavior.from<ConstraintLayout>(dashboardButtonSheetBinding.viewList)
        activity?.let {
            bottomSheet?.state = BottomSheetBehavior.STATE_COLLAPSED
            dashboardListBinding.dashboardTrainingRecyclerView.viewTreeObserver?.addOnGlobalLayoutListener { resizeBottomSheet() }
        }


        bottomSheet?.addBottomSheetCallback(
                object : BottomSheetBehavior.BottomSheetCallback() {
                    // slideOffset runs from 0 when collapsed to 1 when expanded, so the arrow
                    // turns from 0° to -180° and ends flipped. The isAdded check skips callbacks
                    // once the fragment is detached.
                    override fun onSlide(bottomSheet: View, slideOffset: Float) {
                        if (isAdded){
                            dashboardButtonSheetBinding.iArrow.rotation = slideOffset * -180
                        }
                    }

                    override fun onStateChanged(bottomSheet: View, newState: Int) {}
                })

        // A tap only switches between the two resting states; while the sheet is dragging or
        // settling, the tap does nothing.
        dashboardButtonSheetBinding.iArrow.setOnClickListener {
            if (bottomSheet?.state == BottomSheetBehavior.STATE_EXPANDED) {
                bottomSheet?.state = BottomSheetBehavior.STATE_COLLAPSED
            } else if (bottomSheet?.state == BottomSheetBehavior.STATE_COLLAPSED) {
                bottomSheet?.state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
        // init adapter
        dashboardListBinding.dashboardTrainingRecyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        dashboardListBinding.dashboardTrainingRecyclerView.adapter = adapter

        // The PagerSnapHelper settles the list on one item at a time, and the same helper is
        // handed to SnapOnScrollListener to report the snapped position.
        snapHelper = PagerSnapHelper()
        snapHelper!!.attachToRecyclerView(dashboardListBinding.dashboardTrainingRecyclerView)
        dashboardListBinding.dashboardTrainingRecyclerView.addItemDecoration(PageIndicatorRecycled())
        // Positions of -1 or past the end of the adapter list are ignored. Each item is cast to
        // ItemUiTraining, and a null day throws at the !! here.
        val onSnapPositionChangeListener = SnapOnScrollListener.OnSnapPositionChangeListener { position ->
            if (adapter.list.size > position && position != -1) {
                val itemUiTraining = (adapter.list[position] as ItemUiTraining)
                setTitle(itemUiTraining.day!!)

            }
        }

        dashboardListBinding.dashboardTrainingRecyclerView.addOnScrollListener(
            SnapOnScrollListener(snapHelper!!, SnapOnScrollListener.Behavior.NOTIFY_ON_SCROLL, onSnapPositionChangeListener))

        // Paints the sheet and the loading gate once before any observer fires.
        updateNotifications()

        loadingDataSynchro()

        // Every non-null change in the pending-sync count re-runs the notification refresh.
        synchroViewModel.synchroCount.observe(viewLifecycleOwner){
            if(it != null){
                updateNotifications()
            }
        }

        // A new sync date can open the one-hour gate in loadingDataSynchro, so the gate is
        // re-checked before the sheet is refreshed.
        applicationViewModel.lastSynchroDate.observe(viewLifecycleOwner, {
            if (it != null) {
                loadingDataSynchro()
                updateNotifications()
            }
        })

        // Only the phone card shows the sync state, so on a tablet this change is ignored.
        applicationViewModel.synchroOutState.observe(viewLifecycleOwner){
            if(!Util.isTablet(requireContext())){
                updateNotifications()
            }
        }

        // TO_UPDATE disposes any earlier load stored under the same key, so only the latest
        // getCurrentUiTraining finishes and calls updateList. LOADING only shows the spinner, and
        // any other status is ignored.
        viewModel.dashboardMediator.observe(viewLifecycleOwner){
            if(it != null){
                when(it){
                    DashboardViewModel.Companion.StatusUiTraining.TO_UPDATE -> {
                        loadingView(true)
                        disposableList["getCurrentUiTraining"]?.dispose()
                        disposableList["getCurrentUiTraining"] = viewModel.getCurrentUiTraining()
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribeBy(
                                        onError = { error ->
                                            loadingView(false)
                                            DialogTools.showDialogError(context, error)
                                        },
                                        onComplete = {
                                            loadingView(false)
                                            updateList()
                                        })
                    }
                    DashboardViewModel.Companion.StatusUiTraining.LOADING -> {
                        loadingView(true)
                    }
                    else -> {}
                }
            }
        }

        // Creates the notification adapter and attaches the notification and connectivity
        // observers.
        showNotificationView()
    }

    /**
     * The main content is shown only if the last sync happened within the past hour. At 10:30 the
     * cutoff is 9:30, so a sync at 9:45 gives compareTo >= 0 and shows the content. A sync at
     * 9:00, or none at all (null), keeps the sync loading view instead.
     */
    private fun loadingDataSynchro(){
        val earlierTime = Calendar.getInstance()
        earlierTime.add(Calendar.HOUR, -1)
        if(applicationViewModel.lastSynchroDate.value != null && applicationViewModel.lastSynchroDate.value!!.compareTo(earlierTime.time) >= 0){
            binding.loadingDashboardSynchro.visibility = View.GONE
            binding.mainContentDashboard.visibility = View.VISIBLE

        } else {
            binding.loadingDashboardSynchro.visibility = View.VISIBLE
            binding.mainContentDashboard.visibility = View.GONE
        }
    }


    /**
     * true shows the spinner and hides the empty view. false makes the spinner INVISIBLE, which
     * keeps its layout space, and leaves the empty view for updateList to decide.
     */
    fun loadingView(b: Boolean) {
        if (b) {
            binding.loadingDashboard.visibility = View.VISIBLE
            dashboardListBinding.dashboardEmpty.visibility = View.GONE
        } else {
            binding.loadingDashboard.visibility = View.INVISIBLE
        }
    }

    /**
     * Shows the empty view when the list is empty but never hides it; only loadingView(true) does
     * that. The adapter list is replaced whole and fully redrawn.
     */
    fun updateList(){
        if(viewModel.currentTrainingUiList.isEmpty()){
            dashboardListBinding.dashboardEmpty.visibility = View.VISIBLE
        }
        adapter.list = viewModel.currentTrainingUiList
        adapter.notifyDataSetChanged()
        if(isFirstDraw){
            if(viewModel.currentTrainingUiList.isNotEmpty()){
                // Matches on the year and the day of the year.
                val indexOldestItem = viewModel.currentTrainingUiList.indexOfFirst {
                    val iCalendar = Calendar.getInstance()
                    iCalendar.time = it.day!!.startAt
                    val iCalendarNow = Calendar.getInstance()
                    iCalendar.get(Calendar.DAY_OF_YEAR) == iCalendarNow.get(Calendar.DAY_OF_YEAR) &&
                        iCalendar.get(Calendar.YEAR) == iCalendarNow.get(Calendar.YEAR)
                }
                dashboardListBinding.dashboardTrainingRecyclerView.scrollToPosition(indexOldestItem)
                isFirstDraw = false
            }
        }
    }

    /**
     * The peek height is the display height minus the height of viewDashboard, in pixels, with a
     * floor of 100. On a 1920 px screen, a 1500 px dashboard gives 420. A 1850 px dashboard gives
     * 70, which is raised to 100.
     */
    private fun resizeBottomSheet(){
        activity?.let {
            val display = it.windowManager.defaultDisplay
            val size = Point()
            display.getSize(size)
            Timber.tag("debug").i("dashboard size ${size.y.toFloat()} ${dashboardListBinding.viewDashboard.height} = ${size.y - dashboardListBinding.viewDashboard.height.toFloat()}")

            var height  = (size.y - dashboardListBinding.viewDashboard.height).toInt()
            if(height <= 100){
                height = 100
            }
            bottomSheet?.peekHeight = height
        }

    }

    /**
     * The host activity must be a MainActivityTrainer; with any other host the cast throws.
     */
    fun onNotificationClick(notification: Notification) {
        (activity as MainActivityTrainer).onNotificationClick(notification)
    }


    /**
     * The item is reported removed before the status is handled. An unread notification is marked
     * read through changeStatusNotification, while read notifications and any other status are
     * deleted. Keys carry the notification id, so a repeat on the same notification cancels its
     * earlier request, and different notifications run side by side.
     */
    fun onNotificationOkClick(notification: Notification, position: Int) {
        notificationAdapter?.notifyItemRemoved(position)
        when (notification.status) {
            NotificationStatusEnum.STATUS_NOT_READ.value -> {
                disposableList["changeStatusNotification${notification.id}"]?.dispose()
                disposableList["changeStatusNotification${notification.id}"] = viewModel.changeStatusNotification(notification.id, NotificationStatusEnum.STATUS_READ.value)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeBy(
                        onError = { DialogTools.showDialogError(context, it) },
                        onComplete = {}
                )
            }
            NotificationStatusEnum.STATUS_READ.value -> {
                onNotificationDelete(notification.id)
            }
            else -> {
                onNotificationDelete(notification.id)
            }
        }
    }

    /**
     * Keyed by id like the status change, so a second delete of the same id cancels the first
     * request. Errors show a dialog.
     */
    fun onNotificationDelete(id: Int) {
        disposableList["dellNotificationRx$id"]?.dispose()
        disposableList["dellNotificationRx$id"] = viewModel.dellNotificationRx(id).observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = { DialogTools.showDialogError(context, it)},
                onComplete = {})
    }

    /**
     * Unlike the training list, the notification list does not snap. It is horizontal and set not
     * focusable.
     */
    private fun showNotificationView() {

        notificationAdapter = NotificationAdapter(
                isLandscape = true,
                onNotificationClick = this::onNotificationClick,
                onNotificationOkClick = this::onNotificationOkClick,
                onNotificationDelete = this::onNotificationDelete
        )


        // The notification LiveData only serves as a trigger; the list itself is fetched again by
        // updateNotifications.
        mainViewModel.getNotification().observe(viewLifecycleOwner, {
            if (it != null) {
                updateNotifications()
            }
        })

        // A connectivity change re-runs the refresh so the online or offline state is repainted.
        connectivity.observe(viewLifecycleOwner){
            updateNotifications()
        }


        dashboardButtonSheetBinding.dashboardNotificationList.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        dashboardButtonSheetBinding.dashboardNotificationList.adapter = notificationAdapter
        dashboardButtonSheetBinding.dashboardNotificationList.isFocusable = false
    }

    /**
     * All calls share one disposable key, so each call cancels the fetch before it and only the
     * latest result is applied. On a tablet the fetched list goes to updateTabNotification. On a
     * phone the list is hidden, the sync card is shown and the fetched data goes unused. Errors
     * are only logged.
     */
    private fun updateNotifications() {
        disposableList["getNotificationRx"]?.dispose()
        disposableList["getNotificationRx"] = mainViewModel.getNotificationRx().observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                        onError = { Timber.e(it) },
                        onSuccess = {
                            when {
                                Util.isTablet(requireContext()) -> {
                                    dashboardButtonSheetBinding.phoneSyncState.visibility = View.GONE
                                    updateTabNotification(it.toMutableList())
                                }
                                else -> {
                                    dashboardButtonSheetBinding.dashboardNotificationList.visibility = View.GONE
                                    dashboardButtonSheetBinding.phoneSyncState.visibility = View.VISIBLE
                                    updatePhoneNotification()
                                }
                            }
                            dashboardButtonSheetBinding.listEmpty.visibility = View.GONE
                        }
                )

    }

    /**
     * Binds the sync card again on each call. The title, icon and border show connectivity. The
     * status line shows the sync state when online, or the pending-change count when offline.
     */
    private fun updatePhoneNotification() {
        // 2 is the online connectivity state
        val isOnline = connectivity.isConnected() == 2
        val bindingSyncroNotification = NotificationSyncroStateItemBinding.bind(dashboardButtonSheetBinding.iNotificationSyncroStateItem.root)

        if (isOnline) {
            bindingSyncroNotification.mainContent.setBackgroundResource(R.drawable.border_online)
            bindingSyncroNotification.icon.setImageResource(R.drawable.ic_cloud_check)
            bindingSyncroNotification.icon.setColorFilter(Color.GREEN)
            bindingSyncroNotification.tTitle.text = getString(R.string.online_title)
        } else {
            bindingSyncroNotification.mainContent.setBackgroundResource(R.drawable.border_offline)
            bindingSyncroNotification.icon.setImageResource(R.drawable.ic_cloud_offline)
            bindingSyncroNotification.icon.setColorFilter(Color.RED)
            bindingSyncroNotification.tTitle.text = getString(R.string.offline_title)
        }
        // Each branch changes visibility as a side effect, and its last expression becomes the
        // status text.
        bindingSyncroNotification.tStatus.text = when {
            isOnline -> {
                // Made visible first; most branches below then hide it again.
                bindingSyncroNotification.iSyncro.visibility = View.VISIBLE
                // PAUSE and STOP show the same waiting text with both indicators hidden. IN and
                // OUT show the progress bar. ERROR, and any other value including null, show the
                // alert icon with the error text.
                when (applicationViewModel.synchroOutState.value){
                    ApplicationViewModel.Companion.SYNCHRO_STATUS.PAUSE -> {
                        bindingSyncroNotification.progressBar2.visibility = View.GONE
                        bindingSyncroNotification.iSyncro.setImageResource(R.drawable.sync)
                        bindingSyncroNotification.iSyncro.visibility = View.GONE
                        getString(R.string.syncro_status_waint)
                    }
                    ApplicationViewModel.Companion.SYNCHRO_STATUS.IN -> {
                        bindingSyncroNotification.progressBar2.visibility = View.VISIBLE
                        bindingSyncroNotification.iSyncro.visibility = View.GONE
                        getString(R.string.syncro_status_run_in)
                    }
                    ApplicationViewModel.Companion.SYNCHRO_STATUS.OUT -> {
                        bindingSyncroNotification.progressBar2.visibility = View.VISIBLE
                        bindingSyncroNotification.iSyncro.visibility = View.GONE
                        getString(R.string.syncro_status_run_out)
                    }
                    ApplicationViewModel.Companion.SYNCHRO_STATUS.ERROR -> {
                        bindingSyncroNotification.progressBar2.visibility = View.GONE
                        bindingSyncroNotification.iSyncro.visibility = View.VISIBLE
                        bindingSyncroNotification.iSyncro.setImageResource(R.drawable.sync_alert)
                        getString(R.string.syncro_status_error)
                    }
                    ApplicationViewModel.Companion.SYNCHRO_STATUS.STOP -> {
                        bindingSyncroNotification.progressBar2.visibility = View.GONE
                        bindingSyncroNotification.iSyncro.setImageResource(R.drawable.sync)
                        bindingSyncroNotification.iSyncro.visibility = View.GONE
                        getString(R.string.syncro_status_waint)
                    }
                    else ->  {
                        bindingSyncroNotification.iSyncro.visibility = View.VISIBLE
                        bindingSyncroNotification.iSyncro.setImageResource(R.drawable.sync_alert)
                        getString(R.string.syncro_status_error)
                    }


                }
            }
            else -> {
                bindingSyncroNotification.progressBar2.visibility = View.GONE
                bindingSyncroNotification.iSyncro.visibility = View.GONE
                // The count chooses both the plural form and the number shown; a null count counts
                // as 0. With 3 pending changes the quantity-3 form is shown.
                resources.getQuantityString(R.plurals.offline, synchroViewModel.synchroCount.value ?: 0, synchroViewModel.synchroCount.value ?: 0)
            }
        }
        val lastSynchronisationText = applicationViewModel.getLastSynchronisationText()
        bindingSyncroNotification.tLastSyncro.text =
                getString(R.string.last_connection_text_notif, lastSynchronisationText)
    }

    /**
     * Builds a synthetic notification with id -1 and puts it at index 0 of the fetched list.
     * Online and offline versions differ in type and UUID, and the offline one also fills the
     * field after the creation time with the same time. Both use the pending-count plural text.
     */
    private fun updateTabNotification(notificationList: MutableList<Notification>) {
        val time = Calendar.getInstance().time
        val notification = when (connectivity.isConnected()) {
            2 -> {
                userPreferenceManager.trainerId?.let {
                    Notification(
                        -1,
                        NotificationEnum.TRAINER_TYPE_ONLINE.value,
                        NotificationPriorityEnum.HIGH_PRIORITY.value,
                        null,
                        it.toString(),
                        time,
                        null,
                        resources.getQuantityString(
                            R.plurals.offline,
                            synchroViewModel.synchroCount.value ?: 0,
                            synchroViewModel.synchroCount.value ?: 0
                        ),
                        null,
                        null,
                        Notification.uniqueNotificationUUID(
                            NotificationEnum.TRAINER_TYPE_ONLINE.valueInt,
                            it.toString(),
                            ""
                        ),
                        NotificationStatusEnum.STATUS_NOT_READ.value
                    )
                }
            }
            else -> {
                userPreferenceManager.trainerId?.let {
                    Notification(
                        -1,
                        NotificationEnum.TRAINER_TYPE_OFFLINE.value,
                        NotificationPriorityEnum.HIGH_PRIORITY.value,
                        null,
                        it.toString(),
                        time,
                        time,
                        resources.getQuantityString(
                            R.plurals.offline,
                            synchroViewModel.synchroCount.value ?: 0,
                            synchroViewModel.synchroCount.value ?: 0
                        ),
                        null,
                        null,
                        Notification.uniqueNotificationUUID(
                            NotificationEnum.TRAINER_TYPE_OFFLINE.valueInt,
                            it.toString(),
                            ""
                        ),
                        NotificationStatusEnum.STATUS_NOT_READ.value
                    )
                }
            }
        }
        // With a null trainerId no entry is built and the adapter keeps its old list; it is only
        // redrawn.
        if (notification != null) {
            notificationList.add(0, notification)
            notificationAdapter?.mList = notificationList
        }
        notificationAdapter?.notifyDataSetChanged()
        dashboardButtonSheetBinding.dashboardNotificationList.visibility = View.VISIBLE
    }


        /**
         * Writes the list title for a snapped day. A start at or before now gives "today" if it is
         * the same calendar day, or the past text otherwise. A later start is graded by its day
         * gap: 0 today, 1 tomorrow, 2 to 4 "in x days", and 5 or more by calendar-week gap.
         */
        private fun setTitle(day: Day) {
                val today = Calendar.getInstance()
                val calendar = Calendar.getInstance()
            calendar.time = day.startAt

                // True only when the day starts after the current instant, so a day earlier today
                // counts as not future.
                val p = Date(today.timeInMillis).before(day.startAt)

                val dashboardTitle: String = when {
                    !p -> {
                        when {
                            (calendar.get(Calendar.DAY_OF_YEAR) - today.get(Calendar.DAY_OF_YEAR)) + ((calendar.get(Calendar.YEAR)-today.get(
                                Calendar.YEAR)) * calendar.getActualMaximum(Calendar.DAY_OF_YEAR)) == 0 -> resources.getString(R.string.today)
                            else -> getString(R.string.dashboard_title_past)
                        }
                    }
                    else -> {
                        // Day difference is the day-of-year gap plus the length of the current year
                        // per calendar year between the two dates. For example, in a 365-day year,
                        // day 2 of next year against day 364 of this year gives 2 - 364 + 365 = 3,
                        // which shows the "in x days" text.
                        val delayDay: Int = (calendar.get(Calendar.DAY_OF_YEAR) - today.get(Calendar.DAY_OF_YEAR)) + ((calendar.get(Calendar.YEAR)-today.get(Calendar.YEAR)) * today.getActualMaximum(Calendar.DAY_OF_YEAR))

                        when  {
                            delayDay == 0 -> resources.getString(R.string.today)
                            delayDay == 1 -> resources.getString(R.string.tomorrow)
                            delayDay < 5 -> resources.getString(R.string.in_x_days, delayDay)
                            else -> {
                                // Week difference counts calendar weeks from today's week, from the
                                // day gap and today's place in its week. A gap of 2 or more shows
                                // the generic future text; only 0 and 1 get their own wording.
                                val delayWeek: Int = (delayDay + (today.get(Calendar.DAY_OF_WEEK) - today.firstDayOfWeek + 7) % 7) / 7
                                when {
                                    delayWeek == 0 ->{
                                        resources.getString(R.string.in_x_days, delayDay)
                                    }
                                    delayWeek == 1 -> {
                                        resources.getString(R.string.next_week)
                                    }
                                    else -> {
                                        resources.getString(R.string.in_future)
                                    }
                                }
                            }
                        }

                    }
                }
                dashboardListBinding.dashboardTitle.text = dashboardTitle
        }


    /**
     * Opens the clicked day through the host activity, which must be a MainActivityTrainer.
     */
    fun onItemClickListener(dayId: Int) {
        (activity as MainActivityTrainer).openDay(dayId)
    }

   companion object {
        const val TAG = "DashboardFragment"
    }
}
