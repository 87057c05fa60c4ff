// Stand-in for PFLockScreen's settings (com.beautycoder.pflockscreen.PFFLockScreenConfiguration), which
// no registry here serves. Error vibration, error animation and the fingerprint are device effects
// that the stand-in takes and leaves unused.
package com.beautycoder.pflockscreen

import android.content.Context

class PFFLockScreenConfiguration private constructor(builder: Builder) {
    val mode = builder.mode
    val codeLength = builder.codeLength
    val clearCodeOnError = builder.clearCodeOnError
    val newCodeValidation = builder.newCodeValidation
    val title = builder.title
    val newCodeValidationTitle = builder.newCodeValidationTitle
    val nextButton = builder.nextButton
    val leftButton = builder.leftButton

    class Builder(context: Context) {
        internal var mode = MODE_AUTH
        internal var codeLength = 4
        internal var clearCodeOnError = false
        internal var newCodeValidation = false
        internal var title = ""
        internal var newCodeValidationTitle = ""
        internal var nextButton = ""
        internal var leftButton = ""

        fun setMode(mode: Int) = apply { this.mode = mode }
        fun setCodeLength(codeLength: Int) = apply { this.codeLength = codeLength }
        fun setClearCodeOnError(clear: Boolean) = apply { clearCodeOnError = clear }
        fun setNewCodeValidation(validation: Boolean) = apply { newCodeValidation = validation }
        fun setTitle(title: String) = apply { this.title = title }
        fun setNewCodeValidationTitle(title: String) = apply { newCodeValidationTitle = title }
        fun setNextButton(text: String) = apply { nextButton = text }
        fun setLeftButton(text: String) = apply { leftButton = text }
        fun setErrorVibration(vibration: Boolean) = this
        fun setErrorAnimation(animation: Boolean) = this
        fun setUseFingerprint(useFingerprint: Boolean) = this
        fun build() = PFFLockScreenConfiguration(this)
    }

    companion object {
        const val MODE_CREATE = 0
        const val MODE_AUTH = 1
    }
}
