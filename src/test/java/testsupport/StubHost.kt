package testsupport

import stubs.server.StubServer

/** What a device gives the app and the stub server it talks to, set up once for every stub-backed test. */
object StubHost {

    /** Starts a stub server on a free loopback port and points the app at it (sensical.backend.url). */
    fun start(): StubServer {
        FakeAndroidKeyStore.install()
        // Android sets the user agent property that UserAgentInterceptor reads; Robolectric does not.
        System.setProperty("http.agent", "Dalvik/2.1.0 (Linux; U; Android 15)")
        return StubServer.start(0).also { System.setProperty("sensical.backend.url", it.baseUrl()) }
    }

    fun stop(server: StubServer) {
        server.stop()
        System.clearProperty("sensical.backend.url")
    }
}
