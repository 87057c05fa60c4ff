package fr.dallavan.bienvenueformation.utils

import fr.dallavan.bienvenueformation.AppTest
import fr.dallavan.bienvenueformation.data.RssUpdateRepository
import fr.dallavan.bienvenueformation.model.data.RssUpdate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.koin.core.context.GlobalContext

/**
 * The update notice compares version names through Util.versionStringToInt; the app is 1.11.2.
 */
class UpdateVersionTest : AppTest() {

    @Test
    fun onlyAnUpdateNewerThanTheInstalledVersionIsOffered() {
        val repository = GlobalContext.get().get<RssUpdateRepository>()
        fun store(id: Int, versionName: String) =
            repository.rssUpdateDao.insert(RssUpdate(id, "r$id", null, null, null, versionName, null, null))

        store(1, "1.11.1")
        assertNull(repository.getLastRssUpdate())

        // each part counts as a number: 1.12.0 is newer than 1.11.10 and 1.9.9
        store(2, "1.11.10")
        store(3, "1.12.0")
        store(4, "1.9.9")
        assertEquals("1.12.0", repository.getLastRssUpdate()?.versionName)
    }
}
