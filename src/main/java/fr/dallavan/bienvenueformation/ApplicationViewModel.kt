/*
 * Runs the recurring background synchronisation for the logged-in user and reports its state to
 * the UI through LiveData. Whether the preferences say the user is a trainer or a trainee decides
 * which loops run: a main-looper Handler posts a delayed tick, the tick starts an RxJava request
 * on a background scheduler and observes it on the main thread, and on completion or failure the
 * callback posts the next tick. Trainers run two independent loops (data and remote-signature
 * status); trainees run one. The status LiveData also acts as the stop switch that pending ticks
 * check, and token errors end a loop by logging out and opening the login screen.
 */
package fr.dallavan.bienvenueformation

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.text.format.DateFormat

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import fr.dallavan.bienvenueformation.api.ApiException
import fr.dallavan.bienvenueformation.api.ConnectivityException
import fr.dallavan.bienvenueformation.data.OrganisationPreferenceManager
import fr.dallavan.bienvenueformation.data.UpdateDataTraineeManager
import fr.dallavan.bienvenueformation.data.UpdateDataTrainerManager
import fr.dallavan.bienvenueformation.data.UserPreferenceManager
import fr.dallavan.bienvenueformation.model.exception.TokenExpireException
import fr.dallavan.bienvenueformation.ui.login.MainLoginActivity
import fr.dallavan.bienvenueformation.utils.BugsnagTools

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.CompletableEmitter
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.schedulers.Schedulers

import java.util.Calendar
import java.util.Date
import java.util.Locale

import timber.log.Timber

/**
 * Holds the Application rather than an Activity, so logout can start the login screen after the
 * current screen is gone.
 */
class ApplicationViewModel(
    @SuppressLint("StaticFieldLeak") private val application: Application,
    private val updateDataTrainerManager: UpdateDataTrainerManager,
    private val updateDataManager: UpdateDataTraineeManager,
    private var userPreferenceManager: UserPreferenceManager,
    private var organisationPreferenceManager: OrganisationPreferenceManager
) : ViewModel() {

    /**
     * Set only by the trainee loop's error handler to the last failure; the trainer loops never
     * write it.
     */
    var lastError: Throwable? = null

    /**
     * Each Disposable is replaced on every tick; disposing it cancels only the request in flight,
     * not the next posted tick.
     */
    private var synchroTraineeJob: Disposable? = null
    private var synchroTrainerEmailStatusJob: Disposable? = null
    private var synchroTrainerJob: Disposable? = null

    private val synchroHandler = Handler(Looper.getMainLooper())
    /**
     * Last Runnable posted for each loop, kept so the next launch can remove it from the Handler
     * before posting a new one.
     */
    private var trainerEmailTick: Runnable? = null
    private var trainerTick: Runnable? = null
    private var traineeTick: Runnable? = null

    /**
     * State of the data loop (trainer or trainee). STOP makes a pending tick do nothing, PAUSE
     * means a tick is waiting, IN means a request is running and ERROR means the last run failed.
     */
    var synchroOutState = MutableLiveData(SYNCHRO_STATUS.STOP)
    /**
     * Same states for the trainer's remote-signature status loop only.
     */
    var synchroOutStateMail = MutableLiveData(SYNCHRO_STATUS.STOP)
    /**
     * Starts from the stored date at construction and is refreshed after each successful run and
     * at each data-loop launch.
     */
    var lastSynchroDate = MutableLiveData(userPreferenceManager.lastSynchro)

    /**
     * Returns an empty string when no synchronisation has completed yet. Otherwise the date is
     * formatted with the device locale, e.g. day name, day, month name and time, and then
     * uppercased with Locale.ROOT.
     */
    fun getLastSynchronisationText(): String {
        if (userPreferenceManager.lastSynchro == null)
            return ""
        return DateFormat.format(
            "EEE d MMMM - HH:mm:ss",
            userPreferenceManager.lastSynchro ?: Date()
        ).toString().uppercase(
            Locale.ROOT
        )
    }

    /**
     * postValue keeps this usable from any thread; the stored date also drives the delay chosen by
     * the next launch.
     */
    private fun updateSynchroDate() {
        userPreferenceManager.lastSynchro = Calendar.getInstance().time
        lastSynchroDate.postValue(userPreferenceManager.lastSynchro)
    }

    fun getUUID(): String? {
        return userPreferenceManager.deviceUuid
    }

    /**
     * Unlike pauseSynchro, pending ticks stay posted, but they find STOP when they fire and do
     * nothing.
     */
    fun stopAllSynchro() {
        Timber.e("stopAllSynchro")
        synchroTraineeJob?.dispose()
        synchroTrainerEmailStatusJob?.dispose()
        synchroTrainerJob?.dispose()
        synchroOutState.value = SYNCHRO_STATUS.STOP
        synchroOutStateMail.value = SYNCHRO_STATUS.STOP
    }

    /**
     * Restarts the loops for the current role after resetting its stored synchronisation data.
     * With isNow true the data loop fires at once. Users who are neither trainers nor trainees are
     * logged out.
     */
    fun forceRunSynchro(isNow: Boolean = false) {
        // Disposes all jobs and sets both states to STOP, so each null-or-disposed check below
        // passes and the launches that follow set PAUSE again.
        pauseSynchro()
        if (userPreferenceManager.isTrainer()) {
            userPreferenceManager.resetSynchroTrainerData()
            synchroTraineeJob?.dispose()
            if (synchroTrainerEmailStatusJob == null ||
                (synchroTrainerEmailStatusJob != null && synchroTrainerEmailStatusJob?.isDisposed == true)
            ) {
                launchTrainerEmailJob()
            }
            if (synchroTrainerJob == null || (synchroTrainerJob != null && synchroTrainerJob?.isDisposed == true)) {
                launchTrainerJob(isNow)
            }
        } else if (userPreferenceManager.isTrainee()) {
            userPreferenceManager.resetSynchroTraineeData()
            synchroTrainerJob?.dispose()
            synchroTrainerEmailStatusJob?.dispose()
            if (synchroTraineeJob == null || (synchroTraineeJob != null && synchroTraineeJob?.isDisposed == true)) {
                launchTraineeJob(isNow)
            }
        } else {
            userPreferenceManager.logout()
        }

    }

    /**
     * Meant to be called per Activity. It starts a loop only when that loop is in STOP or ERROR,
     * so a loop that is already waiting (PAUSE) or running (IN) is left alone. On the login screen
     * all loops pause.
     */
    fun manageSynchronisation(activity: Activity) {
        if (activity is MainLoginActivity) {
            pauseSynchro()
            return
        }
        Timber.tag("debug").i("checkTreedSynchro ${activity}")
        if (userPreferenceManager.isTrainer()) {
            synchroTraineeJob?.dispose()
            // ERROR counts as restartable here, so a trainer data loop that an API error left
            // without a scheduled retry resumes on the next call.
            if (synchroOutStateMail.value == SYNCHRO_STATUS.STOP || synchroOutStateMail.value == SYNCHRO_STATUS.ERROR) {
                synchroOutStateMail.value = SYNCHRO_STATUS.PAUSE
                launchTrainerEmailJob()
            } else {
                Timber.e("synchroOutStateMail STOP or ERROR ${synchroOutStateMail.value}")
            }

            if (synchroOutState.value == SYNCHRO_STATUS.STOP || synchroOutState.value == SYNCHRO_STATUS.ERROR) {
                synchroOutState.value = SYNCHRO_STATUS.PAUSE
                launchTrainerJob(false)
            } else {
                Timber.e("synchroOutStateMail STOP or ERROR ${synchroOutState.value}")
            }
        } else if (userPreferenceManager.isTrainee()) {
            synchroTrainerEmailStatusJob?.dispose()
            synchroTrainerJob?.dispose()
            Timber.tag("debug").i("checkTreedSynchro trainee ${synchroOutState.value} ")
            // A trainee loop already in PAUSE or IN keeps its current schedule.
            if (!(synchroOutState.value == SYNCHRO_STATUS.STOP || synchroOutState.value == SYNCHRO_STATUS.ERROR)) {
                Timber.e("manageSynchronisation ${synchroOutState.value?.toString()}")
                return
            }
            synchroOutState.value = SYNCHRO_STATUS.PAUSE
            launchTraineeJob(false)
        } else {
            Timber.e("pauseSynchro $activity")
            pauseSynchro()
        }
    }

    /**
     * Leaves posted ticks in the Handler; STOP is what makes them return without starting a
     * request.
     */
    private fun pauseSynchro() {
        Timber.e("pauseSynchro")
        synchroTrainerEmailStatusJob?.dispose()
        synchroTrainerJob?.dispose()
        synchroTraineeJob?.dispose()
        synchroOutState.value = SYNCHRO_STATUS.STOP
        synchroOutStateMail.value = SYNCHRO_STATUS.STOP
    }

    /**
     * Met à jour le statut des signatures à distance, puis se relance.
     */
    private fun launchTrainerEmailJob(forceDelaySynchro: Long? = null) {
        Timber.e("launchTrainerEmailJob")
        // Without a stored last-synchronisation date the first check runs immediately; otherwise
        // it waits 2 minutes, unless an error retry forces another delay.
        val delaySynchro = forceDelaySynchro ?: if(userPreferenceManager.lastSynchro == null)
            0L
        else
            DELAY_SYNCHRO_MAIL
        synchroOutStateMail.value = SYNCHRO_STATUS.PAUSE
        // Disposing a job does not cancel this posted runnable. The STOP check when it fires is
        // what stops it, so after pauseSynchro or stopAllSynchro a pending tick does nothing. The
        // role check also stops the loop once the user is no longer a trainer. Each launch first
        // removes the tick still pending from the one before, so only one loop runs.
        trainerEmailTick?.let { synchroHandler.removeCallbacks(it) }
        val tick = Runnable {
            if (synchroOutStateMail.value != SYNCHRO_STATUS.STOP && userPreferenceManager.isTrainer()) {
                synchroOutStateMail.postValue(SYNCHRO_STATUS.IN)
                synchroTrainerEmailStatusJob?.dispose()
                // The previous job is disposed before a new request replaces it. A failure is
                // reported and retried after DELAY_SYNCHRO_ERROR, and a success waits the normal
                // delay.
                synchroTrainerEmailStatusJob = updateStatusRemoteSignatureRx()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeBy(onError = {
                        BugsnagTools.logErrorException(it)
                        synchroOutStateMail.value = SYNCHRO_STATUS.ERROR
                        launchTrainerEmailJob(DELAY_SYNCHRO_ERROR)
                    }, onComplete = {
                        synchroOutStateMail.value = SYNCHRO_STATUS.PAUSE
                        launchTrainerEmailJob()
                    })
            }
        }
        trainerEmailTick = tick
        synchroHandler.postDelayed(tick, delaySynchro)
    }

    private fun launchTrainerJob(isNow: Boolean = false, forceDelaySynchro: Long? = null) {
        Timber.e("launchTrainerEmailJob")
        lastSynchroDate.postValue(userPreferenceManager.lastSynchro)
        // Without a stored date, 0 + DELAY_SYNCHRO is far below the current time, so the tick runs
        // at once. With a last run at 10:00:00, a launch at 10:03 waits the full 5 minutes, not
        // the 2 remaining, while a launch at 10:06 runs at once.
        val delaySynchro = forceDelaySynchro ?: when(isNow) {
            true -> {
                0L
            }
            else -> if ((userPreferenceManager
                    .lastSynchro?.time ?: 0L) + DELAY_SYNCHRO >= Calendar.getInstance().time.time) {
                DELAY_SYNCHRO
            } else {
                0L
            }
        }
        synchroOutState.value = SYNCHRO_STATUS.PAUSE
        trainerTick?.let { synchroHandler.removeCallbacks(it) }
        val tick = Runnable {
            // The role check stops the loop after a switch to a trainee account, and the STOP
            // check stops it after pauseSynchro.
            if (synchroOutState.value != SYNCHRO_STATUS.STOP && userPreferenceManager.isTrainer()) {
                synchroOutState.value = SYNCHRO_STATUS.IN
                Timber.e("synchronisation on ")
                synchroTrainerJob = updateDataTrainerManager.speedSynchronisation()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeBy(onError = {
                        Timber.e("synchronisation off error ")
                        synchroOutState.value = SYNCHRO_STATUS.ERROR
                        when (it) {
                            is ConnectivityException -> {
                                // A network failure is retried after 2 minutes.
                                launchTrainerJob(false, DELAY_SYNCHRO_ERROR)
                            }
                            is ApiException -> {
                                // A 401 or 403 carrying one of the three token details logs the
                                // trainer out. Any other ApiException schedules no further tick,
                                // so the state stays ERROR until manageSynchronisation or
                                // forceRunSynchro relaunches the loop.
                                when {
                                    it.apiError?.status == 403 || it.apiError?.status == 401 -> {
                                        when {
                                            it.apiError?.detail == "INVALID_TOKEN" ||
                                                    it.apiError?.detail == "NO_APP_TOKEN_FOUND" ||
                                                    it.apiError?.detail == "EXPIRED_APP_TOKEN" -> {
                                                trainerLogout()
                                            }
                                            else -> {

                                            }
                                        }
                                    }
                                    else -> {

                                    }
                                }
                            }
                            is TokenExpireException -> {
                                trainerLogout()
                            }
                            else -> {
                                // Any other failure is reported and retried after the normal 5
                                // minutes.
                                launchTrainerJob(false, DELAY_SYNCHRO)
                                BugsnagTools.logErrorException(it)
                            }
                        }
                    }, onComplete = {
                        Timber.e("synchronisation off success")
                        synchroOutState.value = SYNCHRO_STATUS.PAUSE
                        updateSynchroDate()
                        launchTrainerJob(false)
                    })
            } else {
                Timber.e("launchTrainerJob error")
            }
        }
        trainerTick = tick
        synchroHandler.postDelayed(tick, delaySynchro)
    }

    /**
     * Wraps the blocking status update so it runs on the IO scheduler; an exception thrown inside
     * create reaches the subscriber's onError.
     */
    private fun updateStatusRemoteSignatureRx(): Completable {
        return Completable.create { ob: CompletableEmitter ->
            updateDataTrainerManager.updateStatusRemoteSignature()
            ob.onComplete()
        }.subscribeOn(Schedulers.io())
    }

    /**
     * Clears both preference stores and sets STOP so pending data ticks end. The login Activity is
     * started as a new task that clears the existing stack, because it is launched from the
     * application context.
     */
    private fun trainerLogout() {
        userPreferenceManager.logout()
        organisationPreferenceManager.logout()
        synchroOutState.value = SYNCHRO_STATUS.STOP
        val intent = Intent(application.baseContext, MainLoginActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.putExtra("EXIT", true)
        application.baseContext.startActivity(intent)
    }

    /**
     * Performs the same logout and login-screen launch as trainerLogout, for the trainee loop's
     * TokenExpireException.
     */
    private fun traineeLogout() {
        userPreferenceManager.logout()
        organisationPreferenceManager.logout()
        synchroOutState.value = SYNCHRO_STATUS.STOP
        val intent = Intent(application.baseContext, MainLoginActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.putExtra("EXIT", true)
        application.baseContext.startActivity(intent)
    }

    companion object {
        // 5 min en millisecond
        const val DELAY_SYNCHRO: Long = 5 * 60 * 1000
        // 2 min en millisecond
        const val DELAY_SYNCHRO_ERROR: Long = 120000L
        /**
         * 120000 ms, i.e. 2 minutes between remote-signature status checks.
         */
        const val DELAY_SYNCHRO_MAIL: Long = 120000L

        enum class SYNCHRO_STATUS { PAUSE, STOP, IN, OUT, ERROR }
    }

    /**
     * The trainee loop calls this with firstSynchro false; callers can pass true through this
     * public entry point.
     */
    fun tinSynchronisationRx(firstSynchro: Boolean = false): Completable {
        return updateDataManager.speedSynchronisation(firstSynchro)
    }

    private fun launchTraineeJob(isNow: Boolean = false, forceDelaySynchro: Long? = null) {
        Timber.e("launchTraineeJob")
        lastSynchroDate.postValue(userPreferenceManager.lastSynchro)
        // Same delay rule as launchTrainerJob: the full 5 minutes if the last run is at most 5
        // minutes old, otherwise no wait.
        val delaySynchro = forceDelaySynchro ?: when(isNow) {
            true -> {
                0L
            }
            else -> if ((userPreferenceManager
                    .lastSynchro?.time ?: 0L) + DELAY_SYNCHRO >= Calendar.getInstance().time.time) {
                DELAY_SYNCHRO
            } else {
                0L
            }
        }
        synchroOutState.value = SYNCHRO_STATUS.PAUSE
        Timber.tag("launchTraineeJob").i(
            "delaySynchro $delaySynchro " +
                    "last syuncro " +
                    "${userPreferenceManager.lastSynchro?.time} " +
                    "curentTime " +
                    "${Calendar.getInstance().time.time}")
        traineeTick?.let { synchroHandler.removeCallbacks(it) }
        val tick = Runnable {
            if (synchroOutState.value != SYNCHRO_STATUS.STOP && userPreferenceManager.isTrainee()) {
                synchroOutState.value = SYNCHRO_STATUS.IN
                synchroTraineeJob = tinSynchronisationRx()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeBy(onError = {
                        Timber.e(it)
                        lastError = it
                        synchroOutState.value = SYNCHRO_STATUS.ERROR
                        when (it) {
                            is ConnectivityException -> {
                                BugsnagTools.logErrorException(it)
                                launchTraineeJob(false, DELAY_SYNCHRO_ERROR)
                            }
                            is ApiException -> {
                                // The three token details with status 401 or 403 log out and open
                                // the login screen without scheduling another tick.
                                when {
                                    (it.apiError?.status == 403 || it.apiError?.status == 401) &&
                                            it.apiError?.detail == "INVALID_TOKEN" -> {
                                        userPreferenceManager.logout()
                                        organisationPreferenceManager.logout()
                                        MainLoginActivity.startLoginActivity(application.baseContext)
                                    }
                                    (it.apiError?.status == 403 || it.apiError?.status == 401) &&
                                            it.apiError?.detail == "NO_APP_TOKEN_FOUND" -> {
                                        userPreferenceManager.logout()
                                        organisationPreferenceManager.logout()
                                        MainLoginActivity.startLoginActivity(application.baseContext)
                                    }
                                    (it.apiError?.status == 403 || it.apiError?.status == 401) &&
                                            it.apiError?.detail == "EXPIRED_APP_TOKEN" -> {
                                        userPreferenceManager.logout()
                                        organisationPreferenceManager.logout()
                                        MainLoginActivity.startLoginActivity(application.baseContext)
                                    }
                                    else -> {
                                        BugsnagTools.logErrorException(it)
                                        launchTraineeJob(false, DELAY_SYNCHRO_ERROR)
                                    }
                                }
                            }
                            is TokenExpireException -> {
                                traineeLogout()
                            }
                            else -> {
                                BugsnagTools.logErrorException(it)
                                launchTraineeJob(false, DELAY_SYNCHRO_ERROR)
                            }
                        }
                    }, onComplete = {
                        synchroOutState.value = SYNCHRO_STATUS.PAUSE
                        updateSynchroDate()
                        launchTraineeJob(false)
                    })
            } else {
                Timber.e("launchTraineeJob error")
            }
        }
        traineeTick = tick
        synchroHandler.postDelayed(tick, delaySynchro)
    }

    /**
     * Delegates clean-up to both preference managers; it does not stop the loops, whose role
     * checks decide whether pending ticks still run.
     */
    fun cleanDataAsync() {
        userPreferenceManager.cleanDataAsync()
        organisationPreferenceManager.cleanDataAsync()
    }


}
