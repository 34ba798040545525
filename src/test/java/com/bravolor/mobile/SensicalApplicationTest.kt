package com.bravolor.mobile

import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.koin.core.error.NoParameterFoundException
import org.robolectric.RobolectricTestRunner
import stubs.server.StubServer
import testsupport.StubHost

/** The application start: SensicalApplication.onCreate loads every module and each definition resolves. */
@RunWith(RobolectricTestRunner::class)
class SensicalApplicationTest {

    companion object {
        lateinit var server: StubServer

        @JvmStatic
        @BeforeClass
        fun startServer() {
            server = StubHost.start()
        }

        @JvmStatic
        @AfterClass
        fun stopServer() = StubHost.stop(server)
    }

    @After
    fun stopAppKoin() = stopKoin()

    @OptIn(KoinInternalApi::class)
    @Test
    fun everyDefinitionWithoutCallSiteParametersResolves() {
        val koin = GlobalContext.get()
        // Definitions that take call-site parameters (parametersOf) get them from their screens, and the
        // Cast framework needs a real receiver: both are left to the screens' own tests.
        val definitions = koin.instanceRegistry.instances.values.map { it.beanDefinition }.distinct()
            .filterNot { it.primaryType.qualifiedName.orEmpty().startsWith("com.google.android.gms.cast") }
        val failures = definitions.mapNotNull { definition ->
            runCatching { koin.get<Any>(definition.primaryType, definition.qualifier) }.exceptionOrNull()
                ?.takeUnless { generateSequence(it) { e -> e.cause }.any { e -> e is NoParameterFoundException } }
                ?.let { "${definition.primaryType.qualifiedName} ${definition.qualifier ?: ""}: ${generateSequence(it) { e -> e.cause }.last()}" }
        }
        assertEquals(emptyList<String>(), failures)
    }
}
