/*
 * Dialog that lets the user pick a device calendar for syncing. Once the view exists, it shows a
 * progress bar and asks CalendarViewModel.getAvailableGoogleCalendar to load the calendars on the
 * io thread. Back on the main thread, it hands googleCalendarObjects to the list adapter or shows
 * an error. Choosing an item stores its value in calendarIdSynchro, runs the updateParent callback
 * and closes the dialog.
 */
package fr.dallavan.bienvenueformation.ui.calendar

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import fr.dallavan.bienvenueformation.databinding.DialogCalendarBinding
import fr.dallavan.bienvenueformation.ui.base.BaseDialogFragment
import fr.dallavan.bienvenueformation.utils.DialogTools
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.kotlin.subscribeBy
import org.koin.android.ext.android.inject

class ChoseCalendarDialog(var updateParent: () -> Unit) : BaseDialogFragment() {

    companion object {
        const val TAG = "ChoseCalendarDialog"
    }

    /**
     * Resolved lazily through Koin on first use.
     */
    private val viewModel: CalendarViewModel by inject()

    /**
     * Receives the value for the picked row. The preference is saved before updateParent runs so
     * the caller sees the new choice, then the dialog is dismissed.
     */
    private val adapter = CalendarAdapter {
        userPreferenceManager.calendarIdSynchro = it
        updateParent.invoke()
        dismiss()
    }

    private lateinit var binding: DialogCalendarBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = DialogCalendarBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(
                STYLE_NORMAL,
                android.R.style.Theme_DeviceDefault_Light_DialogWhenLarge_NoActionBar
        )
    }

    /**
     * Reads binding, so it must only be called after onCreateView has inflated it.
     */
    fun viewLoading(loading: Boolean) {
        if (loading) {
            binding.progressBar.visibility = View.VISIBLE
        } else {
            binding.progressBar.visibility = View.GONE
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewLoading(true)
        initView()
        // Any earlier load under the same key is disposed before a new one is stored, so only one
        // subscription delivers results to this view.
        disposableList["getAvailableGoogleCalendar"]?.dispose()
        // The list is read only in onComplete, after the view model has published it in full;
        // notifyDataSetChanged then redraws every row.
        disposableList["getAvailableGoogleCalendar"] =
            viewModel.getAvailableGoogleCalendar(requireContext()).observeOn(
                AndroidSchedulers.mainThread()
                ).subscribeBy(onError = {
                        viewLoading(false)
                        DialogTools.showDialogError(context, it)
                    }, onComplete = {
                        viewLoading(false)
                        adapter.list = viewModel.googleCalendarObjects
                        adapter.notifyDataSetChanged()
                    })
    }

    /**
     * Called before the load starts so the adapter is attached when results arrive; a divider is
     * drawn between the vertical rows.
     */
    private fun initView() {
        binding.recyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        binding.recyclerView.adapter = adapter
        binding.recyclerView.addItemDecoration(
                DividerItemDecoration(context, DividerItemDecoration.VERTICAL)
        )
    }
}
