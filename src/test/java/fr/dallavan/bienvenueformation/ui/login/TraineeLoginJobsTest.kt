package fr.dallavan.bienvenueformation.ui.login

import android.accounts.Account
import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.PopupMenu
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import fr.dallavan.bienvenueformation.AppTest
import fr.dallavan.bienvenueformation.R
import fr.dallavan.bienvenueformation.tap
import fr.dallavan.bienvenueformation.data.AppDatabase
import fr.dallavan.bienvenueformation.data.UserPreferenceManager
import fr.dallavan.bienvenueformation.tap
import fr.dallavan.bienvenueformation.ui.dashboardTrainee.DashboardTraineeFragment
import fr.dallavan.bienvenueformation.model.mapper.MethodsAvailableUI
import fr.dallavan.bienvenueformation.ui.SSOActivityTrainee
import fr.dallavan.bienvenueformation.ui.error.ErrorDialog
import fr.dallavan.bienvenueformation.ui.main.MainActivityTrainee
import fr.dallavan.bienvenueformation.ui.microsoftTeams.MicrosoftViewModel
import fr.dallavan.bienvenueformation.ui.microsoftTeams.SSOLoginDialog
import com.microsoft.identity.client.IAccount
import com.microsoft.identity.client.IAuthenticationResult
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.koin.core.context.GlobalContext
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration

/** Trainee log-in jobs, from MainLoginActivity through the app's screens against the stand-in server. */
class TraineeLoginJobsTest : AppTest() {
    private val alice = "alice.bernard@example.org"
    private val bob = "bob.petit@example.org"

    private fun MainLoginActivity.screen(): Fragment? =
        (supportFragmentManager.findFragmentById(R.id.m_nav_login) as NavHostFragment).childFragmentManager.primaryNavigationFragment

    /** Starts the app, chooses "trainee" and types the e-mail on the trainee screen. */
    private fun openTraineeLogin(email: String): Pair<MainLoginActivity, LoginTraineeBaseFragment> {
        val activity = Robolectric.buildActivity(MainLoginActivity::class.java).setup().get()
        assertTrue(settle { activity.screen() is LoginMainFragment })
        activity.screen()!!.requireView().findViewById<View>(R.id.cm_trainee).tap()
        assertTrue(settle { activity.screen() is LoginTraineeBaseFragment })
        val fragment = activity.screen() as LoginTraineeBaseFragment
        fragment.requireView().findViewById<EditText>(R.id.e_mail).setText(email)
        return activity to fragment
    }

    private inline fun <reified T : DialogFragment> Fragment.dialog(): T? =
        childFragmentManager.fragments.filterIsInstance<T>().firstOrNull()?.takeIf { it.view != null }

    /** Taps OK and picks [type] in the method list that api/trainee/login/info gave. */
    private fun pickMethod(fragment: LoginTraineeBaseFragment, type: String) {
        fragment.requireView().findViewById<View>(R.id.ok_button).tap()
        assertTrue(settle { fragment.dialog<DialogLoginMethodeTrainee>() != null })
        val list = fragment.dialog<DialogLoginMethodeTrainee>()!!.requireView().findViewById<RecyclerView>(R.id.l_connection_method)
        val position = (list.adapter as LoginAdapter).list.indexOfFirst { (it as MethodsAvailableUI).type == type }
        assertTrue(settle { list.findViewHolderForAdapterPosition(position)?.itemView?.isLaidOut == true })
        list.findViewHolderForAdapterPosition(position)!!.itemView.tap()
    }

    private fun chooseMethod(email: String, type: String): Pair<MainLoginActivity, LoginTraineeBaseFragment> =
        openTraineeLogin(email).also { pickMethod(it.second, type) }

    private fun latestMessage(): String? = ShadowDialog.getLatestDialog()?.findViewById<TextView>(android.R.id.message)?.text?.toString()

    /** Opens the screen's log-in options menu and picks an entry. */
    private fun pickMenu(fragment: Fragment, itemId: Int) {
        fragment.requireView().findViewById<View>(R.id.b_option_login).tap()
        val field = BaseLoginTraineeFragment::class.java.getDeclaredField("popupMenuLogin").apply { isAccessible = true }
        (field.get(fragment) as PopupMenu).menu.performIdentifierAction(itemId, 0)
    }

    private fun startedActivity(from: Activity, seconds: Int = 60): Intent? {
        var started: Intent? = null
        settle(seconds) { started = shadowOf(from).nextStartedActivity; started != null }
        return started
    }

    /** The log-in ends on MainActivityTrainee, on its dashboard, with the trainee's session and synced attendances stored. */
    private fun assertOnTraineeMain(from: Activity) {
        val started = startedActivity(from)
        assertEquals(MainActivityTrainee::class.java.name, started?.component?.className)
        val koin = GlobalContext.get()
        assertEquals(server.store.trainee_users.first { it.email == alice }.uuid, koin.get<UserPreferenceManager>().userTraineeUuid)
        assertTrue(koin.get<AppDatabase>().traineeAttendanceDao().getAll()!!.isNotEmpty())
        val main = Robolectric.buildActivity(MainActivityTrainee::class.java, started).setup().get()
        assertTrue(settle { main.supportFragmentManager.findFragmentById(R.id.container) is DashboardTraineeFragment })
    }

    private fun texts(view: View): List<String> =
        if (view is ViewGroup) (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else listOfNotNull((view as? TextView)?.text?.toString())

    /** The app's error dialog (ErrorDialog) shows the message [messageId]. */
    private fun assertErrorShown(activity: MainLoginActivity, messageId: Int) {
        assertTrue(settle {
            val dialog = activity.supportFragmentManager.findFragmentByTag(ErrorDialog.TAG)
            dialog?.view?.let { texts(it).contains(activity.getString(messageId)) } == true
        })
    }

    private fun codeDialog(fragment: Fragment): DialogLoginCodeTrainee {
        assertTrue(settle { fragment.dialog<DialogLoginCodeTrainee>() != null })
        return fragment.dialog()!!
    }

    // E-mail + PIN sent by e-mail
    @Test
    fun pinByEmailLogsIn() {
        val (activity, fragment) = chooseMethod(alice, "email")
        val code = codeDialog(fragment)
        code.requireView().findViewById<EditText>(R.id.e_code).setText(server.lastPin(alice))
        assertOnTraineeMain(activity)
    }

    // The SMS method; a wrong code is refused with the app's message, the right one then passes
    @Test
    fun pinBySmsRefusesAWrongCode() {
        val (activity, fragment) = chooseMethod(alice, "sms")
        val code = codeDialog(fragment)
        val right = server.lastPin(alice)!!
        val wrong = ((right.toInt() + 1) % 10000).toString().padStart(4, '0')
        code.requireView().findViewById<EditText>(R.id.e_code).setText(wrong)
        assertTrue(settle { latestMessage() == activity.getString(R.string.error_code_validation) })
        assertNull(shadowOf(activity).nextStartedActivity)
        ShadowDialog.getLatestDialog().dismiss()
        code.requireView().findViewById<EditText>(R.id.e_code).setText(right)
        assertOnTraineeMain(activity)
    }

    // pin_resend inside the server's one-minute delay is refused with the app's message
    @Test
    fun earlyResendIsRefused() {
        val (activity, fragment) = chooseMethod(bob, "email")
        val resend = codeDialog(fragment).requireView().findViewById<View>(R.id.pin_code_resend)
        assertFalse(resend.isEnabled)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61))
        assertTrue(resend.isEnabled)
        resend.tap()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).tap()
        assertTrue(settle { latestMessage() == activity.getString(R.string.error_login_waiting_delay) })
    }

    // A second PIN request within five minutes sends none and offers the code already sent; after five it asks the server
    @Test
    fun pinRequestWaitsFiveMinutes() {
        val (activity, fragment) = chooseMethod(alice, "email")
        val code = codeDialog(fragment)
        val first = server.lastPin(alice)
        code.requireView().findViewById<View>(R.id.b_cancel).tap()
        assertTrue(settle { fragment.dialog<DialogLoginCodeTrainee>() == null })
        pickMethod(fragment, "email")
        assertTrue(settle { latestMessage() == activity.getString(R.string.error_pin_already_send) })
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_NEGATIVE).tap()
        assertEquals(first, server.lastPin(alice))
        // six minutes later the app asks the server again, which still holds to its own one-minute delay
        GlobalContext.get().get<LoginTraineeViewModel>().lastPinCodeSend = java.util.Date(System.currentTimeMillis() - 6 * 60_000)
        pickMethod(fragment, "email")
        assertErrorShown(activity, R.string.error_login_waiting_delay)
    }

    // An unknown e-mail is refused by api/trainee/login/info with the app's message
    @Test
    fun unknownEmailIsRefused() {
        val (activity, fragment) = openTraineeLogin("nobody@example.org")
        fragment.requireView().findViewById<View>(R.id.ok_button).tap()
        assertErrorShown(activity, R.string.error_login_mail_not_valide)
    }

    /** Opens the password screen from the trainee screen's menu and submits [password]. */
    private fun passwordLogin(email: String, password: String): MainLoginActivity {
        val (activity, fragment) = openTraineeLogin(email)
        pickMenu(fragment, R.id.login_password)
        assertTrue(settle { activity.screen() is LoginTraineePasswordFragment })
        val view = activity.screen()!!.requireView()
        view.findViewById<EditText>(R.id.e_mail).setText(email)
        view.findViewById<EditText>(R.id.e_password).setText(password)
        view.findViewById<View>(R.id.ok_button).tap()
        return activity
    }

    // E-mail + password
    @Test
    fun passwordLogsIn() {
        assertOnTraineeMain(passwordLogin(alice, "stagiaire123"))
    }

    // A wrong password shows the app's error and opens nothing
    @Test
    fun wrongPasswordShowsTheError() {
        val activity = passwordLogin(alice, "wrong")
        assertErrorShown(activity, R.string.error_password_or_email)
        assertNull(shadowOf(activity).nextStartedActivity)
    }

    // SSO through the organisation's page in SSOActivityTrainee
    @Test
    fun ssoLogsIn() {
        val (activity, _) = chooseMethod(alice, "sso")
        val started = startedActivity(activity)!!
        assertEquals(SSOActivityTrainee::class.java.name, started.component!!.className)
        val sso = Robolectric.buildActivity(SSOActivityTrainee::class.java, started).setup().get()
        val webView = sso.findViewById<WebView>(R.id.webView)
        // the host loads the page, which approves and redirects back to the app's /apps address
        val page = URL(shadowOf(webView).lastLoadedUrl).openConnection() as HttpURLConnection
        page.instanceFollowRedirects = false
        val redirect = page.getHeaderField("Location")
        shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView, redirect)
        assertTrue(settle { sso.isFinishing })
        assertOnTraineeMain(activity)
    }

    // A refused SSO shows the unknown error, whose "Continuer" closes the SSO screen
    @Test
    fun refusedSsoClosesOnContinue() {
        val (activity, _) = chooseMethod(alice, "sso")
        val sso = Robolectric.buildActivity(SSOActivityTrainee::class.java, startedActivity(activity)!!).setup().get()
        val webView = sso.findViewById<WebView>(R.id.webView)
        // the organisation's page refuses, and redirects back to the app's /apps address without success
        shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView, "${server.url}apps?success=0")
        val error = ShadowDialog.getShownDialogs().filterIsInstance<AlertDialog>().last { it.isShowing }
        assertEquals(sso.getString(R.string.error_unknown), error.findViewById<TextView>(android.R.id.message)?.text)
        error.getButton(AlertDialog.BUTTON_POSITIVE).tap()
        assertTrue(settle { sso.isFinishing })
    }

    /** Opens SSOLoginDialog (TYPE TRAINEE) from the menu and taps [button]. */
    private fun ssoDialogButton(fragment: Fragment, button: Int) {
        pickMenu(fragment, R.id.login_commun_SSO)
        var dialog: SSOLoginDialog? = null
        assertTrue(settle {
            dialog = fragment.parentFragmentManager.findFragmentByTag(SSOLoginDialog.TAG) as SSOLoginDialog?
            dialog?.view != null
        })
        val view = dialog!!.requireView().findViewById<View>(button)
        // Google's SignInButton takes its clicks on the button it holds
        ((view as? com.google.android.gms.common.SignInButton)?.getChildAt(0) ?: view).tap()
    }

    // Google sign-in; the account is handed in where Play services delivers it
    @Test
    fun googleLogsIn() {
        val (activity, fragment) = openTraineeLogin(alice)
        ssoDialogButton(fragment, R.id.b_google_sign_in_button)
        var signIn: org.robolectric.shadows.ShadowActivity.IntentForResult? = null
        assertTrue(settle { signIn = shadowOf(activity).nextStartedActivityForResult; signIn != null })
        shadowOf(activity).nextStartedActivity // the sign-in screen, answered below
        val account = GoogleSignInAccount.fromAccount(Account(alice, "com.google"))
        shadowOf(activity).receiveResult(signIn!!.intent, Activity.RESULT_OK, Intent().putExtra("googleSignInAccount", account))
        assertOnTraineeMain(activity)
    }

    // Microsoft; MSAL runs for real and cannot reach its remote end here, so its result is handed in
    // where the app's subscriber receives it, and oauth_azure_verify runs for real
    @Test
    fun microsoftLogsIn() {
        val (activity, fragment) = openTraineeLogin(alice)
        ssoDialogButton(fragment, R.id.b_action_microsoft)
        val koin = GlobalContext.get()
        val microsoft = koin.get<MicrosoftViewModel>()
        assertTrue(settle(30) { microsoft.mBaseStatus.value == MicrosoftViewModel.Companion.BaseMicrosoftStatus.ERROR })
        val account = object : IAccount {
            override fun getId() = "ms-1"
            override fun getAuthority() = "https://login.microsoftonline.com/common"
            override fun getIdToken() = "id-token"
            override fun getClaims(): Map<String, *> = emptyMap<String, Any>()
            override fun getUsername() = alice
            override fun getTenantId() = "tenant"
        }
        val result = object : IAuthenticationResult {
            override fun getAccessToken() = "access-token"
            override fun getAuthorizationHeader() = "Bearer access-token"
            override fun getAuthenticationScheme() = "Bearer"
            override fun getExpiresOn() = java.util.Date()
            override fun getTenantId() = "tenant"
            override fun getAccount() = account
            override fun getScope() = MicrosoftViewModel.getAutorisationTeams()
            override fun getCorrelationId(): java.util.UUID = java.util.UUID.randomUUID()
        }
        // what LoginTraineeBaseFragment does with MSAL's result under SSO_MICROSOFT_START
        val login = koin.get<LoginTraineeViewModel>()
        login.currentIAuthenticationResult = result
        login.connectionInfo(result.account.username).subscribe()
        assertOnTraineeMain(activity)
    }

    // A Google sign-in that the user cancels shows the app's error and logs nobody in
    @Test
    fun cancelledGoogleSignInLogsNobodyIn() {
        val (activity, fragment) = openTraineeLogin(alice)
        ssoDialogButton(fragment, R.id.b_google_sign_in_button)
        var signIn: org.robolectric.shadows.ShadowActivity.IntentForResult? = null
        assertTrue(settle { signIn = shadowOf(activity).nextStartedActivityForResult; signIn != null })
        shadowOf(activity).receiveResult(signIn!!.intent, Activity.RESULT_CANCELED, null)
        assertTrue(settle { activity.supportFragmentManager.findFragmentByTag(ErrorDialog.TAG) != null })
        assertNull(GlobalContext.get().get<UserPreferenceManager>().userTraineeUuid)
    }
}

