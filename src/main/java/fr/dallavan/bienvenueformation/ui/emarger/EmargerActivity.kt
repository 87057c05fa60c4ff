/*
 * Runs a screen where attendance is signed. It takes a day number, sequence, section id and mode
 * from the saved state or the launch intent and has EmargerViewModel load them. It then reacts to
 * the view model's status LiveData by showing either a list fragment or, once
 * TrainerSignatureViewModel has loaded the selected trainee's or trainer's data, a signature view.
 * On a tablet the signature pane in the layout is hidden and shown; on a phone fragments are
 * swapped in fragment_container. Each Rx subscription is kept under a key in disposableList, and
 * the previous one is disposed before it is replaced, so only the latest subscription per key
 * stays live.
 */
package fr.dallavan.bienvenueformation.ui.emarger

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.AlertDialog
import fr.dallavan.bienvenueformation.R
import fr.dallavan.bienvenueformation.databinding.ActivityEmargerBinding
import fr.dallavan.bienvenueformation.model.data.TraineeAttendance
import fr.dallavan.bienvenueformation.model.data.TrainerAttendance
import fr.dallavan.bienvenueformation.ui.base.BaseTrainerActivity
import fr.dallavan.bienvenueformation.ui.trainerSignature.TrainerSignatureViewModel
import fr.dallavan.bienvenueformation.utils.DialogTools
import fr.dallavan.bienvenueformation.utils.Util
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.kotlin.subscribeBy
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Back presses, the restored extras and the finish result all pass through this activity, while
 * loading and selection state live in the two view models.
 */
class EmargerActivity : BaseTrainerActivity() {

    /**
     * Assigned in onCreate, which runs before onPostCreate, where every binding access happens.
     */
    lateinit var binding: ActivityEmargerBinding
    private val viewModel: EmargerViewModel by viewModel()
    /**
     * Created once on the first SIGNATURE load on a phone and reused by later ones, so the same
     * fragment instance is put back into the container each time.
     */
    var signfrag: EmargerSignFragment? = null
    /**
     * Obtained with inject rather than the viewModel delegate used for viewModel above.
     */
    private val signatureViewModel: TrainerSignatureViewModel by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityEmargerBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // An enabled callback replaces the default back behaviour, so the activity only closes
        // through tryFinishEmarger or an explicit finish. If fragment_container holds no fragment
        // or has no such view, findFragmentById gives null and the screen tries to finish.
        onBackPressedDispatcher.addCallback(this) {
            with(supportFragmentManager.findFragmentById(R.id.fragment_container)) {
                if (this is EmargerSignFragment) {
                    // Pops the signature entry so the previous back stack entry, usually the list
                    // on a phone, shows again.
                    supportFragmentManager.popBackStackImmediate()
                } else {
                    tryFinishEmarger()
                }
            }
        }
    }

    /**
     * Null view model values are saved as -1, which matches the default onPostCreate uses when an
     * extra is missing. The mode is stored as its enum ordinal.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        outState.putInt(EXTRA_DAY_NUMBER, viewModel.currentDayNumber ?: -1)
        outState.putInt(EXTRA_SEQUENCE, viewModel.currentSequence ?: -1)
        outState.putInt(EXTRA_SECTION_ID, viewModel.currentSectionId ?: -1)
        outState.putInt(EXTRA_MODE, viewModel.currentEmargMode.ordinal)
        super.onSaveInstanceState(outState)
    }

    /**
     * Runs after onRestoreInstanceState, once the layout from onCreate is in place, so binding is
     * ready here.
     */
    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)

        binding.progressBar.visibility = View.VISIBLE

        // Disposes any earlier load so that a repeated call never leaves two initData
        // subscriptions running.
        disposableList["initData"]?.dispose()
        // The Elvis fallback to the intent is used only when the bundle itself is null, which
        // happens on a first launch. After a rotation the saved values win, and a key missing from
        // the bundle gives -1, or the current mode ordinal for the mode.
        disposableList["initData"] = viewModel.initData(
            savedInstanceState?.getInt(EXTRA_DAY_NUMBER, -1)
                ?: intent.getIntExtra(EXTRA_DAY_NUMBER, -1),
            savedInstanceState?.getInt(EXTRA_SEQUENCE, -1)
                ?: intent.getIntExtra(EXTRA_SEQUENCE, -1),
            savedInstanceState?.getInt(EXTRA_SECTION_ID, -1)
                ?: intent.getIntExtra(EXTRA_SECTION_ID, -1),
            savedInstanceState?.getInt(EXTRA_MODE, viewModel.currentEmargMode.ordinal)
                ?: intent.getIntExtra(EXTRA_MODE, viewModel.currentEmargMode.ordinal)
        ).observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onError = {
                binding.progressBar.visibility = View.GONE
                DialogTools.showDialogError(this, it) {
                    // The callback passed to the error dialog finishes the activity, so a failed
                    // initial load closes the screen.
                    finish()
                }
            }, onComplete = {
                binding.progressBar.visibility = View.GONE
            })

        // Every new selection hides the tablet signature pane until the SIGNATURE branch below has
        // loaded that element's data and shown it again. emargerSignFragment is nullable because
        // not every layout has it.
        viewModel.currentElementSelected.observe(this) {
            if (Util.isTablet(this)) {
                binding.emargerSignFragment?.visibility = View.INVISIBLE
            }
        }

        // For each non-null status, dataListChange must complete before any fragment change, and a
        // failure only shows an error with no switch.
        viewModel.emargeStatusFragment.observe(this) { frag ->
            if (frag != null) {
                // Rapid status changes dispose the pending refresh, so only the last status
                // triggers a fragment switch.
                disposableList["dataListChange"]?.dispose()
                disposableList["dataListChange"] =
                    viewModel.dataListChange().observeOn(AndroidSchedulers.mainThread())
                        .subscribeBy(onError = {
                            DialogTools.showDialogError(this, it)
                        },

                            onComplete = {
                                when (frag) {
                                    // On a phone a new list fragment replaces the container and
                                    // goes on the back stack. On a tablet this branch does
                                    // nothing. commitAllowingStateLoss is used because the Rx
                                    // callback can arrive after onSaveInstanceState.
                                    EmargerViewModel.Companion.StatusFragment.LIST -> {
                                        if (binding.fragmentContainer != null) {
                                            val list =
                                                EmargerListFragment()

                                            // auto display list for mobile (not tablet)
                                            if (!Util.isTablet(this)) {
                                                supportFragmentManager.beginTransaction()
                                                    .replace(R.id.fragment_container, list)
                                                    .addToBackStack(null).commitAllowingStateLoss()
                                            }
                                        }
                                    }
                                    EmargerViewModel.Companion.StatusFragment.SIGNATURE -> {
                                        // If the selected element is neither a TraineeAttendance
                                        // nor a TrainerAttendance, load stays null and nothing is
                                        // shown.
                                        val data = viewModel.currentElementSelected.value?.elem
                                        var load: Completable? = null

                                        when (data) {
                                            is TraineeAttendance -> {
                                                // Marks the signature data as not ready before a new
                                                // load starts. postValue delivers this on the main
                                                // thread later rather than at once.
                                                signatureViewModel.isDataIsReady.postValue(false)
                                                // Section id, day number, sequence and the trainee's
                                                // remote id must all be non-null here, or the !!
                                                // operators throw.
                                                load = signatureViewModel.initDataTrainee(
                                                    viewModel.currentSectionId!!,
                                                    viewModel.currentDayNumber!!,
                                                    (viewModel.currentElementSelected.value!!.elem!! as TraineeAttendance).traineeRemoteId!!,
                                                    viewModel.currentSequence!!,
                                                    false
                                                )
                                            }
                                            is TrainerAttendance -> {
                                                signatureViewModel.isDataIsReady.postValue(false)
                                                // Same as the trainee case, but it passes the
                                                // trainer's id, which is used without a null
                                                // assertion.
                                                load = signatureViewModel.initDataTrainer(
                                                    viewModel.currentSectionId!!,
                                                    viewModel.currentDayNumber!!,
                                                    (viewModel.currentElementSelected.value!!.elem!! as TrainerAttendance).trainerId,
                                                    viewModel.currentSequence!!,
                                                    false
                                                )
                                            }
                                        }

                                        if (load != null) {
                                            // Disposes a signature load that is still running, so
                                            // a quick second selection cannot finish after and
                                            // override the newer one.
                                            disposableList["loading"]?.dispose()
                                            disposableList["loading"] = load.observeOn(
                                                AndroidSchedulers.mainThread()
                                            ).subscribeBy(onError = {
                                                DialogTools.showDialogError(
                                                    this,
                                                    it
                                                )
                                            }, onComplete = {
                                                // auto display sign for tablet
                                                if (Util.isTablet(this)) {
                                                    // Shows the pane that the currentElementSelected
                                                    // observer hid, now that the data is loaded.
                                                    binding.emargerSignFragment?.visibility = View.VISIBLE
                                                } else {
                                                    if (binding.fragmentContainer != null) {
                                                        if (signfrag == null) {
                                                            signfrag = EmargerSignFragment()
                                                        }
                                                        // Putting this on the back stack lets the back
                                                        // callback pop back to the list.
                                                        supportFragmentManager.beginTransaction()
                                                            .replace(
                                                                R.id.fragment_container,
                                                                signfrag!!
                                                            ).addToBackStack(null)
                                                            .commitAllowingStateLoss()
                                                    }
                                                }
                                            })
                                        }
                                    }
                                    else -> {}
                                }
                            })
            }
        }
    }

    /**
     * Called from the back callback. The result, if any, goes to the ActivityResultLauncher given
     * to startEmargerActivity.
     */
    fun tryFinishEmarger() {
        when (viewModel.currentEmargMode) {
            // For these four modes the screen closes at once without confirmation, and the result
            // code tells the caller whether it could be finished.
            EmargerViewModel.Companion.EmargMode.SIMPLE, EmargerViewModel.Companion.EmargMode.MAIL, EmargerViewModel.Companion.EmargMode.CALL, EmargerViewModel.Companion.EmargMode.LINK -> {
                // UNFINISHABLE gives RESULT_CANCELED and any other status gives RESULT_OK. Both
                // carry the mode's enum name under EXTRA_EMARGER_MODE.
                if (viewModel.buttonFinishStatus.value == EmargerViewModel.Companion.StatusButton.UNFINISHABLE) {
                    setResult(
                        Activity.RESULT_CANCELED,
                        Intent().putExtra(
                            EXTRA_EMARGER_MODE,
                            viewModel.currentEmargMode.name
                        )
                    )
                } else {
                    setResult(
                        Activity.RESULT_OK,
                        Intent().putExtra(EXTRA_EMARGER_MODE, viewModel.currentEmargMode.name)
                    )
                }

                finish()
            }
            else -> {
                // Other modes set no result, so the caller gets the Android default
                // RESULT_CANCELED with no data. A confirmation dialog asks first only while the
                // finish button is UNFINISHABLE, and No just dismisses it.
                if (viewModel.buttonFinishStatus.value == EmargerViewModel.Companion.StatusButton.UNFINISHABLE) {
                    val builder = AlertDialog.Builder(this)
                    builder.setTitle(R.string.warning)
                    builder.setMessage(R.string.close_emarger_confirm)
                    builder.setNegativeButton(R.string.no) { di, _ -> di.cancel() }
                    builder.setPositiveButton(R.string.yes) { _, _ -> finish() }
                    builder.create().show()
                } else {
                    finish()
                }
            }
        }
    }

    /**
     * Keys shared by the launch intent, the saved instance state and the result intent.
     */
    companion object {
        const val EXTRA_SESSION_ID = "session_id"
        const val EXTRA_EMARGER_MODE = "extra.emarger.mode"
        const val EXTRA_DAY_NUMBER = "day_number"
        const val EXTRA_SEQUENCE = "sequence"
        const val EXTRA_SECTION_ID = "section_id"
        const val EXTRA_MODE = "mode"

        /**
         * Builds the intent and launches it through the launcher, so the result set in
         * tryFinishEmarger comes back to the launcher's callback.
         */
        fun startEmargerActivity(
            context: Context,
            resultLauncher: ActivityResultLauncher<Intent>,
            dayNumber: Int,
            sequence: Int,
            sectionId: Int,
            sessionId: Int,
            mode: EmargerViewModel.Companion.EmargMode
        ) {
            val intent = Intent(context, EmargerActivity::class.java)
            addToIntent(intent, dayNumber, sequence, sectionId, sessionId, mode)

            resultLauncher.launch(intent)
        }

        private fun addToIntent(
            intent: Intent,
            dayNumber: Int,
            sequence: Int,
            sectionId: Int,
            sessionId: Int,
            mode: EmargerViewModel.Companion.EmargMode
        ): Intent {
            intent.putExtra(EXTRA_DAY_NUMBER, dayNumber)
            intent.putExtra(EXTRA_SEQUENCE, sequence)
            intent.putExtra(EXTRA_SECTION_ID, sectionId)
            intent.putExtra(EXTRA_SESSION_ID, sessionId)
            // Passed as an ordinal and read back as an int in onPostCreate, so the value depends
            // on the declaration order of EmargMode.
            intent.putExtra(EXTRA_MODE, mode.ordinal)

            return intent
        }
    }
}
