/*
 * Stores and reads the trainee user: the login method and timestamps go to UserPreferenceManager,
 * user rows go through UserTraineeDao, and handshake makes a blocking Retrofit call on
 * ApiTraineeService. The service is resolved lazily from the Koin scope that getKoinScope reaches
 * through the ComponentCallbacks interface, whose two callbacks do nothing. handshake blocks the
 * calling thread and throws on failure instead of returning null.
 */
package fr.dallavan.bienvenueformation.data

import android.content.ComponentCallbacks
import android.content.res.Configuration

import fr.dallavan.bienvenueformation.api.ApiErrorManager
import fr.dallavan.bienvenueformation.api.ApiException
import fr.dallavan.bienvenueformation.api.ApiTraineeService
import fr.dallavan.bienvenueformation.api.apiObjects.HandshakeData
import fr.dallavan.bienvenueformation.data.dao.UserTraineeDao
import fr.dallavan.bienvenueformation.model.data.UserTrainee
import fr.dallavan.bienvenueformation.model.mapper.PostHandshake
import fr.dallavan.bienvenueformation.ui.login.LoginTraineeViewModel

import java.io.IOException
import java.util.Calendar

import kotlin.LazyThreadSafetyMode

import org.koin.android.ext.android.getKoinScope

class UserTraineeRepository(
    private val userTraineeDao: UserTraineeDao,
    private val userPreferenceManager: UserPreferenceManager
) : ComponentCallbacks {
    /**
     * Resolved once, on first use, even if several threads ask for it at the same time.
     */
    private val apiService: ApiTraineeService by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getKoinScope().get()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {}

    override fun onLowMemory() {}

    fun saveCurrentLoginMethode(currentLoginMethode: LoginTraineeViewModel.Companion.LoginMethode) {
        userPreferenceManager.lastConnectionMode = currentLoginMethode.name
        userPreferenceManager.lastTokenCheck = Calendar.getInstance().time
        userPreferenceManager.dateLastConnection = Calendar.getInstance().time
    }

    fun updateData(userTrainee: UserTrainee) {
        userTraineeDao.update(userTrainee)
    }

    fun getUserTraineeFromTraineeUuid(uUid: String): UserTrainee? {
        return userTraineeDao.getByUuid(uUid)
    }

    @Throws(ApiException::class, IOException::class)
    fun handshake(postHandshake: PostHandshake): HandshakeData {
        val response = apiService.handshake(postHandshake).execute()
        // A success status with a null body also counts as a failure, so the !! below cannot
        // throw.
        return if (!response.isSuccessful || response.body() == null) {
            throw ApiErrorManager.initFromResponse(response, "handshake")
        } else {
            response.body()!!
        }
    }
}
