/*
 * Shows calendar sessions in a week view and, for non-trainee users, toggles syncing of those
 * sessions with a device calendar. onViewCreated shows the progress bar, subscribes to the view
 * model's initData, and on completion hands listCalendarUI to the week view. Tapping an event
 * opens a popup menu beside it. The sync button first checks calendar permissions, then either
 * opens ChoseCalendarDialog or confirms removal of synced events through dellAllGoogleEventRx. The
 * shared state is userPreferenceManager.calendarIdSynchro, where -1L means no sync; updateView
 * reads it to label the button, and Rx subscriptions are kept in disposableList by name.
 */
package fr.dallavan.bienvenueformation.ui.calendar

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.RectF
import android.os.Build
import android.os.Bundle
import android.provider.CalendarContract
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupMenu

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat

import com.bugsnag.android.Bugsnag

import fr.dallavan.bienvenueformation.R
import fr.dallavan.bienvenueformation.data.UserPreferenceManager
import fr.dallavan.bienvenueformation.databinding.CalendarFragmentBinding
import fr.dallavan.bienvenueformation.model.data.CalendarObject
import fr.dallavan.bienvenueformation.ui.base.BaseFragment
import fr.dallavan.bienvenueformation.ui.main.MainActivityTrainer
import fr.dallavan.bienvenueformation.utils.DialogTools

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.kotlin.subscribeBy

import org.koin.android.ext.android.inject

import timber.log.Timber

@Suppress("DEPRECATION")
class CalendarFragment : BaseFragment() {
    companion object {
        const val TAG = "CalendarFragment"
        const val CALENDAR_CHOSE_CHANGE = "calendar_chose_change"
        const val PERMISSION_CALENDAR = 10002
    }

    private lateinit var binding: CalendarFragmentBinding
    private val viewModel: CalendarViewModel by inject()
    /**
     * Holds the popup for the last tapped event; each tap replaces it with a new one.
     */
    private var menuItem: PopupMenu? = null
    val userPreferenceManager: UserPreferenceManager by inject()
    /**
     * Registered in onViewCreated, so it is null before then; callers use a safe call and do
     * nothing while it is null.
     */
    private var requestMultiplePermissions: ActivityResultLauncher<Array<String>>? = null
    //*** show or not the loading progressBar *///
    fun viewLoading(loading: Boolean) {
        // Turned on before initData starts and off on either completion or error, so the bar never
        // stays visible after the load ends.
        if (loading) binding.progressBar.visibility = View.VISIBLE
        else binding.progressBar.visibility = View.GONE
    }


    ////////* Override method *//////////
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = CalendarFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewLoading(true)
        //Init Data
        disposableList["initData"]?.dispose()
        // Disposing any earlier subscription under the same key first keeps a recreated view from
        // having two loads delivering into it.
        disposableList["initData"] =
            viewModel.initData().observeOn(AndroidSchedulers.mainThread()).subscribeBy(
                onError = { error ->
                    Bugsnag.notify(error)
                    DialogTools.showDialogError(this@CalendarFragment.context, error)
                    viewLoading(false)
                },
                onComplete = {
                    binding.weekView.submit(viewModel.listCalendarUI)
                    viewLoading(false)
                }
            )
        // The week view hands back untyped data; only CalendarObject items open the menu, and
        // anything else is ignored.
        binding.weekView.setOnEventClickListener { data, itemRect ->
            if(data is CalendarObject) {
                onClickItemMenu(itemRect, data)
            }
        }
        // Sets the button's visibility and label from the stored preferences before the user can
        // press it.
        updateView()
        binding.bSyncCalendar.setOnClickListener{
            verifiAutorisationCalendar()
        }

        // The callback re-reads both permissions instead of trusting the result map, so a partial
        // grant only logs the results and starts nothing.
        requestMultiplePermissions = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { permissions ->
            permissions.entries.forEach {
                Timber.e("${it.key} = ${it.value}")
            }
            if(ActivityCompat.checkSelfPermission(requireContext(), Manifest.permission.WRITE_CALENDAR) == PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(requireContext(), Manifest.permission.READ_CALENDAR) == PackageManager.PERMISSION_GRANTED){
                initCalendarSyncro()
            }
        }
    }
    /**
     * The -1L sentinel selects the "enable" label with isActivated false; any other id shows
     * "disable" with isActivated true. This method is also passed to ChoseCalendarDialog so the
     * label refreshes after a calendar is picked.
     */
    fun updateView(){
        val trainee = userPreferenceManager.isTrainee()
        if (trainee) binding.bSyncCalendar.visibility = View.GONE
        else binding.bSyncCalendar.visibility = View.VISIBLE
        if (userPreferenceManager.calendarIdSynchro == -1L){
            binding.bSyncCalendar.text = getString(R.string.enable_google_syncro)
            binding.bSyncCalendar.isActivated = false
        }else{
            binding.bSyncCalendar.text = getString(R.string.disable_google_syncro)
            binding.bSyncCalendar.isActivated = true
        }
    }

    private fun verifiAutorisationCalendar(){
        // Below API 23 (M) there are no runtime permissions, so sync starts directly on those
        // versions.
        if((ActivityCompat.checkSelfPermission(requireContext(), Manifest.permission.WRITE_CALENDAR) == PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(requireContext(), Manifest.permission.READ_CALENDAR) == PackageManager.PERMISSION_GRANTED)
            || Build.VERSION.SDK_INT < Build.VERSION_CODES.M){
            initCalendarSyncro()
        }else{
            requestMultiplePermissions?.launch(arrayOf(Manifest.permission.WRITE_CALENDAR, Manifest.permission.READ_CALENDAR))
        }
    }
    /**
     * Both the error and completion paths reset the id to -1L and refresh the button, so sync
     * counts as off even when deleting the events fails.
     */
    private fun initCalendarSyncro(){
        if (userPreferenceManager.calendarIdSynchro == -1L){
            val choseCalendarDialog = ChoseCalendarDialog(this::updateView)
            choseCalendarDialog.show(parentFragmentManager, "ChoseCalendarDialog")
        }else{
            DialogTools.showDialog(
                requireContext(),
                getString(R.string.disable_google_syncro), getString(R.string.disable_google_syncro_info),
                onPositiveResult = {
                disposableList["dellAllGoogleEventRx"]?.dispose()
                disposableList["dellAllGoogleEventRx"] =
                    viewModel.dellAllGoogleEventRx(requireContext()).observeOn(AndroidSchedulers.mainThread()).subscribeBy(
                        onError = { error->
                            Bugsnag.notify(error)
                            DialogTools.showDialogError(this@CalendarFragment.context, error)
                            userPreferenceManager.calendarIdSynchro = -1L
                            updateView()
                        },
                        onComplete = {
                            userPreferenceManager.calendarIdSynchro = -1L
                            updateView()
                        })
            })
        }
    }
    /**
     * The invisible itemPosition view is moved to the event rectangle's top-right corner to anchor
     * the popup; for example, a rectangle with right = 300 and top = 120 puts the anchor at (300,
     * 120).
     */
    private fun onClickItemMenu(itemRect: RectF, calendarObject: CalendarObject) {
        if (context != null) {
            binding.itemPosition.x = itemRect.right
            binding.itemPosition.y = itemRect.top
            menuItem = PopupMenu(context, binding.itemPosition)
            menuItem!!.setOnMenuItemClickListener { item ->
                when (item.itemId) {
                    // The cast requires the host activity to be MainActivityTrainer; any other
                    // host throws ClassCastException here.
                    R.id.see_day -> (activity as MainActivityTrainer).openDay(calendarObject.dayId)
                    R.id.add_to_google_calendar -> {
                        // Opens the calendar app's insert screen, prefilled with the title, the
                        // .time values of startAt and endAt as begin and end millis, and a fixed
                        // Europe/Paris timezone; the user confirms the event there.
                        val intent = Intent(Intent.ACTION_INSERT)
                            .setData(CalendarContract.Events.CONTENT_URI)
                            .putExtra(CalendarContract.Events.TITLE, calendarObject.title)
                            .putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, calendarObject.startAt.time)
                            .putExtra(CalendarContract.EXTRA_EVENT_END_TIME, calendarObject.endAt.time)
                            .putExtra(CalendarContract.Events.EVENT_TIMEZONE, "Europe/Paris")
                        startActivity(intent)
                    }
                }
                // Returning true marks the click as handled for every item.
                true
            }
            // The menu is inflated after the listener is attached, then shown at the moved anchor.
            menuItem?.inflate(R.menu.calendar_menu)
            menuItem?.show()
        }
    }
}
