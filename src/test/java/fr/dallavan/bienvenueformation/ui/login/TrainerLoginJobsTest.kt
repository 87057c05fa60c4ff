/*
 * Drives MainLoginActivity through each trainer sign-in path under Robolectric, against the test
 * server that AppTest provides: PIN by mail, password, company code, organisation SSO, Google,
 * Microsoft and QR, plus approving a QR log-in from the account screen. Most tests open the log-in
 * through openTrainerLogin, or through chooseMethod and requestPin, which build on it. They reach
 * the UI through the navigation host, fragment tags and view ids, and wait on conditions with
 * settle. They then check the next started intent and the trainer rows that Koin's DAOs return
 * from Room. Parts that cannot run on this host (WebView, Google sign-in, MSAL, Ably, the camera)
 * get their results handed in, either through the shadows MicrosoftSignInCancelled and
 * AblySubscription or by calling the app's own methods directly.
 */
package fr.dallavan.bienvenueformation.ui.login

import android.accounts.Account
import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.PopupMenu
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.common.api.Status
import com.microsoft.identity.client.IAccount
import com.microsoft.identity.client.IAuthenticationResult
import com.microsoft.identity.client.AuthenticationCallback
import com.microsoft.identity.client.SingleAccountPublicClientApplication
import fr.dallavan.bienvenueformation.tap
import fr.dallavan.bienvenueformation.ui.microsoftTeams.MicrosoftViewModel.Companion.BaseMicrosoftStatus
import fr.dallavan.bienvenueformation.AppTest
import fr.dallavan.bienvenueformation.R
import fr.dallavan.bienvenueformation.data.dao.DayDao
import fr.dallavan.bienvenueformation.data.dao.TrainerDao
import fr.dallavan.bienvenueformation.tap
import fr.dallavan.bienvenueformation.ui.dashboard.DashboardFragment
import fr.dallavan.bienvenueformation.ui.SSOActivityTrainer
import fr.dallavan.bienvenueformation.ui.error.ErrorDialog
import fr.dallavan.bienvenueformation.ui.main.MainActivityTrainer
import fr.dallavan.bienvenueformation.ui.microsoftTeams.SSOLoginDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import android.graphics.drawable.BitmapDrawable
import android.widget.ImageView
import com.google.zxing.BinaryBitmap
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import fr.dallavan.bienvenueformation.data.LoginRepository
import fr.dallavan.bienvenueformation.data.UserTrainerRepository
import fr.dallavan.bienvenueformation.model.mapper.PostEntrepriseAccess
import io.ably.lib.realtime.ChannelBase
import io.ably.lib.types.Message
import fr.dallavan.bienvenueformation.utils.PreferencesHelper
import org.json.JSONObject
import android.Manifest
import com.google.android.material.bottomnavigation.BottomNavigationView
import fr.dallavan.bienvenueformation.model.mapper.PostLogin
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.koin.java.KoinJavaComponent.get
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import java.lang.reflect.Proxy
import java.net.HttpURLConnection
import java.net.URL
import java.util.Date

/** The trainer log-in jobs, from MainLoginActivity against the stand-in server. */
class TrainerLoginJobsTest : AppTest() {
    /**
     * Set by openTrainerLogin. Being lateinit, any helper that reads activity throws until a test
     * has opened the log-in.
     */
    private lateinit var controller: ActivityController<MainLoginActivity>
    /**
     * A getter rather than a stored value, so after controller.recreate() it returns the rebuilt
     * activity instance.
     */
    private val activity get() = controller.get()

    /**
     * The navigation host of the log-in graph. Its child manager holds the current screen and the
     * SSOLoginDialog.
     */
    private fun host() = activity.supportFragmentManager.findFragmentById(R.id.m_nav_login) as NavHostFragment
    /**
     * The host's current screen, or null while no navigation fragment is set. Callers therefore
     * check it inside settle rather than right after a tap.
     */
    private fun screen(): Fragment? = host().childFragmentManager.primaryNavigationFragment

    /** Starts the app and picks "trainer" on the log-in choice. */
    private fun openTrainerLogin(): LoginTrainerBaseFragment {
        // setup() takes the activity through create, start, resume and visible, so the start
        // destination can be waited for at once.
        controller = Robolectric.buildActivity(MainLoginActivity::class.java).setup()
        assertTrue(settle { screen() is LoginMainFragment })
        // Picks the trainer branch of the log-in choice. The wait that follows covers the
        // navigation finishing after the tap.
        screen()!!.requireView().findViewById<View>(R.id.cm_trainer).tap()
        assertTrue(settle { screen() is LoginTrainerBaseFragment })
        // Returned so callers can reach the e-mail field and the child fragment manager, where the
        // log-in's dialogs are added.
        return screen() as LoginTrainerBaseFragment
    }

    /**
     * Looks the tag up in the fragment's own child manager. It gives null when the tag is absent
     * and throws ClassCastException if the fragment found is not a DialogFragment.
     */
    private fun dialog(fragment: Fragment, tag: String): DialogFragment? =
        fragment.childFragmentManager.findFragmentByTag(tag) as DialogFragment?

    /** The app's alert showing [message], if any. */
    private fun alert(message: Int): AlertDialog? = ShadowDialog.getShownDialogs().filterIsInstance<AlertDialog>()
        .lastOrNull { it.isShowing && it.findViewById<TextView>(android.R.id.message)?.text == activity.getString(message) }

    /** Types the e-mail and chooses the [position]th method of the organisation (0: PIN by mail, 1: SSO). */
    private fun chooseMethod(email: String, position: Int): LoginTrainerBaseFragment {
        // Each call builds a new MainLoginActivity, so chooseMethod must be a test's first step.
        val login = openTrainerLogin()
        login.requireView().findViewById<TextView>(R.id.e_mail).text = email
        // OK with an e-mail filled in is what opens DialogLoginMethode with the organisation's
        // methods.
        login.requireView().findViewById<View>(R.id.ok_button).tap()
        // The list is read only once the dialog's view exists; reading it sooner would fail on the
        // !! below.
        assertTrue(settle { dialog(login, DialogLoginMethode.TAG)?.view != null })
        val methods = dialog(login, DialogLoginMethode.TAG)!!.requireView().findViewById<RecyclerView>(R.id.l_connection_method)
        // RecyclerView creates holders only after layout, so the tap waits until the holder at
        // this position is laid out. Otherwise the lookup below returns null and the !! throws.
        assertTrue(settle { methods.findViewHolderForAdapterPosition(position)?.itemView?.isLaidOut == true })
        methods.findViewHolderForAdapterPosition(position)!!.itemView.tap()
        return login
    }

    /** Chooses the PIN method and waits for the code dialog. */
    private fun requestPin(email: String): LoginTrainerBaseFragment {
        // Position 0 is PIN by mail.
        val login = chooseMethod(email, 0)
        // The code dialog is taken as the sign that the PIN request went through.
        assertTrue(settle { dialog(login, DialogLoginCodeTrainer.TAG)?.view != null })
        return login
    }

    /**
     * The next activity the log-in activity started, or null if none was started while settle
     * waited.
     */
    private fun startedMain(): Intent? {
        var started: Intent? = null
        // nextStartedActivity removes the intent it returns from the shadow's queue, so each call
        // sees the following start. The lambda keeps it in started because settle only reports
        // whether the check held.
        settle { started = shadowOf(activity).nextStartedActivity; started != null }
        return started
    }

    // E-mail, organisation and method, PIN by mail, code, first synchronisation, MainActivityTrainer
    @Test
    fun emailAndPinLogsIn() {
        val login = requestPin("claire.dubois@example.org")
        // Reads back the last PIN the test server mailed to that address, as the trainer would
        // read it from the mail.
        val code = server.lastPin("claire.dubois@example.org")!!
        // No button is tapped after this; the test relies on the dialog acting on the entered
        // code.
        dialog(login, DialogLoginCodeTrainer.TAG)!!.requireView().findViewById<TextView>(R.id.e_code).text = code
        val main = startedMain()!!
        assertEquals(MainActivityTrainer::class.java.name, main.component?.className)
        // Trainer 2 is the account that signed in, written to Room by the log-in.
        assertEquals("Dubois", get<TrainerDao>(TrainerDao::class.java).get(2)?.lastname)
        // the first synchronisation brought her days (sections 2 and 3 of the stand-in), and the trainer's main screen opens
        assertTrue(settle { get<DayDao>(DayDao::class.java).getAll(2).map { it?.sectionId }.containsAll(listOf(2, 3)) })
        // Built from the recorded intent, so MainActivityTrainer starts with the extras the log-in
        // put on it.
        val trainerMain = Robolectric.buildActivity(MainActivityTrainer::class.java, main).setup().get()
        assertTrue(settle { trainerMain.supportFragmentManager.findFragmentByTag(DashboardFragment.TAG) != null })
    }

    /** Chooses an entry of the log-in options menu (login_trainer_menu), as the popup would. */
    private fun menu(fragment: BaseLoginTrainerFragment, itemId: Int) {
        // popupMenuLogin is private and read by reflection. Renaming it makes every test that uses
        // menu fail with NoSuchFieldException.
        val field = BaseLoginTrainerFragment::class.java.getDeclaredField("popupMenuLogin").apply { isAccessible = true }
        (field.get(fragment) as PopupMenu).menu.performIdentifierAction(itemId, 0)
    }

    /**
     * Text of the app's ErrorDialog in the activity's manager, or null when the dialog, its view
     * or t_content is absent. This is where password errors appear, not in an AlertDialog.
     */
    private fun errorDialogText(): String? =
        (activity.supportFragmentManager.findFragmentByTag(ErrorDialog.TAG) as DialogFragment?)?.view
            ?.findViewById<TextView>(R.id.t_content)?.text?.toString()

    /**
     * A wrong PIN gives error_code_validation; a confirmed resend clears the field; a rebuilt
     * screen within five minutes is refused a new PIN.
     */
    @Test
    fun wrongPinIsRefusedAndAResendWithinFiveMinutesIsRefused() {
        val login = requestPin("claire.dubois@example.org")
        val code = server.lastPin("claire.dubois@example.org")!!
        // Picks a value that is sure to differ from the real code: "2222" when the code is "1111",
        // otherwise "1111".
        val wrong = if (code == "1111") "2222" else "1111"
        dialog(login, DialogLoginCodeTrainer.TAG)!!.requireView().findViewById<TextView>(R.id.e_code).text = wrong
        assertTrue(settle { alert(R.string.error_code_validation) != null })
        // Closing the alert returns control to the code dialog, which the steps below reuse.
        alert(R.string.error_code_validation)!!.getButton(AlertDialog.BUTTON_POSITIVE).tap()
        // "resend the code": confirmed, pin_resend sends a new code and the field is cleared
        val codeView = dialog(login, DialogLoginCodeTrainer.TAG)!!.requireView()
        // The resend asks for confirmation first; the next line confirms it.
        codeView.findViewById<View>(R.id.pin_code_resend).tap()
        // Read without settle: the confirmation alert is expected to be showing as soon as the tap
        // returns.
        alert(R.string.pin_code_resend)!!.getButton(AlertDialog.BUTTON_POSITIVE).tap()
        assertTrue(settle { codeView.findViewById<TextView>(R.id.e_code).text.isEmpty() })
        // Kept so the test can show that the refused request after recreate changed nothing on the
        // server.
        val resent = server.lastPin("claire.dubois@example.org")

        // the screen comes back (as on a rotation) while the code is awaited: no new PIN is requested
        controller.recreate()
        // The rebuilt screen asks for a PIN again and is refused with error_pin_already_send,
        // because one was sent within the window.
        assertTrue(settle { alert(R.string.error_pin_already_send) != null })
        // The same last PIN as before the recreate shows the server received no new request.
        assertEquals(resent, server.lastPin("claire.dubois@example.org"))
        // after five minutes a new request is allowed again
        val viewModel = get<LoginTrainerViewModel>(LoginTrainerViewModel::class.java)
        // Backdating by 6 × 60 000 = 360 000 ms puts the last send past the five-minute window, so
        // canSendPinRequest returns true without any wait.
        viewModel.lastPinCodeSend = Date(System.currentTimeMillis() - 6 * 60_000)
        assertTrue(viewModel.canSendPinRequest())
    }

    // E-mail and password (menu login_password), first synchronisation, MainActivityTrainer
    @Test
    fun emailAndPasswordLogsIn() {
        // login_password replaces the e-mail step with LoginTrainerPasswordFragment.
        menu(openTrainerLogin(), R.id.login_password)
        assertTrue(settle { screen() is LoginTrainerPasswordFragment })
        val view = screen()!!.requireView()
        view.findViewById<TextView>(R.id.e_mail).text = "paul.martin@example.org"
        // These credentials must match trainer 1 on the test server for the log-in to go through.
        view.findViewById<TextView>(R.id.e_password).text = "formateur123"
        view.findViewById<View>(R.id.ok_button).tap()
        assertEquals(MainActivityTrainer::class.java.name, startedMain()?.component?.className)
        assertEquals("Martin", get<TrainerDao>(TrainerDao::class.java).get(1)?.lastname)
    }

    /**
     * A wrong password shows error_password_or_email in the ErrorDialog and stores no trainer.
     */
    @Test
    fun wrongPasswordShowsTheAppsError() {
        menu(openTrainerLogin(), R.id.login_password)
        assertTrue(settle { screen() is LoginTrainerPasswordFragment })
        val view = screen()!!.requireView()
        view.findViewById<TextView>(R.id.e_mail).text = "paul.martin@example.org"
        view.findViewById<TextView>(R.id.e_password).text = "wrong"
        view.findViewById<View>(R.id.ok_button).tap()
        assertTrue(settle { errorDialogText() == activity.getString(R.string.error_password_or_email) })
        // Null for trainer 1 shows that a refused log-in writes nothing to TrainerDao.
        assertEquals(null, get<TrainerDao>(TrainerDao::class.java).get(1))
    }

    // #DEMO opens the company-code dialog, enterprise_access logs in
    @Test
    fun companyCodeLogsIn() {
        val login = openTrainerLogin()
        // "#demo" in the e-mail field opens DialogLoginCodeEntreprise instead of the method list.
        login.requireView().findViewById<TextView>(R.id.e_mail).text = "#demo"
        login.requireView().findViewById<View>(R.id.ok_button).tap()
        assertTrue(settle { dialog(login, DialogLoginCodeEntreprise.TAG)?.view != null })
        val code = dialog(login, DialogLoginCodeEntreprise.TAG)!!.requireView()
        // A wrong code is tried first, to show it is refused with an alert while the dialog stays
        // open.
        code.findViewById<TextView>(R.id.e_code).text = "WRONG"
        code.findViewById<View>(R.id.ok_button).tap()
        assertTrue(settle { alert(R.string.error_code_validation) != null })
        alert(R.string.error_code_validation)!!.getButton(AlertDialog.BUTTON_POSITIVE).tap()
        // The same dialog view is used after the refusal, so the refusal did not close it.
        code.findViewById<TextView>(R.id.e_code).text = "DEMO-1234"
        code.findViewById<View>(R.id.ok_button).tap()
        assertEquals(MainActivityTrainer::class.java.name, startedMain()?.component?.className)
        assertEquals("Martin", get<TrainerDao>(TrainerDao::class.java).get(1)?.lastname)
    }

    // Organisation SSO; the WebView's part (load the page, report the redirect) is played by the test
    @Test
    fun organisationSsoLogsIn() {
        // Position 1 is SSO. The log-in then starts SSOActivityTrainer rather than opening a
        // dialog.
        chooseMethod("claire.dubois@example.org", 1)
        val intent = startedMain()!!
        assertEquals(SSOActivityTrainer::class.java.name, intent.component?.className)
        // Started from the captured intent so it receives the URL and token extras that the log-in
        // set.
        val sso = Robolectric.buildActivity(SSOActivityTrainer::class.java, intent).setup().get()
        val webView = sso.findViewById<WebView>(R.id.webView)
        // Robolectric's WebView loads nothing, so the test fetches the last loaded URL itself over
        // HTTP.
        val page = URL(shadowOf(webView).lastLoadedUrl).openConnection() as HttpURLConnection
        // Redirects are not followed, so the Location header (where the server sends the browser
        // next) can be read.
        page.instanceFollowRedirects = false
        val redirect = page.getHeaderField("Location")
        // Passes the redirect to the activity's own WebViewClient, as a real WebView would on
        // navigation; the client finishes the log-in from that URL.
        shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView, redirect)
        assertEquals(MainActivityTrainer::class.java.name, startedMain()?.component?.className)
        assertTrue(sso.isFinishing)
        assertEquals("Dubois", get<TrainerDao>(TrainerDao::class.java).get(2)?.lastname)
    }

    /**
     * A refused SSO (success=0) shows error_unknown, its button finishes the SSO screen, and no
     * trainer is stored.
     */
    @Test
    fun refusedSsoShowsAnErrorAndLogsNobodyIn() {
        // Built by hand with an unknown token, so no organisation log-in comes before it. Only the
        // two extras SSOActivityTrainer reads are set.
        val intent = Intent(RuntimeEnvironment.getApplication(), SSOActivityTrainer::class.java)
            .putExtra(SSOActivityTrainer.EXTRA_URL, "${server.url}sso/unknown").putExtra(SSOActivityTrainer.EXTRA_TOKEN, "unknown")
        val sso = Robolectric.buildActivity(SSOActivityTrainer::class.java, intent).setup().get()
        val webView = sso.findViewById<WebView>(R.id.webView)
        shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView, "${server.url}apps?success=0")
        // The last showing alert is taken as the error, read right after the redirect without
        // settle.
        val error = ShadowDialog.getShownDialogs().filterIsInstance<AlertDialog>().last { it.isShowing }
        assertEquals(sso.getString(R.string.error_unknown), error.findViewById<TextView>(android.R.id.message)?.text)
        error.getButton(AlertDialog.BUTTON_POSITIVE).tap() // "Continuer" leaves the SSO screen
        // Waited for, since finishing happens after the button's tap is handled.
        assertTrue(settle { sso.isFinishing })
        assertEquals(null, get<TrainerDao>(TrainerDao::class.java).get(2))
    }

    // Google: menu login_commun_SSO, SSOLoginDialog; Google's sign-in result is handed in as the host's activity result
    @Test
    fun googleSignInLogsIn() {
        // login_commun_SSO opens SSOLoginDialog in the host's child manager, not in the log-in
        // fragment's.
        menu(openTrainerLogin(), R.id.login_commun_SSO)
        assertTrue(settle { (host().childFragmentManager.findFragmentByTag(SSOLoginDialog.TAG) as DialogFragment?)?.view != null })
        (host().childFragmentManager.findFragmentByTag(SSOLoginDialog.TAG) as DialogFragment).requireView()
            .findViewById<ViewGroup>(R.id.b_google_sign_in_button).getChildAt(0).tap() // SignInButton's own button
        var signIn: Intent? = null
        // Captured so the result below can be matched to this request.
        assertTrue(settle { signIn = shadowOf(activity).nextStartedActivityForResult?.intent; signIn != null })
        // startActivityForResult also queues the intent among plain started activities. Draining
        // it here keeps startedMain below from returning the sign-in intent instead of
        // MainActivityTrainer.
        shadowOf(activity).nextStartedActivity // the sign-in screen, which is Google's part
        val account = GoogleSignInAccount.fromAccount(Account("claire.dubois@example.org", "com.google"))
        // Shaped as the sign-in screen's result: the account and a success status as extras.
        val result = Intent().putExtra("googleSignInAccount", account).putExtra("googleSignInStatus", Status.RESULT_SUCCESS)
        // Delivers the result to the activity as the answer to the captured request, with
        // RESULT_OK.
        shadowOf(activity).receiveResult(signIn, Activity.RESULT_OK, result)
        assertEquals(MainActivityTrainer::class.java.name, startedMain()?.component?.className)
        assertEquals("Dubois", get<TrainerDao>(TrainerDao::class.java).get(2)?.lastname)
    }

    // Microsoft: MSAL's sign-in can't finish on this host; its result is handed in where the fragment receives it
    @Test
    fun microsoftSignInLogsIn() {
        menu(openTrainerLogin(), R.id.login_commun_SSO)
        assertTrue(settle { (host().childFragmentManager.findFragmentByTag(SSOLoginDialog.TAG) as DialogFragment?)?.view != null })
        (host().childFragmentManager.findFragmentByTag(SSOLoginDialog.TAG) as DialogFragment).requireView()
            .findViewById<View>(R.id.b_action_microsoft).tap()
        // The view model from Koin records the chosen method; SSO_MICROSOFT shows the tap reached
        // the Microsoft path.
        val viewModel = get<LoginTrainerViewModel>(LoginTrainerViewModel::class.java)
        assertEquals(LoginTrainerViewModel.Companion.LoginMethode.SSO_MICROSOFT, viewModel.currentLoginMethode)
        // IAccount and IAuthenticationResult are interfaces, so proxy builds them, answering only
        // the listed getters.
        val account = proxy<IAccount>(mapOf("getUsername" to "claire.dubois@example.org", "getIdToken" to "id-token"))
        // Set before connectionInfo, which the test expects to find the sign-in result here.
        viewModel.currentIAuthenticationResult = proxy<IAuthenticationResult>(mapOf("getAccount" to account))
        // subscribe() starts the request; its outcome is checked only through the started activity
        // and TrainerDao.
        viewModel.connectionInfo(account.username).subscribe()
        assertEquals(MainActivityTrainer::class.java.name, startedMain()?.component?.className)
        assertEquals("Dubois", get<TrainerDao>(TrainerDao::class.java).get(2)?.lastname)
    }

    // Microsoft: closing Microsoft's sign-in page is a cancel: back to the log-in with no error shown
    @Test
    @Config(instrumentedPackages = ["com.microsoft.identity.client"], shadows = [MicrosoftSignInCancelled::class])
    fun cancelledMicrosoftSignInShowsNoError() {
        val login = openTrainerLogin()
        menu(login, R.id.login_commun_SSO)
        assertTrue(settle { (host().childFragmentManager.findFragmentByTag(SSOLoginDialog.TAG) as DialogFragment?)?.view != null })
        (host().childFragmentManager.findFragmentByTag(SSOLoginDialog.TAG) as DialogFragment).requireView()
            .findViewById<View>(R.id.b_action_microsoft).tap()
        // The shadow's onCancel should set this status. CANCEL or ERROR are both accepted, since
        // the point is that no ErrorDialog appears.
        val status = login.microsoftViewModel.mBaseStatus
        assertTrue(settle { status.value == BaseMicrosoftStatus.CANCEL || status.value == BaseMicrosoftStatus.ERROR })
        // Runs pending main-looper tasks, so any error dialog that was posted is added before the
        // check.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(null, errorDialogText())
    }

    /**
     * Each call on the proxy returns answers[method.name], and null for names not in the map. A
     * method with a primitive return, hashCode included, therefore cannot be called on it.
     */
    private inline fun <reified T> proxy(answers: Map<String, Any>): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, _ -> answers[method.name] } as T

    /** Reads the QR code that the screen shows, as the approving device's camera does. */
    private fun scan(image: ImageView): JSONObject {
        // Casts to BitmapDrawable; any other drawable throws, which qrCodeLogsIn's runCatching
        // counts as not ready.
        val bitmap = (image.drawable as BitmapDrawable).bitmap
        // getPixels fills the array row by row with stride width, the layout RGBLuminanceSource
        // expects.
        val pixels = IntArray(bitmap.width * bitmap.height).also { bitmap.getPixels(it, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height) }
        val source = RGBLuminanceSource(bitmap.width, bitmap.height, pixels)
        // decode throws when no QR code is found. The decoded text is parsed as JSON, whose "t"
        // field is the token used later.
        return JSONObject(QRCodeReader().decode(BinaryBitmap(HybridBinarizer(source))).text)
    }

    // QR log-in on a new device, up to the Ably subscription; the realtime "ready" is handed to the app's listener
    @Test
    @Config(instrumentedPackages = ["io.ably.lib.realtime"], shadows = [AblySubscription::class])
    fun qrCodeLogsIn() {
        // login_qr opens LoginTrainerQRFragment, which requests a QR and subscribes through Ably.
        menu(openTrainerLogin(), R.id.login_qr)
        // Waits for both the QR screen and the app's subscription, which the shadow records.
        assertTrue(settle { screen() is LoginTrainerQRFragment && AblySubscription.listener != null })
        // an expired QR is drawn again with a new request and subscription
        val expired = AblySubscription.listener!!
        val qr = screen()!!.requireView().findViewById<ImageView>(R.id.i_qr)
        val expiredCode = qr.drawable
        // "Token expired" is delivered to the app's listener as Ably would deliver it.
        expired.onMessage(Message(null, "Token expired"))
        // the new request's code is read once it is in the view and decodes
        var payload: JSONObject? = null
        // Requires a new listener, a new drawable and a decodable code. runCatching turns a failed
        // scan into another round of settle instead of a test failure.
        assertTrue(settle { AblySubscription.listener !== expired && qr.drawable !== expiredCode &&
            runCatching { scan(qr) }.onSuccess { payload = it }.isSuccess })
        // the approving device, logged in as Paul Martin; the stand-in ties the token to the device uid
        get<LoginRepository>(LoginRepository::class.java).enterpriseAccess(PostEntrepriseAccess("DEMO-1234", get<PreferencesHelper>(PreferencesHelper::class.java).deviceUId!!))
        // Approves the scanned token as trainer 1.
        get<UserTrainerRepository>(UserTrainerRepository::class.java).remoteLogin(1, payload!!.getString("t"))
        // "ready" tells the app's listener the approval is in, so it completes the log-in.
        AblySubscription.listener!!.onMessage(Message(null, "ready"))
        assertEquals(MainActivityTrainer::class.java.name, startedMain()?.component?.className)
    }

    // Approve a new device's QR log-in from the account screen; the camera's part (the scanned payload) is handed in
    @Test
    fun approvesAQrLogInFromTheAccountScreen() {
        // No log-in screen here: the test logs in by company code through the repository, then
        // asks for a QR request as a new device would.
        val login = get<LoginRepository>(LoginRepository::class.java)
        login.enterpriseAccess(PostEntrepriseAccess("DEMO-1234", get<PreferencesHelper>(PreferencesHelper::class.java).deviceUId!!))
        // The result carries qrContent, the JSON a camera would scan, and secretValidationToken,
        // which the new device needs at the end.
        val request = login.getConnectionQrCOde(PostLogin("qr_request", null, "new-device", "Pixel 8"))
        // Camera permission is granted beforehand, since the QR action on the account screen uses
        // the camera.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        val main = Robolectric.buildActivity(MainActivityTrainer::class.java).setup().get()
        // Selecting the item shows AccountFragment under the tag looked up next.
        main.findViewById<BottomNavigationView>(R.id.navigation_menu).selectedItemId = R.id.nav_bar_account
        assertTrue(settle { main.supportFragmentManager.findFragmentByTag("AccountFragment")?.view != null })
        val account = main.supportFragmentManager.findFragmentByTag("AccountFragment")!!
        // b_qr opens QrDialog in the account fragment's child manager.
        account.requireView().findViewById<View>(R.id.b_qr).tap()
        assertTrue(settle { account.childFragmentManager.findFragmentByTag("QrDialog") != null })
        // a scanned code without the device's name gets the error dialog
        (account.childFragmentManager.findFragmentByTag("QrDialog") as QrDialog).complete(JSONObject().put("t", "x"))
        val refused = ShadowDialog.getShownDialogs().filterIsInstance<AlertDialog>().last { it.isShowing }
        assertEquals(main.getString(R.string.error_unknown), refused.findViewById<TextView>(android.R.id.message)?.text)
        // Dismissed so the following "last showing alert" lookup finds the confirmation, not this
        // error.
        refused.dismiss()
        (account.childFragmentManager.findFragmentByTag("QrDialog") as QrDialog).complete(JSONObject(request.qrContent!!))
        val confirm = ShadowDialog.getShownDialogs().filterIsInstance<AlertDialog>().last { it.isShowing }
        // The confirmation names the device from the payload, inserted into access_confirm_device.
        assertEquals(main.getString(R.string.access_confirm_device, "Pixel 8"), confirm.findViewById<TextView>(android.R.id.message)?.text)
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).tap()
        assertTrue(settle { ShadowDialog.getShownDialogs().filterIsInstance<AlertDialog>().any {
            it.isShowing && it.findViewById<TextView>(android.R.id.message)?.text == main.getString(R.string.success_login_qr) } })
        // the new device's validation now logs it in
        assertTrue(login.qrLoginValidate(JSONObject(request.qrContent!!).getString("t"), request.secretValidationToken!!))
    }
}

/** Takes the place of MSAL's interactive sign-in, which this host can't reach: the person closes Microsoft's page. */
@Implements(SingleAccountPublicClientApplication::class)
class MicrosoftSignInCancelled {
    /**
     * Replaces MSAL's interactive signIn: it calls onCancel at once with no UI and ignores the
     * other arguments.
     */
    @Implementation
    fun signIn(activity: Activity, loginHint: String?, scopes: Array<String>, callback: AuthenticationCallback) = callback.onCancel()
}

/** Takes the place of Ably's realtime subscription, which this host can't reach, and keeps the app's listener. */
@Implements(ChannelBase::class)
class AblySubscription {
    /**
     * Held in the companion so tests can reach the last listener the app registered. Each
     * subscribe call overwrites it.
     */
    companion object { var listener: ChannelBase.MessageListener? = null }

    /**
     * Only subscribe is replaced and no connection is made, so messages arrive only when a test
     * calls onMessage.
     */
    @Implementation
    fun subscribe(listener: ChannelBase.MessageListener) { Companion.listener = listener }
}
