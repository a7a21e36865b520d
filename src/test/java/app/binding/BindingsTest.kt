/*
 * Finds every compiled view binding class in three package folders under target/classes and
 * inflates each one through its static inflate(inflater, parent, false) method with the app theme.
 * It then checks that the binding's root has the declared root type and was not attached to the
 * parent. Running under a plain Application keeps the manifest's application class out of the
 * test.
 */
package app.binding

import android.app.Application
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.view.ContextThemeWrapper
import androidx.viewbinding.ViewBinding
import com.qualenor.browser.R
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.io.File

/** Every binding class in the build inflates its layout and binds all the views it looks up. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BindingsTest {
    @Test
    fun everyBindingInflates() {
        // Wraps the application context in the app theme so that themed attributes in the layouts
        // resolve.
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_Browser)
        val inflater = LayoutInflater.from(context)
        val classes = File("target/classes")
        // The path is relative, so the test needs the module directory as its working directory;
        // list()!! throws if one of the folders is missing.
        val names = listOf("app/binding", "movie/binding", "databinding").flatMap { dir ->
            File(classes, dir).list()!!.filter { it.endsWith("Binding.class") }
                .map { dir.replace('/', '.') + "." + it.removeSuffix(".class") }
        }
        // Requiring at least 66 classes makes a wrong path or an empty folder fail, instead of
        // passing on an empty list.
        assertTrue(names.size >= 66)
        for (name in names) {
            val type = Class.forName(name)
            val binding = type.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.java)
                .invoke(null, inflater, FrameLayout(context), false) as ViewBinding
            // The root field is looked up under either of its two names, and its type must match
            // binding.root.
            val rootType = type.declaredFields.first { it.name == "rootView" || it.name == "root" }.type
            assertTrue(name, rootType.isInstance(binding.root))
            assertNull(name, binding.root.parent)
        }
    }
}
