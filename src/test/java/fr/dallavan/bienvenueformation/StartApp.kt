package fr.dallavan.bienvenueformation

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import fr.dallavan.bienvenueformation.stubserver.StubServer
import fr.dallavan.bienvenueformation.ui.login.MainLoginActivity
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The app's start on this machine (README: `mvn test -Dtest=StartApp`): the stand-in server from stubs/ is
 * started and the app pointed at it, then Robolectric, the app's host here, creates MyApplication and the
 * launcher MainLoginActivity. Once the app has settled, the texts the screen shows are printed and a
 * screenshot is saved as target/start-screen.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    companion object {
        private val server = StubServer(0)

        @BeforeClass @JvmStatic
        fun startServer() {
            server.start()
            System.setProperty("bienvenueformation.baseUrl", server.url)
            System.setProperty("bienvenueformation.updateServiceUrl", server.url)
        }

        @AfterClass @JvmStatic
        fun stopServer() = server.stop()
    }

    @Test
    fun start() {
        val activity = Robolectric.buildActivity(MainLoginActivity::class.java).setup().get()
        repeat(30) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(100)
        }
        val root = activity.window.decorView
        println("Screen of ${activity.javaClass.simpleName}:")
        texts(root).forEach { println("  $it") }
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val file = File("target/start-screen.png")
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screenshot: ${file.absolutePath}")
    }

    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
