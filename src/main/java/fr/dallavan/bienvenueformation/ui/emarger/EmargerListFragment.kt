/*
 * Shows the trainee attendance list for the current step, filters it with the search box, and
 * drives a button that goes to the next step or closes. Data comes from the view model's
 * currentList LiveData and its dataListChange stream into updateListData. That method refreshes
 * the present count and the add-trainee button, then hands the filtered rows to the adapter
 * through updateList. Tapping a row stores the selection and switches the shared fragment status
 * to signature. Because the view model is scoped to the host activity, searchString and the
 * selection are shared with the activity's other screens.
 */
package fr.dallavan.bienvenueformation.ui.emarger

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.LinearLayoutManager

import fr.dallavan.bienvenueformation.R
import fr.dallavan.bienvenueformation.databinding.EmargerListFragmentBinding
import fr.dallavan.bienvenueformation.ui.base.BaseFragment
import fr.dallavan.bienvenueformation.ui.day.addTrainee.ActionDataTraineeDialog
import fr.dallavan.bienvenueformation.utils.BugsnagTools

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.kotlin.subscribeBy

import org.koin.androidx.viewmodel.ext.android.sharedViewModel

import timber.log.Timber

class EmargerListFragment : BaseFragment(), EmargerListAdapter.OnItemClickListener {


    /**
     * Koin's sharedViewModel returns the activity-scoped instance, so every fragment of that
     * activity reads and writes the same state.
     */
    private val viewModel: EmargerViewModel by sharedViewModel()
    private lateinit var binding: EmargerListFragmentBinding
    private lateinit var adapter: EmargerListAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = EmargerListFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter must exist before the observers and onDismissAction below run, because
        // updateList uses this lateinit field.
        adapter = EmargerListAdapter(this)
        binding.emargerList.layoutManager = LinearLayoutManager(context)
        binding.emargerList.adapter = adapter


        binding.searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(newText: String?):Boolean {
                Timber.tag("debug").i("onQueryTextSubmit $newText")

                newText?.let {
                    // Re-filtering happens only when the text differs from the stored search, so
                    // submitting the text already typed does no extra work.
                    if(it != viewModel.searchString) {
                        viewModel.searchString = it
                        updateList()
                    }
                }
                // Returning false leaves SearchView's default submit handling in place, while
                // onQueryTextChange returns true to mark the change as handled.
                return false
            }

            override fun onQueryTextChange(newText: String?):Boolean {
                Timber.tag("debug").i("onQueryTextChange $newText")

                newText?.let {
                    if(it != viewModel.searchString) {
                        viewModel.searchString = it
                        updateList()
                    }
                }

                return true
            }
        })

        viewModel.currentList.observe(viewLifecycleOwner) {
            it?.let {
                updateListData()
            }
        }



        viewModel.buttonFinishStatus.observe(viewLifecycleOwner) {
            it?.let {

                when (it) {
                    // Both of these states show Close; any other value leaves the button's text
                    // and visibility as they were.
                    EmargerViewModel.Companion.StatusButton.FINISHABLE_QUIT, EmargerViewModel.Companion.StatusButton.UNFINISHABLE -> {
                        binding.emargerNextButton.text = resources.getText(R.string.close)
                        binding.emargerNextButton.visibility = View.VISIBLE
                    }
                    EmargerViewModel.Companion.StatusButton.FINISHABLE_NEXT -> {
                        binding.emargerNextButton.text = resources.getText(R.string.next)
                        binding.emargerNextButton.visibility = View.VISIBLE
                    }
                    else -> {
                    }
                }

            }
        }

        binding.emargerNextButton.setOnClickListener {
            nextOrClose()
        }


        binding.addTrainee.setOnClickListener {
            // currentSectionId is forced non-null, so this throws if no section is set when the
            // button is tapped.
            ActionDataTraineeDialog.openDialog(
                childFragmentManager,
                viewModel.currentSectionId!!,
                null,
                ActionDataTraineeDialog.Companion.ACTION_TYPE.CREATE
            ) { onDismissAction() }
        }
        // The list comes back here after each signature: it is read again from the stored attendances.
        onDismissAction()
    }

    // Reloads the list data once the trainee dialog is dismissed, or the list is shown again
    fun onDismissAction(){
        // The subscription stored under this key is disposed first, so repeated dismissals do not
        // stack several listeners that each refresh the list.
        disposableList["dataListChange"]?.dispose()
        disposableList["dataListChange"] = viewModel.dataListChange()
            .observeOn(AndroidSchedulers.mainThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onError = {
                BugsnagTools.logErrorException(it)
            }) { updateListData() }
    }

    private fun updateListData() {
        // getQuantityString picks the plural form from nbPresent and also uses it as the format
        // argument, so 1 gives the singular text and 3 gives the plural.
        val nbPresent = viewModel.nbPresentCount()
        binding.emargerNbItem.text =
            resources.getQuantityString(R.plurals.nb_presents, nbPresent, nbPresent)

        // The add-trainee button is shown only during the trainee step.
        if (viewModel.step == EmargerViewModel.Companion.EnumSteep.STEP_TRAINEE) {
            binding.addTrainee.visibility = View.VISIBLE
        } else {
            binding.addTrainee.visibility = View.GONE
        }

        updateList()
    }

    /**
     * Returns the filtered rows, but the callers in this class ignore the result.
     */
    private fun updateList(): List<Any> {
        val listData = viewModel.currentListFiltred()
        adapter.update(listData)

        if (listData.isNotEmpty()) {
            binding.searchEmpty.visibility = View.GONE
        } else {
            // When the filter leaves no rows, the message quotes the current search text.
            binding.searchEmpty.text =
                getString(R.string.error_search_empty, viewModel.searchString)
            binding.searchEmpty.visibility = View.VISIBLE
        }
        return listData
    }

    override fun onItemClick(item: Any?, pos: Int) {
        // The row is redrawn only after updateSelected has set currentElementSelected, and only if
        // that element has a position.
        viewModel.updateSelected(item, pos)
        viewModel.emargeStatusFragment.postValue(EmargerViewModel.Companion.StatusFragment.SIGNATURE)
        viewModel.currentElementSelected.value?.position?.let { position ->
            binding.emargerList.adapter?.notifyItemChanged(position)
        }
    }

    private fun nextSteep() {
        viewModel.nextSteep()
    }

    private fun nextOrClose() {
        when (viewModel.buttonFinishStatus.value) {
            // A null status counts as a close, so a tap made before any status arrives still asks
            // the activity to finish.
            EmargerViewModel.Companion.StatusButton.UNFINISHABLE, EmargerViewModel.Companion.StatusButton.FINISHABLE_QUIT, null -> {
                (activity as? EmargerActivity)?.tryFinishEmarger()
            }
            EmargerViewModel.Companion.StatusButton.FINISHABLE_NEXT -> {
                nextSteep()
            }
            else -> {
            }
        }
    }


}
