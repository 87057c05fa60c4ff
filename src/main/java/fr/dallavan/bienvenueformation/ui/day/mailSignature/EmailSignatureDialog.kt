/*
 * Dialog that lists trainee attendances eligible for a remote signature request. The user can tick
 * them one by one or all at once, then send the request for the ticked ids. The list comes from
 * the injected view model's LiveData. Row clicks and select-all change selecteds, a list of
 * attendance ids shared with the adapter, and then refresh the adapter. Confirm maps those ids
 * back to attendances through the view model and subscribes to the send. It keeps the Disposable,
 * so a repeated confirm or a dismissal drops the pending call.
 */
package fr.dallavan.bienvenueformation.ui.day.mailSignature

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import fr.dallavan.bienvenueformation.R
import fr.dallavan.bienvenueformation.databinding.SelectRemoteSignatureFragmentBinding
import fr.dallavan.bienvenueformation.model.enums.AttendanceStatusEnum
import fr.dallavan.bienvenueformation.model.enums.SignatureStatusEnum
import fr.dallavan.bienvenueformation.model.pojo.TraineeAttendanceWithName
import fr.dallavan.bienvenueformation.ui.base.BaseDialogFragment
import fr.dallavan.bienvenueformation.utils.DialogTools
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.kotlin.subscribeBy
import org.koin.android.ext.android.inject

class EmailSignatureDialog : BaseDialogFragment() {
    private val viewModel: SelectRemoteSignatureViewModel by inject()
    private var adapter: SelectRemoteSignatureListAdapter? = null
    /**
     * Ids of ticked attendances. The adapter gets this instance at construction and gets it again
     * through isChecked after each change, because updateSelectedAll replaces the list object.
     */
    private var selecteds: MutableList<Int> = mutableListOf()
    lateinit var binding: SelectRemoteSignatureFragmentBinding
    var disposable: Disposable? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?): View {
        binding = SelectRemoteSignatureFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style is set here in onCreate because it must be in place before the dialog is
        // built.
        setStyle(STYLE_NORMAL, android.R.style.Theme_DeviceDefault_Light_DialogWhenLarge_NoActionBar)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.tTile.setText(R.string.select_sender_mail_title)
        adapter = SelectRemoteSignatureListAdapter(::onItemClick, selecteds)
        binding.selectList.layoutManager = LinearLayoutManager(context)
        binding.selectList.adapter = adapter
        // Only rows that are present with a signature missing, expected, or absent are shown; for
        // example, a present trainee who has already signed is hidden. Observing with this dialog
        // as owner ties the updates to its lifecycle.
        viewModel.traineeAttendances?.observe(this, { list ->
            val selectable = list.filter { item ->
                (item.status == AttendanceStatusEnum.ATTENDANCE_PRESENT.value &&
                    item.signatureStatus == SignatureStatusEnum.ATTENDANCE_SIGNATURE_MISSING.value) ||
                    item.status == AttendanceStatusEnum.ATTENDANCE_EXPECTED.value ||
                    item.status == AttendanceStatusEnum.ATTENDANCE_ABSENT.value
            }
            adapter?.update(selectable)
        })
        // Tapping the row flips the checkbox by hand. Tapping the checkbox itself has already
        // toggled it. Both handlers then pass the new state.
        binding.checkAllLayout.setOnClickListener {
            binding.mailCheckAll.isChecked = !binding.mailCheckAll.isChecked
            updateSelectedAll(binding.mailCheckAll.isChecked)
        }
        binding.mailCheckAll.setOnClickListener {
            updateSelectedAll(binding.mailCheckAll.isChecked)
        }
        binding.cancel.setOnClickListener {
            dismiss()
        }

        binding.confirm.setOnClickListener {
            binding.progressBar.visibility = View.VISIBLE
            binding.confirm.visibility = View.INVISIBLE
            // Disposing the previous call first leaves only the latest send subscribed when
            // confirm is tapped again.
            disposable?.dispose()
            // The ids selected at the moment of the tap are turned into attendances here, before
            // the send starts.
            disposable = viewModel.sendRemoteSignaturesRx(viewModel.getAttendanceByIds(selecteds))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                    onError = { error ->
                        DialogTools.showDialogError(dialog?.context, error) {
                            binding.progressBar.visibility = View.GONE
                            binding.confirm.visibility = View.VISIBLE
                            dismiss()
                        }
                    },
                    onComplete = {
                        binding.progressBar.visibility = View.GONE
                        binding.confirm.visibility = View.VISIBLE
                        dismiss()
                    })
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Disposing here drops any send still in flight, so its callbacks never reach the binding
        // after the dialog closes.
        disposable?.dispose()
    }

    /**
     * Checking adds the id only if it is absent, and unchecking removes it only if it is present.
     * For example, ticking the same row twice keeps one entry.
     */
    private fun onItemClick(item: TraineeAttendanceWithName, checked: Boolean) {
        if (checked) {
            if (!selecteds.contains(item.id))
                selecteds.add(item.id)
        }
        else
            if (selecteds.contains(item.id))
                selecteds.remove(item.id)
        // The adapter gets the current list before every row is redrawn.
        adapter?.isChecked = selecteds
        adapter?.notifyDataSetChanged()
    }

    private fun updateSelectedAll(checked: Boolean) {
        // A new list replaces the old one. Unchecking clears every selection, and checking
        // rebuilds the selection from scratch. The adapter keeps the old instance until isChecked
        // is reassigned below.
        selecteds = mutableListOf()
        if (checked) {
            viewModel.traineeAttendances?.value?.let { list ->
                list.forEach {
                    // Select-all reads the full list. It takes every trainee who has an email and
                    // is shown by the filter in onViewCreated.
                    if (it.email.isNotEmpty() &&
                        ((it.status == AttendanceStatusEnum.ATTENDANCE_PRESENT.value &&
                            it.signatureStatus == SignatureStatusEnum.ATTENDANCE_SIGNATURE_MISSING.value) ||
                            it.status == AttendanceStatusEnum.ATTENDANCE_EXPECTED.value ||
                            it.status == AttendanceStatusEnum.ATTENDANCE_ABSENT.value))
                        selecteds.add(it.id)
                }
            }
        }
        adapter?.isChecked = selecteds
        adapter?.notifyDataSetChanged()
    }

    companion object {
        const val TAG = "EmailSignatureDialog"

        fun showDialog(fragmentManager: FragmentManager) {
            val dialog = EmailSignatureDialog()
            dialog.show(fragmentManager, TAG)
        }
    }
}
