/*
 * Shows a full-screen dialog for one day and sequence, and asks CollectiveLinkViewModel to load
 * that day. Callers open it through showCollectiveLinkDialog, which puts both numbers in the
 * fragment arguments. onCreate reads them back, preferring saved state, and starts
 * viewModel.initDay, keeping the subscription in disposableList. A load failure becomes an ERROR
 * status on the view model, and onDetach clears the view model's status values.
 */
package fr.dallavan.bienvenueformation.ui.day.collectiveLink

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.FragmentManager
import fr.dallavan.bienvenueformation.databinding.DialogCollectifLinckBinding
import fr.dallavan.bienvenueformation.ui.base.BaseDialogFragment
import fr.dallavan.bienvenueformation.utils.BugsnagTools
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.kotlin.subscribeBy
import org.koin.androidx.viewmodel.ext.android.viewModel

class CollectiveLinkDialog  : BaseDialogFragment() {

    companion object{
        const val ARG_DAY_ID = "arg.day.id"
        const val ARG_SEQUENCE = "arg.sequence"
        const val TAG = "CollectiveLinkDialog"

        /**
         * Both values go into the arguments bundle so onCreate can read them under ARG_DAY_ID and
         * ARG_SEQUENCE.
         */
        fun showCollectiveLinkDialog(fragmentManager: FragmentManager, dayId: Int, sequence: Int){
            val dialog = CollectiveLinkDialog()
            val args = Bundle()
            args.putInt(ARG_DAY_ID, dayId)
            args.putInt(ARG_SEQUENCE, sequence)
            dialog.arguments = args
            dialog.show(fragmentManager, TAG)
        }
    }

    private lateinit var binding: DialogCollectifLinckBinding
    private val viewModel: CollectiveLinkViewModel by viewModel()
    private var argDayId: Int? = null
    private var argSequence: Int? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DialogCollectifLinckBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, android.R.style.Theme_DeviceDefault_Light_DialogWhenLarge_NoActionBar)
        // A saved bundle wins over the arguments. A missing key yields -1, so initDay receives -1
        // rather than null.
        argDayId = savedInstanceState?.getInt(ARG_DAY_ID, -1) ?: arguments?.getInt(ARG_DAY_ID, -1)
        argSequence = (savedInstanceState ?: arguments)?.getInt(ARG_SEQUENCE, -1)

        // Disposes any earlier subscription under the same key, so recreating the fragment leaves
        // only one initDay stream running.
        disposableList["initDay"]?.dispose()
        disposableList["initDay"] = viewModel.initDay(argDayId ?: -1, argSequence ?: -1)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = {
                    viewModel.status.postValue(CollectiveLinkViewModel.Companion.CollectifLinkStatus.ERROR)
                    viewModel.error = it
                    BugsnagTools.logErrorException(it)
                }
            )
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Uses the same keys as the arguments, so onCreate reads either bundle the same way.
        outState.putInt(ARG_DAY_ID, argDayId ?: -1)
        outState.putInt(ARG_SEQUENCE, argSequence ?: -1)
        super.onSaveInstanceState(outState)
    }

    override fun onDetach() {
        super.onDetach()
        // setValue runs on the main thread here, so both values are null before any later
        // attachment.
        viewModel.listStatus.value = null
        viewModel.status.value = null
    }

    // Expands the dialog window to fill the screen
    override fun resizeDialog() {
        val d = dialog
        if (d != null && d.isShowing) {
            val lp = dialog?.window?.attributes
            lp?.width = WindowManager.LayoutParams.MATCH_PARENT
            lp?.height = WindowManager.LayoutParams.MATCH_PARENT
            // Assigning the attributes back makes the window apply the new size.
            dialog?.window?.attributes = lp
        }
    }

}
