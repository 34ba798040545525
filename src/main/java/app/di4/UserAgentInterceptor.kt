/*
 * Replaces any User-Agent header on each outgoing request with the JVM's http.agent system
 * property, then forwards the rebuilt request down the chain.
 */
package app.di4

import okhttp3.Interceptor
import okhttp3.Response

internal class UserAgentInterceptor : Interceptor {
    override fun intercept(
        chain: Interceptor.Chain
    ): Response = chain.request().run {
        chain.proceed(
            request = newBuilder().header(
                name = "User-Agent",
                value = System.getProperty("http.agent")
            ).build()
        )
    }
}
