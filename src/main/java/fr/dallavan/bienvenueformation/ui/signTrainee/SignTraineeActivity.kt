/*
 * Runs the trainee sign-in flow on one screen by turning each status of the injected view model
 * into a display state. onCreate reads the section and attendance ids and sets the status to
 * LOADING. The observer registered in onPostCreate then starts the data load and sets
 * WAINT_EMARGER on completion or ERROR on failure, while the other statuses swap a fragment into
 * the container, show the error view or finish the screen. Running subscriptions are kept by name
 * and disposed in onDestroy.
 */
package fr.dallavan.bienvenueformation.ui.signTrainee

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import fr.dallavan.bienvenueformation.R
import fr.dallavan.bienvenueformation.databinding.SignTraineeActivityBinding
import fr.dallavan.bienvenueformation.ui.signTrainee.SignTraineeViewModel.Companion.SignTraineeStatus.EMARGER
import fr.dallavan.bienvenueformation.ui.signTrainee.SignTraineeViewModel.Companion.SignTraineeStatus.ERROR
import fr.dallavan.bienvenueformation.ui.signTrainee.SignTraineeViewModel.Companion.SignTraineeStatus.GEOLOCATION
import fr.dallavan.bienvenueformation.ui.signTrainee.SignTraineeViewModel.Companion.SignTraineeStatus.LOADING
import fr.dallavan.bienvenueformation.ui.signTrainee.SignTraineeViewModel.Companion.SignTraineeStatus.QRCODE
import fr.dallavan.bienvenueformation.ui.signTrainee.SignTraineeViewModel.Companion.SignTraineeStatus.SIGN
import fr.dallavan.bienvenueformation.ui.signTrainee.SignTraineeViewModel.Companion.SignTraineeStatus.SUCCESS
import fr.dallavan.bienvenueformation.ui.signTrainee.SignTraineeViewModel.Companion.SignTraineeStatus.WAINT_EMARGER
import fr.dallavan.bienvenueformation.utils.BugsnagTools
import fr.dallavan.bienvenueformation.utils.DialogTools
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.kotlin.subscribeBy
import org.koin.android.ext.android.inject
import timber.log.Timber

class SignTraineeActivity : AppCompatActivity() {

    private lateinit var binding: SignTraineeActivityBinding
    /**
     * Resolved lazily by Koin on first access, which happens in onCreate when the status is set.
     */
    private val viewModel: SignTraineeViewModel by inject()

    /**
     * onCreate always assigns both ids, using 0 when neither the saved bundle nor the intent has
     * the key, so a missing id arrives here as 0 rather than null.
     */
    var sectionId: Int? = null
    var attendanceId: Int? = null

    /**
     * Keyed by operation name so that restarting an operation can dispose the earlier subscription
     * under the same key; every entry is disposed in onDestroy.
     */
    var disposableList: MutableMap<String, Disposable> = mutableMapOf()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = SignTraineeActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // A saved bundle wins over the intent, so ids restored through onSaveInstanceState are
        // used when the activity is recreated.
        sectionId = if (savedInstanceState != null) { savedInstanceState.getInt(EXTRA_SECTION_ID, 0) } else { intent.getIntExtra(EXTRA_SECTION_ID, 0) }
        attendanceId = if (savedInstanceState != null) { savedInstanceState.getInt(EXTRA_ATTENDANCE_ID, 0) } else { intent.getIntExtra(EXTRA_ATTENDANCE_ID, 0) }
        // The observer does not exist yet; LiveData hands this current value to it once it is
        // registered in onPostCreate and the activity is started, so each creation, including
        // after rotation, reloads the data.
        viewModel.status.value = LOADING

    }


    override fun onSaveInstanceState(outState: Bundle) {
        // The let calls skip a null id, so no key is written and onCreate later falls back to 0.
        sectionId?.let { outState.putInt(EXTRA_SECTION_ID, it) }
        attendanceId?.let { outState.putInt(EXTRA_ATTENDANCE_ID, it) }
        super.onSaveInstanceState(outState)
    }


    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        binding.iBack.setOnClickListener { onBackPressedDispatcher.onBackPressed() }

        // This button only shows in the ERROR state, and it clears the stored exception and
        // warning before leaving.
        binding.bBack.setOnClickListener {
            viewModel.lastException = null
            viewModel.lastWarningStringId = null
            onBackPressedDispatcher.onBackPressed()
        }

        // Each status first resets the views to a baseline with the spinner, error text and back
        // button hidden and the container shown, so a branch only switches on what it needs.
        viewModel.status.observe(this) { name ->
            name?.let {
                binding.progressBar.isVisible = false
                binding.tError.isVisible = false
                binding.bBack.isVisible = false
                binding.fragmentContainer.isVisible = true

                when (name) {
                    LOADING -> {
                        binding.progressBar.isVisible = true
                        if (sectionId == null || attendanceId == null) {
                            BugsnagTools.notifyCustomException(Exception("SignTraineeActivity null param"))
                            viewModel.lastException = java.lang.Exception("sectionId == null || attendanceId == null")
                            // postValue queues ERROR on the main thread, so it is handled after
                            // this callback returns instead of re-entering the observer.
                            viewModel.status.postValue(ERROR)

                        } else {
                            // Cancel any pending load before starting a new one
                            disposableList["getData"]?.dispose()
                            // Callbacks are moved to the main thread because they touch views.
                            // Disposing the previous "getData" subscription first means
                            // re-entering LOADING never leaves two loads running.
                            disposableList["getData"] = viewModel.getAndRefreshData(sectionId!!, attendanceId!!)
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribeBy(
                                    onError = {
                                        viewModel.lastException = it
                                        viewModel.status.postValue(ERROR)
                                    },
                                    onComplete = {
                                        binding.progressBar.isVisible = false
                                        viewModel.lastWarningStringId = null
                                        viewModel.status.postValue(WAINT_EMARGER)
                                    }
                                )
                        }
                    }

                    // This and the next three branches reuse an existing fragment found by its
                    // tag, or create one, and commitNow swaps it in synchronously before the
                    // observer returns.
                    WAINT_EMARGER -> {
                        supportFragmentManager.beginTransaction().apply {
                            replace(R.id.fragment_container, supportFragmentManager.findFragmentByTag("WaitTraineeFragment") ?: WaitTraineeFragment(), "WaitTraineeFragment")
                            setPrimaryNavigationFragment(null)
                            commitNow()
                        }
                    }

                    EMARGER -> {
                        supportFragmentManager.beginTransaction().apply {
                            replace(R.id.fragment_container, supportFragmentManager.findFragmentByTag("EmargTraineeFragment") ?: EmargTraineeFragment(), "EmargTraineeFragment")
                            setPrimaryNavigationFragment(null)
                            commitNow()
                        }
                    }

                    GEOLOCATION -> {
                        supportFragmentManager.beginTransaction().apply {
                            replace(R.id.fragment_container, supportFragmentManager.findFragmentByTag("GeolocationFragment") ?: GeolocationFragment(), "GeolocationFragment")
                            setPrimaryNavigationFragment(null)
                            commitNow()
                        }
                    }

                    SIGN -> {
                        supportFragmentManager.beginTransaction().apply {
                            replace(R.id.fragment_container, supportFragmentManager.findFragmentByTag("SignTraineeFragment") ?: SignTraineeFragment(), "SignTraineeFragment")
                            setPrimaryNavigationFragment(null)
                            commitNow()
                        }
                    }

                    QRCODE -> {
                        Timber.e("TODO QRCODE")
                    }

                    ERROR -> {
                        // The dialog shows the exception stored by whoever set ERROR, and the
                        // container is hidden so only the error text and the back button remain.
                        DialogTools.showDialogError(this, viewModel.lastException)
                        binding.tError.isVisible = true
                        binding.bBack.isVisible = true
                        binding.fragmentContainer.isVisible = false
                    }

                    SUCCESS -> {
                        finish()
                    }

                    else -> {}
                }
            }
        }
    }


    override fun onDestroy() {
        // Disposing each subscription stops load callbacks from touching the binding or the status
        // after the activity is gone.
        disposableList.forEach { it.value.dispose() }
        super.onDestroy()
    }


    companion object {
        const val EXTRA_SECTION_ID = "extra_section_id"
        const val EXTRA_ATTENDANCE_ID = "extra_attendance_id"

        /**
         * Puts both ids under the same keys that onCreate reads and that onSaveInstanceState
         * writes.
         */
        fun startActivity(context: Context, sectionId: Int, attendanceId: Int) {
            val newIntent = Intent(context, SignTraineeActivity::class.java).apply {
                putExtra(EXTRA_SECTION_ID, sectionId)
                putExtra(EXTRA_ATTENDANCE_ID, attendanceId)
            }
            context.startActivity(newIntent)
        }
    }
}
