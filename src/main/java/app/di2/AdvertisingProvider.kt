package app.di2

/**
 * Starts the advertising SDK; the app binds NoOpInitializer (PAL stand-in), whose initialize() does nothing.
 */
interface AdvertisingProvider {
    fun initialize()
}
