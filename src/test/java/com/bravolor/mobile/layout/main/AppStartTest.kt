package com.bravolor.mobile.layout.main

import android.os.Looper
import androidx.fragment.app.Fragment
import dialogs.FullscreenDialog
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.StubServer
import testsupport.StubHost

/** The start: SensicalApplication and MainActivity against a fresh stub server, as the launcher starts them. */
@RunWith(RobolectricTestRunner::class)
class AppStartTest {

    private lateinit var server: StubServer

    @Before
    fun startServer() {
        server = StubHost.start()
    }

    @After
    fun stop() {
        stopKoin()
        StubHost.stop(server)
    }

    /** Runs the main looper until [found] gives a value; the app's calls to the stub run on real threads. */
    private fun <T : Any> waitFor(found: () -> T?): T {
        repeat(400) {
            shadowOf(Looper.getMainLooper()).idle()
            found()?.let { return it }
            Thread.sleep(25)
        }
        throw AssertionError("the app did not get there")
    }

    private fun MainActivity.fragments(): List<Fragment> =
        supportFragmentManager.fragments.flatMap { listOf(it) + it.childFragmentManager.fragments.flatMap { c -> listOf(c) + c.childFragmentManager.fragments } }

    @Test
    fun aGeoBlockShowsTheBlockingDialog() {
        server.setGeoBlocked(true)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        waitFor { activity.fragments().firstOrNull { it is FullscreenDialog } }
    }
}
