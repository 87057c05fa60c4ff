// Stand-in for PFLockScreen's PIN screen (com.beautycoder.pflockscreen.fragments.PFLockScreenFragment),
// which no registry here serves; its views are built in code. It takes a code of the configured length
// from its keypad. In MODE_CREATE, "next" takes the code (and, with new-code validation, the same code
// once more), encodes it and hands it to the create listener. In MODE_AUTH a full code is checked at
// once against the encoded code it was given, and the login listener hears the outcome.
package com.beautycoder.pflockscreen.fragments

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.GridLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.beautycoder.pflockscreen.PFFLockScreenConfiguration
import com.beautycoder.pflockscreen.security.PFSecurityManager

class PFLockScreenFragment : Fragment() {
    interface OnPFLockScreenCodeCreateListener {
        fun onCodeCreated(encodedCode: String)
        fun onNewCodeValidationFailed()
    }

    /**
     * Only onCodeInputSuccessful and onPinLoginFailed are ever called in this stub, both from
     * checkCode. The two fingerprint callbacks are never called, unlike PFLockScreen, which calls
     * them after a fingerprint attempt when the configuration turns the fingerprint on.
     */
    interface OnPFLockScreenLoginListener {
        fun onCodeInputSuccessful()
        fun onFingerprintSuccessful()
        fun onPinLoginFailed()
        fun onFingerprintLoginFailed()
    }

    private var configuration: PFFLockScreenConfiguration? = null
    private var leftButtonListener: View.OnClickListener? = null
    private var codeCreateListener: OnPFLockScreenCodeCreateListener? = null
    private var loginListener: OnPFLockScreenLoginListener? = null
    private var encodedPinCode: String? = null

    private var code = ""
    /** In MODE_CREATE with new-code validation: the code taken first, waiting for its repetition. */
    private var firstCode: String? = null
    private lateinit var titleView: TextView
    private lateinit var codeView: TextView
    private lateinit var nextButton: Button

    fun setConfiguration(configuration: PFFLockScreenConfiguration) {
        this.configuration = configuration
    }

    fun setOnLeftButtonClickListener(listener: View.OnClickListener?) {
        leftButtonListener = listener
    }

    fun setCodeCreateListener(listener: OnPFLockScreenCodeCreateListener?) {
        codeCreateListener = listener
    }

    fun setLoginListener(listener: OnPFLockScreenLoginListener?) {
        loginListener = listener
    }

    fun setEncodedPinCode(encodedPinCode: String?) {
        this.encodedPinCode = encodedPinCode
    }

    private val config get() = configuration ?: PFFLockScreenConfiguration.Builder(requireContext()).build()
    private val isCreateMode get() = config.mode == PFFLockScreenConfiguration.MODE_CREATE

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        titleView = TextView(context).apply { gravity = Gravity.CENTER; textSize = 20f }
        codeView = TextView(context).apply { gravity = Gravity.CENTER; textSize = 28f }
        val keypad = GridLayout(context).apply { columnCount = 3 }
        for (key in listOf("1", "2", "3", "4", "5", "6", "7", "8", "9", "", "0", "⌫")) {
            keypad.addView(Button(context).apply {
                text = key
                when (key) {
                    "" -> visibility = View.INVISIBLE
                    "⌫" -> setOnClickListener { code = code.dropLast(1); refresh() }
                    else -> setOnClickListener { onDigit(key) }
                }
            })
        }
        nextButton = Button(context).apply {
            text = config.nextButton
            setOnClickListener { onNext() }
        }
        val leftButton = Button(context).apply {
            text = config.leftButton
            visibility = if (config.leftButton.isEmpty()) View.GONE else View.VISIBLE
            setOnClickListener { leftButtonListener?.onClick(it) }
        }
        refresh()
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER
            listOf(titleView, codeView, keypad, nextButton, leftButton).forEach {
                addView(it, LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                    .apply { gravity = Gravity.CENTER_HORIZONTAL })
            }
        }
    }

    private fun refresh() {
        val length = config.codeLength
        titleView.text = if (firstCode != null) config.newCodeValidationTitle else config.title
        codeView.text = "●".repeat(code.length) + "○".repeat(length - code.length)
        nextButton.visibility = if (isCreateMode && code.length == length) View.VISIBLE else View.INVISIBLE
    }

    private fun onDigit(digit: String) {
        if (code.length == config.codeLength) return
        code += digit
        refresh()
        if (!isCreateMode && code.length == config.codeLength) checkCode()
    }

    private fun checkCode() {
        PFSecurityManager.getInstance().pinCodeHelper.checkPin(requireContext(), encodedPinCode ?: "", code) {
            if (it.result) {
                loginListener?.onCodeInputSuccessful()
            } else {
                if (config.clearCodeOnError) code = ""
                refresh()
                loginListener?.onPinLoginFailed()
            }
        }
    }

    private fun onNext() {
        val first = firstCode
        if (config.newCodeValidation && first == null) {
            firstCode = code
            code = ""
            refresh()
            return
        }
        if (first != null && first != code) {
            firstCode = null
            code = ""
            refresh()
            codeCreateListener?.onNewCodeValidationFailed()
            return
        }
        PFSecurityManager.getInstance().pinCodeHelper.encodePin(requireContext(), code) {
            codeCreateListener?.onCodeCreated(it.result)
        }
    }
}
