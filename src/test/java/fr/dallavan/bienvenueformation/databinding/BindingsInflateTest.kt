package fr.dallavan.bienvenueformation.databinding

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.view.ContextThemeWrapper
import androidx.fragment.app.FragmentContainerView
import androidx.viewbinding.ViewBinding
import fr.dallavan.bienvenueformation.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.io.File

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class) // MyApplication joins the build with issue "App core gaps"
class BindingsInflateTest {

    private val androidNs = "http://schemas.android.com/apk/res/android"

    /** Every *Binding class of this package that the build compiled. */
    private fun bindingClasses(): List<Class<*>> {
        val pkg = BindingsInflateTest::class.java.`package`!!.name
        val dirs = javaClass.classLoader!!.getResources(pkg.replace('.', '/')).toList()
            .filter { it.protocol == "file" }.map { File(it.toURI()) }
        return dirs.flatMap { it.listFiles()!!.toList() }
            .map { it.name }.filter { it.endsWith("Binding.class") && !it.contains('$') }
            .distinct().sorted()
            .map { Class.forName("$pkg.${it.removeSuffix(".class")}") }
            .filter { ViewBinding::class.java.isAssignableFrom(it) }
    }

    /**
     * The app theme's inflater. A FragmentContainerView naming a fragment needs a FragmentActivity's
     * fragment manager, which would start that fragment: here it becomes a bare container with the
     * same id, so only the layout and its binding are checked.
     */
    private fun inflater(): LayoutInflater {
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)
        return LayoutInflater.from(context).cloneInContext(context).apply {
            factory2 = object : LayoutInflater.Factory2 {
                override fun onCreateView(parent: View?, name: String, context: Context, attrs: AttributeSet): View? =
                    if (name == FragmentContainerView::class.java.name && attrs.getAttributeValue(androidNs, "name") != null)
                        FragmentContainerView(context).apply { id = attrs.getAttributeResourceValue(androidNs, "id", View.NO_ID) }
                    else null

                override fun onCreateView(name: String, context: Context, attrs: AttributeSet): View? =
                    onCreateView(null, name, context, attrs)
            }
        }
    }

    @Test
    fun everyLayoutInflatesAndBinds() {
        val classes = bindingClasses()
        assertTrue("binding classes found: ${classes.size}", classes.size > 100)
        val inflater = inflater()
        val failures = classes.mapNotNull { cls ->
            try {
                val binding = cls.getMethod("inflate", LayoutInflater::class.java).invoke(null, inflater) as ViewBinding
                // getRoot is declared with the layout's root type: the inflated root must be of it
                val rootType = cls.getMethod("getRoot").returnType
                if (!rootType.isInstance(binding.root)) "${cls.simpleName}: root is ${binding.root.javaClass.name}" else null
            } catch (e: java.lang.reflect.InvocationTargetException) {
                "${cls.simpleName}: ${e.targetException}"
            }
        }
        assertEquals(failures.joinToString("\n"), 0, failures.size)
    }
}
