/*
 * Shows an SSO login page in a WebView, or synchronises the trainee directly when no URL is
 * passed. The companion launcher puts the URL and token into the intent, onCreate reads them, and
 * onPostCreate picks the path from whether the URL is empty. A redirect to path "/apps" with
 * success=1 triggers connectSSoVerify with the token, which posts END or ERROR to the shared view
 * model status and finishes. Rx subscriptions are stored by name in disposableList, replaced on
 * each new call and all disposed in onDestroy. Back press and onStop both reset a status still at
 * SSO to NONE.
 */
package fr.dallavan.bienvenueformation.ui

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.addCallback
import androidx.appcompat.app.AppCompatActivity
import fr.dallavan.bienvenueformation.R
import fr.dallavan.bienvenueformation.databinding.ActivitySsoBinding
import fr.dallavan.bienvenueformation.model.mapper.ResponseSSO
import fr.dallavan.bienvenueformation.ui.login.LoginTraineeViewModel
import fr.dallavan.bienvenueformation.ui.login.MainLoginActivity
import fr.dallavan.bienvenueformation.ui.main.MainActivityTrainee
import fr.dallavan.bienvenueformation.utils.DialogTools
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.kotlin.subscribeBy
import org.koin.android.ext.android.inject
import timber.log.Timber

/**
 * Display SSO Page in a WebView
 */
class SSOActivityTrainee : AppCompatActivity() {

	companion object {
		const val EXTRA_URL = "extra.url"
		const val EXTRA_TOKEN = "extra.token"
		/**
		 * Result code set on back press and on every stop.
		 */
		const val RESULT_SSO = 0
		/**
		 * Starts the activity with startActivity, so no caller receives the result set later.
		 */
		fun startSooWebView(context: Context, res: ResponseSSO) {
			val activity = Intent(context, SSOActivityTrainee::class.java)
			activity.putExtra(EXTRA_URL, res.urlRedirection)
			activity.putExtra(EXTRA_TOKEN, res.secretToken)
			context.startActivity(activity)
		}
	}

	private lateinit var binding: ActivitySsoBinding
	private val loginTraineeViewModel: LoginTraineeViewModel by inject()
	/**
	 * Both stay empty when the extra is missing, and an empty url sends onPostCreate down the
	 * synchronisation branch.
	 */
	private var token: String = ""
	private var url: String = ""

	/**
	 * Keyed by operation name, so a repeated call disposes the previous subscription before
	 * storing the new one under the same key.
	 */
	var disposableList = mutableMapOf<String, Disposable>()


	/**
	 * When Activity is destroys, we dispose all web service not already executed.
	 *
	 * @see Disposable
	 */
	override fun onDestroy() {
		// Disposing here stops pending callbacks from posting status or calling finish after the
		// activity is gone.
		for (disposable in disposableList) {
			disposable.value.dispose()
		}
		super.onDestroy()
	}


	/**
	 * When Activity is called, we set up the toolbar and read the SSO url and token.
	 * If user press return button we set result RESULT_SSO.
	 *
	 * @see RESULT_SSO
	 */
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

		// Only a status still at SSO is reset, so END or ERROR posted by the verify call is not
		// overwritten.
		onBackPressedDispatcher.addCallback(this) {
			setResult(RESULT_SSO)
			if (loginTraineeViewModel.status.value == LoginTraineeViewModel.Companion.LoginStatus.SSO)
				loginTraineeViewModel.status.postValue(LoginTraineeViewModel.Companion.LoginStatus.NONE)
			finish()
		}
	}

	/**
	 * Load the SSO page in the WebView, or synchronise the trainee directly when no url is given.
	 */
	override fun onPostCreate(savedInstanceState: Bundle?) {
		super.onPostCreate(savedInstanceState)

		if (url.isNotEmpty()) {

			binding.webView.visibility = android.view.View.VISIBLE
			binding.webView.settings.javaScriptEnabled = true
			binding.webView.loadUrl(url)
			binding.webView.webViewClient = object : WebViewClient() {
				override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
					binding.progressBar.visibility = android.view.View.VISIBLE
					/**
					 * Open only "/apps" url the verify service return identity
					 */
					Timber.tag("debug").i("redirect to $url")
					val uri = Uri.parse(url)
					if (uri.path == "/apps") {
						if (uri.getQueryParameter("success") == "1") {
							// A repeated "/apps" redirect cancels the earlier verify call so only
							// one result finishes the activity.
							val disposable = disposableList["connectSSoVerify"]
							disposable?.dispose()
							disposableList["connectSSoVerify"] =
								loginTraineeViewModel.connectSSoVerify(token)
									.observeOn(AndroidSchedulers.mainThread()).subscribeBy(
										onError = { e ->
											loginTraineeViewModel.status.postValue(LoginTraineeViewModel.Companion.LoginStatus.ERROR)
											Timber.e(e)
											finish()
										},
										onComplete = {
											loginTraineeViewModel.status.postValue(
												LoginTraineeViewModel.Companion.LoginStatus.END
											)
											finish()
										},
									)
						} else {
							// A missing or different success value shows a non-cancelable error
							// dialog whose action closes the activity.
							DialogTools.showDialog(
								this@SSOActivityTrainee,
								getString(R.string.error),
								getString(R.string.error_unknown),
								false,
								{ finish() }
							)
						}
					} else {
						// Any other redirect hides the WebView while loading, leaving only the
						// progress bar visible.
						view.visibility = android.view.View.INVISIBLE
						view.loadUrl(url)
					}
					return false
				}
			}
		} else {
			// Without a URL, no page is shown and the trainee is synchronised straight away.
			val disposable = disposableList["tinSynchronisationTrainee"]
			disposable?.dispose()
			// On completion the trainee main screen is started on top of this activity, which does
			// not finish itself.
			disposableList["tinSynchronisationTrainee"] =
				loginTraineeViewModel.tinSynchronisationTrainee()
					.observeOn(AndroidSchedulers.mainThread()).subscribeBy(
						onError = { error ->
							DialogTools.showDialogError(this@SSOActivityTrainee, error) {
								// On error the dialog leads back to the trainee login screen
								// before this activity closes.
								MainLoginActivity.startLoginActivity(this@SSOActivityTrainee, "TYPE_TRAINEE", "MANUAL_LOGOUT")
								finish()
							}
						},
						onComplete = {
							MainActivityTrainee.startMyActivityTrainee(this@SSOActivityTrainee)
						}
					)
		}
	}

	/**
	 * When someone use the return button of Activity.
	 */
	override fun onSupportNavigateUp(): Boolean {
		finish()
		return super.onSupportNavigateUp()
	}

	/**
	 * When Activity is stopped, we set result RESULT_SSO and reset a pending SSO status.
	 */
	override fun onStop() {
		super.onStop()
		// onStop also runs when another activity covers this one, so the result and status reset
		// happen then too.
		setResult(RESULT_SSO)
		if (loginTraineeViewModel.status.value == LoginTraineeViewModel.Companion.LoginStatus.SSO)
			// Assigning value directly is done on the main thread, where onStop runs, unlike
			// postValue in the back callback.
			loginTraineeViewModel.status.value = LoginTraineeViewModel.Companion.LoginStatus.NONE
	}
}
