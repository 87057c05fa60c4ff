/*
 * Lets the user search existing trainees by text and pick one to add, with the search state kept
 * in an injected ActionDataTraineeViewModel. Typing three or more characters starts a search whose
 * results arrive through the view model's traineeList LiveData. Shorter queries and failures post
 * ERROR to its status LiveData, and the status observer turns that into a message. Tapping a
 * trainee asks for confirmation, then assigns or replaces depending on actionType, and posts true
 * to canDismiss on success. Each subscription is stored by key in disposableList, so a new search
 * or assignment disposes the previous one first.
 */
package fr.dallavan.bienvenueformation.ui.day.addTrainee

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SearchView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import fr.dallavan.bienvenueformation.R
import fr.dallavan.bienvenueformation.api.ConnectivityException
import fr.dallavan.bienvenueformation.data.OrganisationPreferenceManager
import fr.dallavan.bienvenueformation.databinding.DialogAddTraineeExistBinding
import fr.dallavan.bienvenueformation.model.data.Trainee
import fr.dallavan.bienvenueformation.ui.base.BaseFragment
import fr.dallavan.bienvenueformation.utils.DialogTools
import fr.dallavan.bienvenueformation.utils.SpaceItemDecoration
import fr.dallavan.bienvenueformation.utils.Util
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.kotlin.subscribeBy
import org.koin.android.ext.android.inject
import timber.log.Timber

class AddTraineeExistFragment : BaseFragment() {
    /**
     * Assigned in onCreateView and rebound to the same root in onViewCreated; because it is
     * lateinit, reading it before onCreateView throws.
     */
    lateinit private var binding: DialogAddTraineeExistBinding

    val organisationPreferenceManager: OrganisationPreferenceManager by inject()
    /**
     * Injected with Koin; its textSearch and lastError fields are written by the query listener
     * and read back by the status observer to choose the message.
     */
    internal val viewModel: ActionDataTraineeViewModel by inject()

    /**
     * Created with the fragment rather than the view, so it keeps its last list across view
     * recreation; each row tap calls onTraineeClick.
     */
    private val adapter = TraineeAdapter(::onTraineeClick)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DialogAddTraineeExistBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Puts the last query back in the field; false means the submit callback is not triggered.
        binding.searchView.setQuery(viewModel.textSearch, false)
        binding.searchView.queryHint = context?.getString(R.string.shearch_hint)
    }

    /**
     * true shows the spinner, hides the list and clears any error; false shows the list but leaves
     * tError as it is, so error paths must hide the list afterwards.
     */
    internal fun loadingView(isEnabled: Boolean) {
        if (isEnabled) {
            binding.progressBar.visibility = View.VISIBLE
            binding.traineeList.visibility = View.INVISIBLE
            binding.tError.visibility = View.GONE
        }
        else {
            binding.progressBar.visibility = View.GONE
            binding.traineeList.visibility = View.VISIBLE
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = DialogAddTraineeExistBinding.bind(view)

        binding.bCancel.setOnClickListener {
            viewModel.canDismiss.postValue(true)
        }

        // Returning here skips the search listener, the list setup and both observers, so only the
        // cancel button works.
        if (organisationPreferenceManager.isExitTraineeNotEnabled) {
            binding.gAllElement.visibility = View.GONE
            binding.tError.visibility = View.VISIBLE
            binding.tError.text = getString(R.string.error_add_trainee_existing_disabled)
            return
        }

        // At least half the screen height, never less than 400 px
        val height = (Util.getCurrentDisplay(context, activity)?.heightPixels ?: 0) / 2
        // A 1920 px tall display gives 960; a 700 px one gives 350, which is raised to 400, as is
        // a missing display (0).
        view.minimumHeight = if (height < 400) 400 else height

        // Opens the search field at once instead of showing only the search icon.
        binding.searchView.onActionViewExpanded()
        binding.searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextChange(newText: String): Boolean {
                // "abc" starts a search; "ab" or an empty field takes the else branch.
                if (newText.length >= 3) {
                    viewModel.textSearch = newText
                    loadingView(true)
                    // Disposing the running search first stops an older query's callbacks from
                    // running after a newer one has started.
                    disposableList["searchTrainee"]?.dispose()
                    disposableList["searchTrainee"] = viewModel.searchTrainee()
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeBy(
                            onError = {
                                Timber.e(it)
                                viewModel.lastError = it
                                viewModel.status.postValue(ActionDataTraineeViewModel.Companion.Status.ERROR)
                            }, onComplete = {
                                loadingView(false)
                            }
                        )
                }
                else {
                    // A short query cancels any running search and posts ERROR; the observer sees
                    // fewer than 3 characters and shows the minCharter message.
                    viewModel.textSearch = newText
                    disposableList["searchTrainee"]?.dispose()
                    viewModel.status.postValue(ActionDataTraineeViewModel.Companion.Status.ERROR)
                }
                // false leaves the SearchView's own handling of the text change in place.
                return false
            }

            override fun onQueryTextSubmit(query: String): Boolean {
                return false
            }
        })

        binding.traineeList.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        binding.traineeList.adapter = adapter
        binding.traineeList.addItemDecoration(SpaceItemDecoration(16))
        // Kept hidden until a search finishes, so no stale rows show before the first query.
        binding.traineeList.visibility = View.INVISIBLE

        // Null or empty lists are ignored, so the adapter keeps showing the previous results.
        viewModel.traineeList.observe(viewLifecycleOwner) { list ->
            if (list != null && list.isNotEmpty()) {
                list.let {
                    adapter.list = it
                    adapter.notifyDataSetChanged()
                }
            }
        }

        viewModel.status.observe(viewLifecycleOwner) {
            when (it) {
                ActionDataTraineeViewModel.Companion.Status.LOADING -> {
                    loadingView(true)
                }
                // The message depends on context: fewer than 3 characters gives minCharter;
                // otherwise a null lastError gives emptyTrainee, a ConnectivityException gives the
                // no-connection text, and any other error gives no_autorised.
                ActionDataTraineeViewModel.Companion.Status.ERROR -> {
                    loadingView(false)
                    binding.traineeList.visibility = View.INVISIBLE
                    binding.tError.visibility = View.VISIBLE
                    if (viewModel.textSearch.length < 3) {
                        binding.tError.text = context?.getString(R.string.minCharter) ?: ""
                    } else {
                        if (viewModel.lastError == null) {
                            binding.tError.text = context?.getString(R.string.emptyTrainee) ?: ""
                        } else {
                            if (viewModel.lastError is ConnectivityException) {
                                binding.tError.text = context?.getString(R.string.error_action_no_connection)
                            }
                            else {
                                binding.tError.text = context?.getString(R.string.no_autorised) ?: ""
                            }
                        }
                    }
                }
                else -> {
                    // Any other status hides both the spinner and the error text.
                    loadingView(false)
                    binding.tError.visibility = View.GONE
                }
            }
        }
    }

    /**
     * The lambda passed to showConfirmDialog does the work; nothing changes until the user
     * confirms.
     */
    internal fun onTraineeClick(addTrainee: Trainee) {
        DialogTools.showConfirmDialog(
            context,
            R.string.confirm,
            R.string.confirm_add_trainee,
            {
                loadingView(true)
                when (viewModel.actionType) {
                    // This screen does not handle EDIT; it stops the spinner and calls
                    // DialogTools.showDialogErrorUncknow.
                    ActionDataTraineeDialog.Companion.ACTION_TYPE.EDIT -> {
                        loadingView(false)
                        DialogTools.showDialogErrorUncknow(context)
                    }
                    ActionDataTraineeDialog.Companion.ACTION_TYPE.REMPLACE -> {
                        // REMPLACE and CREATE share the "assignTrainee" key, so a second
                        // confirmation disposes the first request; only onComplete posts
                        // canDismiss.
                        disposableList["assignTrainee"]?.dispose()
                        disposableList["assignTrainee"] = viewModel.assignAndReplace(addTrainee)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribeBy (
                                onError = {
                                    Timber.e(it)
                                    loadingView(false)
                                    DialogTools.showDialogError(context, it)
                                },
                                onComplete = {
                                    loadingView(false)
                                    viewModel.canDismiss.postValue(true)
                                }
                            )
                    }
                    ActionDataTraineeDialog.Companion.ACTION_TYPE.CREATE -> {
                        disposableList["assignTrainee"]?.dispose()
                        // Same flow as REMPLACE, but it calls assignTrainee; on error the spinner
                        // stops and the error dialog is shown while this screen stays open.
                        disposableList["assignTrainee"] = viewModel.assignTrainee(addTrainee)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribeBy (
                                onError = {
                                    Timber.e(it)
                                    loadingView(false)
                                    DialogTools.showDialogError(context, it)
                                },
                                onComplete = {
                                    loadingView(false)
                                    viewModel.canDismiss.postValue(true)
                                }
                            )
                    }
                    else -> { loadingView(false) }
                }
            }
        )
    }
}
