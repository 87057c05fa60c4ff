/*
 * Shows the trainee's attendances in a week calendar and opens a section when an event is tapped.
 * When the view is created, the view model loads the calendar, and only when that load completes
 * is its currentCalendarObjects list handed to the WeekView, so the view model holds the data
 * between loading and display. A tap converts the event's attendance into a section through the
 * view model, then asks the host activity to open it. Each subscription is stored under a fixed
 * key in disposableList, and any earlier one under that key is disposed first.
 */
package fr.dallavan.bienvenueformation.ui.traineeCalendar

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.alamkanak.weekview.WeekView

import fr.dallavan.bienvenueformation.databinding.CalendarFragmentBinding
import fr.dallavan.bienvenueformation.model.data.CalendarObject
import fr.dallavan.bienvenueformation.ui.base.BaseFragment
import fr.dallavan.bienvenueformation.ui.main.MainActivityTrainee
import fr.dallavan.bienvenueformation.ui.traineeAttendances.TraineeAttendanceViewModel
import fr.dallavan.bienvenueformation.utils.BugsnagTools
import fr.dallavan.bienvenueformation.utils.DialogTools

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.kotlin.subscribeBy

import org.koin.android.ext.android.inject

import timber.log.Timber

class CalendarTraineeFragment: BaseFragment() {

    /**
     * Assigned in onCreateView, so it must not be read before the view exists.
     */
    private lateinit var binding: CalendarFragmentBinding
    private val viewModel: TraineeAttendanceViewModel by inject()

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View?
    {
        binding = CalendarFragmentBinding.inflate(inflater, container, false);
        // Inflate the layout for this fragment
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.progressBar.visibility = View.VISIBLE
        // Disposing the earlier load first means only the latest subscription updates the progress
        // bar and the calendar.
        disposableList["getTraineeAttendanceCalendar"]?.dispose()
        disposableList["getTraineeAttendanceCalendar"] = viewModel.getTraineeAttendanceCalendar(requireContext())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                        onError = {
                            BugsnagTools.logErrorException(it)
                            binding.progressBar.visibility = View.GONE
                            DialogTools.showDialogErrorUncknow(context)
                        },
                        onComplete = {
                            binding.progressBar.visibility = View.GONE
                            (binding.weekView as WeekView<CalendarObject>).submit(viewModel.currentCalendarObjects)
                        })
        // Only CalendarObject events react to a tap; any other event type is ignored.
        binding.weekView.setOnEventClickListener { data, _ ->
            if(data is CalendarObject){
                onClickItemMenu(data)
            }
        }
        // The sync button stays hidden on this screen.
        binding.bSyncCalendar.visibility = View.GONE
    }

    /**
     * Needs a non-null traineeAttendanceUI, because the !! throws otherwise, and the success path
     * casts the host activity to MainActivityTrainee. Conversion errors are only logged, so
     * nothing opens.
     */
    private fun onClickItemMenu(calendarObject: CalendarObject) {
        disposableList["attendanceUiToSectionUi"]?.dispose()
        disposableList["attendanceUiToSectionUi"] = viewModel.attendanceUiToSectionUi(calendarObject.traineeAttendanceUI!!)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                        onError = {Timber.e(it)},
                        onSuccess = {
                            (activity as MainActivityTrainee).openSectionFragment(it)
                        })
    }

    companion object {
        const val TAG: String = "CalendarTraineeFragment"
    }
}
