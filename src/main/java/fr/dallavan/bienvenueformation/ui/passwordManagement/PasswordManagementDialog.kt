/*
 * Shows a dialog whose main content stays hidden behind a progress bar while PasswordViewModel
 * loads data. When the load completes, the content is shown. If it fails, an error dialog appears,
 * and its callback closes this dialog. Subscriptions are kept by key in disposableList, and
 * onDismiss disposes every one of them, including a load that is still pending.
 */
package fr.dallavan.bienvenueformation.ui.passwordManagement

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import fr.dallavan.bienvenueformation.databinding.DialogManagerPasswordBinding
import fr.dallavan.bienvenueformation.utils.DialogTools
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.kotlin.subscribeBy
import org.koin.android.ext.android.inject

class PasswordManagementDialog  : DialogFragment() {

    private val passwordViewModel: PasswordViewModel by inject()
    /**
     * A new request under an existing key disposes the old subscription first. onDismiss disposes
     * every entry.
     */
    private val disposableList = mutableMapOf<String, Disposable>()
    private lateinit var biniding :DialogManagerPasswordBinding

    companion object{
        const val TAG = "PasswordManagementDialog"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This platform theme shows the fragment as a floating dialog on large screens and full
        // screen on smaller ones, with no action bar.
        setStyle(STYLE_NORMAL, android.R.style.Theme_DeviceDefault_Light_DialogWhenLarge_NoActionBar)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?


    ): View {
        biniding = DialogManagerPasswordBinding.inflate(inflater,container,false)
        return biniding.root
    }

    /**
     * Passing true shows only the progress bar and passing false shows only mainContent, so the
     * two are never visible together.
     */
    private fun viewProgress(isEnable : Boolean){
        if(isEnable){
            biniding.progressBar.visibility = View.VISIBLE
            biniding.mainContent.visibility = View.GONE
        }else{
            biniding.progressBar.visibility = View.GONE
            biniding.mainContent.visibility = View.VISIBLE
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The back button only dismisses. Disposing the pending load is left to onDismiss.
        biniding.bBack.setOnClickListener {
            dismiss()
        }
        // The content is hidden before subscribing, and both outcomes call viewProgress(false) to
        // show it again.
        viewProgress(true)
        disposableList["loadingData"]?.dispose()
        disposableList["loadingData"] = passwordViewModel.loadingData().observeOn(AndroidSchedulers.mainThread()).subscribeBy(
            onError = {
                viewProgress(false)
                DialogTools.showDialogError(context, it) {
                    // After a load error, the dialog closes from the error dialog's callback
                    // instead of staying open.
                    dismiss()
                }
            },
            onComplete = {
                viewProgress(false)
            }
        )

    }

    override fun onDismiss(dialog: DialogInterface) {
        // Finished subscriptions are disposed too. The map itself is not cleared.
        disposableList.forEach {
            it.value.dispose()
        }
        super.onDismiss(dialog)
    }

}
