/*
 * Builds the trainer account screen: it inflates one layout plus three included sections, fills
 * them from shared view models and wires each button to a dialog, an activity or an Rx call. Each
 * Rx subscription is stored in the inherited disposableList under a key for its action, and the
 * previous entry under that key is disposed first, so a repeated tap replaces the earlier request
 * instead of running beside it. Longer calls switch viewLoading on before subscribing and off in
 * every result branch, observing on the main thread before touching views. QR login runs as a
 * chain: camera permission, connectivity check, scan dialog, confirmation of the decoded payload,
 * then a remote login whose outcome is reported in an information dialog.
 */
package fr.dallavan.bienvenueformation.ui.account

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import com.bugsnag.android.Bugsnag
import fr.dallavan.bienvenueformation.ApplicationViewModel
import fr.dallavan.bienvenueformation.R
import fr.dallavan.bienvenueformation.databinding.AccountFragmentBinding
import fr.dallavan.bienvenueformation.databinding.AccountHeaderBinding
import fr.dallavan.bienvenueformation.databinding.AccountSettingBinding
import fr.dallavan.bienvenueformation.databinding.IncludeDebugSettingBinding
import fr.dallavan.bienvenueformation.databinding.InfoLayoutBinding
import fr.dallavan.bienvenueformation.model.mapper.PostTrainer
import fr.dallavan.bienvenueformation.ui.base.BaseFragment
import fr.dallavan.bienvenueformation.ui.base.BaseTrainerActivity
import fr.dallavan.bienvenueformation.ui.base.ConnectivityLiveData
import fr.dallavan.bienvenueformation.ui.docs.DocDownloadActivity
import fr.dallavan.bienvenueformation.ui.login.MainLoginActivity
import fr.dallavan.bienvenueformation.ui.login.QrDialog
import fr.dallavan.bienvenueformation.ui.main.MainViewModel
import fr.dallavan.bienvenueformation.ui.passwordManagement.PasswordManagementDialog
import fr.dallavan.bienvenueformation.utils.BugsnagTools
import fr.dallavan.bienvenueformation.utils.DialogTools
import im.crisp.client.ChatActivity
import im.crisp.client.Crisp
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.kotlin.subscribeBy
import java.io.File
import java.util.Date
import org.json.JSONObject
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import timber.log.Timber

class AccountFragment : BaseFragment() {

    companion object {
        const val TAG = "AccountFragment"
        fun newInstance(): AccountFragment {
            return AccountFragment()
        }
    }

    /**
     * Registered as a property initializer so it exists before the fragment is started, which the
     * activity result API requires. A grant leads into the same connectivity check and scan dialog
     * as the button path. A refusal offers a dialog whose confirm action asks the hosting
     * BaseTrainerActivity to open its authorisation screen, so this fragment must be hosted by
     * that activity type.
     */
    private val permissionCameraLauncher =
        registerForActivityResult(
            ActivityResultContracts.RequestPermission()
        ) { isGranted ->
            if (isGranted) {
                openQrScanDialog()
            } else {
                DialogTools.showDialog(
                    context,
                    R.string.error_title_autoristaion,
                    R.string.error_autoristaion,
                    true,
                    { (activity as BaseTrainerActivity).openAutorisationScreen() },
                    { }
                )
            }
        }

    /**
     * Set in onCreateView; any use before that, or after the view is gone, throws because these
     * are lateinit.
     */
    private lateinit var binding: AccountFragmentBinding
    private lateinit var accountSettingBinding: AccountSettingBinding
    private lateinit var acountHeaderBinding: AccountHeaderBinding
    private lateinit var infoLayoutBinding: InfoLayoutBinding

    /**
     * Both view models are scoped to the activity, so other fragments of the same activity see the
     * same instances and the same trainer data.
     */
    private val viewModel: AccountViewModel by sharedViewModel<AccountViewModel>()
    private val mainViewModel: MainViewModel by sharedViewModel<MainViewModel>()
    private val applicationViewModel: ApplicationViewModel by inject()
    private val connectivityLiveData: ConnectivityLiveData by inject()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = AccountFragmentBinding.inflate(inflater, container, false)
        // The header, info and settings sections are included layouts inside the main layout, so
        // each gets its own binding bound to the included root rather than being inflated
        // separately.
        acountHeaderBinding = AccountHeaderBinding.bind(binding.include6.root)
        infoLayoutBinding = InfoLayoutBinding.bind(binding.infoLayout.root)
        accountSettingBinding = AccountSettingBinding.bind(binding.accountSetting.root)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        infoLayoutBinding.organization.text =
            getString(R.string.organization, viewModel.getOrganizationName())
        // The day count both selects the plural form and fills the placeholder, so a value of 3
        // picks the plural variant and shows 3, while 1 picks the singular one.
        accountSettingBinding.tAllowSmsHelp.text = resources.getQuantityString(
            R.plurals.setting_allow_sms_help,
            viewModel.getNbOfDaysBeforeSendingAlert(),
            viewModel.getNbOfDaysBeforeSendingAlert()
        )

        // A null trainer leaves the previous texts and switch state untouched. Setting allowSms
        // here fires the change listener below, which then finds the stored value already matches
        // and only clears the loading state.
        mainViewModel.getTrainer().observe(viewLifecycleOwner) { trainer ->
            trainer?.apply {
                infoLayoutBinding.fullname.text =
                    getString(R.string.format_space_between, firstname, lastname)
                infoLayoutBinding.email.text = email
                infoLayoutBinding.phone.text = phone
                accountSettingBinding.allowSms.isChecked = hasEnableAlerts
            }
        }
        accountSettingBinding.bNotificationSetting.setOnClickListener {
            NotificationSettingTrainerDialog.showDialog(childFragmentManager)
        }

        // Fetches the current trainer before deciding, so the server is called only when the new
        // switch state differs from the stored hasEnableAlerts. Example: stored true and switch
        // turned off sends hasEnableAlerts = false; stored true and switch reported on, as after a
        // programmatic set, takes the else branch and sends nothing.
        accountSettingBinding.allowSms.setOnCheckedChangeListener { button, isChecked ->
            viewLoading(true)
            disposableList["getTrainerRx"]?.dispose()
            disposableList["getTrainerRx"] = mainViewModel.getTrainerRx()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                    onError = {
                        viewLoading(false)
                        BugsnagTools.notifyException(it)
                        DialogTools.showDialogError(context, it)
                    },
                    onSuccess = { currentTrainer ->
                        if ((currentTrainer.hasEnableAlerts && !isChecked) ||
                            !currentTrainer.hasEnableAlerts && isChecked
                        ) {
                            disposableList["editTrainer"]?.dispose()
                            disposableList["editTrainer"] =
                                viewModel.editTrainer(
                                    PostTrainer(hasEnableAlerts = isChecked, updatedAt = Date())
                                ).observeOn(AndroidSchedulers.mainThread())
                                    .subscribeBy(
                                        onError = { throwable ->
                                            viewLoading(false)
                                            BugsnagTools.notifyException(throwable)
                                            DialogTools.showDialogError(context, throwable)
                                            button.isChecked = currentTrainer.hasEnableAlerts
                                        },
                                        onComplete = {
                                            viewLoading(false)
                                        }
                                    )
                        } else {
                            viewLoading(false)
                            button.isChecked = currentTrainer.hasEnableAlerts
                        }
                    }
                )
        }

        // Tapping the whole row flips the switch, which goes through the same change listener as a
        // direct toggle.
        accountSettingBinding.cAllowSms.setOnClickListener {
            accountSettingBinding.allowSms.isChecked =
                !accountSettingBinding.allowSms.isChecked
        }

        accountSettingBinding.bSecurity.setOnClickListener {
            SecurityDialog().show(
                parentFragmentManager.beginTransaction(),
                "Security.Dialog"
            )
        }

        // Logout is confirmed first; only the positive button starts the logout call.
        acountHeaderBinding.bLogout.setOnClickListener {
            context?.let { context ->
                val builder = AlertDialog.Builder(context)
                builder.setTitle(R.string.logout_title)
                builder.setMessage(R.string.logout_confirm)
                builder.setNegativeButton(R.string.cancel) { dialog, _ -> dialog.cancel() }
                builder.setPositiveButton(R.string.logout) { _, _ ->
                    disposableList["logout"]?.dispose()
                    // On success the login activity is started with a trainer type and a
                    // manual-logout reason, then the hosting activity is finished so the user
                    // cannot navigate back into the account screen.
                    disposableList["logout"] = mainViewModel
                        .logout()
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeBy(
                            onError = {
                                DialogTools.showDialogError(this@AccountFragment.context)
                                Timber.e(it)
                                Bugsnag.notify(it)
                            },
                            onComplete = {
                                MainLoginActivity.startLoginActivity(
                                    this@AccountFragment.context,
                                    "TYPE_TRAINER",
                                    "MANUAL_LOGOUT"
                                )
                                activity?.finish()
                            }
                        )
                }
                val dialog = builder.create()
                dialog.show()
                // The dialog's buttons only exist once it has been shown, so the red text colour
                // has to be applied after show().
                dialog.getButton(AlertDialog.BUTTON_POSITIVE)
                    .setTextColor(ContextCompat.getColor(context, android.R.color.holo_red_light))
            }
        }

        infoLayoutBinding.bModify.setOnClickListener {
            // Form, security and about dialogs use the parent fragment manager, while password, QR
            // and notification dialogs use this fragment's child manager, so they are tied to
            // different lifecycles.
            FormTrainerFragment.newInstance()
                .show(parentFragmentManager.beginTransaction(), "FormTrainerFragment")
        }

        accountSettingBinding.bAbout.setOnClickListener {
            AboutFragment.newInstance().apply {
                // request code of the about screen
                setTargetFragment(this@AccountFragment, 9)
                show(
                    this@AccountFragment.parentFragmentManager.beginTransaction(), "AboutFragment"
                )
            }
        }

        // The text combines the last connection mode, which needs a context, and the last
        // connection text, both read from the view model when the view is created, not refreshed
        // later.
        accountSettingBinding.tLastConnectionText.text = getString(
            R.string.last_connection_text,
            viewModel.getLastModeConnexion(requireContext()),
            viewModel.getLastConnexionText()
        )

        accountSettingBinding.bPassword.setOnClickListener {
            PasswordManagementDialog().apply {
                isCancelable = true
                show(this@AccountFragment.childFragmentManager, "PasswordManagementDialog")
            }
        }

        // Permission is checked before connectivity; without the camera permission the request is
        // launched and the launcher callback continues the flow.
        accountSettingBinding.bQr.setOnClickListener {
            if (ActivityCompat.checkSelfPermission(
                    requireContext(),
                    Manifest.permission.CAMERA
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                // Any connectivity value other than 2 shows the offline-action error instead of
                // the scanner.
                if (connectivityLiveData.isConnected() != 2) {
                    context?.let { context ->
                        DialogTools.showErrorOfflineAction(context)
                    }
                } else {
                    // The scanner reports its decoded JSON through onQrLoginSend.
                    QrDialog(this::onQrLoginSend)
                        .show(childFragmentManager, "QrDialog")
                }
            } else {
                permissionCameraLauncher.launch(Manifest.permission.CAMERA)
            }
        }
        accountSettingBinding.bPdfDownloadAttendance.setOnClickListener {
            context?.let { context ->
                // 2: attendance documents
                DocDownloadActivity.startDocAttendanceActivity(
                    context,
                    viewModel.getTrainerId(),
                    2
                )
            }
        }

        accountSettingBinding.bPdfDownloadSurvey.setOnClickListener {
            context?.let { context ->
                // 1: survey documents
                DocDownloadActivity.startDocAttendanceActivity(
                    context,
                    viewModel.getTrainerId(),
                    1
                )
            }
        }

        // User email and session values are pushed to the chat SDK before its chat activity opens,
        // so the conversation carries the trainer's identity, app version, Android SDK level and
        // trainer id.
        accountSettingBinding.bContact.setOnClickListener {
            context?.let { context ->
                Crisp.setUserEmail(viewModel.getEmailTrainer())
                Crisp.setSessionString("Application Version", "1.11.2")
                Crisp.setSessionInt("Android Version id", Build.VERSION.SDK_INT)
                Crisp.setSessionInt("TrainerId", viewModel.getTrainerId())
                startActivity(Intent(context, ChatActivity::class.java))
            }
        }

        accountSettingBinding.bHelp.setOnClickListener {
            if (context != null) {
                startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("https://helpcenter.example/fr/category/application-android-1ecwd62/")
                    )
                )
            }
        }

        accountSettingBinding.bExport.setOnClickListener {

            viewLoading(true)
            disposableList["exportToDataSynchronisationToCsv"]?.dispose()
            // The cache directory may be null, in which case the view model receives null. On
            // success the returned path is turned into a content URI through the FileProvider
            // authority from resources so the receiving app can read the file, and it is shared as
            // a zip through ACTION_SEND.
            disposableList["exportToDataSynchronisationToCsv"] =
                viewModel.exportToDataSynchronisationToCsv(context?.externalCacheDir)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeBy(
                        onError = {
                            viewLoading(false)
                            DialogTools.showDialogError(
                                context,
                                R.string.error_no_esport_synchro
                            )
                        },
                        onSuccess = {
                            val path: Uri = FileProvider.getUriForFile(
                                requireContext(),
                                requireContext().getString(R.string.authority_provide),
                                File(it)
                            )

                            val intent = Intent(Intent.ACTION_SEND)
                            intent.type = "application/zip";
                            intent.putExtra(Intent.EXTRA_STREAM, path)
                            viewLoading(false)
                            startActivity(intent)
                        }
                    )
        }
    }

    /**
     * INVISIBLE keeps the settings block's space in the layout while the progress bar shows, so
     * the screen does not jump when loading ends.
     */
    fun viewLoading(isLoading: Boolean) {
        if (isLoading) {
            accountSettingBinding.baseLl.visibility = View.INVISIBLE
            accountSettingBinding.progressBar.visibility = View.VISIBLE
        } else {
            accountSettingBinding.baseLl.visibility = View.VISIBLE
            accountSettingBinding.progressBar.visibility = View.GONE
        }
    }

    /**
     * Reveals the debug section and wires its buttons; the notification test uses the same
     * dispose-then-store pattern and clears loading on both error and completion.
     */
    fun debugOptionCreate() {
        val binding = IncludeDebugSettingBinding.bind(accountSettingBinding.iDebugSetting.root)
        accountSettingBinding.rDebugSetting.visibility = View.VISIBLE
        binding.bNotificationGenerate.setOnClickListener {
            viewLoading(true)
            disposableList["generateNotificationTest"]?.dispose()
            disposableList["generateNotificationTest"] =
                viewModel.generateNotificationTest(requireContext())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeBy(
                        onError = { viewLoading(false) },
                        onComplete = { viewLoading(false) }
                    )
        }
        binding.bDeleteDay.setOnClickListener {
        }

        binding.bDeletePref.setOnClickListener {
            viewModel.resetDeletePref()
        }

        binding.bMicroLogin.setOnClickListener {
        }

        binding.bMemoryClean.setOnClickListener {
            viewModel.testRestUserPreferenceData()
        }

        binding.bSynchroDate.setOnClickListener {
            viewModel.testOldDateSynchro()
        }

        binding.bCleanDay.setOnClickListener {
        }

        // Mirrors the shared synchronisation status into a label; unlisted statuses are shown with
        // an else prefix and their raw value.
        applicationViewModel.synchroOutState.observe(viewLifecycleOwner) { status ->
            binding.tConnectionStateTitle.text =
                "Etats de connection : " + when (status) {
                    ApplicationViewModel.Companion.SYNCHRO_STATUS.PAUSE -> "SYNCRO_PAUSE"
                    ApplicationViewModel.Companion.SYNCHRO_STATUS.IN -> "SYNCRO_IN"
                    ApplicationViewModel.Companion.SYNCHRO_STATUS.OUT -> "SYNCRO_OUT"
                    ApplicationViewModel.Companion.SYNCHRO_STATUS.ERROR -> "SYNCRO_ERROR"
                    ApplicationViewModel.Companion.SYNCHRO_STATUS.STOP -> "SYNCRO_STOP"
                    else -> "else $status"
                }
        }
    }

    /**
     * Same connectivity gate and scanner as the QR button, used after the permission is granted
     * through the launcher.
     */
    fun openQrScanDialog() {
        if (connectivityLiveData.isConnected() != 2) {
            context?.let { context ->
                DialogTools.showErrorOfflineAction(context)
            }
        } else {
            QrDialog(this::onQrLoginSend)
                .show(childFragmentManager, "QrDialog")
        }
    }

    override fun onDestroy() {
        accountSettingBinding.progressBar.visibility = View.GONE
        super.onDestroy()
    }

    /**
     * The payload must hold a t entry, passed with the trainer id to remoteLogin. Without it, an
     * exception with no message is reported, which informationDialog shows as the unknown-error
     * text.
     */
    private fun callQrValidation(json: JSONObject) {
        if (json.has("t")) {
            disposableList["remoteLogin"]?.dispose()
            disposableList["remoteLogin"] = viewModel
                .remoteLogin(viewModel.getTrainerId(), json.getString("t"))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                    onError = {
                        informationDialog(it)
                    },
                    onComplete = {
                        informationDialog()
                    }
                )
        } else {
            informationDialog(Exception())
        }
    }

    /**
     * Called by the scanner with the decoded payload; the n value is inserted into the
     * confirmation message, and only a yes answer continues to callQrValidation.
     */
    private fun onQrLoginSend(json: JSONObject) {
        // Display dialog confirmation; a payload without "n" gets the error dialog instead.
        if (!json.has("n")) {
            informationDialog(Exception())
            return
        }
        activity?.let {
            val builder = AlertDialog.Builder(it)
            builder.setTitle(R.string.menu_login_qr)
            builder.setMessage(getString(R.string.access_confirm_device, json.getString("n")))
            builder.setPositiveButton(R.string.yes) { dialog, _ ->
                callQrValidation(json)
                dialog.dismiss()
            }
            builder.setNegativeButton(R.string.no) { dialog, _ -> dialog.dismiss() }
            builder.show()
        }
    }

    /**
     * A null throwable means success; otherwise its message is shown, or the unknown-error text
     * when the message is null. Nothing is shown once the fragment has no context.
     */
    private fun informationDialog(throwable: Throwable? = null) {
        context?.let {
            if (throwable != null) {
                DialogTools.showBasicDialog(
                    it,
                    getString(R.string.error),
                    throwable.message ?: getString(R.string.error_unknown)
                )
            } else {
                DialogTools.showBasicDialog(
                    it,
                    getString(R.string.success),
                    getString(R.string.success_login_qr)
                )
            }
        }
    }
}
