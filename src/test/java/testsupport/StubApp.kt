package testsupport

import org.junit.rules.ExternalResource
import org.koin.core.context.stopKoin
import stubs.server.StubServer

/** A test's own stub server (StubHost.start); after the test the app's Koin and the server stop. */
class StubApp : ExternalResource() {
    lateinit var server: StubServer

    override fun before() {
        server = StubHost.start()
    }

    override fun after() {
        stopKoin()
        StubHost.stop(server)
    }
}
