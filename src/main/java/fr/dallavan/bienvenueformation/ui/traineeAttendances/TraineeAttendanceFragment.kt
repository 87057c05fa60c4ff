/*
 * Shows the trainee's sections in a RecyclerView, loaded through the injected view model, and
 * scrolls to the first section that starts today. onViewCreated builds the list and calls
 * initView. initView starts the first load and watches the app-wide synchro state, which reloads
 * the list on PAUSE. getSectionsUi and loadingView share the isLoading flag and the progress,
 * error, empty and list views. Tapping a row hands the section to the hosting MainActivityTrainee.
 */
package fr.dallavan.bienvenueformation.ui.traineeAttendances

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import fr.dallavan.bienvenueformation.ApplicationViewModel
import fr.dallavan.bienvenueformation.R
import fr.dallavan.bienvenueformation.databinding.TraineeAttendanceFragmentBinding
import fr.dallavan.bienvenueformation.model.uiObject.SectionUi
import fr.dallavan.bienvenueformation.ui.base.BaseFragment
import fr.dallavan.bienvenueformation.ui.main.MainActivityTrainee
import fr.dallavan.bienvenueformation.utils.BugsnagTools
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.kotlin.subscribeBy
import java.util.Calendar
import java.util.Date
import org.koin.android.ext.android.inject
import timber.log.Timber

class TraineeAttendanceFragment : BaseFragment() {
	companion object {
		const val TAG = "TraineeAttendanceFragment"
	}
	
	/**
	 * Set in onCreateView, so every method that touches the views must run after it.
	 */
	private lateinit var binding:TraineeAttendanceFragmentBinding
	/**
	 * Created in onViewCreated. The completion callback replaces its list and then calls
	 * notifyDataSetChanged.
	 */
	private var traineeAttendanceAdapter:VerticalSectionAdapter? = null
	/**
	 * Only loadingView writes this flag. The PAUSE observer reads it so that a reload is not
	 * started while a request is still pending.
	 */
	private var isLoading = false
	
	private val viewModel: TraineeAttendanceViewModel by inject()
	private val appViewModel: ApplicationViewModel by inject()
	
	// ---------------------------------------------------------------------------------------------
	// LIFECYCLE
	// ---------------------------------------------------------------------------------------------
	
	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View? {
		// attachToRoot is false because the fragment returns the root and the framework attaches
		// it to the container.
		binding = TraineeAttendanceFragmentBinding.inflate(inflater, container, false)
		return binding.root
	}
	
	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		// Starts with an empty list. Rows appear only once a load completes.
		traineeAttendanceAdapter = VerticalSectionAdapter(emptyList(), this::onItemClick)
		binding.traineeAttendanceList.layoutManager = LinearLayoutManager(context)
		binding.traineeAttendanceList.adapter = traineeAttendanceAdapter
		binding.traineeAttendanceList.addItemDecoration(DividerItemDecoration(context,
		                                                                      DividerItemDecoration.VERTICAL))
		// Runs after the adapter is attached, because the load's completion writes into that
		// adapter.
		initView()
	}
	
	// ---------------------------------------------------------------------------------------------
	// VIEW FUNCTION
	// ---------------------------------------------------------------------------------------------
	
	fun onItemClick(sectionUi: SectionUi) {
		(activity as MainActivityTrainee).openSectionFragment(sectionUi)
	}
	
	/**
	 * Completion carries no data. The sections are read from viewModel.currentSectionsUi once the
	 * stream completes.
	 */
	private fun getSectionsUi() {
		loadingView(true)
		Timber.d("getSectionsUi")
		
		// Disposes any earlier request under the same key. Only the latest request can then update
		// the views.
		disposableList["getSectionsUi"]?.dispose()
		disposableList["getSectionsUi"] = viewModel.getSectionsUi()
		                                                    .observeOn(AndroidSchedulers.mainThread())
		                                                    .subscribeBy(onError = {
			                                                    Timber.d("getSectionsUi end error")
			                                                    BugsnagTools.logErrorException(it)
			                                                    loadingView(false)
			                                                    binding.listError.setText(
					                                                    getString(R.string.error_unknown))
			                                                    binding.listError.visibility = View.VISIBLE
		                                                    }, onComplete = {
			                                                    Timber.d("getSectionsUi end")
			                                                    loadingView(false)
			                                                    traineeAttendanceAdapter?.list =
					                                                    viewModel.currentSectionsUi
				
				                                                    // SCROLL
			                                                    traineeAttendanceAdapter?.list?.indexOfFirst {
				                                                    //start at today !
				                                                    val startAtCalendar = Calendar.getInstance()
				                                                    // A section with no startAt is treated as starting
				                                                    // now, so it always counts as today.
				                                                    startAtCalendar.time = it.startAt ?: Date()
				                                                    val todayCalendar = Calendar.getInstance()
				                                                    // Both day of year and year must match, in the
				                                                    // default time zone. For example, 5 January 2024 and
				                                                    // 5 January 2023 share a DAY_OF_YEAR but differ in
				                                                    // YEAR, so they do not match.
				                                                    return@indexOfFirst startAtCalendar[Calendar.DAY_OF_YEAR] == todayCalendar[Calendar.DAY_OF_YEAR] &&
				                                                            startAtCalendar[Calendar.YEAR] == todayCalendar[Calendar.YEAR]
			                                                    }?.takeIf { it >= 0 }?.apply {
				                                                    // The list is scrolled to the first section starting
				                                                    // today; the else branch scrolls to the top when
				                                                    // the adapter or its list is null or no section
				                                                    // starts today.
				                                                    binding.traineeAttendanceList.scrollToPosition(
						                                                    this)
			                                                    } ?: run {
				                                                    // Also reached when the match index is -1, which
				                                                    // indexOfFirst returns when nothing matches.
				                                                    binding.traineeAttendanceList.scrollToPosition(
						                                                    0)
			                                                    }
				
				                                                    // EMPTY
			                                                    if (viewModel.currentSectionsUi.isEmpty()) {
				                                                    // The empty message is shown on top of the list,
				                                                    // which loadingView(false) has already made visible.
				                                                    binding.listEmpty.visibility = View.VISIBLE
			                                                    } else {
				                                                    binding.listEmpty.visibility = View.GONE
			                                                    }
			
			                                                    traineeAttendanceAdapter?.notifyDataSetChanged()
		                                                    })
	}
	
	/**
	 * Toggles the progress bar against the list and hides the error view in both cases. onError
	 * shows the error again only after calling this with false.
	 */
	private fun loadingView(loading: Boolean) {
		isLoading = loading
		if (loading) {
			binding.progressBar.visibility = View.VISIBLE
			binding.listError.visibility = View.GONE
			// INVISIBLE rather than GONE keeps the list's layout space while loading.
			binding.traineeAttendanceList.visibility = View.INVISIBLE
		} else {
			binding.listError.visibility = View.GONE
			binding.progressBar.visibility = View.GONE
			binding.traineeAttendanceList.visibility = View.VISIBLE
		}
	}
	
	// ---------------------------------------------------------------------------------------------
	// MY FUNCTION
	// ---------------------------------------------------------------------------------------------
	
	private fun initView() {
		// Shows progress right away; getSectionsUi shows it again when it starts.
		binding.progressBar.visibility = View.VISIBLE
		
		// Observed with the view's lifecycle, so the callback stops when the view is destroyed.
		// LiveData also delivers the current value once the owner becomes active.
		appViewModel.synchroOutState.observe(viewLifecycleOwner) { state ->
			//ViewModel State Observer
			when (state) {
				// A PAUSE state triggers a reload when no request is in progress. All other states
				// are ignored.
				ApplicationViewModel.Companion.SYNCHRO_STATUS.PAUSE -> {
					if (!isLoading) getSectionsUi()
				}
				else -> {
				}
			}
		}
		// The initial load runs whatever the synchro state is.
		getSectionsUi()
	}
}
