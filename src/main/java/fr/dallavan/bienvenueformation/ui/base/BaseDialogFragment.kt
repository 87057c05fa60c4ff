/*
 * A base dialog that gives subclasses the two preference managers, injected by Koin, and a named
 * map of RxJava subscriptions. Every subscription in the map is disposed when the dialog is
 * dismissed. resizeDialog stretches the window to the full width and wraps its height.
 */
package fr.dallavan.bienvenueformation.ui.base

import android.content.DialogInterface
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import fr.dallavan.bienvenueformation.data.OrganisationPreferenceManager
import fr.dallavan.bienvenueformation.data.UserPreferenceManager
import io.reactivex.rxjava3.disposables.Disposable
import org.koin.android.ext.android.inject
import java.util.LinkedHashMap

open class BaseDialogFragment : DialogFragment() {

    val userPreferenceManager: UserPreferenceManager by inject()
    val organisationPreferenceManager: OrganisationPreferenceManager by inject()
    /**
     * Putting a Disposable under a key that is already used replaces the entry, so the earlier one
     * is no longer disposed here.
     */
    var disposableList: MutableMap<String, Disposable> = LinkedHashMap()

    /**
     * Does nothing unless the dialog is showing, so calls made before it is shown have no effect.
     */
    open fun resizeDialog() {
        if (dialog != null && dialog?.isShowing == true) {
            val params: WindowManager.LayoutParams? = dialog?.window?.attributes
            params?.width = ViewGroup.LayoutParams.MATCH_PARENT
            params?.height = ViewGroup.LayoutParams.WRAP_CONTENT
            dialog?.window?.attributes = params
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Entries are disposed but stay in the map.
        disposableList.entries.forEach { it.value.dispose() }
        super.onDismiss(dialog)
    }
}
