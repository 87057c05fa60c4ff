/*
 * Each call to create builds a fresh PageKeyedSectionDataSource with the same fetch function,
 * trainer and executor. It then publishes that source so observers can reach its network states
 * and retryAllFailed.
 */
package fr.dallavan.bienvenueformation.ui.docs

import androidx.lifecycle.MutableLiveData
import androidx.paging.DataSource
import fr.dallavan.bienvenueformation.model.mapper.ResponsePdf
import fr.dallavan.bienvenueformation.model.mapper.SectionPdf
import java.util.concurrent.Executor

class SubDocAttendanceDataSourceFactory(
    private val getClosedSectionsAsync: (trainerId: Int?, page: Int?, pageSize: Int?, (Exception?, ResponsePdf?) -> Unit) -> Unit,
    private val trainerId: Int,
    private val retryExecutor: Executor
) : DataSource.Factory<Int, SectionPdf>() {
    val sourceLiveData = MutableLiveData<PageKeyedSectionDataSource>()

    override fun create(): DataSource<Int, SectionPdf> {

        val source = PageKeyedSectionDataSource(
            getClosedSectionsAsync,
            trainerId,
            retryExecutor
        )
        // postValue delivers asynchronously, so observers see the new source only after create has
        // returned it.
        sourceLiveData.postValue(source)

        return source
    }
}
