/*
 * Lists a trainee's absences in a pull-to-refresh list, filtered by tab, and opens one for
 * justification when tapped. Selecting a tab posts a filter value. The filter observer switches
 * the view model's list, then watches the resulting LiveData and converts each emission into UI
 * items for the adapter. refreshList runs on its own and only drives the spinner. Subscriptions
 * are stored by key in disposableList, and each key's old subscription is disposed before a new
 * one is stored.
 */
package fr.dallavan.bienvenueformation.ui.traineeManageAbs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.tabs.TabLayout
import fr.dallavan.bienvenueformation.R
import fr.dallavan.bienvenueformation.databinding.TraineeManageAbsFragmentBinding
import fr.dallavan.bienvenueformation.model.uiObject.TraineeAbsUI
import fr.dallavan.bienvenueformation.ui.base.BaseFragment
import fr.dallavan.bienvenueformation.ui.main.MainActivityTrainee
import fr.dallavan.bienvenueformation.utils.BugsnagTools
import fr.dallavan.bienvenueformation.utils.DialogTools
import fr.dallavan.bienvenueformation.utils.stringToDate
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.kotlin.subscribeBy
import org.koin.android.ext.android.inject
import timber.log.Timber
import java.util.Calendar

class TraineeManageAbsFragment : BaseFragment() {
    companion object{
        const val TAG : String = "TraineeManageAbsFragment"
    }

    private val viewModel : TraineeManageAbsViewModel by inject()
    private lateinit var binding : TraineeManageAbsFragmentBinding
    lateinit var adapter : TraineeManageAbsAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The adapter is built once per fragment with an empty list. Its contents are replaced
        // later by the filter observer's conversion step.
        adapter = TraineeManageAbsAdapter(listOf(), this::onItemClickListener)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = TraineeManageAbsFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Drops any list subscription left from an earlier view of this fragment before new
        // observers are set up below.
        disposableList["initListAbs"]?.dispose()
        viewLoading(true)

        viewModel.currentFilter.observe(viewLifecycleOwner, {
            it?.let {
                viewLoading(true)

                disposableList["initListAbs"]?.dispose()
                // Detaches from the current LiveData before changeListAbs runs, so the list being
                // switched away from stops reaching the adapter.
                viewModel.currentListAbs?.removeObservers(viewLifecycleOwner)
                // currentListAbs is observed only in onComplete, so it is read after changeListAbs
                // has finished switching it.
                disposableList["initListAbs"] = viewModel.changeListAbs()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeBy(
                        onError = {
                            viewLoading(false)
                            DialogTools.showDialogError(context, it)
                        },
                        onComplete = {
                            viewModel.currentListAbs?.observe(viewLifecycleOwner, {
                                // Each new list emission cancels the previous conversion, so an
                                // older, slower transform cannot overwrite the adapter with
                                // outdated items.
                                disposableList["transformListToUI"]?.dispose()
                                disposableList["transformListToUI"] = viewModel.transformListToUI(it)
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribeBy(
                                        onError = {
                                            viewLoading(false)
                                            it.printStackTrace()
                                            DialogTools.showDialogError(context, it)
                                        },
                                        onSuccess = {
                                            viewLoading(false)
                                            adapter.list = it
                                            adapter.notifyDataSetChanged()
                                        }
                                    )
                            })
                        }
                    )
            }
        })

        // This refresh does not fill the adapter itself. Updated items arrive through the
        // currentListAbs observer set up above.
        refreshList()

        binding.swipeRefresh.setOnRefreshListener { refreshList() }

        binding.recyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        binding.recyclerView.adapter = adapter
        binding.recyclerView.addItemDecoration(
            DividerItemDecoration(
                context,
                DividerItemDecoration.VERTICAL
            )
        )

        binding.mType.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener{
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // Tab 0 posts filter 2 and tab 1 posts filter 1. A null tab or any other position
                // posts nothing. postValue hands the value to the main thread later, not
                // immediately.
                when (tab?.position){
                    0 -> { viewModel.currentFilter.postValue(2) }
                    1 -> { viewModel.currentFilter.postValue(1) }
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }

        })
    }

    private fun refreshList(){
        viewLoading(true)
        disposableList["refreshAbs"]?.dispose()
        // Refresh errors are sent to BugsnagTools and only stop the spinner, whereas list errors
        // open an error dialog.
        disposableList["refreshAbs"] = viewModel.refreshAbs().observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = {
                    BugsnagTools.logErrorException(it)
                    viewLoading(false)
                },
                onComplete = {
                    viewLoading(false)
                }
            )
    }

    fun viewLoading(loading : Boolean){
        if (loading) {
            binding.swipeRefresh.isRefreshing = true
        } else {
            binding.swipeRefresh.isRefreshing = false
        }
    }
    /**
     * Three checks run in order, and the first failure shows its message and returns. A null
     * organisation passes the first check. The second blocks unless isJustified is exactly false,
     * so a null absence or a null flag also gives abs_justified_error.
     */
    fun onItemClickListener(traineeAbsUI: TraineeAbsUI){
        val organisation = traineeAbsUI.traineeOrganisation
        if (organisation?.selfJustificationAllowed == false){
            DialogTools.showDialogError(context,R.string.abs_cant_justifi)
            return
        }
        if (traineeAbsUI.traineeAbs?.isJustified != false){
            DialogTools.showDialogError(context,R.string.abs_justified_error)
            return
        }
        // A null deadline never blocks. Otherwise the parsed deadline is compared with the current
        // time, and a deadline already in the past gives abs_util_error.
        if (traineeAbsUI.traineeAbs?.selfJustificationUntil !=null &&
            stringToDate(traineeAbsUI.traineeAbs?.selfJustificationUntil) < Calendar.getInstance().time){
            DialogTools.showDialogError(context,R.string.abs_util_error)
            return
        }
        // Navigation casts the host activity to MainActivityTrainee, so any other host would throw
        // ClassCastException here.
        Timber.i("onItemClickListener, ${traineeAbsUI.traineeAbs?.id}")
        (activity as MainActivityTrainee).openTraineeAbsenceFragment(traineeAbsUI)
    }
}
