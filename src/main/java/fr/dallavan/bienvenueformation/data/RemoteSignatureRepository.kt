/*
 * Reads remote signature rows from the local database and refreshes their email delivery status
 * from the trainer API. updateEmailStatusSection gets the ids that need a refresh for a section
 * and sends them in one blocking call. It then copies each returned status onto the matching local
 * row. The class implements ComponentCallbacks so that Koin's Android inject extension can supply
 * the API service lazily.
 */
package fr.dallavan.bienvenueformation.data

import android.content.ComponentCallbacks
import android.content.res.Configuration
import androidx.lifecycle.LiveData
import fr.dallavan.bienvenueformation.api.ApiErrorManager
import fr.dallavan.bienvenueformation.api.ApiTrainerService
import fr.dallavan.bienvenueformation.data.dao.RemoteSignatureDao
import fr.dallavan.bienvenueformation.model.data.RemoteSignature
import fr.dallavan.bienvenueformation.utils.BugsnagTools
import org.koin.android.ext.android.inject

class RemoteSignatureRepository(

    private val remoteSignatureDao: RemoteSignatureDao

) : ComponentCallbacks {
    private val apiService: ApiTrainerService by inject()


    fun getLiveByAttendanceRemoteId(remoteId: Int): LiveData<RemoteSignature> {
        return remoteSignatureDao.getLiveByAttendanceRemoteId(remoteId)
    }

    fun updateEmailStatusSection(sectionId: Int) {
        val ids = remoteSignatureDao.getIdsToUpdateEmailStatus(sectionId)
        // Skips the network request entirely when no row needs a refresh.
        if (ids.isEmpty()) return
        BugsnagTools.logQuery("emailsStatus")
        val response = apiService.emailsStatus(sectionId, ids.toMutableList()).execute()
        if (response.isSuccessful) {
            // A null body updates nothing, and a status whose remote id has no local row is
            // skipped.
            response.body()?.forEach { emailStatus ->
                remoteSignatureDao.getByRemoteId(emailStatus.remoteSignatureId)
                    ?.let { remoteSignature ->
                        remoteSignature.update(emailStatus)
                        remoteSignatureDao.update(remoteSignature)
                    }
            }
        } else {
            val e = ApiErrorManager.initFromResponse(response, "updateEmailStatusSection")
            // A 404 deletes every queried id locally; any other failure is thrown to the caller.
            if (e.apiError?.status == 404) {
                for (id in ids) {
                    remoteSignatureDao.deleteById(id)
                }
            } else {
                throw e
            }
        }
    }

    fun getFormSection(id: Int) = remoteSignatureDao.getFormSection(id)


    /**
     * These empty overrides exist only to satisfy ComponentCallbacks.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {

    }

    override fun onLowMemory() {

    }
}
