/*
 * Implements AdvertisingProvider with an initialize that does nothing and ignores the given
 * context.
 */
package app.di5

import android.content.Context
import app.di2.AdvertisingProvider

class NoOpInitializer(context: Context) : AdvertisingProvider {

    override fun initialize() {
        // Do nothing
    }
}
