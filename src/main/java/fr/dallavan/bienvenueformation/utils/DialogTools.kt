/*
 * Builds and shows the app's modal dialogs: plain message boxes, yes/no and OK/cancel
 * confirmations, an HTML-rendering dialog, and error dialogs whose text is picked from a thrown
 * exception. Most entry points take a nullable Context and do nothing at all when it is null, so
 * callbacks passed with them never run in that case. Error paths reduce an exception to string
 * resource ids and pass them to ErrorDialog through the support FragmentManager, but only when the
 * context is a FragmentActivity. Where a button both runs a callback and dismisses, the callback
 * runs first.
 */
package fr.dallavan.bienvenueformation.utils

import android.accounts.NetworkErrorException
import android.app.Dialog
import android.content.Context
import android.text.method.ScrollingMovementMethod
import android.view.LayoutInflater
import androidx.appcompat.app.AlertDialog
import androidx.core.text.HtmlCompat
import androidx.fragment.app.FragmentActivity
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import fr.dallavan.bienvenueformation.R
import fr.dallavan.bienvenueformation.api.ApiErrorManager
import fr.dallavan.bienvenueformation.api.ApiException
import fr.dallavan.bienvenueformation.api.ConnectivityException
import fr.dallavan.bienvenueformation.databinding.HtmlDialogBinding
import fr.dallavan.bienvenueformation.ui.error.ErrorDialog
import timber.log.Timber
import java.net.UnknownHostException

object DialogTools {

    /**
     * Single OK button that only dismisses, so nothing is reported back to the caller.
     */
    fun showErrorOfflineAction(context: Context?) {
        context?.let {
            AlertDialog.Builder(context)
                .setTitle(R.string.offline_title)
                .setMessage(context.getString(R.string.error_action_no_connection))
                .setPositiveButton(context.getString(R.string.ok)) { dialog, _ ->
                    dialog.dismiss()
                }
                .show()
        }
    }

    /**
     * With setCancelable(false), back press and outside taps are ignored, so OK is the only exit
     * and it always runs onPositiveResult.
     */
    fun showDialogBadMinVersion(context: Context, onPositiveResult: () -> Unit) {
        MaterialAlertDialogBuilder(context)
            .setTitle(R.string.error)
            .setMessage(R.string.error_min_version)
            .setPositiveButton(R.string.ok) { _, _ ->
                onPositiveResult.invoke()
            }
            .setCancelable(false)
            .show()
    }

    /**
     * errorStringId must be a string resource id. The OK handler is empty because the button's
     * default behaviour closes the dialog, and the dialog cannot be cancelled any other way.
     */
    fun showDialogError(context: Context?, errorStringId: Int) {
        context?.let { context ->
            MaterialAlertDialogBuilder(context)
                .setTitle(R.string.error)
                .setMessage(errorStringId)
                .setPositiveButton(R.string.ok) { _, _ ->
                }
                .setCancelable(false)
                .show()
        }
    }

    /**
     * onNegativeResult is tied to the cancel button only. When isCancelable is true, closing with
     * back or an outside tap runs neither callback.
     */
    fun showDialog(
        context: Context?, title: String, content: String, isCancelable: Boolean = true,
        onPositiveResult: (() -> Unit)? = null, onNegativeResult: (() -> Unit)? = null
    ) {
        context?.let { context ->
            MaterialAlertDialogBuilder(context)
                .setTitle(title)
                .setCancelable(isCancelable)
                .setMessage(content)
                .setNegativeButton(R.string.cancel) { dialog, _ ->
                    onNegativeResult?.invoke()
                    // The callback runs while the dialog is still showing, and dismiss follows it.
                    dialog.dismiss()
                }
                .setPositiveButton(R.string.scontinue) { dialog, _ ->
                    onPositiveResult?.invoke()
                    dialog.dismiss()
                }
                .show()
        }
    }

    /**
     * Resolves both resource ids to text, then delegates to the String overload, so the two
     * overloads behave the same.
     */
    fun showDialog(
        context: Context?,
        title: Int,
        content: Int,
        isCancelable: Boolean = true,
        onPositiveResult: (() -> Unit)? = null,
        onNegativeResult: (() -> Unit)? = null
    ) {
        context?.let { context ->
            val titleText = context.getString(title)
            val contentText = context.getString(content)
            showDialog(context, titleText, contentText, isCancelable, onPositiveResult, onNegativeResult)
        }
    }

    /**
     * Non-null context, so there is no silent skip. The OK button only dismisses.
     */
    fun showBasicDialog(context: Context, title: String, content: String) {
        MaterialAlertDialogBuilder(context)
            .setTitle(title)
            .setMessage(content)
            .setPositiveButton(R.string.ok) { dialog, _ ->
                dialog.dismiss()
            }
            .show()
    }

    fun showBasicDialog(context: Context, title: Int, content: Int) {
        MaterialAlertDialogBuilder(context).setTitle(title).setMessage(content).setPositiveButton(
            R.string.ok
        ) { dialog, _ ->
            dialog.dismiss()
        }.show()
    }

    /**
     * When context is null, no dialog is built and onPositiveResult never runs.
     */
    fun showBasicDialogSuccess(context: Context?, title: Int, content: Int, onPositiveResult: () -> Unit) {
        context?.let { it1 ->
            MaterialAlertDialogBuilder(it1).setTitle(title).setMessage(content).setPositiveButton(
                R.string.ok
            ) { dialog, _ ->
                onPositiveResult.invoke()
                dialog.dismiss()
            }.show()
        }
    }

    /**
     * Same flow as the Int overload, but the message is already a String and the context cannot be
     * null.
     */
    fun showBasicDialogSuccess(context: Context, title: Int, content: String, onPositiveResult: () -> Unit) {
        MaterialAlertDialogBuilder(context).setTitle(title).setMessage(content).setPositiveButton(
            R.string.ok
        ) { dialog, _ ->
            onPositiveResult.invoke()
            dialog.dismiss()
        }.show()
    }

    /**
     * Uses a plain Dialog with a custom bound layout instead of a builder, so the title, body and
     * button come from HtmlDialogBinding.
     */
    fun showHTMLDialog(context: Context?, title: String, content: String) {
        context?.let {
            val dialog = Dialog(it, R.style.DefaultDialogStyle)
            val binding = HtmlDialogBinding.inflate(LayoutInflater.from(context))
            dialog.setContentView(binding.root)
            binding.tTitle.text = title
            // The content is parsed as HTML in legacy mode, so markup in the string shows as
            // formatted text instead of raw tags.
            binding.tContent.text = HtmlCompat.fromHtml(content, HtmlCompat.FROM_HTML_MODE_LEGACY)
            // Lets a long body scroll inside its TextView instead of being cut off.
            binding.tContent.movementMethod = ScrollingMovementMethod()
            binding.positiveButton.setOnClickListener {
                dialog.dismiss()
            }
            dialog.show()
        }
    }

    /**
     * No buttons are set. Because the builder stays cancelable by default, only back press or an
     * outside tap closes this dialog.
     */
    fun showDialogActionNoAvailable(context: Context?) {
        context?.let {
            val builder = AlertDialog.Builder(it)
            builder.setTitle(R.string.warning)
            builder.setMessage(R.string.warning_date_not_valid)
            builder.create().show()
        }
    }

    /**
     * The login error text is chosen from the exception type. For the app's ApiException,
     * apiError.detail is matched as an exact, case-sensitive string, so a detail of "EXPIRED"
     * gives error_login_exprired. An unmatched detail, a null apiError or null detail, and a null
     * e all keep error_unknown.
     */
    fun showDialogLoginError(context: Context?, e: Throwable?, onClose: (() -> Unit)? = null) {
        context?.let {
            var messageId = R.string.error_unknown
            if (e is ApiException) {
                // Map the API error detail to the matching login error message
                e.apiError?.detail?.let {
                    // The else branch returns the current value, so error_unknown stays in place.
                    messageId = when (it) {
                        "INVALID_CREDENTIALS" -> R.string.error_password_or_email
                        "WAITING_DELAY" -> R.string.error_login_waiting_delay
                        "PIN_REQUEST_REQUIRED" -> R.string.error_login_pin_request_required
                        "DEVICE_BLOCKED" -> R.string.token_not_valid
                        "NOT_VALIDATED" -> R.string.error_login_not_validated
                        "PASSWORD_DISABLED" -> R.string.error_password_disable
                        "NOT_VALID" -> R.string.error_login_not_valid
                        "Trainer could not be found" -> R.string.error_login_mail_not_valide
                        "NO_VALID_TOKEN" -> R.string.token_not_valid
                        "INVALID_ACCES" -> R.string.error_login_invalid_access
                        "NOT_GENERATED" -> R.string.error_login_not_generated
                        "EXPIRED" -> R.string.error_login_exprired
                        "PIN_ALREADY_GENERATED" -> R.string.error_login_pin_already_generated
                        else -> messageId
                    }
                }
            } else if (e is com.google.android.gms.common.api.ApiException){
                // The Google Play services ApiException is a different class from the app's
                // ApiException despite the same simple name. Its message is logged, with an empty
                // string when null, and the SSO configuration message is shown.
                BugsnagTools.logData("gmsApiException ", e.message ?: "");
                messageId = R.string.error_conf_sso
            } else if (e is ConnectivityException || e is UnknownHostException) {
                messageId = R.string.error_no_connection
            }
            // The stack trace is printed whether or not a dialog is shown next.
            e?.printStackTrace()
            // If the context is not a FragmentActivity, no dialog appears and onClose is never
            // invoked.
            if (it is FragmentActivity) {
                val transaction = it.supportFragmentManager
                ErrorDialog.showDialogError(transaction, R.string.error, messageId, onClose)
            }
        }
    }

    /**
     * The error is logged with Timber before the null-context check, so it is recorded even when
     * no dialog can be shown.
     */
    fun showDialogError(context: Context?, e: Throwable? = null, onClose: (() -> Unit)? = null) {
        Timber.e(e)
        context?.let {
            var titleId = R.string.error
            var messageId: Int = R.string.error_unknown
            if (e is ApiException) {
                e.let {
                    // ApiErrorManager returns a pair: first is the title resource id and second is
                    // the message resource id. Both replace the defaults.
                    val dataTranslated = ApiErrorManager.getTranslatedDataFromApiException(it)
                    titleId = dataTranslated.first
                    messageId = dataTranslated.second
                }
            } else if (e is NetworkErrorException || e is UnknownHostException || e is ConnectivityException) {
                // Network failures are sent to Bugsnag and shown as the no-connection message.
                BugsnagTools.logErrorException(e);
                messageId = R.string.error_no_connection
            } else {
                // Every other case reaches here, including a null e, which is passed to Bugsnag as
                // null.
                BugsnagTools.logErrorException(e)
                messageId = R.string.error_unknown
            }
            // As in the login variant, a context that is not a FragmentActivity skips the dialog
            // and onClose.
            if (it is FragmentActivity) {
                e?.printStackTrace()
                val transaction = it.supportFragmentManager
                ErrorDialog.showDialogError(transaction, titleId, messageId, onClose)
            }    }
    }

    /**
     * Shows the fixed generic error without inspecting any exception. It still needs a
     * FragmentActivity context.
     */
    fun showDialogErrorUncknow(context: Context?, onClose: (() -> Unit)? = null) {
        context?.let {
            if (it is FragmentActivity) {
                val transaction = it.supportFragmentManager
                ErrorDialog.showDialogError(transaction,  R.string.error, R.string.error_unknown, onClose)
            }
        }
    }

    /**
     * next runs only on yes. The empty no handler relies on the default button dismissal, and back
     * or an outside tap also closes without calling next.
     */
    fun showConfirmQuitDialog(context: Context?, next: () -> Unit) {
        context?.let {
            val builder = AlertDialog.Builder(it)
            builder.setTitle(R.string.string_close_title)
            builder.setMessage(R.string.survey_text_close)
            builder.setPositiveButton(R.string.yes) { dialog, which -> next() }
            builder.setNegativeButton(R.string.no) { dialog, which -> }
            builder.create().show()
        }
    }

    /**
     * Same yes/no flow as showConfirmQuitDialog, with the caller supplying the title and message
     * resource ids.
     */
    fun showConfirmDialog(context: Context?, title: Int, text: Int, next: () -> Unit) {
        context?.let {
            val builder = AlertDialog.Builder(it)
            builder.setTitle(title)
            builder.setMessage(text)
            builder.setPositiveButton(R.string.yes) { dialog, which -> next() }
            builder.setNegativeButton(R.string.no) { dialog, which -> }
            builder.create().show()
        }
    }

    /**
     * Behaves like showConfirmDialog, but the buttons are labelled OK and cancel instead of yes
     * and no.
     */
    fun showConfirmOrCancelDialog(context: Context?, title: Int, text: Int, next: () -> Unit) {
        context?.let {
            val builder = AlertDialog.Builder(it)
            builder.setTitle(title)
            builder.setMessage(text)
            builder.setPositiveButton(R.string.ok) { dialog, which -> next() }
            builder.setNegativeButton(R.string.cancel) { dialog, which -> }
            builder.create().show()
        }
    }
}
