package fr.dallavan.bienvenueformation.ui.main

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import fr.dallavan.bienvenueformation.R
import fr.dallavan.bienvenueformation.data.UserPreferenceManager
import fr.dallavan.bienvenueformation.databinding.MainTraineeActivityBinding
import fr.dallavan.bienvenueformation.model.data.Notification
import fr.dallavan.bienvenueformation.model.enums.NotificationEnum
import fr.dallavan.bienvenueformation.model.uiObject.SectionUi
import fr.dallavan.bienvenueformation.model.uiObject.TraineeAbsUI
import fr.dallavan.bienvenueformation.ui.accountTrainee.AccountTraineeFragment
import fr.dallavan.bienvenueformation.ui.accountTrainee.NotificationSettingTraineeDialog
import fr.dallavan.bienvenueformation.ui.dashboardTrainee.DashboardTraineeFragment
import fr.dallavan.bienvenueformation.ui.login.MainLoginActivity
import fr.dallavan.bienvenueformation.ui.notification.TraineeNotificationFragment
import fr.dallavan.bienvenueformation.ui.rssUpdate.RssUpdateDialog
import fr.dallavan.bienvenueformation.ui.traineeAttendances.TraineeAttendanceFragment
import fr.dallavan.bienvenueformation.ui.traineeCalendar.CalendarTraineeFragment
import fr.dallavan.bienvenueformation.ui.traineeDetailAttendance.TraineeDetailAttendanceFragment
import fr.dallavan.bienvenueformation.ui.traineeManageAbs.TraineeAbsDetailFragment
import fr.dallavan.bienvenueformation.ui.traineeManageAbs.TraineeManageAbsFragment
import fr.dallavan.bienvenueformation.utils.BugsnagTools
import fr.dallavan.bienvenueformation.utils.DialogTools
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.kotlin.subscribeBy
import org.koin.android.ext.android.inject
import timber.log.Timber

class MainActivityTrainee : AppCompatActivity() {
    private lateinit var binding: MainTraineeActivityBinding
    var currentSectionUI: SectionUi? = null
    var currentTraineeAbsUI: TraineeAbsUI? = null
    /**
     * Holds one level of back history: the menu shown before the last switch, or null when Back
     * should offer to close the app.
     */
    private var lastMenuId: Int? = null

    private val mainViewModel: MainTraineeViewModel by inject()
    private val userPreferenceManager: UserPreferenceManager by inject()

    /**
     * Keyed by operation name. Each caller disposes the old entry before storing a new one, so at
     * most one subscription per key is live.
     */
    var disposableList: MutableMap<String, Disposable> = mutableMapOf()
    /**
     * The dashboard is the default screen. The seance submenu defaults to the calendar.
     */
    private val currentMenuId: MutableLiveData<Int?> = MutableLiveData(R.id.m_trainee_dashboard)
    private val currentMenuSeanceId: MutableLiveData<Int?> =
        MutableLiveData(R.id.m_trainee_calendar)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = MainTraineeActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // POST_NOTIFICATIONS is a runtime permission only from Android 13, so older versions skip
        // the prompt.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (checkSelfPermission(Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
                // requires Android 13
                NotificationSettingTraineeDialog.showDialog(supportFragmentManager)
            }
        }


        // Registers the handler only when no enabled callback exists, so the activity does not
        // stack two Back handlers.
        if (!onBackPressedDispatcher.hasEnabledCallbacks()) {
            onBackPressedDispatcher.addCallback(this) {
                if (lastMenuId == null) {
                    DialogTools.showConfirmDialog(
                        this@MainActivityTrainee,
                        R.string.string_close_title, R.string.string_close
                    ) {
                        finish()
                    }
                } else {
                    // Going back restores the previous screen and clears the history, so a second
                    // Back asks to close.
                    currentMenuId.postValue(lastMenuId)
                    lastMenuId = null
                }
            }
        }
    }


    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        if (savedInstanceState == null) {
            // -1 marks an intent without a notification id, for example one from
            // startMyActivityTrainee.
            if (intent.getIntExtra(EXTRA_NOTIFICATION_ID, -1) != -1) {
                val idNotification = intent.getIntExtra(EXTRA_NOTIFICATION_ID, -1)
                disposableList.apply {
                    put("updateUserData",
                        mainViewModel.updateUserData()
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribeBy(
                                onError = { DialogTools.showDialogError(this@MainActivityTrainee, it) },
                                onComplete = {
                                    if (!userPreferenceManager.isTrainee()) {
                                        // After refreshing the user data, an account that is no
                                        // longer a trainee is logged out and sent to the login
                                        // screen instead of opening the notification.
                                        userPreferenceManager.logout()
                                        MainLoginActivity.startLoginActivity(
                                            this@MainActivityTrainee,
                                            "TYPE_TRAINEE",
                                            "MANUAL_LOGOUT"
                                        )
                                        finish()
                                    } else {
                                        disposableList["getNotificationFormId"]?.dispose()
                                        disposableList["getNotificationFormId"] =
                                            mainViewModel.getNotificationFormId(idNotification)
                                                .observeOn(AndroidSchedulers.mainThread())
                                                .subscribeBy(
                                                    onError = {
                                                        BugsnagTools.logErrorException(it)
                                                    },
                                                    onSuccess = {
                                                        onNotificationClick(it)
                                                    }
                                                )
                                    }
                                }
                            )
                    )
                }
            } else {
                // Set synchronously on a fresh start so the dashboard is selected before the
                // observers are attached below.
                currentMenuId.value = R.id.m_trainee_dashboard
            }
        } else {
            // -1 is what onSaveInstanceState writes when no menu was selected. In that case the
            // current value is kept.
            val fragId = savedInstanceState.getInt(SAVE_FRAG_ID, -1)
            if (fragId != -1) {
                currentMenuId.postValue(fragId)
            }
        }
        // Remembers the screen being left so Back can return to it. postValue delivers the change
        // to the observer later on the main thread.
        binding.navigationMenu.setOnItemSelectedListener {
            // the observer's own selectedItemId call lands here again: it is not a new choice
            if (it.itemId == currentMenuId.value) return@setOnItemSelectedListener true
            lastMenuId = currentMenuId.value
            currentMenuId.postValue(it.itemId)
            return@setOnItemSelectedListener true
        }

        binding.navigationMenuSeance.setOnItemSelectedListener {
            // Only the main menu id is recorded here. The submenu choice itself is not part of the
            // back history.
            lastMenuId = currentMenuId.value
            currentMenuSeanceId.postValue(it.itemId)
            return@setOnItemSelectedListener true
        }


        loadingData()
        updateNotificationBadge()

        checkRssNotificationEnabled()

    }

    private fun checkRssNotificationEnabled() {
        disposableList["checkRssUpdates"]?.dispose()
        disposableList["checkRssUpdates"] = mainViewModel.checkRssUpdates()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = {
                    BugsnagTools.logErrorException(it)
                },
                onComplete = {
                    if (mainViewModel.lastRssUpdate != null) {
                        // Records the version as read before showing the dialog, so the same
                        // update is not shown again.
                        userPreferenceManager.lastReadRssUpdate = mainViewModel.lastRssUpdate!!.versionName
                        RssUpdateDialog.openRssUpdateDialog(
                            supportFragmentManager,
                            mainViewModel.lastRssUpdate!!.id
                        )
                    }
                }
            )
    }

    private fun updateNotificationBadge() {
        val badge = mainViewModel.getCountNotification()

        // A non-zero count shows the badge with that number. A zero count hides it.
        badge.observe(this) { notNbr ->
            if (notNbr == null || notNbr != 0) {
                binding.navigationMenu.getOrCreateBadge(R.id.m_trainee_notifications).apply {
                    isVisible = true
                    number = notNbr!!

                }

            } else {
                val notBadge = binding.navigationMenu.getBadge(R.id.m_trainee_notifications)
                if (notBadge == null) {
                    binding.navigationMenu.removeBadge(R.id.m_trainee_notifications)
                } else {
                    // An existing badge is hidden rather than removed, so getOrCreateBadge can
                    // reuse it.
                    notBadge.isVisible = false
                }
            }
        }
    }

    private fun viewLoading(lock: Boolean) {
        if (lock) {
            binding.progressBar.visibility = View.VISIBLE
            // INVISIBLE keeps the main layout's space, so nothing reflows while the progress bar
            // shows.
            binding.mainViewLayout.visibility = View.INVISIBLE

        } else {
            binding.progressBar.visibility = View.GONE
            binding.mainViewLayout.visibility = View.VISIBLE

        }
    }

    private fun loadingData() {
        initMenuObserver()
    }

    private fun initMenuObserver() {

        currentMenuId.observe(this) {
            if (it != null) {
                binding.navigationMenu.selectedItemId = it
                navigateTo(it)
            }
        }

        currentMenuSeanceId.observe(this) {
            if (it != null) {
                val menuId = currentMenuId.value
                // Submenu choices only change the screen while the main menu is on "my seance".
                // Otherwise the value is just kept for later.
                if (menuId != null && menuId == R.id.m_trainee_my_seance)
                    navigateTo(it)
            }
        }
    }


    override fun onResume() {
        super.onResume()
        // The handshake runs on every resume because onStop disposes all subscriptions.
        disposableList["callHandshake"]?.dispose()
        disposableList["callHandshake"] = mainViewModel.callTraineeHandshake()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = {
                    BugsnagTools.logErrorException(it)
                },
                onSuccess = {
                    if (it.token_state.almost_expired) {
                        BugsnagTools.logData(
                            "handshake",
                            "token_state almost_expired"
                        )
                    }
                    BugsnagTools.logData(
                        "handshake",
                        "handshake ok " + it.api_info.min_compatible_version_android
                    )

                    if (it.api_info.min_compatible_version_android.toInt() > 152) {
                        DialogTools.showDialogBadMinVersion(this) {
                            val intent = Intent(Intent.ACTION_VIEW).apply {
                                data =
                                    Uri.parse("market://details?id=fr.dallavan.bienvenueformation")
                            }
                            startActivity(intent)
                        }
                    }
                }
            )
    }

    override fun onStop() {
        // Entries stay in the map after disposal. Disposing an already disposed entry again has no
        // effect.
        disposableList.forEach { (_, u) ->
            u.dispose()
        }
        super.onStop()
    }


    /**
     * These tags let navigateTo find an existing fragment and reuse it. "My seance" shares the tag
     * of the submenu screen it shows. For example, my_seance with the signature submenu gives
     * "TraineeAttendanceFragment", the same tag as m_trainee_signature. Unknown ids are logged and
     * yield null.
     */
    private fun tagFormId(menuId: Int): String? {
        return when (menuId) {
            R.id.m_trainee_calendar -> "CalendarTraineeFragment"
            R.id.m_trainee_my_seance -> when (currentMenuSeanceId.value) {
                R.id.m_trainee_calendar -> "CalendarTraineeFragment"
                R.id.m_trainee_signature -> "TraineeAttendanceFragment"
                else -> "CalendarTraineeFragment"
            }

            R.id.m_trainee_day -> "TraineeDetailAttendanceFragment"
            R.id.m_trainee_dashboard -> "DashboardTraineeFragment"
            R.id.m_trainee_account -> "AccountTraineeFragment"
            R.id.m_abs_detail -> "TraineeAbsDetailFragment"
            R.id.m_trainee_abs -> "TraineeManageAbsFragment"
            R.id.m_trainee_signature -> "TraineeAttendanceFragment"
            R.id.m_trainee_notifications -> "NotificationFragment"
            else -> run {
                Timber.e("tagFormId error $menuId")
                null
            }
        }
    }


    fun onNotificationClick(notification: Notification) {
        // Notifications without a target are ignored, and so are types not listed below.
        if (notification.targetId == null)
            return

        when (notification.types) {
            NotificationEnum.TRAINEE_DAY_NOTIFICATION.value -> {
                disposableList["getSectionUiFromAttendanceId"]?.dispose()
                // Day and signature notifications share this key, so a later click cancels an
                // earlier lookup still in flight.
                disposableList["getSectionUiFromAttendanceId"] =
                    mainViewModel.getSectionUiFromAttendanceId(notification.targetId!!)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeBy(
                            onError = {
                                BugsnagTools.logErrorException(it)
                            },
                            onSuccess = {
                                openSectionFragment(it)
                            }
                        )
            }

            NotificationEnum.TRAINEE_ABS_PROF.value -> {
                disposableList["absIdToAbsUI"]?.dispose()
                disposableList["absIdToAbsUI"] = mainViewModel.absIdToAbsUI(notification.targetId!!)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeBy(
                        onError = {
                            BugsnagTools.logErrorException(it)
                        },
                        onSuccess = {
                            openTraineeAbsenceFragment(it)
                        }
                    )
            }

            NotificationEnum.TRAINEE_RSS_UPDATE.value -> {
                RssUpdateDialog.openRssUpdateDialog(
                    supportFragmentManager,
                    notification.targetId!!
                )
            }

            NotificationEnum.TRAINEE_SIGNATURE.value -> {
                disposableList["getSectionUiFromAttendanceId"]?.dispose()
                disposableList["getSectionUiFromAttendanceId"] =
                    mainViewModel.getSectionUiFromAttendanceId(notification.targetId!!)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeBy(
                            onError = {
                                BugsnagTools.logErrorException(it)
                            },
                            onSuccess = {
                                openSectionFragment(it)
                            }
                        )
            }
        }
    }

    private fun navigateTo(menuId: Int) {
        val transaction = supportFragmentManager.beginTransaction()

        // The seance submenu is shown only for the screens it switches between.
        if (menuId == R.id.m_trainee_calendar || menuId == R.id.m_trainee_my_seance || menuId == R.id.m_trainee_signature) {
            binding.navigationMenuSeance.visibility = View.VISIBLE
        } else {
            binding.navigationMenuSeance.visibility = View.GONE
        }

        var frag: Fragment? = supportFragmentManager.findFragmentByTag(tagFormId(menuId))
        if (frag == null) {

            // The fragment classes here must match the tags from tagFormId. Otherwise a reused
            // fragment could come back as the wrong screen.
            frag = when (menuId) {
                R.id.m_trainee_notifications -> TraineeNotificationFragment()
                R.id.m_trainee_abs -> TraineeManageAbsFragment()
                R.id.m_abs_detail -> TraineeAbsDetailFragment()
                R.id.m_trainee_day -> TraineeDetailAttendanceFragment()
                R.id.m_trainee_account -> AccountTraineeFragment()
                R.id.m_trainee_dashboard -> DashboardTraineeFragment()
                R.id.m_trainee_my_seance -> {
                    when (currentMenuSeanceId.value) {
                        R.id.m_trainee_calendar -> CalendarTraineeFragment()
                        R.id.m_trainee_signature -> TraineeAttendanceFragment()
                        else -> CalendarTraineeFragment()
                    }
                }

                R.id.m_trainee_calendar -> {
                    CalendarTraineeFragment()
                }

                R.id.m_trainee_signature -> {
                    TraineeAttendanceFragment()
                }

                else -> null
            }
        }
        frag?.let {
            // The transaction is not added to the back stack. Back history lives in lastMenuId
            // instead. commitNow applies it at once, so the next findFragmentByTag sees the new
            // fragment.
            transaction.replace(R.id.container, it, tagFormId(menuId))
            transaction.setPrimaryNavigationFragment(null)
            transaction.commitNow()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        val menuId = currentMenuId.value

        if (menuId != null) {
            outState.putInt(SAVE_FRAG_ID, menuId)
        } else {
            // -1 matches the "nothing saved" check in onPostCreate.
            outState.putInt(SAVE_FRAG_ID, -1)
        }
        super.onSaveInstanceState(outState)
    }


    fun openSectionFragment(sectionUi: SectionUi) {
        // The section is stored on the activity before navigating. The posted menu change opens
        // the day screen only after this call returns.
        currentSectionUI = sectionUi
        lastMenuId = currentMenuId.value
        currentMenuId.postValue(R.id.m_trainee_day)
    }

    fun openTraineeAbsenceFragment(traineeAbsUI: TraineeAbsUI) {
        // Same pattern as openSectionFragment: the absence is stored first, then the detail screen
        // is posted.
        currentTraineeAbsUI = traineeAbsUI
        lastMenuId = currentMenuId.value
        currentMenuId.postValue(R.id.m_abs_detail)
    }

    fun backToList() {
        // The detail screen becomes the Back target, so Back from the list returns to the detail.
        lastMenuId = currentMenuId.value
        currentMenuId.postValue(R.id.m_trainee_abs)
    }

    companion object {

        const val SAVE_FRAG_ID = "save_frag_id"
        const val EXTRA_NOTIFICATION_ID = "extra_notification_id"

        fun startMyActivityTrainee(context: Context) {
            // No notification extra is passed, so the activity opens on the dashboard.
            context.startActivity(Intent(context, MainActivityTrainee::class.java))
        }
    }

}
