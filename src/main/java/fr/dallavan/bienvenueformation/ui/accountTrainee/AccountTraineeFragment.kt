/*
 * Builds the trainee account screen. It inflates one root binding and binds three included
 * layouts, then wires the settings and header buttons and loads the trainee's organisations into a
 * horizontal list. It also fills the labels for last connection, last synchronisation and version.
 * Each Rx call to the view model is observed on the main thread and stored in the base class's
 * disposableList under a string key; any earlier subscription under that key is disposed first, so
 * repeated taps never leave two running. The binding fields are set in onCreateView, so
 * onViewCreated and the helpers depend on that call order.
 */
package fr.dallavan.bienvenueformation.ui.accountTrainee

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.bugsnag.android.Bugsnag
import fr.dallavan.bienvenueformation.ApplicationViewModel
import fr.dallavan.bienvenueformation.R
import fr.dallavan.bienvenueformation.databinding.AccountHeaderBinding
import fr.dallavan.bienvenueformation.databinding.AccountSettingTraineeBinding
import fr.dallavan.bienvenueformation.databinding.AccountTraineeFragmentBinding
import fr.dallavan.bienvenueformation.databinding.IncludeDebugSettingTraineeBinding
import fr.dallavan.bienvenueformation.databinding.InfoTraineeLayoutBinding
import fr.dallavan.bienvenueformation.model.uiObject.TraineeOrganisationUi
import fr.dallavan.bienvenueformation.ui.base.BaseFragment
import fr.dallavan.bienvenueformation.ui.login.MainLoginActivity
import fr.dallavan.bienvenueformation.utils.BugsnagTools
import fr.dallavan.bienvenueformation.utils.DialogTools
import fr.dallavan.bienvenueformation.utils.Util
import im.crisp.client.ChatActivity
import im.crisp.client.Crisp
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.kotlin.subscribeBy
import java.text.SimpleDateFormat
import java.util.Locale
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import timber.log.Timber

class AccountTraineeFragment : BaseFragment() {
    companion object {
        const val TAG = "AccountTraineeFragment"
    }

    /**
     * These lateinit bindings are assigned in onCreateView; reading any of them before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: AccountTraineeFragmentBinding
    private lateinit var infoTraineeBinding: InfoTraineeLayoutBinding
    private lateinit var accountHeaderBinding: AccountHeaderBinding
    private lateinit var accountSettingTraineeBinding: AccountSettingTraineeBinding

    /**
     * sharedViewModel is scoped to the host activity, so this fragment gets the same instance as
     * other fragments of that activity. ApplicationViewModel is resolved lazily from Koin on first
     * use.
     */
    internal val viewModel: AccountTraineeViewModel by sharedViewModel()
    internal val applicationViewModel: ApplicationViewModel by inject()

    /**
     * The adapter starts with an empty list and zero width and height; updateInfoTrainees replaces
     * all three. The bound method reference sends item taps to traineeOrganisationAction on this
     * fragment.
     */
    val adapter = TraineeOrganisationAdapter(emptyList(), 0, 0, this::traineeOrganisationAction)

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = AccountTraineeFragmentBinding.inflate(inflater, container, false)
        // bind() wraps the root view of each included layout, giving typed access to its children
        // without inflating them again.
        accountHeaderBinding = AccountHeaderBinding.bind(binding.iAccountHeader.root)
        infoTraineeBinding = InfoTraineeLayoutBinding.bind(binding.iInfoTraineeLayout.root)
        accountSettingTraineeBinding = AccountSettingTraineeBinding.bind(binding.iAccountSettingTrainee.root)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        accountSettingTraineeBinding.bForceSinchro.setOnClickListener {
            DialogTools.showConfirmDialog(
                context,
                R.string.confirm,
                R.string.syncro_now
            ) {
                // The sync state is reset before the forced run, so the new run starts from that
                // reset state rather than from an earlier run's progress.
                viewModel.resetSynchro()
                applicationViewModel.forceRunSynchro(true)
            }
        }

        accountSettingTraineeBinding.bContact.setOnClickListener {
            // Runs only while the fragment has a context. Email, app version, SDK level and user
            // uuid are pushed to the Crisp session before ChatActivity opens, so the conversation
            // carries them.
            context?.let { ctx ->
                Crisp.setUserEmail(viewModel.getEmail())
                Crisp.setSessionString("Application Version", "1.11.2")
                Crisp.setSessionInt("Android Version id", Build.VERSION.SDK_INT)
                Crisp.setSessionString("userUuid", viewModel.getUserTraineeUuid())
                startActivity(Intent(ctx, ChatActivity::class.java))
            }
        }

        accountSettingTraineeBinding.bHelp.setOnClickListener {
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://help.example/fr/category/application-android-1ecwd62/")
                )
            )
        }

        accountHeaderBinding.bLogout.setOnClickListener {
            DialogTools.showConfirmDialog(context, R.string.logout_title, R.string.logout_confirm) {
                // Disposing the previous logout subscription stops a second confirmation from
                // running two logouts at once.
                disposableList["logout"]?.dispose()
                // On error, the user stays on this screen and sees an error dialog while the error
                // is reported. On completion, all synchronisation stops and the login activity
                // starts with the trainee type and manual-logout reason. The host activity
                // finishes so the user cannot navigate back to it.
                disposableList["logout"] = viewModel.logout()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeBy(
                        onError = {
                            DialogTools.showDialogError(context)
                            Bugsnag.notify(it)
                        },
                        onComplete = {
                            applicationViewModel.stopAllSynchro()
                            MainLoginActivity.startLoginActivity(
                                context,
                                "TYPE_TRAINEE",
                                "MANUAL_LOGOUT"
                            )
                            activity?.finish()
                        }
                    )
            }
        }

        accountSettingTraineeBinding.bSettingNotification.setOnClickListener {
            NotificationSettingTraineeDialog.showDialog(childFragmentManager)
        }

        accountSettingTraineeBinding.bConfidential.setOnClickListener {
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://app.example/privacy")
                )
            )
        }

        // The loader stays visible until the trainee list emits or fails.
        loadingInfoTrainee(true)
        // The loader is hidden in both outcomes, so neither a failure nor a result leaves the
        // spinner showing.
        disposableList["getListTrainees"]?.dispose()
        disposableList["getListTrainees"] = viewModel.getListTrainees()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = {
                    loadingInfoTrainee(false)
                    DialogTools.showDialogError(context)
                    BugsnagTools.notifyException(it)
                },
                onSuccess = {
                    loadingInfoTrainee(false)
                    updateInfoTrainees(it)
                }
            )

        accountSettingTraineeBinding.tLastConnectionText.text =
            getString(
                R.string.last_connection_text, viewModel.getLastConnexionMode(context),
                viewModel.lastDateConnexion()?.let {
                    // The format pattern gives day, abbreviated month and four-digit year in the
                    // device locale. It runs only when lastDateConnexion returns a non-null date.
                    SimpleDateFormat(
                        "d MMM yyyy", Locale.getDefault()
                    ).format(it)
                }
            )


        // Observing with viewLifecycleOwner stops updates once the view is destroyed. The label is
        // recomputed from applicationViewModel on each emission; the emitted value itself is
        // ignored.
        applicationViewModel.lastSynchroDate
            .observe(viewLifecycleOwner) {
                accountSettingTraineeBinding.tLastSynchronisationText.text =
                    applicationViewModel.getLastSynchronisationText()
            }

        accountSettingTraineeBinding.tCurrentVersionText.text = getString(
            R.string.version,
            "1.11.2"
        )

        // The horizontal orientation makes organisation cards scroll sideways; false keeps
        // left-to-right order.
        infoTraineeBinding.recyclerView.layoutManager = LinearLayoutManager(
            context,
            LinearLayoutManager.HORIZONTAL,
            false
        )
        infoTraineeBinding.recyclerView.adapter = adapter
    }

    /**
     * GONE also removes the loader's layout space, unlike INVISIBLE.
     */
    private fun loadingInfoTrainee(isLoading: Boolean) {
        if (isLoading)
            infoTraineeBinding.infoLoading.visibility = View.VISIBLE
        else
            infoTraineeBinding.infoLoading.visibility = View.GONE
    }

    private fun updateInfoTrainees(listTrainees: List<TraineeOrganisationUi>) {
        adapter.list = listTrainees
        // When Util.getCurrentDisplay returns null, the width and height fall back to 0.
        // notifyDataSetChanged rebinds every item because the whole list is replaced.
        adapter.currentMaxWidth = Util.getCurrentDisplay(context, activity)?.widthPixels ?: 0
        adapter.currentMaxHeight = Util.getCurrentDisplay(context, activity)?.heightPixels ?: 0
        adapter.notifyDataSetChanged()
        // The text is the label resource followed by a single space and the email.
        infoTraineeBinding.email.text = getString(R.string.email_label) + " " + viewModel.getEmail()
    }

    /**
     * Shows the debug section and binds its included layout. It reattaches every listener and adds
     * a new observer each time it is called.
     */
    private fun updateDebugView() {
        accountSettingTraineeBinding.rDebugSetting.visibility = View.VISIBLE
        val debugSettingTraineeBinding = IncludeDebugSettingTraineeBinding.bind(accountSettingTraineeBinding.iDebugSetting.root)

        debugSettingTraineeBinding.bTest1.setOnClickListener {
            viewModel.resetSynchro()
            // Handler() uses the calling thread's looper, which is the main thread inside a click.
            // The forced sync therefore runs 5000 ms after the reset on that thread.
            Handler().postDelayed({ applicationViewModel.forceRunSynchro() }, 5000)
        }

        debugSettingTraineeBinding.bTest3.setOnClickListener {
            disposableList["cleanNotification"]?.dispose()
            // Both the success and the failure path only log, so the user gets no visible
            // feedback.
            disposableList["cleanNotification"] = viewModel.cleanNotification()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                    onError = { Timber.e("cleanNotification fail"); it.printStackTrace() },
                    onComplete = { Timber.e("cleanNotification success") }
                )
        }

        debugSettingTraineeBinding.bTest4.setOnClickListener {
            disposableList["sendNotificationTest"]?.dispose()
            // requireContext() throws if the fragment is detached when this is tapped.
            disposableList["sendNotificationTest"] = viewModel.sendNotificationTest(requireContext())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                    onError = { Timber.e("sendNotificationTest fail"); it.printStackTrace() },
                    onComplete = { Timber.e("sendNotificationTest success") }
                )
        }

        debugSettingTraineeBinding.bTest5.setOnClickListener {
            viewModel.testRestUserPreferenceData()
        }

        debugSettingTraineeBinding.bTest6.setOnClickListener {
            viewModel.testOldDateSynchro()
        }

        // Shows the name of the current synchronisation state enum constant; the observer also
        // stops with the view lifecycle.
        applicationViewModel.synchroOutState.observe(viewLifecycleOwner) {
            debugSettingTraineeBinding.tSynchro.text = it.name
        }
    }

    /**
     * Called by the adapter for a tapped item. It opens a dialog for that item in the child
     * fragment manager, so the dialog's lifetime is tied to this fragment.
     */
    internal fun traineeOrganisationAction(item : TraineeOrganisationUi) {
        TraineeOrganisationDialog(item).show(childFragmentManager, "TraineeOrganisationDialog")
    }
}
