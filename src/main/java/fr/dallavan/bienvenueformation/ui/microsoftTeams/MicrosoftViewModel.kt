/*
 * Signs the user in to Microsoft through an MSAL single-account client and exposes the result as
 * an RxJava Single. initAzureConnection chains three steps. It first builds the client from a raw
 * config resource and stores it in iAzurApplication. It then tries to get a token silently for the
 * Graph scope. If that fails with an MSAL error, it falls back to an interactive sign-in shown
 * over the given activity. Only the first LOADING post happens at call time, and the rest runs
 * once the caller subscribes. Other errors, and a user cancel reported as UserCancelException,
 * reach the subscriber's error path.
 */
package fr.dallavan.bienvenueformation.ui.microsoftTeams

import android.content.Context
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.microsoft.identity.client.AuthenticationCallback
import com.microsoft.identity.client.IAuthenticationResult
import com.microsoft.identity.client.IPublicClientApplication
import com.microsoft.identity.client.ISingleAccountPublicClientApplication
import com.microsoft.identity.client.PublicClientApplication
import com.microsoft.identity.client.SilentAuthenticationCallback
import com.microsoft.identity.client.exception.MsalException
import com.microsoft.identity.client.exception.MsalUiRequiredException
import fr.dallavan.bienvenueformation.R
import fr.dallavan.bienvenueformation.model.exception.UserCancelException
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import timber.log.Timber

class MicrosoftViewModel : ViewModel() {
    companion object {
        /**
         * Builds a new one-element scope array on each call, and both the silent and the
         * interactive requests use it, so they ask for the same Graph permission.
         */
        fun getAutorisationTeams(): Array<String> {
            val url = "https://graph.microsoft.com/User.Read.All"
            return arrayOf(url)
        }
        enum class BaseMicrosoftStatus {
            ERROR, CANCEL, LOADING, SUCCESS, NULL
        }
    }


    /**
     * Starts at NULL, and the shown code only ever posts LOADING to it. postValue is used so it
     * can be updated from any thread.
     */
    var mBaseStatus = MutableLiveData(BaseMicrosoftStatus.NULL)

    var connectionError:Throwable? = null



    /**
     * Stays null until the chain reaches flatMap. It is then assigned on the main thread, because
     * of the observeOn placed before it.
     */
    var iAzurApplication : ISingleAccountPublicClientApplication? = null

    /**
     * The returned Single is cold: building the client, the silent attempt and any interactive
     * prompt happen only on subscription, and each new subscription repeats them.
     */
    fun initAzureConnection(context: Context, activity : FragmentActivity):Single<IAuthenticationResult>{
        mBaseStatus.postValue(BaseMicrosoftStatus.LOADING)
        val observableOfAppOffice = getAuthenticationHelperRx(context)
            .observeOn(AndroidSchedulers.mainThread())
            .flatMap {
                iAzurApplication = it
                mBaseStatus.postValue(BaseMicrosoftStatus.LOADING)
                // 0 bis valider la co a azur
                Timber.tag("debug").i("getAuthenticationHelper Success")
                connectToBF(activity = activity,it)
            }
        return observableOfAppOffice
    }




    /**
     * Subscribes the silent-then-interactive chain on the io scheduler, so the silent token
     * request is issued off the main thread.
     */
    private fun connectToBF(activity: FragmentActivity,iAzurApplication: ISingleAccountPublicClientApplication):Single<IAuthenticationResult> {
        val observableWS = getGraphSignInSilent(activity = activity, iAzurApplication)
            .subscribeOn(Schedulers.io())
        return observableWS
    }


    /**
     * Turns MSAL's listener-based client creation into a Single. A null application or a null
     * exception is turned into a plain Exception, so the Single always ends.
     */
    private fun getAuthenticationHelperRx(context: Context):Single<ISingleAccountPublicClientApplication>{

        return Single.create<ISingleAccountPublicClientApplication> { obe ->
            PublicClientApplication.createSingleAccountPublicClientApplication(context,
                R.raw.auth_config_single_account,
                object : IPublicClientApplication.ISingleAccountApplicationCreatedListener {
                    override fun onCreated(application: ISingleAccountPublicClientApplication?) {
                        if (application  != null){
                            obe.onSuccess(application)
                        }else{
                            obe.onError(Exception(" ISingleAccountPublicClientApplication null"))
                        }
                    }

                    override fun onError(exception: MsalException?) {
                        if (exception != null){
                            obe.onError(exception)
                        }else {
                            obe.onError(Exception(""))
                        }
                    }
                })
        }.subscribeOn(Schedulers.io())
    }


    /**
     * Acquires a security token from the authority.
     */
    private fun getGraphSignInSilent(activity: FragmentActivity, mPCA: ISingleAccountPublicClientApplication): Single<IAuthenticationResult> {
        return Single.create<IAuthenticationResult>{ obs->
            val authority = mPCA.configuration.defaultAuthority.authorityURL.toString()
            mPCA.acquireTokenSilentAsync(getAutorisationTeams(), authority, object : SilentAuthenticationCallback {
                override fun onSuccess(authenticationResult: IAuthenticationResult?) {
                    if (authenticationResult != null) {
                        obs.onSuccess(authenticationResult)
                    }else{
                        obs.onError(Exception("acquireTokenSilentAsync erro"))
                    }
                }

                override fun onError(exception: MsalException?) {
                    if (exception != null) {
                        obs.onError(exception)
                    } else {
                        obs.onError(Exception("acquireTokenSilentAsync erro"))
                    }
                }
            })
        }.onErrorResumeNext {
            if (it is MsalUiRequiredException || it is MsalException ){
                getGraphSignIn(activity, mPCA)
            }else{
                Single.create { errorOps -> errorOps.onError(it) }
            }
        }
    }

    /**
     * Prompt the user to sign in
     */
    private fun getGraphSignIn(activity: FragmentActivity, mPCA: ISingleAccountPublicClientApplication): Single<IAuthenticationResult> {
        // Shows the MSAL sign-in UI over the activity with an empty login hint. A user cancel is
        // mapped to UserCancelException so subscribers can tell a dismissal apart from a failure.
        return Single.create<IAuthenticationResult>{ obs->
            mPCA.signIn(activity, "", getAutorisationTeams(), object : AuthenticationCallback {
                override fun onSuccess(authenticationResult: IAuthenticationResult?) {
                    if (authenticationResult != null) {
                        obs.onSuccess(authenticationResult)
                    } else {
                        obs.onError(Exception("IAuthenticationResult null"))
                    }
                }

                override fun onError(exception: MsalException?) {
                    if (exception != null){
                        exception.cause
                       obs.onError(exception)
                    }else{
                        obs.onError(Exception(""))
                    }

                }

                override fun onCancel() {
                    obs.onError(UserCancelException())
                }
            })
        }
    }

}
