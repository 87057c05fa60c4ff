/*
 * Shows a dialog with three switches that edit the trainee's notification preferences and saves
 * each change as soon as it is made. The settings object is loaded in onCreate and copied into the
 * switches in onViewCreated. Each toggle changes that shared object and calls updateData, which
 * writes the whole object. isLoading disables all switches until the write completes or fails.
 * Confirm asks for the notification permission on Android 13 and later before closing, while
 * cancel closes without undoing writes already made.
 */
package fr.dallavan.bienvenueformation.ui.accountTrainee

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
import fr.dallavan.bienvenueformation.data.UserPreferenceManager
import fr.dallavan.bienvenueformation.databinding.DialogNotificationTraineeSettingBinding
import fr.dallavan.bienvenueformation.model.data.NotificationTraineeSetting
import fr.dallavan.bienvenueformation.utils.DialogTools
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.kotlin.subscribeBy
import org.koin.android.ext.android.inject

class NotificationSettingTraineeDialog : DialogFragment() {

    companion object {
        const val TAG = "NotificationSettingTraineeDialog"
        /**
         * Adds a new instance through a fragment transaction, using the same string as TAG.
         */
        fun showDialog(ft: FragmentManager) {
            NotificationSettingTraineeDialog().show(
                ft.beginTransaction(),
                "NotificationSettingTraineeDialog"
            )
        }
    }

    private lateinit var binding: DialogNotificationTraineeSettingBinding
    private val userPreferenceManager: UserPreferenceManager by inject()
    /**
     * Holds true while a write is pending; the observer in onViewCreated turns this into the
     * switches' enabled state.
     */
    private var isLoading: MutableLiveData<Boolean> = MutableLiveData(false)
    /**
     * Holds only the most recent write's subscription, so onDismiss can dispose it.
     */
    private var disposable: Disposable? = null

    /**
     * Assigned in onCreate before onViewCreated reads it, and changed in place by every listener,
     * so each write carries all three flags.
     */
    private lateinit var mNotificationTraineeSetting: NotificationTraineeSetting

    // The dialog closes once the notification permission request has returned
    private var permissionNotificationLauncher: ActivityResultLauncher<String>? =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) {
            // The grant result is not checked: the dialog closes whether the permission was
            // granted or refused.
            dismiss()
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, android.R.style.Theme_DeviceDefault_Light_Dialog_NoActionBar)

        // Read once per fragment creation; later changes are kept in this in-memory copy.
        mNotificationTraineeSetting = userPreferenceManager.getNotificationTraineeSetting()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogNotificationTraineeSettingBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // The checked states are set before the listeners are attached, so these initial values do
        // not start a write.
        binding.notificationSettingIncomingSection.isChecked =
            mNotificationTraineeSetting.incomingSection
        binding.notificationSettingRemainingSignature.isChecked =
            mNotificationTraineeSetting.needSignature
        binding.notificationSettingAbs.isChecked = mNotificationTraineeSetting.absReminder

        // Bound to the view lifecycle, so updates stop when the view is destroyed even if the
        // fragment lives on.
        isLoading.observe(viewLifecycleOwner) {
            if (it) {
                binding.notificationSettingIncomingSection.isEnabled = false
                binding.notificationSettingRemainingSignature.isEnabled = false
                binding.notificationSettingAbs.isEnabled = false
            } else {
                binding.notificationSettingIncomingSection.isEnabled = true
                binding.notificationSettingRemainingSignature.isEnabled = true
                binding.notificationSettingAbs.isEnabled = true
            }
        }

        // postValue applies on a later main-thread pass, so the switches are disabled shortly
        // after the toggle rather than at once.
        binding.notificationSettingIncomingSection.setOnCheckedChangeListener { _, isChecked ->
            isLoading.postValue(true)
            mNotificationTraineeSetting.incomingSection = isChecked
            updateData()
        }

        binding.notificationSettingRemainingSignature.setOnCheckedChangeListener { _, isChecked ->
            isLoading.postValue(true)
            mNotificationTraineeSetting.needSignature = isChecked
            updateData()
        }

        binding.notificationSettingAbs.setOnCheckedChangeListener { _, isChecked ->
            isLoading.postValue(true)
            mNotificationTraineeSetting.absReminder = isChecked
            updateData()
        }

        binding.bConfirm.setOnClickListener {
            // POST_NOTIFICATIONS is a runtime permission only from API 33, so older versions
            // simply close.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                permissionNotificationLauncher?.launch(Manifest.permission.POST_NOTIFICATIONS)
            } else {
                dismiss()
            }
        }

        binding.bCancel.setOnClickListener {
            dismiss()
        }

        // Widens the dialog window to the full screen width and fits its height to the content.
        dialog?.window?.attributes?.apply {
            width = ViewGroup.LayoutParams.MATCH_PARENT
            height = ViewGroup.LayoutParams.WRAP_CONTENT
        }?.let {
            dialog?.window?.attributes = it
        }
    }

    /**
     * On error the switch and the in-memory setting keep the new value; only an error dialog is
     * shown and the switches are re-enabled.
     */
    private fun updateData() {
        disposable = userPreferenceManager.putNotificationTraineeSetting(mNotificationTraineeSetting)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = {
                    DialogTools.showDialogError(context, it)
                    isLoading.postValue(false)
                },
                onComplete = {
                    isLoading.postValue(false)
                })
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Stops a pending write's callbacks from touching the dialog after it closes; disposing a
        // finished subscription has no effect.
        disposable?.dispose()
        super.onDismiss(dialog)
    }
}
