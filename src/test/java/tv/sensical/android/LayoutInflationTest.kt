package tv.sensical.android

import android.app.Application
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentActivity
import com.bumptech.glide.Glide
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * Every layout file of the app (src/main/res/layout and its qualified folders) inflates through the
 * data-binding runtime into its binding class, with the app's theme, inside a FragmentActivity (which
 * activity_main's FragmentContainerView needs), under the qualifiers of the folder it stands in.
 * activity_main's NavHostFragment is created and sets its graph; the start destination's transaction
 * stays queued (the main looper is not idled), so the splash screen, which needs the whole app, never runs.
 * Koin holds only the Glide RequestManager that the binding adapters (ImageBindings) take from it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LayoutInflationTest {

    @After
    fun stop() {
        stopKoin()
    }

    @Test
    fun everyLayoutInflatesThroughItsBinding() {
        val app = RuntimeEnvironment.getApplication()
        startKoin { modules(module { single { Glide.with(app) } }) }
        val defaults = RuntimeEnvironment.getQualifiers()
        val failures = File("src/main/res").listFiles { f -> f.name.startsWith("layout") }!!.sorted().flatMap { dir ->
            RuntimeEnvironment.setQualifiers(defaults)
            if (dir.name != "layout") RuntimeEnvironment.setQualifiers("+" + dir.name.removePrefix("layout-"))
            val controller = Robolectric.buildActivity(FragmentActivity::class.java)
            controller.get().setTheme(R.style.Theme_Sensical)
            val activity = controller.create().get()
            dir.listFiles()!!.sorted().mapNotNull { file ->
                val name = file.name.removeSuffix(".xml")
                runCatching {
                    val merge = file.readText().contains("<merge")
                    val binding = DataBindingUtil.inflate<ViewDataBinding>(activity.layoutInflater,
                        R.layout::class.java.getField(name).getInt(null), FrameLayout(activity), merge)
                    binding?.executePendingBindings()
                    check(binding?.hasPendingBindings() != true) { "bindings still pending after executePendingBindings" }
                }.exceptionOrNull()?.also { it.printStackTrace() }?.let { "${dir.name}/$name: ${generateSequence(it) { e -> e.cause }.last()}" }
            }.also { controller.destroy() }
        }
        assertEquals("", failures.joinToString("\n"))
    }
}
