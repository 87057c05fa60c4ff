package fr.dallavan.bienvenueformation

import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.FileProvider
import androidx.work.impl.WorkManagerImpl
import com.squareup.picasso.PicassoProvider
import fr.dallavan.bienvenueformation.stubserver.StubServer
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.AfterClass
import org.junit.Before
import org.junit.BeforeClass
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Base of the job tests: each test class gets a fresh stand-in server from stubs/server, and the app is
 * pointed at it; Robolectric starts MyApplication (Koin, Room, WorkManager) for each test.
 */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {
    companion object {
        lateinit var server: StubServer

        @BeforeClass @JvmStatic
        fun startServer() {
            server = StubServer(0).apply { start() }
            System.setProperty("bienvenueformation.baseUrl", server.url)
            System.setProperty("bienvenueformation.updateServiceUrl", server.url)
        }

        @AfterClass @JvmStatic
        fun stopServer() = server.stop()
    }

    /** A device starts Picasso's provider with the app, and it hands Picasso.get() its context; Robolectric starts no provider. */
    @Before
    fun startPicasso() {
        Robolectric.setupContentProvider(PicassoProvider::class.java)
    }

    /**
     * Koin and WorkManager outlive a test in one Robolectric run: the next MyApplication starts them again.
     * The sync loops end as the app ends them at a log-out, or a run still in flight at the end would go on
     * looping on the next test's clock. FileProvider keeps each authority's roots in a static cache, while
     * each test gets new directories.
     */
    @After
    fun stopApp() {
        GlobalContext.getOrNull()?.get<ApplicationViewModel>()?.stopAllSynchro()
        stopKoin()
        WorkManagerImpl.setDelegate(null)
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as HashMap<*, *>).clear()
    }

    /** Runs the main looper, where the app's background work reports, until [done] holds or [seconds] pass. */
    fun settle(seconds: Int = 30, done: () -> Boolean = { false }): Boolean {
        repeat(seconds * 20) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return true
            Thread.sleep(50)
        }
        return done()
    }
}

/** Taps [this] as a person would: once it is shown on the screen with a size (waiting up to 10 s for that). */
fun View.tap(): Boolean {
    val shown = { isShown && isLaidOut && width > 0 && height > 0 }
    for (i in 0 until 200) {
        if (shown()) break
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(50)
    }
    assertTrue("$this is not shown with a size (${width}x$height)", shown())
    return performClick()
}

/** Draws a stroke across [overlay] with touch events, as a finger does. */
fun draw(overlay: View) {
    val t = android.os.SystemClock.uptimeMillis()
    fun touch(action: Int, i: Int) = overlay.dispatchTouchEvent(
        MotionEvent.obtain(t, t + i * 20L, action, 10f + i * 12f, 10f + (i % 5) * 9f, 0))
    touch(MotionEvent.ACTION_DOWN, 0)
    (1..20).forEach { touch(MotionEvent.ACTION_MOVE, it) }
    touch(MotionEvent.ACTION_UP, 21)
}

/**
 * The texts under [root] that a person could not read: shown with text, yet with no height, or narrower than both
 * their text and half the screen (a column that wraps it letter by letter).
 */
fun unreadable(root: View): List<String> = when {
    !root.isShown -> emptyList()
    root is TextView -> listOfNotNull(root.takeIf { it.text.isNotBlank() && (it.height <= 0 || it.width < minOf(
        it.resources.displayMetrics.widthPixels / 2f, it.paint.measureText(it.text.toString()) + it.compoundPaddingLeft + it.compoundPaddingRight)) }
        ?.let { "${runCatching { it.resources.getResourceEntryName(it.id) }.getOrDefault("?")} \"${it.text}\" ${it.width}x${it.height}" })
    root is ViewGroup -> (0 until root.childCount).flatMap { unreadable(root.getChildAt(it)) }
    else -> emptyList()
}
