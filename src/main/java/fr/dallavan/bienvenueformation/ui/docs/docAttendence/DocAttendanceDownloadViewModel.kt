/*
 * Holds the multi-select state of an attendance document list and hands the chosen ids to a
 * background download worker. The UI toggles ids through addItemSelected, which also leaves
 * multi-select mode once the selection becomes empty. enableMultiSelect and resetSelection both
 * start again from an empty list. downloadAndShareAsync reads the selection at call time, so it
 * must run after the selection is made.
 */
package fr.dallavan.bienvenueformation.ui.docs.docAttendence

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.workDataOf
import fr.dallavan.bienvenueformation.worker.DownloadAttendanceWorker
import java.util.UUID

class DocAttendanceDownloadViewModel() : ViewModel() {

    /**
     * Ids of the selected items; the list is changed in place and then re-posted so that observers
     * are notified.
     */
    var selectionList: MutableLiveData<MutableList<Int>> = MutableLiveData(mutableListOf())
    var isMultiSelectMode: MutableLiveData<Boolean> = MutableLiveData(false)

    companion object {
        const val PAGE_SIZE = 10

        // Share types, passed to the worker under "input.share.type".
        const val SHARE_EMAIL = 0
        const val SHARE_SHARE = 1
    }

    fun resetSelection() {
        selectionList.value?.clear()
        selectionList.postValue(mutableListOf())
    }

    /**
     * Toggles the id: it is added if absent and removed if present. Selecting 4 and then 4 again
     * leaves the list empty and turns multi-select off.
     */
    fun addItemSelected(itemId: Int) {
        if (selectionList.value?.contains(itemId) == false) {
            selectionList.value?.add(itemId)
        } else {
            selectionList.value?.remove(itemId)
        }
        if (selectionList.value?.isEmpty() == true) {
            isMultiSelectMode.postValue(false)
        }
        selectionList.postValue(selectionList.value)
    }

    fun enableMultiSelect(isEnable: Boolean) {
        selectionList.postValue(mutableListOf())
        isMultiSelectMode.postValue(isEnable)
    }

    fun downloadAndShareAsync(context: Context, shareType: Int): UUID {
        val filter =
            OneTimeWorkRequestBuilder<DownloadAttendanceWorker>()
                .setInputData(
                    workDataOf(
                        "input.list.file" to selectionList.value?.toIntArray(),
                        "input.share.type" to shareType,
                    )
                )
                .addTag("DownloadAttendanceWorker")
                .build()
        // REPLACE cancels any earlier download still queued or running under this unique name. The
        // returned id lets the caller watch this request's WorkInfo.
        WorkManager.getInstance(context).enqueueUniqueWork(
            "DownloadAttendanceWorker", ExistingWorkPolicy.REPLACE, filter
        )
        return filter.id
    }
}
