/*
 * Shows the attendance slots of the trainee's current section in a horizontal list, with a header
 * for the section, and reloads them on every resume. updateView reads the section from the hosting
 * MainActivityTrainee and leaves the screen if there is none. Otherwise it asks the view model to
 * load, then copies viewModel.currentSectionAttendances into the adapter and scrolls toward
 * today's slot. A tapped slot either opens SignTraineeActivity or shows the view model's last
 * opening error. The running load is kept in disposableList under a fixed key, so each new load
 * disposes the previous one.
 */
package fr.dallavan.bienvenueformation.ui.traineeDetailAttendance

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import fr.dallavan.bienvenueformation.R
import fr.dallavan.bienvenueformation.databinding.TraineeAttendanceDetailFragmentBinding
import fr.dallavan.bienvenueformation.model.uiObject.TraineeAttendanceDetailUi
import fr.dallavan.bienvenueformation.ui.base.BaseFragment
import fr.dallavan.bienvenueformation.ui.main.MainActivityTrainee
import fr.dallavan.bienvenueformation.ui.signTrainee.SignTraineeActivity
import fr.dallavan.bienvenueformation.utils.DialogTools
import fr.dallavan.bienvenueformation.utils.Util
import fr.dallavan.bienvenueformation.utils.toStringWitchSeconde
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.kotlin.subscribeBy
import java.util.Calendar
import java.util.Date
import org.koin.android.ext.android.inject

class TraineeDetailAttendanceFragment : BaseFragment() {
    companion object {
        const val TAG = "TraineeDetailAttendanceFragment"
    }

    private lateinit var binding: TraineeAttendanceDetailFragmentBinding
    /**
     * Injected lazily through Koin, so the instance is resolved on first use.
     */
    private val viewModel: TraineeDetailAttendanceViewModel by inject()

    /**
     * Built once per fragment instance with an empty list and a zero width. The real data and
     * width are only set when a load completes, and onViewCreated attaches this same adapter again
     * whenever the view is recreated.
     */
    private var adapter = TraineeDetailAttendanceAdapter(listOf(), 0, this::onClickAttendance)


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // binding is lateinit, so any view access before this line throws.
        binding = TraineeAttendanceDetailFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Loading here means the list is fetched again every time the fragment returns to the
        // foreground, for example after SignTraineeActivity closes.
        updateView()
    }

    fun onClickAttendance(traineeAttendanceDetailUi: TraineeAttendanceDetailUi) {
        // Both ids are forced with !!, so any item this check accepts must carry a non-null
        // sectionId and traineeAttendanceId.
        if (viewModel.canOpenAttendance(traineeAttendanceDetailUi)) {
            context?.let {
                SignTraineeActivity.startActivity(
                    it,
                    traineeAttendanceDetailUi.sectionId!!,
                    traineeAttendanceDetailUi.traineeAttendanceId!!
                )
            }
        } else {
            // If lastErrorOpen is null, the tap does nothing visible.
            viewModel.lastErrorOpen?.let { DialogTools.showDialogError(context, it) }
        }

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.traineeAttendanceRecyclerView.layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        binding.traineeAttendanceRecyclerView.adapter = adapter


    }

    private fun updateView() {
        // The cast requires the host to be MainActivityTrainee; any other activity throws
        // ClassCastException.
        val currentSection = (activity as MainActivityTrainee).currentSectionUI
        val sectionId = currentSection?.sectionId
        if (currentSection == null || sectionId == null) {
            activity?.onBackPressedDispatcher?.onBackPressed()
            return
        }


        // Disposing first keeps two loads from writing into the same views when onResume runs
        // again before the last load ends.
        disposableList["getSectionAttendances"]?.dispose()
        // The stream only signals completion. The data is read from
        // viewModel.currentSectionAttendances afterwards, and any error just shows a generic
        // message.
        disposableList["getSectionAttendances"] =
            viewModel.getSectionAttendances(sectionId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                    onError = {
                        binding.progressBar.visibility = View.GONE
                        binding.tError.visibility = View.VISIBLE
                        binding.tError.setText(R.string.error_unknown)
                    },
                    onComplete = {
                        binding.progressBar.visibility = View.GONE
                        binding.tError.visibility = View.GONE

                        val currentDisplay = Util.getCurrentDisplay(context, activity)

                        adapter.currentMaxWidth = currentDisplay?.widthPixels?:0
                        adapter.list = viewModel.currentSectionAttendances
                        adapter.notifyDataSetChanged()

                        // Scroll to the first attendance of the current day, or -1 if none
                        var position = 0
                        for (item in adapter.list) {
                            // Both the year and the day of the year are compared. An item without
                            // startAt never matches.
                            val calendar = item.startAt?.let { Calendar.getInstance().apply { time = it } }
                            val currentCalendar = Calendar.getInstance()
                            if(calendar != null && calendar.get(Calendar.YEAR) == currentCalendar.get(Calendar.YEAR) && calendar.get(Calendar.DAY_OF_YEAR) == currentCalendar.get(Calendar.DAY_OF_YEAR)){
                                break
                            }
                            // Example: with three items whose second one falls today, the loop
                            // stops at position 1. If no item matches, position ends at 3, which
                            // equals the size and becomes -1.
                            position++
                        }
                        if (position == adapter.list.size) position = -1
                        binding.traineeAttendanceRecyclerView.scrollToPosition(position)
                    }
                )


        // The header is filled at once from the cached section, before the attendance load
        // finishes.
        binding.tSectionTitle.text = currentSection.trainingName
        if (!currentSection.sectionName.isNullOrEmpty()) {
            binding.tSectionSubtile.visibility = View.VISIBLE
            binding.tSectionSubtile.text = currentSection.sectionName
        } else {
            binding.tSectionSubtile.visibility = View.GONE
        }

        // A null start or end date appears in the text as the word null, because of string
        // interpolation.
        binding.tDate.text = "${currentSection.startAt?.toStringWitchSeconde()} - ${currentSection.endAt?.toStringWitchSeconde()}"

        // When the address is empty, tLocationInfo keeps whatever text it already had.
        if (currentSection.fullAdresse().isNotEmpty())
            binding.tLocationInfo.text =
                context?.getString(
                    R.string.address_label_and_value,
                    currentSection.fullAdresse()
                ) ?: ""


    }


}
