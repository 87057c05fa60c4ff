/*
 * Lets the user confirm a password deletion with a code, or ask for the code to be sent again.
 * Each click swaps the buttons for the progress bar and starts a PasswordViewModel request on the
 * main thread, stored under a fixed key in disposableList. An error restores the buttons and shows
 * an error dialog. A completed delete also closes the enclosing dialog.
 */
package fr.dallavan.bienvenueformation.ui.passwordManagement

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import fr.dallavan.bienvenueformation.databinding.DialogManagerPasswordDeleteBinding
import fr.dallavan.bienvenueformation.ui.base.BaseFragment
import fr.dallavan.bienvenueformation.utils.DialogTools
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.kotlin.subscribeBy
import org.koin.android.ext.android.inject

/**
 * Runs in the nav host of PasswordManagementDialog: the confirm handler casts the nav host's parent
 * to it and throws ClassCastException if hosted elsewhere.
 */
class PasswordManagementDeleteFragment : BaseFragment() {

    companion object {
        const val TAG = "PasswordManagementDeleteFragment"
    }

    private val passwordViewModel: PasswordViewModel by inject()
    /**
     * Set in onCreateView. The click handlers and viewLoading read it, so they must not run before
     * the view exists.
     */
    private lateinit var binding: DialogManagerPasswordDeleteBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        binding = DialogManagerPasswordDeleteBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Passing true hides both buttons, so no second request can be started while one is pending.
     * Every subscriber callback passes false to bring them back.
     */
    fun viewLoading(loading : Boolean){
        if(loading){
            binding.bConfirm.visibility = View.GONE
            binding.resendCode.visibility = View.GONE
            binding.progressBar.visibility = View.VISIBLE
        }else{
            binding.bConfirm.visibility = View.VISIBLE
            binding.resendCode.visibility = View.VISIBLE
            binding.progressBar.visibility = View.GONE
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.resendCode.setOnClickListener {
            viewLoading(true)
            // The entry under this key is about to be overwritten. Disposing the previous
            // subscription first stops it from running on with no way left to reach it.
            disposableList["resendPinRequest"]?.dispose()
            disposableList["resendPinRequest"] = passwordViewModel.resendPinRequest().observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                    onError = {
                        viewLoading(false)
                        DialogTools.showDialogLoginError(context, it)
                    },
                    onComplete = {
                        viewLoading(false)
                    }
                )
        }
        binding.bConfirm.setOnClickListener {
            viewLoading(true)
            disposableList["deletePassword"]?.dispose()
            // A null text becomes an empty code, which is still sent. On completion, the
            // grandparent fragment is cast to PasswordManagementDialog and dismissed.
            disposableList["deletePassword"] = passwordViewModel.deletePassword(binding.eCode.text?.toString() ?: "").observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                    onError = {
                        viewLoading(false)
                        DialogTools.showDialogLoginError(context, it);
                    },
                    onComplete = {
                        viewLoading(false)
                        (parentFragment?.parentFragment as PasswordManagementDialog).dismiss()
                    }
                )
        }
    }

}
