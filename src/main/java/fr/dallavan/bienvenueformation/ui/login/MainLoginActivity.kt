/*
 * Decides where a user goes from the login screen. onCreate inflates the layout and reads the
 * "extra.token" flag. onPostCreate then either shows a token warning and stops there, or shows the
 * loading state, subscribes to the view model's user-data Completable and, on completion, forwards
 * to the trainer or trainee main screen. Subscriptions are kept by name in a map that is cleared
 * out in onDestroy. The companion builds the intent that reopens this screen in a fresh task.
 */
package fr.dallavan.bienvenueformation.ui.login

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import fr.dallavan.bienvenueformation.R
import fr.dallavan.bienvenueformation.databinding.ActivityLoginTraineeBinding
import fr.dallavan.bienvenueformation.model.exception.TokenExpireException
import fr.dallavan.bienvenueformation.ui.main.MainActivityTrainee
import fr.dallavan.bienvenueformation.ui.main.MainActivityTrainer
import fr.dallavan.bienvenueformation.utils.DialogTools
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.kotlin.subscribeBy
import org.koin.androidx.viewmodel.ext.android.viewModel

class MainLoginActivity : AppCompatActivity() {

    private lateinit var binding: ActivityLoginTraineeBinding
    private val mainLoginViewModel by viewModel<MainLoginViewModel>()
    /**
     * Keyed by operation name so a repeated call can dispose of its older subscription before
     * storing the new one; every entry is disposed of in onDestroy.
     */
    private val disposableList = mutableMapOf<String, Disposable>()
    /**
     * Read once from the launching intent; when true, user data is never loaded and only the
     * warning is shown.
     */
    private var isBadToken = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLoginTraineeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        isBadToken = intent.getBooleanExtra("extra.token", false)
    }


    /**
     * Swaps the loading group and the navigation view so that exactly one of them is visible.
     */
    private fun isLoading(loading: Boolean) {
        if (loading) {
            binding.gLoading.visibility = View.VISIBLE
            binding.mNavLogin.visibility = View.GONE
        } else {
            binding.gLoading.visibility = View.GONE
            binding.mNavLogin.visibility = View.VISIBLE
        }
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        if (isBadToken) {
            DialogTools.showBasicDialog(this, R.string.warning, R.string.token_not_valid)
        } else {
            isLoading(true)
            disposableList["updateUserData"]?.dispose()
            disposableList["updateUserData"] = mainLoginViewModel
                .updateUserData()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                    onError = {
                        isLoading(false)
                        if (it !is TokenExpireException) {
                            // A TokenExpireException only restores the navigation view; any other
                            // error is also shown to the user in a dialog.
                            DialogTools.showDialogError(this, it)
                        }
                    },
                    onComplete = {
                        when {
                            // Trainer is tested first, so a user for whom both checks hold goes to
                            // the trainer screen; if neither holds, the login navigation is shown
                            // again.
                            mainLoginViewModel.isTrainer() -> startTrainerMainActivity()
                            mainLoginViewModel.isTrainee() -> startTraineeMainActivity()
                            else -> isLoading(false)
                        }
                    }
                )
        }
    }

    override fun onDestroy() {
        // Disposing here stops a pending subscription from calling back into an activity that is
        // being destroyed.
        disposableList.forEach {
            it.value.dispose()
        }
        super.onDestroy()
    }

    /**
     * Start activity for trainer
     */
    private fun startTrainerMainActivity() {
        MainActivityTrainer.startMyActivity(this)
        // Finishing removes the login screen, so going back does not return to it.
        finish()
    }

    /**
     * Start activity for trainee
     */
    private fun startTraineeMainActivity() {
        MainActivityTrainee.startMyActivityTrainee(this)
        finish()
    }

    companion object {
        const val MANUAL_LOGOUT = "MANUAL_LOGOUT"
        const val TOKEN_EXPIRE = "TOKEN_EXPIRE"
        const val OPEN_FROM = "OPEN_FROM"
        const val OPEN_FOR = "OPEN_FOR"
        /**
         * A null context still builds the intent but starts nothing, because the start call goes
         * through a safe call.
         */
        fun startLoginActivity(context: Context?, v_from:String = "", v_for:String="") {
            Intent(context, MainLoginActivity::class.java).apply {
                // NEW_TASK with CLEAR_TASK opens this screen in a new task with the earlier
                // activities cleared, and the extras carry the caller's from and for values.
                flags = Intent.FLAG_ACTIVITY_NEW_TASK.or(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                putExtra("EXIT", true)
                putExtra(OPEN_FROM, v_from)
                putExtra(OPEN_FOR, v_for)
            }.run {
                context?.startActivity(this)
            }
        }
    }
}
