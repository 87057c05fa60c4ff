/*
 * Wraps the PIN helper of the PF lock screen security manager, which is obtained once per view
 * model. Each call forwards to the helper and hands its asynchronous result to a plain Kotlin
 * callback, replacing null results with defaults where shown.
 */
package fr.dallavan.bienvenueformation.ui.lockScreen

import android.content.Context
import androidx.lifecycle.ViewModel
import com.beautycoder.pflockscreen.security.PFSecurityManager
import fr.dallavan.bienvenueformation.data.OrganisationPreferenceManager
import fr.dallavan.bienvenueformation.data.UserPreferenceManager

class PFPinCodeViewModel(
    val organisationPreferenceManager: OrganisationPreferenceManager,
    val userPreferenceManager: UserPreferenceManager
) : ViewModel() {

    private var mPFSecurityManager: PFSecurityManager = PFSecurityManager.getInstance()

    fun isPinCodeEncryptionKey(complete: (isExist:Boolean) -> Unit) {
        // A null result, or a null value inside it, is reported as no key existing.
        mPFSecurityManager.pinCodeHelper.isPinCodeEncryptionKeyExist { result ->
            complete(result?.result ?: false)
        }
    }

    fun encodePin(context: Context, pin: String, complete: (encodePin:String) -> Unit) {
        mPFSecurityManager.pinCodeHelper.encodePin(context, pin) {
            // A null encoded value is passed on as an empty string rather than null.
            complete(it.result ?: "")
        }
    }

    fun checkPin(context: Context, encodedPin: String, pin: String, complete: (isPinOk:Boolean) -> Unit) {
        mPFSecurityManager.pinCodeHelper.checkPin(context, encodedPin, pin) {
            // Compares pin against the given encoded value, such as one returned by encodePin, and
            // passes the helper's result on unchanged.
            complete(it.getResult())
        }
    }

    fun delete(complete: (result:Boolean) -> Unit) {
        mPFSecurityManager.pinCodeHelper.delete {
            complete(it.getResult())
        }
    }


}
