/*
 * currentMenuId drives all navigation. Menu clicks, the back callback, restored state and openDay
 * all set it, and its observer marks the menu item and calls navigateTo. navigateTo reuses the
 * fragment found by tag or builds a new one, then commits the replace at once. Launching with a
 * notification id first refreshes the user data, then loads and opens that notification. A failed
 * lock-screen result logs the user out.
 */
package fr.dallavan.bienvenueformation.ui.main

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.format.DateFormat
import android.view.View
import androidx.activity.addCallback
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import fr.dallavan.bienvenueformation.R
import fr.dallavan.bienvenueformation.databinding.MainActivityBinding
import fr.dallavan.bienvenueformation.model.data.Notification
import fr.dallavan.bienvenueformation.model.enums.NotificationEnum
import fr.dallavan.bienvenueformation.ui.account.AccountFragment
import fr.dallavan.bienvenueformation.ui.base.BaseTrainerActivity
import fr.dallavan.bienvenueformation.ui.calendar.CalendarFragment
import fr.dallavan.bienvenueformation.ui.dashboard.DashboardFragment
import fr.dallavan.bienvenueformation.ui.day.DayFragment
import fr.dallavan.bienvenueformation.ui.lockScreen.LockScreenActivity
import fr.dallavan.bienvenueformation.ui.lockScreen.LockScreenManager
import fr.dallavan.bienvenueformation.ui.login.MainLoginActivity
import fr.dallavan.bienvenueformation.ui.notification.TrainerNotificationFragment
import fr.dallavan.bienvenueformation.ui.rssUpdate.RssUpdateDialog
import fr.dallavan.bienvenueformation.ui.session.SessionFragment
import fr.dallavan.bienvenueformation.ui.trainerSurveyEntries.TrainerSurveyEntriesListFragment
import fr.dallavan.bienvenueformation.utils.BugsnagTools
import fr.dallavan.bienvenueformation.utils.DialogTools
import fr.dallavan.bienvenueformation.utils.Util
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.kotlin.subscribeBy
import java.util.Date
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The trainer's home. Phones switch screens with the bottom menu (the "seance" item shows a second
 * menu for calendar or sessions); tablets with the side nav bar. Every screen replaces the one in
 * R.id.container; a day opens on top of them.
 */
class MainActivityTrainer : BaseTrainerActivity() {
    private lateinit var binding: MainActivityBinding
    private val mainViewModel: MainViewModel by viewModel()

    /** One level of back history, as in MainActivityTrainee. */
    private var lastMenuId: Int? = null
    /**
     * -1 means no day has been chosen. It is saved and restored with the activity so the day tag
     * and DayFragment still point to the same day.
     */
    private var currentDayId: Int = -1
    /**
     * Starts at the dashboard. The observer is added in onPostCreate, and LiveData then delivers
     * whatever value is current.
     */
    private val currentMenuId: MutableLiveData<Int?> = MutableLiveData(R.id.nav_bar_dashboard)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = MainActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        navbarBinding = binding.iNavbar
        offlineLayoutBinding = binding.iOfflineLayout

        // Back returns to lastMenuId and clears it, so a second press asks to close. With no
        // history, finish runs only after the user confirms.
        onBackPressedDispatcher.addCallback(this) {
            if (lastMenuId == null) {
                DialogTools.showConfirmDialog(this@MainActivityTrainer, R.string.string_close_title, R.string.string_close) {
                    finish()
                }
            } else {
                currentMenuId.postValue(lastMenuId)
                lastMenuId = null
            }
        }
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        // Restored state wins over the notification extra, so recreating the activity does not
        // open the notification again.
        if (savedInstanceState != null) {
            currentDayId = savedInstanceState.getInt(SAVE_DAY_ID, -1)
            // The value set here reaches the observer added further down.
            currentMenuId.value = savedInstanceState.getInt(SAVE_FRAG_ID, R.id.nav_bar_dashboard)
        } else if (intent.getIntExtra(EXTRA_NOTIFICATION_ID, -1) != -1) {
            openNotificationFromIntent(intent.getIntExtra(EXTRA_NOTIFICATION_ID, -1))
        }

        // These menus are null in layouts that lack them, and the safe calls make that case a
        // no-op.
        binding.navigationMenu?.setOnItemSelectedListener {
            selectMenu(it.itemId)
            return@setOnItemSelectedListener true
        }
        // Only the calendar slot is redrawn; screenId then maps it to calendar or sessions.
        // currentMenuId is not touched, so back history stays as it was.
        binding.navigationMenuSeance?.setOnItemSelectedListener {
            mainViewModel.currentMenuSeanceId.value = it.itemId
            navigateTo(R.id.nav_bar_calendar)
            return@setOnItemSelectedListener true
        }
        // Each side-bar button goes through selectMenu, so it records the screen being left.
        navbarBinding?.let { navBar ->
            navBar.navBarDashboard.setOnClickListener { selectMenu(R.id.nav_bar_dashboard) }
            navBar.navBarCalendar.setOnClickListener { selectMenu(R.id.nav_bar_calendar) }
            navBar.navBarSessions.setOnClickListener { selectMenu(R.id.nav_bar_sessions) }
            navBar.navBarNotifications.setOnClickListener { selectMenu(R.id.nav_bar_notifications) }
            navBar.navBarSurvey.setOnClickListener { selectMenu(R.id.nav_bar_survey) }
            navBar.navBarAccount.setOnClickListener { selectMenu(R.id.nav_bar_account) }
            navBar.todayDay.text = DateFormat.format("d", Date())
            navBar.todayMonth.text = DateFormat.format("MMM", Date())
        }

        // MENU_DAY has no menu item, so nothing is checked for it. Setting isChecked on the item,
        // rather than selectedItemId, marks it without firing the item listener again.
        currentMenuId.observe(this) {
            if (it != null) {
                if (it != MENU_DAY && binding.navigationMenu?.selectedItemId != it) {
                    binding.navigationMenu?.menu?.findItem(it)?.isChecked = true
                }
                navigateTo(it)
            }
        }
        updateNotificationBadge()
    }

    override fun onResume() {
        super.onResume()
        // The app lock is asked for again once the delay chosen in the security settings is over.
        if (LockScreenManager.isNeedLockScreen(userPreferenceManager)) {
            LockScreenActivity.startLockScreenActivityResult(this, LockScreenActivity.TYPE_APP)
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The lock screen ends without UNLOCK_APP_SUCCESS only when the code is lost: the user is
        // logged out.
        if (requestCode == LockScreenActivity.RESULT_LOCK && resultCode != LockScreenActivity.UNLOCK_APP_SUCCESS) {
            // Disposing any previous subscription under the same key keeps one call of each kind
            // running. Every call in this activity follows that pattern.
            disposableList["logout"]?.dispose()
            disposableList["logout"] = mainViewModel.logout()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                    onError = { DialogTools.showDialogError(this, it) },
                    onComplete = {
                        MainLoginActivity.startLoginActivity(this, "TYPE_TRAINER", "MANUAL_LOGOUT")
                        finish()
                    }
                )
        }
    }

    /**
     * User data is refreshed first, so the role check sees the current account. A non-trainer is
     * logged out locally and sent to login; a trainer gets the notification loaded and opened.
     */
    private fun openNotificationFromIntent(idNotification: Int) {
        disposableList["updateUserData"]?.dispose()
        disposableList["updateUserData"] = mainViewModel.updateUserData()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = { DialogTools.showDialogError(this, it) },
                onComplete = {
                    if (!userPreferenceManager.isTrainer()) {
                        userPreferenceManager.logout()
                        MainLoginActivity.startLoginActivity(this, "TYPE_TRAINER", "MANUAL_LOGOUT")
                        finish()
                    } else {
                        disposableList["getNotificationFormId"]?.dispose()
                        disposableList["getNotificationFormId"] = mainViewModel.getNotificationFormId(idNotification)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribeBy(
                                onError = { BugsnagTools.logErrorException(it) },
                                onSuccess = { onNotificationClick(it) }
                            )
                    }
                }
            )
    }

    private fun updateNotificationBadge() {
        // Each emission updates both the side-bar counter and the bottom-menu badge. A null count
        // is treated as 0, which hides both.
        mainViewModel.getCountNotification().observe(this) { count ->
            navbarBinding?.tNbNotification?.text = (count ?: 0).toString()
            navbarBinding?.tNbNotification?.visibility = if ((count ?: 0) > 0) View.VISIBLE else View.GONE
            binding.navigationMenu?.let { menu ->
                if ((count ?: 0) > 0) {
                    // getOrCreateBadge makes the badge on first use; later emissions reuse it.
                    menu.getOrCreateBadge(R.id.nav_bar_notifications).apply {
                        isVisible = true
                        number = count
                    }
                } else {
                    // getBadge returns null when no badge was ever made, so hiding never creates
                    // one.
                    menu.getBadge(R.id.nav_bar_notifications)?.isVisible = false
                }
            }
        }
    }

    private fun selectMenu(menuId: Int) {
        // The screen being left is recorded before the switch. postValue delivers the new id on a
        // later main-thread pass.
        lastMenuId = currentMenuId.value
        currentMenuId.postValue(menuId)
    }

    /** On phones the calendar item stands for the "seance" menu, which picks calendar or sessions. */
    private fun screenId(menuId: Int): Int =
        if (menuId == R.id.nav_bar_calendar && binding.navigationMenuSeance != null
            && mainViewModel.currentMenuSeanceId.value == R.id.m_trainee_signature
        ) R.id.nav_bar_sessions else menuId

    /**
     * The day tag includes currentDayId, so a different day gets a new DayFragment instead of
     * reusing the old one. The calendar slot gets the sessions tag when screenId maps it there.
     */
    private fun tagFormId(menuId: Int): String? = when (screenId(menuId)) {
        R.id.nav_bar_dashboard -> DashboardFragment.TAG
        R.id.nav_bar_calendar -> "CalendarFragment"
        R.id.nav_bar_sessions -> SessionFragment.TAG
        R.id.nav_bar_notifications -> "NotificationFragment"
        R.id.nav_bar_survey -> "TrainerSurveyEntriesListFragment"
        R.id.nav_bar_account -> "AccountFragment"
        MENU_DAY -> "DayFragment$currentDayId"
        else -> null
    }

    private fun navigateTo(menuId: Int) {
        // The seance submenu shows whenever the calendar slot is chosen, even when screenId turns
        // it into sessions.
        binding.navigationMenuSeance?.visibility =
            if (menuId == R.id.nav_bar_calendar) View.VISIBLE else View.GONE
        // Ids without a tag leave the current screen as it is.
        val tag = tagFormId(menuId) ?: return
        // A fragment found by tag is reused with its state. The else branch is reached only for
        // the dashboard id, since unknown ids returned above.
        val frag: Fragment = supportFragmentManager.findFragmentByTag(tag) ?: when (screenId(menuId)) {
            R.id.nav_bar_calendar -> CalendarFragment()
            R.id.nav_bar_sessions -> SessionFragment.newInstance()
            R.id.nav_bar_notifications -> TrainerNotificationFragment()
            R.id.nav_bar_survey -> TrainerSurveyEntriesListFragment()
            R.id.nav_bar_account -> AccountFragment.newInstance()
            MENU_DAY -> DayFragment.newInstance(currentDayId, Util.isTablet(this))
            else -> DashboardFragment()
        }
        // commitNow applies the replace before returning, so the next navigateTo already finds
        // this fragment by its tag.
        supportFragmentManager.beginTransaction()
            .replace(R.id.container, frag, tag)
            .commitNow()
    }

    fun openDay(dayId: Int) {
        // currentDayId must be set before selectMenu, so the tag and any new DayFragment use this
        // day.
        currentDayId = dayId
        selectMenu(MENU_DAY)
    }

    fun onNotificationClick(notification: Notification) {
        // Notifications with no target, or of a type not listed below, are ignored.
        val targetId = notification.targetId ?: return
        when (notification.types) {
            NotificationEnum.TRAINER_DAY_NOTIFICATION.value,
            NotificationEnum.TRAINER_DAY_NOTIFICATION_ABS.value -> openDay(targetId)
            NotificationEnum.TRAINER_SURVEY_ENTRIES.value -> openFragmentDetailSurveyEntry(targetId)
            NotificationEnum.TRAINER_RSS_UPDATE.value ->
                RssUpdateDialog.openRssUpdateDialog(supportFragmentManager, targetId)
        }
    }

    /** Opens the entry's survey page in the browser. */
    fun openFragmentDetailSurveyEntry(id: Int) {
        disposableList["openTrainerSurveyEntries"]?.dispose()
        // The value the view model emits is parsed as a URI and handed to any app that can view
        // it.
        disposableList["openTrainerSurveyEntries"] = mainViewModel.openTrainerSurveyEntries(id)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = { DialogTools.showDialogError(this, it) },
                onSuccess = { startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(it))) }
            )
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // When no screen is set, the dashboard is saved.
        outState.putInt(SAVE_FRAG_ID, currentMenuId.value ?: R.id.nav_bar_dashboard)
        outState.putInt(SAVE_DAY_ID, currentDayId)
        super.onSaveInstanceState(outState)
    }

    companion object {
        const val SAVE_FRAG_ID = "save_frag_id"
        const val SAVE_DAY_ID = "save_day_id"
        const val EXTRA_NOTIFICATION_ID = "extra_notification_id"

        /** Not a resource id (those are never 0): stands for the day screen. */
        private const val MENU_DAY = 0

        fun startMyActivity(context: Context) {
            context.startActivity(Intent(context, MainActivityTrainer::class.java))
        }
    }
}
