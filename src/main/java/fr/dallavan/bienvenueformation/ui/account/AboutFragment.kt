/*
 * Shows an about dialog with a version label, synchronisation status, a manual sync trigger, a
 * privacy page link and an account reset. Both view models are resolved lazily from the Koin
 * scope, so their first access happens inside onViewCreated. onViewCreated binds the inflated view
 * before anything else, and every later view access goes through that binding. Sync state and the
 * last sync date come from LiveData tied to the view lifecycle, while the reset flow chains a
 * confirmation dialog, an Rx completion on the main thread and then the login screen.
 */
package fr.dallavan.bienvenueformation.ui.account

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import fr.dallavan.bienvenueformation.ApplicationViewModel
import fr.dallavan.bienvenueformation.MyApplication
import fr.dallavan.bienvenueformation.R
import fr.dallavan.bienvenueformation.databinding.AboutFragmentBinding
import fr.dallavan.bienvenueformation.ui.base.BaseDialogFragment
import fr.dallavan.bienvenueformation.ui.login.MainLoginActivity
import fr.dallavan.bienvenueformation.utils.DialogTools
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.kotlin.subscribeBy
import org.koin.android.ext.android.getKoinScope
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class AboutFragment : BaseDialogFragment() {
    /**
     * The synchronized lazy runs the Koin lookup once, on first access, even if several threads
     * touch it.
     */
    private val accountViewModel: AccountViewModel by lazy(LazyThreadSafetyMode.SYNCHRONIZED)
    { getKoinScope().get(AccountViewModel::class, null, null) }
    internal val applicationViewModel: ApplicationViewModel  by lazy(LazyThreadSafetyMode.SYNCHRONIZED)
    { getKoinScope().get(ApplicationViewModel::class, null, null) }

    /**
     * Assigned in onViewCreated; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: AboutFragmentBinding

    /**
     * Inflated without attaching to the container; the binding is attached later, in
     * onViewCreated.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.about_fragment, container, false)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set in onCreate so the style is in place before the dialog is built.
        setStyle(STYLE_NORMAL, android.R.style.Theme_DeviceDefault_Light_DialogWhenLarge_NoActionBar)
        dialog?.findViewById<TextView>(android.R.id.title)?.also { tv ->
            context?.let {
                tv.setTextColor(ContextCompat.getColor(it, R.color.colorPrimary))
                tv.setText(R.string.about)
            }
        }
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = AboutFragmentBinding.bind(view)
        binding.version.text = "1.11.2"
        binding.bBack.setOnClickListener { dialog?.dismiss() }

        // Observing with viewLifecycleOwner stops updates once the view is destroyed, so the
        // binding is not touched afterwards.
        applicationViewModel.synchroOutState.observe(viewLifecycleOwner) {
            when(it){
                // PAUSE, STOP and ERROR show the static sync icon; every other status shows the
                // progress indicator. INVISIBLE keeps both views' space, so the layout does not
                // shift.
                ApplicationViewModel.Companion.SYNCHRO_STATUS.PAUSE,
                ApplicationViewModel.Companion.SYNCHRO_STATUS.STOP,
                ApplicationViewModel.Companion.SYNCHRO_STATUS.ERROR -> {
                    binding.syncProgress.visibility = View.INVISIBLE
                    binding.syncImageView.visibility = View.VISIBLE

                }
                else-> {
                    binding.syncProgress.visibility = View.VISIBLE
                    binding.syncImageView.visibility = View.INVISIBLE
                }
            }
        }

        applicationViewModel.lastSynchroDate.observe(viewLifecycleOwner) {
            // The view model's text is used when it is not null; otherwise the last connection
            // date is formatted as day without leading zero, short month and year, falling back to
            // the current time when that date is null too.
            binding.lastSynchro.text = applicationViewModel.getLastSynchronisationText() ?: (SimpleDateFormat("d MMM yyyy",
                Locale.getDefault()).format(userPreferenceManager.dateLastConnection?:Date()))
        }

        binding.syncNow.setOnClickListener {
            // Synchronisation is forced only after the user confirms.
            DialogTools.showConfirmDialog(context, R.string.confirm, R.string.syncro_now) {
                applicationViewModel.forceRunSynchro(true)
            }
        }

        binding.bConfidential.setOnClickListener {
            startActivity(Intent(Intent.ACTION_VIEW,
                Uri.parse("https://app.example/privacy")))
        }

        binding.bResetAccont.setOnClickListener {
            context?.let {
                AlertDialog.Builder(it).apply {
                    setTitle(R.string.reset_acount)
                    setMessage(R.string.reset_acount_message)
                    // Disposing the subscription stored under the same key before replacing it
                    // means a second confirmation cancels the earlier reset instead of running two
                    // at once.
                    setPositiveButton(R.string.ok) { _, _ ->
                        disposableList["resetAccount"]?.dispose()
                        // Results are observed on the main thread because both callbacks touch the
                        // UI; on success the login activity starts with trainer type and manual
                        // logout reason, then this dialog closes.
                        disposableList["resetAccount"] =
                            accountViewModel.resetAccount(activity?.application as MyApplication?)
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribeBy(
                                    onError = {
                                        DialogTools.showDialogError(this@AboutFragment.context)
                                    },
                                    onComplete = {
                                        MainLoginActivity.startLoginActivity(this@AboutFragment.context, "TYPE_TRAINER", "MANUAL_LOGOUT")
                                        dismiss()
                                    }
                                )
                    }
                    setNegativeButton(R.string.cancel) {di, _ ->
                        di.dismiss()
                    }
                    create().show()
                }
            }


        }
        binding.sCopyright.text = context?.getString(R.string.copyright, Calendar.getInstance().get(Calendar.YEAR))
    }

    companion object {
        const val TAG = "AboutFragment"
        fun newInstance(): AboutFragment {
            return AboutFragment()
        }
    }
}
