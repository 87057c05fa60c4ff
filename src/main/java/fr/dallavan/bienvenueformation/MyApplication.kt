/*
 * Sets up the whole process once at launch. It creates the notification channel, registers itself
 * for activity lifecycle callbacks and starts Koin with four modules. It then configures Amplify
 * feedback prompts, schedules two daily sync workers, opens a Crisp session, starts Bugsnag and
 * installs a global RxJava error handler. Koin has to start before applicationViewModel is first
 * read, because that lazy property resolves from the Koin scope. After startup, each activity
 * resume asks the view model to synchronise, and reset() wipes the local database and the view
 * model's data.
 */
package fr.dallavan.bienvenueformation

import android.app.Application
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Activity
import android.os.Build
import android.os.Bundle
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import com.bugsnag.android.Bugsnag
import com.github.stkent.amplify.feedback.GooglePlayStoreFeedbackCollector
import com.github.stkent.amplify.tracking.Amplify
import com.github.stkent.amplify.tracking.PromptInteractionEvent
import com.github.stkent.amplify.tracking.rules.GooglePlayStoreRule
import com.github.stkent.amplify.tracking.rules.MaximumCountRule
import fr.dallavan.bienvenueformation.data.AppDatabase
import fr.dallavan.bienvenueformation.di.appModule
import fr.dallavan.bienvenueformation.di.databaseModule
import fr.dallavan.bienvenueformation.di.networkModule
import fr.dallavan.bienvenueformation.di.workerModule
import fr.dallavan.bienvenueformation.model.exception.NotLogException
import fr.dallavan.bienvenueformation.utils.BaseEmailFeedbackCollectorImplemetation
import fr.dallavan.bienvenueformation.worker.SynchronisationTraineeWorker
import fr.dallavan.bienvenueformation.worker.SynchronisationTrainerWorker
import im.crisp.client.Crisp
import io.reactivex.rxjava3.exceptions.UndeliverableException
import io.reactivex.rxjava3.plugins.RxJavaPlugins
import java.io.IOException
import java.net.SocketException
import java.util.Locale
import java.util.UUID
import java.util.concurrent.TimeUnit
import org.koin.android.ext.android.getKoinScope
import org.koin.android.ext.koin.androidContext
import org.koin.android.ext.koin.androidLogger
import org.koin.androidx.workmanager.koin.workManagerFactory
import org.koin.core.context.startKoin
import org.koin.core.logger.Level
import org.koin.core.module.Module
import timber.log.Timber

class MyApplication : Application(), Application.ActivityLifecycleCallbacks {
    /**
     * Goes up in onActivityStarted and down in onActivityPaused; within this class it is only
     * written to the log.
     */
    var nbActivity: Int = 0
    /**
     * Resolved from Koin on first access and cached, with synchronized initialisation, so any read
     * before startKoin has run would fail to resolve.
     */
    private val applicationViewModel: ApplicationViewModel by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getKoinScope().get<ApplicationViewModel>()
    }

    override fun onCreate() {
        super.onCreate()

        // Create Base Notification Channel
        createBaseNotificationChannel()

        // Registering before Koin starts is harmless, because activities are only created after
        // Application.onCreate returns.
        registerActivityLifecycleCallbacks(this)

        // Init Dependency Injection
        startKoin {
            androidLogger(Level.ERROR)
            androidContext(this@MyApplication)
            // Registers Koin's WorkManager factory so the workers enqueued later in
            // createPeriodicWorker can have their dependencies injected.
            workManagerFactory()
            val listModule = ArrayList<Module>()
            listModule.add(appModule)
            listModule.add(networkModule)
            listModule.add(databaseModule)
            listModule.add(workerModule)
            // The Amplify setup that follows runs inside this same startKoin block. It prompts
            // only for Play Store installs and only after a 7-day install cooldown. Each listed
            // interaction event may then happen at most its given count; positive feedback is
            // allowed once, every other event twice.
            modules(listModule)

            // Prompt user for feedback
            Amplify.initSharedInstance(this@MyApplication)
                    .setPositiveFeedbackCollectors(GooglePlayStoreFeedbackCollector())
                    .setCriticalFeedbackCollectors(BaseEmailFeedbackCollectorImplemetation(applicationContext))
                    .addEnvironmentBasedRule(GooglePlayStoreRule())
                    .setInstallTimeCooldownDays(7)

                    .addTotalEventCountRule(PromptInteractionEvent.USER_GAVE_POSITIVE_FEEDBACK, MaximumCountRule(1))
                    .addTotalEventCountRule(PromptInteractionEvent.USER_DECLINED_FEEDBACK, MaximumCountRule(2))

                    .addTotalEventCountRule(PromptInteractionEvent.USER_INDICATED_CRITICAL_OPINION, MaximumCountRule(2))
                    .addTotalEventCountRule(PromptInteractionEvent.USER_GAVE_CRITICAL_FEEDBACK, MaximumCountRule(2))
                    .addTotalEventCountRule(PromptInteractionEvent.USER_DECLINED_CRITICAL_FEEDBACK, MaximumCountRule(2))

                    .addTotalEventCountRule(PromptInteractionEvent.USER_GAVE_FEEDBACK, MaximumCountRule(2))

                    .addTotalEventCountRule(PromptInteractionEvent.USER_INDICATED_POSITIVE_OPINION, MaximumCountRule(2))
                    .addTotalEventCountRule(PromptInteractionEvent.USER_DECLINED_POSITIVE_FEEDBACK, MaximumCountRule(2))
        }
        // Runs after startKoin so that the Koin worker factory is already in place when the work
        // requests are enqueued.
        createPeriodicWorker()

        // Init Customer Relationships
        Crisp.configure(applicationContext, "CRISP_WEBSITE_ID")
        // This is the first read of applicationViewModel, so the Koin lookup happens here. If no
        // UUID is stored, a fresh uppercase random UUID is used; this code does not save it, so
        // the next launch would produce a different Crisp token.
        val uuid = applicationViewModel.getUUID() ?: UUID.randomUUID().toString().uppercase(Locale.getDefault())
        Crisp.setTokenID(uuid)
        Crisp.setSessionString("Application Version", "1.11.2")
        Crisp.setSessionInt("Android Version", Build.VERSION.SDK_INT)

        // Init Debug
        Bugsnag.start(this)
        // RxJava sends this handler errors that no subscriber could receive, for example an error
        // raised after disposal. If unset, RxJava's default behaviour is to crash the thread.
        RxJavaPlugins.setErrorHandler { e ->
            var error = e
            if (error is UndeliverableException) {
                // UndeliverableException only wraps the real failure, so the cause is unwrapped
                // before it is classified; with no cause, the wrapper itself is kept.
                error = e.cause ?: e
            }
            when {
                // Errors of this type are dropped silently.
                error is NotLogException -> // ignored
                    return@setErrorHandler
                // Network and I/O failures that arrive after a stream has ended are dropped.
                error is IOException || error is SocketException -> // ignored
                    return@setErrorHandler
                error is InterruptedException -> // ignored
                    return@setErrorHandler
                // These usually signal bugs, so they go to the thread's own uncaught-exception
                // handler, which normally crashes the app. Bugsnag is used only when that handler
                // is null.
                error is NullPointerException || error is IllegalArgumentException -> // forwarded to the thread's handler
                {
                    val uncaughtExceptionHandler = Thread.currentThread().uncaughtExceptionHandler
                    uncaughtExceptionHandler?.uncaughtException(Thread.currentThread(), error)
                            ?: Bugsnag.notify(Exception("RxJavaPlugins uncaughtExceptionHandler is null but error is NullPointerException || error is IllegalArgumentException : $error"))
                    return@setErrorHandler
                }
                error is IllegalStateException -> // forwarded to the thread's handler
                {
                    val uncaughtExceptionHandler = Thread.currentThread().uncaughtExceptionHandler
                    uncaughtExceptionHandler?.uncaughtException(Thread.currentThread(), error)
                            ?: Bugsnag.notify(Exception("RxJavaPlugins uncaughtExceptionHandler is null but error is IllegalStateException : $error"))
                    return@setErrorHandler
                }
            }
            // Any other type falls through to here and is reported without crashing. Example: an
            // UndeliverableException wrapping a RuntimeException is unwrapped, matches no branch,
            // and is sent to Bugsnag.
            Bugsnag.notify(Exception("Undeliverable exception received, not sure what to do $error"))
        }
    }

    /**
     * Each request repeats once a day. The unique names combined with the UPDATE policy mean that
     * calling this on every launch updates the existing periodic work rather than adding a
     * duplicate.
     */
    private fun createPeriodicWorker() {
        val requestTrainerSync = PeriodicWorkRequest.Builder(SynchronisationTrainerWorker::class.java, 1, TimeUnit.DAYS)
                .addTag("SynchronisationTrainerWorker")
                .build()
        val requestTraineeSync = PeriodicWorkRequest.Builder(SynchronisationTraineeWorker::class.java, 1, TimeUnit.DAYS)
                .addTag("SynchronisationTraineeWorker")
                .build()

        WorkManager.getInstance(this).enqueueUniquePeriodicWork("SynchronisationTrainerWorker", ExistingPeriodicWorkPolicy.UPDATE, requestTrainerSync)
        WorkManager.getInstance(this).enqueueUniquePeriodicWork("SynchronisationTraineeWorker", ExistingPeriodicWorkPolicy.UPDATE, requestTraineeSync)
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        Timber.tag("debug").i("onActivityCreated $activity")
    }

    override fun onActivityStarted(activity: Activity) {
        nbActivity += 1
        Timber.tag("debug").i("onActivityStarted  ${activity.localClassName} current total $nbActivity")
    }

    override fun onActivityResumed(activity: Activity) {
        Timber.tag("debug")?.i("onActivityResumed ${activity.localClassName}")
        // Synchronisation is requested on every resume, including returns from another screen of
        // the app.
        applicationViewModel.manageSynchronisation(activity)
    }

    override fun onActivityPaused(activity: Activity) {
        nbActivity -= 1
        Timber.tag("debug").i("onActivityPaused ${activity.localClassName} current total $nbActivity")
    }

    override fun onActivityStopped(activity: Activity) {
        Timber.tag("debug")?.i("onActivityStopped ${activity.localClassName} ")
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        Timber.tag("debug").i("onActivitySaveInstanceState ${activity.localClassName}")
    }

    override fun onActivityDestroyed(activity: Activity) {
        Timber.tag("debug").i("onActivityDestroyed ${activity.localClassName}")
    }

    /**
     * Clears every Room table synchronously, then asks the view model to clean its data
     * asynchronously.
     */
    fun reset() {
        getKoinScope().get<AppDatabase>().clearAllTables()
        applicationViewModel.cleanDataAsync()
    }

    private fun createBaseNotificationChannel() {
        // Create the NotificationChannel, but only on API 26+ because
        // the NotificationChannel class is new and not in the support library
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val name = getString(R.string.channel_name)
            val description = getString(R.string.channel_description)
            val importance = NotificationManager.IMPORTANCE_DEFAULT
            // Notifications have to be posted with this same id to land in this channel.
            val channel = NotificationChannel("BIENVENUE_FORMATION_CHANNEL_ID", name, importance)
            channel.description = description
            // Register the channel with the system; you can't change the importance
            // or other notification behaviors after this
            val notificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
            // Creating a channel that already exists does not change its importance, so repeating
            // this on every launch is harmless.
            notificationManager.createNotificationChannel(channel)
        }
    }
}
