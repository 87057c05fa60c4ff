package fr.dallavan.bienvenueformation.ui.docs

import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList
import fr.dallavan.bienvenueformation.data.UpdateDataTrainerManager
import fr.dallavan.bienvenueformation.di.NetworkState
import fr.dallavan.bienvenueformation.model.mapper.SectionPdf
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * What the document screens read from one paged listing: the pages, the state of the last page
 * load and of the first load, and the two actions on it.
 */
data class Listing<T : Any>(
    val pagedList: LiveData<PagedList<T>>,
    val networkState: LiveData<NetworkState>,
    val refreshState: LiveData<NetworkState>,
    val refresh: () -> Unit,
    val retry: () -> Unit
)

/**
 * The trainer's closed sections, page by page from the server, shared by the attendance and survey
 * download screens.
 */
class DocViewModel(private val updateDataTrainerManager: UpdateDataTrainerManager) : ViewModel() {

    private var currentTrainerId: Int? = null
    private var listingTrainerId: Int? = null
    var repoResult: Listing<SectionPdf>? = null
    private var listingExecutor: ExecutorService? = null

    fun setTrainerId(trainerId: Int?) {
        currentTrainerId = trainerId
    }

    /** Builds the listing once per trainer, so screens that already observe it keep it. */
    fun initViewModel() {
        if (repoResult != null && listingTrainerId == currentTrainerId) return
        listingTrainerId = currentTrainerId
        listingExecutor?.shutdown()
        val executor = Executors.newSingleThreadExecutor()
        listingExecutor = executor
        val factory = SubDocAttendanceDataSourceFactory(
            { trainerId, page, pageSize, callback ->
                updateDataTrainerManager.getClosedSectionsAsync(trainerId ?: 0, page ?: 1, pageSize ?: PAGE_SIZE, callback)
            },
            currentTrainerId ?: 0,
            executor
        )
        repoResult = Listing(
            // The first load is page 1 of PAGE_SIZE, as the data source then asks for page 2.
            pagedList = LivePagedListBuilder(factory, PagedList.Config.Builder().setPageSize(PAGE_SIZE).setInitialLoadSizeHint(PAGE_SIZE).build()).build(),
            networkState = Transformations.switchMap(factory.sourceLiveData) { it.networkState },
            refreshState = Transformations.switchMap(factory.sourceLiveData) { it.initialLoad },
            refresh = { factory.sourceLiveData.value?.invalidate() },
            retry = { factory.sourceLiveData.value?.retryAllFailed() }
        )
    }

    fun refresh() {
        repoResult?.refresh?.invoke()
    }

    fun retry() {
        repoResult?.retry?.invoke()
    }

    companion object {
        const val PAGE_SIZE = 20
    }
}
