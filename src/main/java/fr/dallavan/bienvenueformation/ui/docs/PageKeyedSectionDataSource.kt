/*
 * Pages a trainer's closed sections through a callback-style fetch function. loadInitial always
 * asks for page 1, and loadAfter asks for the page named by its key. Both pass the items to the
 * Paging callbacks and post progress to networkState, while initialLoad tracks only the first
 * load. When a load fails, it is stored as a retry lambda that retryAllFailed runs once on
 * retryExecutor.
 */
package fr.dallavan.bienvenueformation.ui.docs

import android.net.Uri
import androidx.lifecycle.MutableLiveData
import androidx.paging.PageKeyedDataSource
import fr.dallavan.bienvenueformation.api.ApiException
import fr.dallavan.bienvenueformation.di.NetworkState
import fr.dallavan.bienvenueformation.model.mapper.ResponsePdf
import fr.dallavan.bienvenueformation.model.mapper.SectionPdf
import java.util.concurrent.Executor

class PageKeyedSectionDataSource(
    private val getClosedSectionsAsync: (trainerId: Int?, page: Int?, pageSize: Int?, (Exception?, ResponsePdf?) -> Unit) -> Unit,
    private val trainerId: Int,
    private val retryExecutor: Executor,
) : PageKeyedDataSource<Int, SectionPdf>() {

    /**
     * Holds only the most recent failed load, because each failure overwrites it.
     */
    private var retry: (() -> Any)? = null

    /**
     * LiveData of NetworkState to track errors during loads and retries
     */
    val networkState = MutableLiveData<NetworkState>()

    val initialLoad = MutableLiveData<NetworkState>()

    /**
     * The field is cleared before the retry runs, so a retry that fails again stores a new lambda
     * instead of leaving the old one behind.
     */
    fun retryAllFailed() {
        val prevRetry = retry
        retry = null
        prevRetry?.let { function ->
            retryExecutor.execute {
                function.invoke()
            }
        }
    }

    override fun loadAfter(
        params: LoadParams<Int>,
        callback: LoadCallback<Int, SectionPdf>
    ) {
        networkState.postValue(NetworkState.LOADING)

        getClosedSectionsAsync(trainerId, params.key, params.requestedLoadSize) { e, responsePdf ->

            if (e == null && responsePdf != null) {

                // The next key comes from the "page" query parameter of the next URL: a next value
                // ending in ?page=3 gives key 3. A missing parameter gives null, which ends
                // paging.
                val nextPage = if (responsePdf.next != null) {
                    val params = Uri.parse(responsePdf.next)
                    params.getQueryParameter("page")
                } else null

                callback.onResult(
                    responsePdf.items,
                    nextPage?.toInt()
                )

                networkState.postValue(NetworkState.LOADED)
            } else {
                retry = {
                    loadAfter(params, callback)
                }

                // An ApiException is attached to the error state. Other failures keep only the
                // message, which becomes the text "null" when there is no exception and the
                // response is null.
                if (e is ApiException) networkState.postValue(NetworkState.error(e.message.toString(), e)) else
                    networkState.postValue(NetworkState.error(e?.message.toString()))

            }
        }
    }

    override fun loadInitial(
        params: LoadInitialParams<Int>,
        callback: LoadInitialCallback<Int, SectionPdf>
    ) {
        networkState.postValue(NetworkState.LOADING)
        initialLoad.postValue(NetworkState.LOADING)

        // update network states.
        // we also provide a retry lambda in case we failed.
        try {

            getClosedSectionsAsync(trainerId, 1, params.requestedLoadSize) { e, responsePdf ->

                if (e == null && responsePdf != null) {

                    // The first request is always page 1, so the next key is 2 when the server
                    // reports a next page, and null otherwise. The previous key is always null.
                    if (responsePdf.next == null) {
                        callback.onResult(
                            responsePdf.items,
                            null, null
                        )
                    } else {
                        callback.onResult(
                            responsePdf.items,
                            null, 2
                        )
                    }

                    // LOADED_FIRST lets observers tell the first page apart from later pages,
                    // which post LOADED.
                    networkState.postValue(NetworkState.LOADED_FIRST)
                    initialLoad.postValue(NetworkState.LOADED)
                } else {
                    retry = {
                        loadInitial(params, callback)
                    }
                    if (e is ApiException) networkState.postValue(NetworkState.error(e.message.toString(), e)) else
                        networkState.postValue(NetworkState.error(e?.message.toString()))
                    initialLoad.postValue(NetworkState.error(e?.message.toString()))
                }
            }
        } catch (e: Exception) {
            retry = {
                loadInitial(params, callback)
            }
            val error = NetworkState.error(e.message)
            networkState.postValue(error)
            initialLoad.postValue(error)
        }
    }

    /**
     * Nothing is loaded, so the list only grows forward from page 1.
     */
    override fun loadBefore(
        params: LoadParams<Int>,
        callback: LoadCallback<Int, SectionPdf>
    ) {
        // ignored, since we only ever append to our initial load
    }
}
