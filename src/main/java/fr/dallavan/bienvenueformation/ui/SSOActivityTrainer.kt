/*
 * Runs a trainer's SSO sign-in in a WebView and records the outcome in the shared login view
 * model. The companion's starter puts the redirect URL and secret token into the intent, and
 * onCreate reads them back. onPostCreate then picks a path. With a URL, it loads the page and
 * watches redirects for the "/apps" path, exchanging the token through the repository when success
 * is "1". With no URL, it runs the first data synchronisation and opens the trainer home screen.
 * Subscriptions are stored under string keys, so a new one disposes the previous one of that key,
 * and onDestroy disposes them all.
 */
package fr.dallavan.bienvenueformation.ui

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.addCallback
import androidx.appcompat.app.AppCompatActivity
import fr.dallavan.bienvenueformation.R
import fr.dallavan.bienvenueformation.data.LoginRepository
import fr.dallavan.bienvenueformation.databinding.ActivitySsoBinding
import fr.dallavan.bienvenueformation.model.mapper.ResponseSSO
import fr.dallavan.bienvenueformation.ui.login.LoginTrainerViewModel
import fr.dallavan.bienvenueformation.ui.login.MainLoginActivity
import fr.dallavan.bienvenueformation.ui.main.MainActivityTrainer
import fr.dallavan.bienvenueformation.utils.DialogTools
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.kotlin.subscribeBy
import org.koin.android.ext.android.inject
import timber.log.Timber

class SSOActivityTrainer : AppCompatActivity() {

    companion object {
        /**
         * Zero is the value of Activity.RESULT_CANCELED; it is set on back press and on every
         * stop, whatever the outcome.
         */
        const val RESULT_SSO: Int = 0

        const val EXTRA_URL = "extra.url"
        const val EXTRA_TOKEN = "extra.token"

        /**
         * Both extras are read back in onCreate, where a missing one becomes an empty string; an
         * empty URL sends onPostCreate to the synchronisation path instead of the WebView.
         */
        fun startSooWebView(context: Context, res: ResponseSSO) {
            val intent = Intent(context, SSOActivityTrainer::class.java).apply {
                putExtra(EXTRA_URL, res.urlRedirection)
                putExtra(EXTRA_TOKEN, res.secretToken)
            }
            context.startActivity(intent)
        }
    }

    private val loginRepository: LoginRepository by inject()
    internal val loginTrainerViewModel: LoginTrainerViewModel by inject()

    private lateinit var binding: ActivitySsoBinding

    private var token: String = ""
    private var url: String = ""

    /**
     * Keyed by operation name, so starting an operation again disposes the earlier subscription
     * stored under the same key before replacing it.
     */
    var disposableList: MutableMap<String, Disposable> = mutableMapOf()

    override fun onDestroy() {
        disposableList.forEach { (_, u) -> u.dispose() }
        super.onDestroy()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySsoBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.title = getString(R.string.connection_sso)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setHomeButtonEnabled(true)
        url = intent.getStringExtra(EXTRA_URL) ?: ""
        token = intent.getStringExtra(EXTRA_TOKEN) ?: ""

        // Back press always resets the status to NONE, unlike onStop, which only clears an SSO
        // status.
        onBackPressedDispatcher.addCallback(this) {
            setResult(RESULT_SSO)
            loginTrainerViewModel.status.value = LoginTrainerViewModel.Companion.LoginStatus.NONE
            finish()
        }
    }

    override fun onStop() {
        super.onStop()
        setResult(RESULT_SSO)
        // Only an SSO status is cleared, so END, set by a successful token login just before
        // finish, is not overwritten when the activity stops afterwards.
        if (loginTrainerViewModel.status.value == LoginTrainerViewModel.Companion.LoginStatus.SSO) {
            loginTrainerViewModel.status.value = LoginTrainerViewModel.Companion.LoginStatus.NONE
        }
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        if (url.isNotEmpty()) {
            binding.webView.visibility = View.VISIBLE
            binding.webView.settings.javaScriptEnabled = true
            binding.webView.loadUrl(url)
            // The client is set after loadUrl is called; redirects from then on are intercepted by
            // shouldOverrideUrlLoading below.
            binding.webView.webViewClient = object : WebViewClient() {
                override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                    binding.progressBar.visibility = View.VISIBLE
                    Timber.tag("debug").i("redirect to $url")
                    val uri = Uri.parse(url)
                    // The SSO flow ends on a redirect to /apps carrying the result in "success"
                    if (uri.path == "/apps") {
                        // For example, a redirect to a URL with path /apps and query success=1
                        // triggers the token login; success=0 or a missing parameter shows the
                        // generic unknown-error dialog, which finishes the activity when its
                        // callback runs.
                        if (uri.getQueryParameter("success") == "1") {
                            disposableList["loginFromSso"]?.dispose()
                            disposableList["loginFromSso"] = loginRepository
                                .loginFromSso(token)
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribeBy(
                                    onError = {
                                        Timber.e(it)
                                        DialogTools.showDialogError(this@SSOActivityTrainer, it) {
                                            // On a failed token login the error dialog closes the
                                            // screen, and the status is left as it was until
                                            // onStop clears an SSO value.
                                            finish()
                                        }
                                    },
                                    onComplete = {
                                        loginTrainerViewModel.status.value =
                                            LoginTrainerViewModel.Companion.LoginStatus.END
                                        finish()
                                    }
                                )
                        } else {
                            DialogTools.showDialog(
                                this@SSOActivityTrainer,
                                getString(R.string.error),
                                getString(R.string.error_unknown),
                                false,
                                { finish() }
                            )
                        }
                    } else {
                        // Any redirect outside /apps is reloaded with the view hidden, so
                        // intermediate pages are not shown while the progress bar is visible.
                        view.visibility = View.INVISIBLE
                        view.loadUrl(url)
                    }
                    return false
                }
            }
        } else {
            // Without a URL there is no SSO step; the first synchronisation runs, and on
            // completion the trainer main screen opens without finishing this activity.
            disposableList["tinSynchronisation"]?.dispose()
            disposableList["tinSynchronisation"] = loginTrainerViewModel
                .firsDataSynchronisation()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                    onError = {
                        DialogTools.showDialogError(this, it) {
                            // From the error dialog's callback, the login screen is reopened with
                            // the trainer type and manual-logout flag, and this activity is
                            // closed.
                            MainLoginActivity.startLoginActivity(
                                this,
                                "TYPE_TRAINER",
                                "MANUAL_LOGOUT"
                            )
                            finish()
                        }
                    },
                    onComplete = {
                        MainActivityTrainer.startMyActivity(this)
                    }
                )
        }
    }

    /**
     * Up navigation finishes without running the back callback, so the status is reset here only
     * through onStop and only when it is still SSO.
     */
    override fun onSupportNavigateUp(): Boolean {
        finish()
        return super.onSupportNavigateUp()
    }
}
