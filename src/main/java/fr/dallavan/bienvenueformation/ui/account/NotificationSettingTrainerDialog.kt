/*
 * A dialog that lets a trainer turn four notification settings on or off and saves each change
 * right away. onCreate reads the stored NotificationTrainerSetting once. onViewCreated builds one
 * switch row per setting and wires the buttons. actionSwitch, given to the adapter as its
 * callback, updates the in-memory setting, writes the whole object back and drives the progress
 * display through isLoading. Confirm asks for the notification permission on Android 13 and above
 * before closing, and any running write is disposed when the dialog is dismissed.
 */
package fr.dallavan.bienvenueformation.ui.account

import android.Manifest
import android.content.DialogInterface
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import fr.dallavan.bienvenueformation.R
import fr.dallavan.bienvenueformation.data.UserPreferenceManager
import fr.dallavan.bienvenueformation.databinding.DialogNotificationTrainerSettingBinding
import fr.dallavan.bienvenueformation.model.data.NotificationTrainerSetting
import fr.dallavan.bienvenueformation.model.enums.NotificationEnum
import fr.dallavan.bienvenueformation.model.uiObject.UiNotificationSwitch
import fr.dallavan.bienvenueformation.utils.DialogTools
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.kotlin.subscribeBy
import org.koin.android.ext.android.inject

class NotificationSettingTrainerDialog : DialogFragment() {
    private lateinit var biniding: DialogNotificationTrainerSettingBinding

    private var disposable: Disposable? = null
    /**
     * Registered as a field initializer because the result API must be registered before the
     * fragment is created. The callback ignores the result, so the dialog closes whether the
     * permission is granted or denied.
     */
    private var permissionNotificationLauncher: ActivityResultLauncher<String>? =
        registerForActivityResult(
            ActivityResultContracts.RequestPermission()
        ) {
            dismiss()
        }

    private lateinit var mNotificationTrainerSetting: NotificationTrainerSetting
    private val userPreferenceManager: UserPreferenceManager by inject()

    /**
     * Starts with an empty list; onViewCreated fills it once the stored setting is available.
     */
    private var adapter = NotificationSwithAdapter(listOf(), ::actionSwitch)
    /**
     * True while a save is running. The observer in onViewCreated then hides the list and the
     * confirm button behind the progress bar.
     */
    private val isLoading = MutableLiveData(false)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(
            STYLE_NORMAL,
            android.R.style.Theme_DeviceDefault_Light_Dialog_NoActionBar
        )
        // Read once per dialog instance. Each toggle mutates this same object, and the whole
        // object is written back every time.
        mNotificationTrainerSetting = userPreferenceManager.getNotificationTrainerSetting()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        biniding = DialogNotificationTrainerSettingBinding.inflate(inflater, container, false)
        return biniding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        biniding.bConfirm.setOnClickListener {
            // POST_NOTIFICATIONS is a runtime permission only from API 33, so older devices skip
            // the request and just close.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) // true pour Tiramisu ou +
                permissionNotificationLauncher?.launch(Manifest.permission.POST_NOTIFICATIONS)
            else dismiss()
        }
        biniding.bCancel.setOnClickListener { dismiss() }

        // The order here is the on-screen order. Each row carries the stored value and the enum
        // that actionSwitch uses to pick which field to change.
        val list = listOf(
            UiNotificationSwitch(
                getString(R.string.absent_notification_setting),
                mNotificationTrainerSetting.canDayNotificationAbs,
                NotificationEnum.TRAINER_DAY_NOTIFICATION_ABS
            ),
            UiNotificationSwitch(
                getString(R.string.not_started_notification_setting),
                mNotificationTrainerSetting.canDayNotification,
                NotificationEnum.TRAINER_DAY_NOTIFICATION
            ),
            UiNotificationSwitch(
                getString(R.string.element_to_syncro_setting),
                mNotificationTrainerSetting.canElementSynchroReminder,
                NotificationEnum.TRAINER_ELEMENT_SYNCHRO_REMINDER
            ),
            UiNotificationSwitch(
                getString(R.string.notification_trainer_survey_entries_setting),
                mNotificationTrainerSetting.canSurveyEntries,
                NotificationEnum.TRAINER_SURVEY_ENTRIES
            )
        )
        // The adapter object outlives a recreated view, so its list is replaced and refreshed
        // before it is attached.
        adapter.list = list
        adapter.notifyDataSetChanged()

        biniding.notificationList.adapter = adapter
        biniding.notificationList.layoutManager = LinearLayoutManager(
            context,
            LinearLayoutManager.VERTICAL,
            false
        )

        // Bound to viewLifecycleOwner so it stops with the view. The cancel button stays visible
        // during loading.
        isLoading.observe(viewLifecycleOwner) {
            if (it) {
                biniding.notificationList.visibility = View.INVISIBLE
                biniding.bConfirm.visibility = View.INVISIBLE
                biniding.progressBar.visibility = View.VISIBLE
            } else {
                biniding.notificationList.visibility = View.VISIBLE
                biniding.bConfirm.visibility = View.VISIBLE
                biniding.progressBar.visibility = View.INVISIBLE
            }
        }
    }

    internal fun actionSwitch(isChecked: Boolean, currentNotification: NotificationEnum) {
        // postValue lets this run from any thread; the UI change takes effect on a later
        // main-thread pass.
        isLoading.postValue(true)
        // Any enum value outside these four returns here without saving.
        when (currentNotification) {
            NotificationEnum.TRAINER_DAY_NOTIFICATION_ABS -> mNotificationTrainerSetting.canDayNotificationAbs =
                isChecked

            NotificationEnum.TRAINER_DAY_NOTIFICATION -> mNotificationTrainerSetting.canDayNotification =
                isChecked

            NotificationEnum.TRAINER_ELEMENT_SYNCHRO_REMINDER -> mNotificationTrainerSetting.canElementSynchroReminder =
                isChecked

            NotificationEnum.TRAINER_SURVEY_ENTRIES -> mNotificationTrainerSetting.canSurveyEntries =
                isChecked

            else -> return
        }
        // Results are delivered on the main thread, so the error dialog is shown there. Both
        // outcomes clear the loading state. Only the latest subscription is kept, and each toggle
        // replaces the previous one.
        disposable =
            userPreferenceManager.putNotificationTrainerSetting(mNotificationTrainerSetting)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                    onError = {
                        DialogTools.showDialogError(context, it)
                        isLoading.postValue(false)
                    },
                    onComplete = {
                        isLoading.postValue(false)
                    }
                )
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Stops callbacks from a running write once the dialog closes. It stays null if nothing
        // was toggled.
        disposable?.dispose()
        super.onDismiss(dialog)
    }


    companion object {
        const val TAG = "NotificationSettingTrainerDialog"

        /**
         * Shows the trainer notification settings dialog.
         */
        fun showDialog(ft: FragmentManager) {
            // A new instance each time, so onCreate reloads the stored settings.
            val newFragment = NotificationSettingTrainerDialog()
            newFragment.show(ft.beginTransaction(), TAG)
        }
    }


}
