/*
 * Shows the trainees held by the shared SelfSurveyViewModel in a searchable list and sends
 * navigation requests back to that view model. The view model's status LiveData drives the screen:
 * loading clears the list and shows a spinner, ready rebuilds the list, and errors or confirmed
 * quits are posted to currentVisibleFragment. Every rebuild goes through updateList, which filters
 * by the search text and flags each row from the view model's token map before handing the rows to
 * the adapter. Tapping a row stores it as the current trainee, loads that trainee's day data, and
 * asks for the questionnaire view once the load completes.
 */
package fr.dallavan.bienvenueformation.ui.selfSurvey

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager

import fr.dallavan.bienvenueformation.R
import fr.dallavan.bienvenueformation.databinding.SelfserveyListFragmentBinding
import fr.dallavan.bienvenueformation.model.pojo.TraineeAttendanceWitchTrainee
import fr.dallavan.bienvenueformation.ui.base.BaseFragment
import fr.dallavan.bienvenueformation.ui.emarger.EmargerListAdapter
import fr.dallavan.bienvenueformation.utils.DialogTools

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.kotlin.subscribeBy

import org.koin.androidx.viewmodel.ext.android.viewModel

import timber.log.Timber

class SelfSurveyListFragment : BaseFragment(), EmargerListAdapter.OnItemClickListener {

    private lateinit var binding: SelfserveyListFragmentBinding


    /**
     * Last text from the search view; it is null until the user types, and a null or empty value
     * matches every trainee.
     */
    private var searchString: String? = null

    private lateinit var adapter: EmargerListAdapter
    /**
     * Subscription from the latest row click, disposed in onDestroy.
     */
    private var disposable: Disposable? = null
    private val viewModel: SelfSurveyViewModel by viewModel()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = SelfserveyListFragmentBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter reports taps back to this fragment through onItemClick.
        adapter = EmargerListAdapter(this);
        binding.traineeList.layoutManager = LinearLayoutManager(context)
        binding.traineeList.addItemDecoration(
            DividerItemDecoration(
                context,
                DividerItemDecoration.VERTICAL
            )
        )
        binding.traineeList.adapter = adapter

        // Both submit and text change store the text and rebuild, so the list follows every
        // keystroke.
        binding.searchView.setOnQueryTextListener(object :
            SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String?): Boolean {
                Timber.tag("debug").i("onQueryTextSubmit $query")
                if (query != null) {
                    searchString = query;
                    updateList()
                }
                return false;
            }

            override fun onQueryTextChange(newText: String?): Boolean {
                Timber.tag("debug").i("onQueryTextChange $newText")
                if (newText != null) {
                    searchString = newText;
                    updateList()
                }
                return true;
            }
        });

        // Observing with viewLifecycleOwner stops updates once the view is destroyed, so binding
        // is not touched afterwards.
        viewModel.status.observe(viewLifecycleOwner) {
            if (it != null)
                when (it) {
                    SelfSurveyViewModel.Companion.Status.LOADING -> {
                        // Empties the rows while data loads; they return through updateList once
                        // the status is READY.
                        adapter.update(listOf())
                        binding.progressBar.visibility = View.VISIBLE;
                    }
                    SelfSurveyViewModel.Companion.Status.READY -> {
                        binding.progressBar.visibility = View.GONE;
                        updateList()
                    }
                    SelfSurveyViewModel.Companion.Status.ERROR -> {
                        // No error is shown here; the screen change is left to the observer of
                        // currentVisibleFragment.
                        viewModel.currentVisibleFragment.postValue(SelfSurveyViewModel.Companion.ViewSelfSurveyType.ERROR)
                    }
                    else -> {

                    }
                }
        }

        binding.quitButton.setOnClickListener {
            // The quit request is posted only after the user confirms the dialog.
            DialogTools.showConfirmQuitDialog( context) {
                viewModel.currentVisibleFragment.postValue(SelfSurveyViewModel.Companion.ViewSelfSurveyType.QUIT)
            }
        }
    }


    override fun onResume() {
        super.onResume()

        // Rebuilds on resume so the rows reflect any change made to the view model's trainees or
        // tokens while the fragment was hidden.
        updateList()
    }

    fun updateList() {
        Timber.i("updateList ${viewModel.mCurrentTrainees.size}")
        // Case-insensitive match on first or last name: a search for "mar" keeps both "Martin" and
        // "Omar".
        val listFilter = viewModel.mCurrentTrainees.filter {
            it.traineeFirstname.contains(
                searchString ?: "",
                true
            ) ||
                    it.traineeLastname.contains(
                        searchString ?: "",
                        true
                    )
        }
        // The message appears only when a non-empty search finds nothing; an empty list with no
        // search keeps it hidden.
        if (listFilter.isEmpty() && !searchString.isNullOrEmpty()) {
            binding.searchEmpty.visibility = View.VISIBLE
            binding.searchEmpty.text = getString(R.string.error_search_empty, searchString)
        } else {
            binding.searchEmpty.visibility = View.GONE
        }
        listFilter.forEach {
            // The flag is true when the map is null, has no entry for the id as a string key
            // (registrationId 12 looks up "12"), or holds a null or blank webToken.
            it.questionnaireIsSend =
                viewModel.currentTraineeMapToken?.get(it.registrationId.toString())?.webToken.isNullOrBlank();
        }
        adapter.update(listFilter)
    }

    override fun onItemClick(item: Any?, pos: Int) {
        updateList()
        if (item is TraineeAttendanceWitchTrainee) {
            viewModel.mCurrentTrainee = item
            // Clears any send error left from the previous trainee before loading this one.
            viewModel.lastErrorSend = null
            // Results are moved to the main thread because both callbacks show a dialog or post
            // navigation.
            disposable = viewModel.getCurrentResInDay().observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                    onError = {
                        DialogTools.showDialogErrorUncknow(context)
                    },
                    onComplete = {
                        viewModel.currentVisibleFragment.postValue(SelfSurveyViewModel.Companion.ViewSelfSurveyType.QUESTIONNAIRE)
                    },
                )
        } else {
            Timber.e("onItemClick item not TraineeAttendanceWitchTrainee")
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposing stops a pending load from calling back after the fragment is gone.
        disposable?.dispose()
    }
}
