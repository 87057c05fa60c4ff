/*
 * Shows the trainees who are still expected in the current sequence as a horizontal list, and lets
 * the trainer either confirm a trainee absent or open signing for them. It observes the view
 * model's attendance LiveData and keeps only matching entries. It then brings the adapter's list
 * up to date by removing stale items and appending new ones with per-item notifications, and
 * closes itself once none remain. Adapter clicks go to onItemAbsClick, which runs the view model's
 * reactive calls on the main thread. It stores each subscription under a key in disposableList, so
 * a repeated click disposes the previous one for that key.
 */
package fr.dallavan.bienvenueformation.ui.absentDialogTrainer

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import fr.dallavan.bienvenueformation.R
import fr.dallavan.bienvenueformation.databinding.AbsentFragmentBinding
import fr.dallavan.bienvenueformation.model.data.TraineeAttendanceAndTrainee
import fr.dallavan.bienvenueformation.model.enums.AttendanceStatusEnum
import fr.dallavan.bienvenueformation.ui.base.BaseDialogFragment
import fr.dallavan.bienvenueformation.ui.day.DayViewModel
import fr.dallavan.bienvenueformation.ui.sign.SignActivity
import fr.dallavan.bienvenueformation.utils.BugsnagTools
import fr.dallavan.bienvenueformation.utils.DialogTools
import fr.dallavan.bienvenueformation.utils.Util
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.kotlin.subscribeBy
import org.koin.android.ext.android.inject

class AbsentDialogFragment : BaseDialogFragment() {
    companion object {
        const val TAG = "AbsentDialogFragment"
        /**
         * dayKey is set as a plain field rather than through arguments, so it survives recreation
         * only through onSaveInstanceState and onCreate below.
         */
        fun newInstance(dayKey: Int): AbsentDialogFragment {
            val fragment = AbsentDialogFragment()
            fragment.dayKey = dayKey
            return fragment
        }
    }

    private lateinit var building: AbsentFragmentBinding

    private val viewModel: DayViewModel by inject<DayViewModel>()
    var dayKey = 0
    /**
     * The adapter starts with an empty list and a width of 0. The real width is set in
     * onViewCreated before the adapter is attached, and the click's position argument is ignored.
     */
    val adapter =
        AbsentAdapter(arrayListOf(), currentMaxWidth = 0) { isAbsent, attendance, position ->
            onItemAbsClick(isAbsent, attendance)
        }

    /**
     * Touches the binding, so it must only run after onCreateView has inflated it.
     */
    fun viewLoading(loading: Boolean) {
        if (loading) {
            building.progressBar.visibility = View.VISIBLE
        } else {
            building.progressBar.visibility = View.GONE
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        building = AbsentFragmentBinding.inflate(inflater, container, false)
        return building.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val display = Util.getCurrentDisplay(context, activity)
        // Falls back to a width of 0 when no display is found.
        adapter.currentMaxWidth = display?.widthPixels ?: 0
        building.absentList.adapter = adapter
        // Forces wrap-content width and reassigns layoutParams so the changed width is applied to
        // the view.
        building.absentList.layoutParams.apply {
            width = ViewGroup.LayoutParams.WRAP_CONTENT
            building.absentList.layoutParams = this
        }
        val linearLayoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        building.absentList.layoutManager = linearLayoutManager
        // Sets the duration of the removal animation triggered by notifyItemRemoved in the
        // observer below.
        building.absentList.itemAnimator?.removeDuration = 250
        // The safe call means nothing is observed if the LiveData is null.
        viewModel.traineeAttendancesLiveData?.observe(viewLifecycleOwner) { it ->
            val absByTrainer = arrayListOf<TraineeAttendanceAndTrainee>()
            it.forEach { attendance ->
                if (attendance.sequence == viewModel.staticCurrentSequence && attendance.status == AttendanceStatusEnum.ATTENDANCE_EXPECTED.value) {
                    val trainee =
                        viewModel.staticTrainees.firstOrNull { it.remoteId == attendance.traineeRemoteId }
                    absByTrainer.add(
                        TraineeAttendanceAndTrainee(
                            attendance.remoteId, trainee?.lastname
                                ?: "",
                            trainee?.firstname ?: "", trainee?.email ?: ""
                        )
                    )
                }
            }
            // The plural text below is still set after dismiss is requested.
            if (absByTrainer.isEmpty()) {
                dismiss()
            } else {
                val toRemove = arrayListOf<TraineeAttendanceAndTrainee>()
                // Matching uses the equals of TraineeAttendanceAndTrainee. For [A, B, C, D] with B
                // and D stale, B is notified at 1 - 0 = 1 and D at 3 - 1 = 2, because D sits at
                // index 2 once B is gone. The actual removals wait until after the loop so the
                // list is not changed while it is iterated.
                adapter.attendances.forEachIndexed { index, trainee ->
                    if (!absByTrainer.contains(trainee)) {
                        toRemove.add(trainee)
                        // Each earlier removal shifts the following positions down by one
                        adapter.notifyItemRemoved(index - (toRemove.size - 1))
                    }
                }
                toRemove.forEach {
                    adapter.attendances.remove(it)
                }
                // New entries go at the end and are notified at their new last index, so the
                // existing items keep their order.
                absByTrainer.forEach {
                    if (!adapter.attendances.contains(it)) {
                        adapter.attendances.add(it)
                        adapter.notifyItemInserted(adapter.attendances.size - 1)
                    }
                }
            }
            // The count both picks the plural form and fills the number, and it is 0 when the list
            // is empty.
            building.absentText.text = resources.getQuantityString(
                R.plurals.nb_absent_confirm, absByTrainer.size, absByTrainer.size
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Restores dayKey after recreation, because newInstance does not put it in the arguments.
        savedInstanceState?.let {
            dayKey = it.getInt("dayKey")
        }
        setStyle(
            DialogFragment.STYLE_NO_TITLE,
            R.style.DialogStyle
        )
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt("dayKey", dayKey)
    }

    /**
     * Does nothing while the fragment has no context.
     */
    private fun onItemAbsClick(isAbsent: Boolean, attendance: TraineeAttendanceAndTrainee) {
        context?.let { context ->
            if (isAbsent) {
                viewLoading(true)
                disposableList["confirmAbsentTrainee"]?.dispose()
                // If the absence confirmation fails, the error path falls back to
                // updateTraineeAttendance, logs both query names and shows the error. The progress
                // bar stays visible until that fallback completes or fails.
                disposableList["confirmAbsentTrainee"] =
                    viewModel.confirmAbsentTrainee(attendance).observeOn(
                        AndroidSchedulers.mainThread()
                    ).subscribeBy(
                        onComplete = {
                            viewLoading(false)
                        },
                        onError = {
                            viewLoading(true)
                            disposableList["updateTraineeAttendance"]?.dispose()
                            disposableList["updateTraineeAttendance"] =
                                viewModel.updateTraineeAttendance(attendance).observeOn(
                                    AndroidSchedulers.mainThread()
                                ).subscribeBy(
                                    onComplete = {
                                        viewLoading(false)
                                    },
                                    onError = {
                                        viewLoading(false)
                                    }
                                )
                            BugsnagTools.logQuery(
                                "updateTraineeAttendance",
                                "confirmAbsentTrainee"
                            )
                            DialogTools.showDialogError(this.context, it)
                        }
                    )
            } else {
                // Otherwise the dialog loads the stored attendance by its remote id and opens
                // SignActivity for that trainee, section and day under this dayKey.
                disposableList["getAttendance"]?.dispose()
                disposableList["getAttendance"] =
                    viewModel.getTraineeAttendanceFromData(attendance.traineeAttendanceRemoteId).observeOn(
                        AndroidSchedulers.mainThread()
                    ).subscribeBy(onError = {
                        DialogTools.showDialogError(context, it)
                    }, onSuccess = { trainee ->
                        SignActivity.startActivityFromTrainee(
                            context,
                            dayKey,
                            trainee.traineeRemoteId!!,
                            trainee.sectionId,
                            trainee.day
                        )
                    })
            }
        }
    }
}
