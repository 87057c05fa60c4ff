/*
 * A dialog that loads a trainee attendance's current delay into an editable field and, on confirm,
 * sends the entered integer back through DayViewModel. showDialog creates the dialog, sets the
 * attendance id and shows it. The id is kept across recreation through the saved-state bundle.
 * onViewCreated starts the load and wires the buttons. Each subscription is stored in a map under
 * its operation name, so it can be disposed before being replaced and again in onDestroy.
 */
package fr.dallavan.bienvenueformation.ui.day

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import fr.dallavan.bienvenueformation.databinding.DialogGapsBinding
import fr.dallavan.bienvenueformation.utils.DialogTools
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.kotlin.subscribeBy
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * A dialog view.
 */
class GapsTraineeDialog : DialogFragment() {

    companion object {
        const val TAG = "GapsTraineeDialog"
        /**
         * The id is set on a plain field, not in fragment arguments. After recreation it comes
         * back only through onSaveInstanceState and onCreate below.
         */
        fun showDialog(fm: FragmentManager,currentTraineeAttendanceId : Int) {
            val dialog = GapsTraineeDialog()
            dialog.currentTraineeAttendanceRemoteId = currentTraineeAttendanceId
            dialog.show(fm, TAG)
        }
    }

    private val viewModel: DayViewModel by viewModel()
    /**
     * Stays null until showDialog sets it or saved state restores it. A null id is passed to the
     * view model as -1.
     */
    private var currentTraineeAttendanceRemoteId : Int? = null
    private lateinit var binding : DialogGapsBinding

    //DISPOSABLE MANAGEMENT
    private var disposableList: MutableMap<String, Disposable> = mutableMapOf()

    /**
     * Disposing every stored subscription stops pending load or save callbacks from touching the
     * binding or calling dismiss once the fragment is destroyed.
     */
    override fun onDestroy() {
        disposableList.forEach {
            it.value.dispose()
        }
        super.onDestroy()
    }

    //WIDGET MANAGEMENT
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        savedInstanceState?.let {
            // The containsKey check keeps an absent id as null rather than getInt's default of 0.
            currentTraineeAttendanceRemoteId = if (it.containsKey("currentTraineeAttendanceRemoteId")) it.getInt("currentTraineeAttendanceRemoteId") else null
        }
        // The style is set in onCreate because a DialogFragment applies it when it creates its
        // dialog, which happens before the view is built.
        setStyle(STYLE_NORMAL, android.R.style.Theme_DeviceDefault_Light_DialogWhenLarge_NoActionBar)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        currentTraineeAttendanceRemoteId?.let { outState.putInt("currentTraineeAttendanceRemoteId", it) }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogGapsBinding.inflate(inflater, container, false)
        return binding.root

    }

    //MAIN VIEW METHOD
    private fun setOnProgress(isProgress: Boolean) {
        // INVISIBLE keeps the confirm button's space in the layout, while GONE collapses the
        // progress bar.
        if (isProgress) {
            binding.bConfirm.visibility = View.INVISIBLE
            binding.progressBar.visibility = View.VISIBLE
        } else {
            binding.bConfirm.visibility = View.VISIBLE
            binding.progressBar.visibility = View.GONE
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setOnProgress(true)
        // The previous load under the same key is disposed first, so a recreated view never has
        // two loads writing to it.
        disposableList["getCurrentDelay"]?.dispose()
        disposableList["getCurrentDelay"] = viewModel.getCurrentDelay(currentTraineeAttendanceRemoteId ?: -1).observeOn(
            AndroidSchedulers.mainThread()).subscribeBy(onError = {
            setOnProgress(false)
            DialogTools.showDialogError(context,it){
                // On a load failure, dismiss is passed to the error dialog as its callback, since
                // there is no value to edit.
                dismiss()
            }
        }, onSuccess = {
            setOnProgress(false)
            binding.eGaps.setText(it.toString())
        })


        binding.bConfirm.setOnClickListener {
            // Hiding the confirm button blocks a second tap while a save is running.
            setOnProgress(true)
            // With defer, the text is read and converted only at subscription. Input such as "12a"
            // then throws inside the Completable and reaches onError instead of escaping the click
            // listener.
            disposableList["addGapsToTraineeAttendance"]?.dispose()
            // The field's text is parsed as an integer, a failed parse taking the error path; on error
            // the dialog stays open for another try.
            disposableList["addGapsToTraineeAttendance"] = Completable.defer { viewModel.addGapsToTraineeAttendance(
                currentTraineeAttendanceRemoteId ?: -1,binding.eGaps.text.toString().toInt()
            ) }.observeOn(
                AndroidSchedulers.mainThread()).subscribeBy(onError = {
                setOnProgress(false)
                DialogTools.showDialogError(context,it)
            }, onComplete = {
                setOnProgress(false)
                dismiss()
            })
        }
        // Cancel closes the dialog without saving. A running load stays subscribed until
        // onDestroy.
        binding.bCancel.setOnClickListener {
           dismiss()
        }
    }


}
