/*
 * Shows a six-digit PIN screen built on PFLockScreenFragment, either to create a PIN or to check
 * one, and records the outcome in the user preferences held by the view model. Callers start it
 * through the companion helpers, which put the create-mode flag and a type (app lock or
 * emargement) in the intent. onCreate reads these, asks the view model whether a PIN encryption
 * key exists, then shows the lock fragment or an error that ends in logout. In create mode the
 * encoded code is saved and the matching lock flag is enabled; in unlock mode success sets a
 * result code by type before finishing.
 */
package fr.dallavan.bienvenueformation.ui.lockScreen

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.fragment.app.Fragment

import com.beautycoder.pflockscreen.PFFLockScreenConfiguration
import com.beautycoder.pflockscreen.fragments.PFLockScreenFragment

import fr.dallavan.bienvenueformation.R
import fr.dallavan.bienvenueformation.databinding.ActivityLockScreenBinding
import fr.dallavan.bienvenueformation.utils.DialogTools
import fr.dallavan.bienvenueformation.utils.PreferencesHelper
import fr.dallavan.bienvenueformation.utils.Util

import java.util.Calendar
import java.util.Date

import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

import timber.log.Timber

class LockScreenActivity : AppCompatActivity() {
    private val viewModel: PFPinCodeViewModel by viewModel()
    private val preferences: PreferencesHelper by inject()
    private lateinit var binding: ActivityLockScreenBinding
    /**
     * Both fields are filled from the intent in onCreate, before showLockView reads them.
     */
    private var isCreateMode: Boolean = false
    private var type: Int = TYPE_APP

    companion object {
        private const val EXTRA_CREATE_MODE = "extra.create.mode"
        private const val EXTRA_TYPE = "extra.type"

        /**
         * RESULT_LOCK serves both as the request code of the for-result helpers and as the result
         * code set on back; it equals Activity.RESULT_CANCELED (0).
         */
        const val UNLOCK_APP_SUCCESS = 2
        const val UNLOCK_EMARG_SUCCESS = 3
        const val RESULT_LOCK = 0
        const val TYPE_EMARGEMENT = 0
        const val TYPE_APP = 1

        fun startLockScreenActivity(
            context: Context,
            type: Int,
            isCreateMode: Boolean = false,
        ) {
            context.startActivity(initIntent(context, type, isCreateMode))
        }

        /**
         * The caller's onActivityResult sees request code 0 (RESULT_LOCK) and one of the result
         * codes above.
         */
        fun startLockScreenActivityResult(
            activity: Activity,
            type: Int,
            isCreateMode: Boolean = false,
        ) {
            ActivityCompat.startActivityForResult(
                activity,
                initIntent(activity, type, isCreateMode),
                RESULT_LOCK,
                null
            )
        }

        /**
         * The result is delivered to the fragment's onActivityResult, with RESULT_LOCK as the
         * request code.
         */
        fun startLockScreenFragmentResult(
            frag: Fragment,
            type: Int,
            isCreateMode: Boolean = false,
        ) {
            frag.startActivityForResult(
                initIntent(frag.requireContext(), type, isCreateMode),
                RESULT_LOCK
            )
        }

        /** initialise l'intent qui lance [LockScreenActivity]**/
        private fun initIntent(context: Context, type: Int, isCreateMode: Boolean): Intent {
            val intent = Intent(context, LockScreenActivity::class.java)
            intent.putExtra(EXTRA_CREATE_MODE, isCreateMode)
            intent.putExtra(EXTRA_TYPE, type)
            return intent
        }
    }

    @Suppress("DEPRECATION")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLockScreenBinding.inflate(layoutInflater)
        setContentView(binding.root)

        this.isCreateMode = intent.getBooleanExtra(EXTRA_CREATE_MODE, false)
        // A missing type extra falls back to TYPE_APP, so an intent without extras behaves as an
        // app unlock.
        this.type = intent.getIntExtra(EXTRA_TYPE, TYPE_APP)

        // Without a key, unlock mode has nothing to check a code against, so the error dialog
        // leads to logoutAndUnlock.
        viewModel.isPinCodeEncryptionKey {
            if (it) {
                showLockView()
            } else if (isCreateMode)
                showLockView() // dans le cas ou il n'y a pas de clef, je cree un lock donc je l'affiche
            else {
                // error encryption key, je ne peux rien faire
                DialogTools.showDialogError(this, Exception("isPinCodeEncryptionKey error")) {
                    logoutAndUnlock()
                }
            }
        }
    }


    /** Open Lock-Screen (PF ) **/
    private fun showLockView() {
        // While the screen is up, lastLockCheck holds the epoch, so the last check looks stale
        // until a code is created or accepted, when it is set to the current time.
        viewModel.userPreferenceManager.lastLockCheck = Date(0)
        val lockScreenView: PFLockScreenFragment = PFLockScreenFragment()
        val builder: PFFLockScreenConfiguration.Builder =
            PFFLockScreenConfiguration.Builder(this)
                .setCodeLength(6)
                .setClearCodeOnError(true)
                .setErrorVibration(true)
                .setErrorAnimation(true)
                .setNewCodeValidation(true)

        // Fingerprint is offered only when the device supports biometrics and the preference is
        // enabled.
        if (Util.canAuthenticateWithBiometrics(this) && viewModel.userPreferenceManager.isFingerLockEnable == true)
            builder.setUseFingerprint(true)

        // In unlock mode this button is labelled as the lost-code button. Pressing it asks for
        // confirmation before the PIN is cleared and the user logged out.
        lockScreenView.setOnLeftButtonClickListener { _ ->
            // disable pin code
            disableLockScreen()
        }

        if (isCreateMode) {
            // CREATION
            builder
                .setMode(PFFLockScreenConfiguration.MODE_CREATE)
                .setTitle(getString(R.string.lock_screen_title_create))
                .setNewCodeValidationTitle(getString(R.string.lock_screen_title_create_confirm))
                .setNextButton(getString(R.string.confirm))
            // With setNewCodeValidation the code is entered a second time. A mismatch reaches
            // onNewCodeValidationFailed, which only shows an error and leaves the screen open.
            lockScreenView.setCodeCreateListener(object :
                PFLockScreenFragment.OnPFLockScreenCodeCreateListener {
                override fun onCodeCreated(encodedCode: String) {
                    // enregistrer l'info
                    viewModel.userPreferenceManager.lastLockCheck =
                        Calendar.getInstance().time
                    viewModel.userPreferenceManager.pinCodeEncrypted = encodedCode

                    // Both lock types share the single pinCodeEncrypted preference, and only the
                    // flag for the given type is turned on. Any other type value stores the PIN
                    // without enabling either lock.
                    if (type == TYPE_EMARGEMENT) {
                        viewModel.userPreferenceManager.isLockEmargerEnable = true
                    } else if (type == TYPE_APP) {
                        viewModel.userPreferenceManager.isLockModeEnable = true
                    }
                    viewModel.userPreferenceManager.lastLockCheck =
                        Calendar.getInstance().time
                    // No result is set here, so a caller that used a for-result helper receives
                    // RESULT_CANCELED.
                    finish()
                }

                override fun onNewCodeValidationFailed() {
                    // non reussie
                    DialogTools.showDialogError(
                        this@LockScreenActivity,
                        R.string.lock_scree_confirm_error
                    )
                }
            })
        } else {
            // UNLOCK PIN
            builder.setMode(PFFLockScreenConfiguration.MODE_AUTH)
            builder.setTitle(getString(R.string.lock_screen_title))
            builder.setLeftButton(getString(R.string.lost_lock_code))
            // The fragment checks each typed code against this stored encoded PIN.
            lockScreenView.setEncodedPinCode(viewModel.userPreferenceManager.pinCodeEncrypted)
            lockScreenView.setLoginListener(object :
                PFLockScreenFragment.OnPFLockScreenLoginListener {

                // PIN and fingerprint success both lead to onInLockSuccess. The failure callbacks
                // only show a toast and keep the screen open for another try.
                override fun onCodeInputSuccessful() {
                    onInLockSuccess()
                }

                override fun onFingerprintLoginFailed() {
                    Toast.makeText(
                        this@LockScreenActivity,
                        R.string.fail_pincode,
                        Toast.LENGTH_LONG
                    ).show()
                }

                override fun onFingerprintSuccessful() {
                    onInLockSuccess()
                }

                override fun onPinLoginFailed() {
                    Toast.makeText(
                        this@LockScreenActivity,
                        R.string.fail_pincode,
                        Toast.LENGTH_LONG
                    ).show()
                }
            })
        }
        lockScreenView.setConfiguration(builder.build())

        // replace swaps out any earlier lock fragment instead of stacking a second one.
        // commitAllowingStateLoss lets the commit go through even if the key callback arrives
        // after the activity state was saved, at the cost of the fragment not being restored.
        supportFragmentManager
            .beginTransaction()
            .replace(R.id.container_view, lockScreenView)
            .commitAllowingStateLoss()
    }

    /** used to open an AlertDialog to confirm disabling lock-screen **/
    private fun disableLockScreen() {
        val builder = AlertDialog.Builder(this)
        builder.setTitle(R.string.warning)
        builder.setMessage(R.string.confirm_logout_pin)
        //do nothing
        builder.setNeutralButton(
            R.string.cancel
        ) { dialog, which -> dialog.cancel() }
            .setPositiveButton(R.string.ok) { _, _ ->
                logoutAndUnlock()
            }.show()
    }

    /**
     * Both lock flags and the stored PIN are cleared before the login preferences are reset, so no
     * lock stays enabled without a code to check.
     */
    private fun logoutAndUnlock() {
        viewModel.userPreferenceManager.isLockModeEnable = false
        viewModel.userPreferenceManager.isLockEmargerEnable = false
        viewModel.userPreferenceManager.pinCodeEncrypted = ""
        // Vide la session en cours
        preferences.resetLoginPreference()
        finish()
    }

    /**
     * super is not called, so back never closes an app unlock. It finishes only for emargement or
     * in create mode, and then sets RESULT_LOCK (0).
     */
    override fun onBackPressed() {
        Timber.tag("debug").i("onBackPressed LockScreenActivity")
        val returnIntent = Intent()
        when (type) {
            TYPE_EMARGEMENT -> {
                returnIntent.addFlags(
                    Intent.FLAG_ACTIVITY_FORWARD_RESULT
                )
                setResult(RESULT_LOCK, returnIntent)
                finish()
            }
            else -> {
                if (isCreateMode) {
                    setResult(RESULT_LOCK, returnIntent)
                    finish()
                }
            }
        }
    }

    /** Called after a successful unlock **/
    fun onInLockSuccess() {
        // reset last check
        viewModel.userPreferenceManager.lastLockCheck =
            Calendar.getInstance().time
        val returnIntent = Intent()
        returnIntent.addFlags(
            Intent.FLAG_ACTIVITY_FORWARD_RESULT
        )
        // The result code tells the caller which lock was passed: an app unlock returns 2 and an
        // emargement unlock returns 3. Any other type finishes with no result set, so the caller
        // gets RESULT_CANCELED.
        when (type) {
            TYPE_APP -> {
                setResult(UNLOCK_APP_SUCCESS, returnIntent)
            }
            TYPE_EMARGEMENT -> {
                setResult(UNLOCK_EMARG_SUCCESS, returnIntent)
            }
        }
        finish()
    }

}
