/*
 * Shows a full-screen dialog that lists the day's trainees from the injected DayViewModel, lets
 * the user tick them one by one or all at once, and submits the chosen remote ids. The selection
 * is held in listSelectedTrainee, and the adapter gets that same list, so changes here appear when
 * rows are redrawn. Confirm calls changeStatusSelectedTrainee and shows a progress bar until it
 * completes or fails, then dismisses on success. onDismiss disposes the request's subscription.
 */
package fr.dallavan.bienvenueformation.ui.day.caller

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import fr.dallavan.bienvenueformation.R
import fr.dallavan.bienvenueformation.databinding.SelectRemoteSignatureFragmentBinding
import fr.dallavan.bienvenueformation.ui.base.BaseDialogFragment
import fr.dallavan.bienvenueformation.ui.day.DayViewModel
import fr.dallavan.bienvenueformation.ui.day.collectiveLink.SelectTraineeAdapter
import fr.dallavan.bienvenueformation.utils.DialogTools
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.kotlin.subscribeBy
import org.koin.android.ext.android.inject

class CallerDialog : BaseDialogFragment() {
    companion object {
        const val TAG = "CallerDialog"
        fun showDialog(fragmentManager: FragmentManager) {
            CallerDialog().show(fragmentManager, TAG)
        }
    }

    lateinit var binding: SelectRemoteSignatureFragmentBinding
    var disposable: Disposable? = null
    val viewModel by inject<DayViewModel>()

    private val listSelectedTrainee = mutableListOf<Int>()

    /**
     * Built when the fragment is constructed, so it reads staticTrainees at that moment. The
     * adapter calls back selectTrainee with a remote id, which may be null, and the row position.
     */
    private val adapter =
        SelectTraineeAdapter(
            viewModel.staticTrainees,
            listSelectedTrainee, ::selectTrainee
        )

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = SelectRemoteSignatureFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.selectList.adapter = adapter
        binding.selectList.layoutManager = LinearLayoutManager(context)
        binding.tTile.text = getString(R.string.start_call)

        // A tap on the surrounding row must flip the checkbox by hand. A tap on the checkbox
        // itself has already flipped it, so that listener only reads the new state.
        binding.checkAllLayout.setOnClickListener {
            binding.mailCheckAll.isChecked = !binding.mailCheckAll.isChecked
            updateSelectedAll(binding.mailCheckAll.isChecked)
        }
        binding.mailCheckAll.setOnClickListener {
            updateSelectedAll(binding.mailCheckAll.isChecked)
        }
        binding.cancel.setOnClickListener { dismiss() }
        binding.confirm.setOnClickListener {
            // INVISIBLE keeps the button's space so the layout doesn't shift. Both callbacks
            // restore the button, so the user can retry after an error.
            binding.progressBar.visibility = View.VISIBLE
            binding.confirm.visibility = View.INVISIBLE
            disposable =
                viewModel.changeStatusSelectedTrainee(listSelectedTrainee)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeBy(onError = {
                        binding.progressBar.visibility = View.GONE
                        binding.confirm.visibility = View.VISIBLE
                        DialogTools.showDialogErrorUncknow(context)
                    }, onComplete = {
                        binding.progressBar.visibility = View.GONE
                        binding.confirm.visibility = View.VISIBLE
                        dismiss()
                    })

        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(
            STYLE_NORMAL,
            android.R.style.Theme_DeviceDefault_Light_DialogWhenLarge_NoActionBar
        )
    }

    /**
     * Changes the window only while the dialog is showing. Before that, dialog or its window may
     * not exist yet.
     */
    override fun resizeDialog() {
        if (dialog?.isShowing == true) {
            val params = dialog?.window?.attributes
            params?.width = WindowManager.LayoutParams.MATCH_PARENT
            params?.height = WindowManager.LayoutParams.MATCH_PARENT
            dialog?.window?.attributes = params
        }
    }

    private fun selectTrainee(traineeRemoteId: Int?, position: Int) {
        traineeRemoteId?.let {
            manageSelectTrainee(it, position)
        }
    }

    /**
     * Toggles membership: if id 7 is already selected, a tap removes it, otherwise it is added.
     * Only the tapped row is redrawn.
     */
    private fun manageSelectTrainee(traineeRemoteId: Int, position: Int) {
        if (listSelectedTrainee.contains(traineeRemoteId)) {
            listSelectedTrainee.remove(traineeRemoteId)
        } else {
            listSelectedTrainee.add(traineeRemoteId)
        }
        adapter.notifyItemChanged(position)
    }

    private fun updateSelectedAll(isCheckALl: Boolean) {
        // Clearing first means unchecking empties the selection and checking adds no duplicate
        // ids. For example, three trainees with one null remoteId give two selected ids.
        listSelectedTrainee.clear()
        if (isCheckALl) {
            viewModel.staticTrainees.forEach {
                // Trainees without a remoteId can't be selected and are skipped.
                it.remoteId?.let { id -> listSelectedTrainee.add(id) }
            }
        }
        updateList()
    }

    private fun updateList() {
        // Reassigns the same lists and redraws every row, because select-all can change any
        // checkbox.
        adapter.listSelectedTrainee = listSelectedTrainee
        adapter.listTrainee = viewModel.staticTrainees
        adapter.notifyDataSetChanged()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Ends any pending request so its callbacks no longer touch the binding or call dismiss
        // after the dialog is gone.
        disposable?.dispose()
    }


}
