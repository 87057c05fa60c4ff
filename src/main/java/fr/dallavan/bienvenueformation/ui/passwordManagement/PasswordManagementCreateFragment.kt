/*
 * Lets the user set a new password by entering it twice along with a 4-character code, checking
 * each field as it is typed and again when confirm is pressed. Text watchers on the three inputs
 * call the validators, which set or clear the error on the matching input layout and return
 * whether the field passes. The resend and confirm clicks each subscribe to a view model call,
 * keep the subscription in disposableList under a fixed key, and handle the result on the main
 * thread. viewLoading swaps the progress bar with both buttons while a request is pending.
 */
package fr.dallavan.bienvenueformation.ui.passwordManagement

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import fr.dallavan.bienvenueformation.R
import fr.dallavan.bienvenueformation.databinding.ManagerPasswordCreateBinding
import fr.dallavan.bienvenueformation.ui.base.BaseFragment
import fr.dallavan.bienvenueformation.utils.DialogTools
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.kotlin.subscribeBy
import org.koin.android.ext.android.inject

/**
 * Must be hosted in the nav host of PasswordManagementDialog, because a successful create dismisses
 * that dialog through a cast.
 */
class PasswordManagementCreateFragment : BaseFragment() {
    companion object{
        const val TAG = "PasswordManagementCreateFragment"
    }

    /**
     * Resolved lazily through Koin, so the view model is first looked up when a click or callback
     * uses it.
     */
    private val passwordViewModel : PasswordViewModel by inject()

    /**
     * Assigned in onCreateView; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: ManagerPasswordCreateBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ManagerPasswordCreateBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Hiding both buttons while loading stops a second resend or confirm from starting
     * mid-request; every error and completion callback below calls viewLoading(false) to bring
     * them back.
     */
    internal fun viewLoading(loading: Boolean) {
        if (loading) {
            binding.progressBar.visibility = View.VISIBLE
            binding.resendCode.visibility = View.GONE
            binding.bConfirm.visibility = View.GONE
        } else {
            binding.progressBar.visibility = View.GONE
            binding.resendCode.visibility = View.VISIBLE
            binding.bConfirm.visibility = View.VISIBLE
        }
    }

    private fun isCodeValid(): Boolean {
        // Only the length is checked, and it must be exactly 4: "123" and "12345" both fail, while
        // any 4 characters pass.
        if (binding.eCode.text.toString().length != 4) {
            binding.codeInputLayout.error = getString(R.string.error_code_validation)
            return false
        }
        binding.codeInputLayout.error = ""
        return true
    }

    private fun isPasswordValid(): Boolean {
        // Minimum of 15 characters: a 14-character password fails and a 15-character one passes.
        if (binding.ePassword.text.toString().length < 15) {
            binding.passwordInputLayout.error = getString(R.string.error_password_short)
            return false
        }
        binding.passwordInputLayout.error = ""
        return true
    }

    private fun isPasswordConfirmValid(): Boolean {
        val password: String = binding.ePassword.text.toString()
        val passwordConfirm: String = binding.ePasswordConfirm.text.toString()
        // Exact, case-sensitive comparison; two empty fields count as matching, so an empty
        // password is rejected by isPasswordValid instead.
        if (password != passwordConfirm) {
            binding.passwordInputLayoutConfirm.error = getString(R.string.error_password_correspond)
            return false
        } else binding.passwordInputLayoutConfirm.error = ""
        return true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.resendCode.setOnClickListener {
            viewLoading(true)
            // Disposing the previous subscription under the same key before storing the new one
            // means at most one resend request per key delivers callbacks.
            disposableList["resendPinRequest"]?.dispose()
            disposableList["resendPinRequest"] =
                passwordViewModel.resendPinRequest()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeBy (
                        onError = {
                            viewLoading(false)
                            DialogTools.showDialogLoginError(context,it)
                        },
                        onComplete = {
                            viewLoading(false)
                        }
                    )
        }

        // Only length is rechecked here, so editing the password after the confirm field leaves
        // the mismatch error stale until the confirm field changes or confirm is clicked.
        binding.ePassword.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                isPasswordValid()
            }

            override fun afterTextChanged(s: Editable?) {}
        })

        binding.ePasswordConfirm.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                isPasswordConfirmValid()
            }

            override fun afterTextChanged(s: Editable?) {}
        })

        binding.eCode.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                isCodeValid()
            }

            override fun afterTextChanged(s: Editable?) {}
        })


        // On completion the nav host's parent is cast to PasswordManagementDialog, which throws if
        // the fragment sits anywhere else.
        binding.bConfirm.setOnClickListener {
            // The non-short-circuit and runs all three validators, so every invalid field shows
            // its error at once instead of only the first, as && would.
            if (!(isPasswordValid() and isPasswordConfirmValid() and isCodeValid())) {
                return@setOnClickListener
            }
            viewLoading(true)
            // Same keyed dispose-then-replace pattern as the resend request, under its own key.
            disposableList["createPassword"]?.dispose()
            disposableList["createPassword"] =
                passwordViewModel.createPassword(binding.ePassword.text.toString(),binding.eCode.text.toString())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeBy (
                        onError = {
                            viewLoading(false)
                            DialogTools.showDialogError(context,it)
                        },
                        onComplete = {
                            viewLoading(false)
                            (parentFragment?.parentFragment as PasswordManagementDialog).dismiss()
                        }
                    )
        }
    }
}
