/*
 * Lets the user manage app locking: the lock switch, the fingerprint switch and the spinner
 * choosing userPreferenceManager.lockTimeSecond. initView fills the spinner and calls
 * uptateEditVisibility, which syncs both switches from the preferences and wires their listeners.
 * Toggling the lock switch starts LockScreenActivity for a result. onActivityResult then updates
 * the preferences, deletes the pin code once both lock features are off, and re-runs
 * uptateEditVisibility so the screen matches the stored state.
 */
package fr.dallavan.bienvenueformation.ui.account

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter

import com.beautycoder.pflockscreen.security.PFSecurityManager

import fr.dallavan.bienvenueformation.R
import fr.dallavan.bienvenueformation.databinding.DialogSecurityBinding
import fr.dallavan.bienvenueformation.ui.base.BaseDialogFragment
import fr.dallavan.bienvenueformation.ui.lockScreen.LockScreenActivity
import fr.dallavan.bienvenueformation.utils.Util

import timber.log.Timber

import kotlin.time.Duration.Companion.days
import kotlin.time.Duration.Companion.hours
import kotlin.time.Duration.Companion.minutes

class SecurityDialog : BaseDialogFragment() {

    private lateinit var binding: DialogSecurityBinding

    companion object{
        const val TAG = "Security.Dialog"
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogSecurityBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle takes effect only if it is called before the dialog is created, so it runs in
        // onCreate.
        setStyle(STYLE_NORMAL, android.R.style.Theme_DeviceDefault_Light_DialogWhenLarge_NoActionBar)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the lock screen's request code is handled. UNLOCK_APP_SUCCESS clears lockModeEnable,
        // UNLOCK_EMARG_SUCCESS clears lockEmargerEnable, and any other result changes neither.
        if(requestCode == LockScreenActivity.RESULT_LOCK){
            when (resultCode) {
                LockScreenActivity.UNLOCK_APP_SUCCESS -> {
                    userPreferenceManager.isLockModeEnable = false
                }
                LockScreenActivity.UNLOCK_EMARG_SUCCESS -> {
                    userPreferenceManager.isLockEmargerEnable = false
                }
            }
            // No lock feature left in use: drop the stored pin code
            if(userPreferenceManager.isLockEmargerEnable == false && userPreferenceManager.isLockModeEnable == false){
                PFSecurityManager.getInstance().pinCodeHelper.delete {

                }
            }
            // If the lock screen returns any other result, the preference is unchanged, so this
            // refresh flips the lock switch back to its stored value.
            uptateEditVisibility()
        }
    }

    /**
     * Reads binding, so it must run after onCreateView, as onViewCreated does.
     */
    fun initView(){

        uptateEditVisibility()


        // The order of R.array.seconde_lock must match the position-to-seconds mappings below, in
        // both directions.
        val adapter = ArrayAdapter(requireContext(), android.R.layout.simple_spinner_item, requireContext().resources.getStringArray(R.array.seconde_lock))
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        binding.spinnerBarTime.adapter = adapter

        binding.spinnerBarTime.onItemSelectedListener = object: AdapterView.OnItemSelectedListener{
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, pos: Int, id: Long) {
                // Worked values: position 2 stores 300 seconds, position 4 stores 3600, and
                // position 6 stores 86400. Any position past 6 stores 1.
                when(pos){
                    0 -> userPreferenceManager.lockTimeSecond = 2
                    1 -> userPreferenceManager.lockTimeSecond = 1.minutes.inWholeSeconds.toInt()
                    2 -> userPreferenceManager.lockTimeSecond = 5.minutes.inWholeSeconds.toInt()
                    3 -> userPreferenceManager.lockTimeSecond = 15.minutes.inWholeSeconds.toInt()
                    4 -> userPreferenceManager.lockTimeSecond = 1.hours.inWholeSeconds.toInt()
                    5 -> userPreferenceManager.lockTimeSecond = 8.hours.inWholeSeconds.toInt()
                    6 -> userPreferenceManager.lockTimeSecond = 1.days.inWholeSeconds.toInt()
                    else -> userPreferenceManager.lockTimeSecond = 1
                }
                Timber.tag("debug").i("onItemSelected new time ${userPreferenceManager.lockTimeSecond}")
            }

            override fun onNothingSelected(p0: AdapterView<*>?) {

            }

        }

        // Maps the stored seconds back to a position, for example 900 selects 3. Any unlisted
        // value selects position 0, whose mapping above stores 2 seconds if the listener fires.
        binding.spinnerBarTime.setSelection(when(userPreferenceManager.lockTimeSecond){
            2 -> 0
            1.minutes.inWholeSeconds.toInt() -> 1
            5.minutes.inWholeSeconds.toInt() -> 2
            15.minutes.inWholeSeconds.toInt() -> 3
            1.hours.inWholeSeconds.toInt() -> 4
            8.hours.inWholeSeconds.toInt() -> 5
            1.days.inWholeSeconds.toInt() -> 6
            else -> 0
        })
    }

    private fun uptateEditVisibility() {
        // A null preference counts as off. The fingerprint switch also needs the device to pass
        // Util.canAuthenticateWithBiometrics.
        binding.spinnerBarTime.visibility = if(userPreferenceManager.isLockModeEnable == true) View.VISIBLE else View.GONE
        binding.allowFingerprint.visibility = if(userPreferenceManager.isLockModeEnable == true && Util.canAuthenticateWithBiometrics(binding.root.context)) View.VISIBLE else View.GONE

        // Listeners are detached while the stored values are applied. Otherwise, setting isChecked
        // would open the lock screen or rewrite isFingerLockEnable, so this must run before each
        // reattach.
        binding.allowFingerprint.setOnCheckedChangeListener(null)
        binding.allowLock.setOnCheckedChangeListener(null)

        binding.allowLock.isChecked = userPreferenceManager.isLockModeEnable ?: false
        binding.allowFingerprint.isChecked = userPreferenceManager.isFingerLockEnable ?: false

        // The fingerprint choice is saved at once, with no lock screen involved.
        binding.allowFingerprint.setOnCheckedChangeListener { button, isCheck ->
            userPreferenceManager.isFingerLockEnable = isCheck
        }

        // Either toggle opens the app's lock screen, and turning it on also passes true (create
        // mode). lockModeEnable isn't written here.
        binding.allowLock.setOnCheckedChangeListener{ _, _ ->
            if(!binding.allowLock.isChecked){
                // The switch already shows off, but isLockModeEnable stays true until
                // onActivityResult receives UNLOCK_APP_SUCCESS.
                LockScreenActivity.startLockScreenFragmentResult(this@SecurityDialog, LockScreenActivity.TYPE_APP)

            }else{
                LockScreenActivity.startLockScreenFragmentResult(this@SecurityDialog, LockScreenActivity.TYPE_APP, true)
            }

        }
    }

}
