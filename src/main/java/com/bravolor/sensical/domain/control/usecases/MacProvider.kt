/*
 * Supplies javax.crypto.Mac instances by algorithm name through the interface imported as zi, and
 * acts as a ValueSupplier whose getSettings reads DefaultConfig.all before fetching its value. The
 * companion holds one shared instance.
 */
package com.bravolor.sensical.domain.control.usecases

import app.measurement.DefaultConfig
import app.measurement.ValueSupplier
import com.google.android.gms.internal.measurement.d8_2
import com.google.crypto.tink.subtle.EngineWrapper as zi
import java.security.NoSuchAlgorithmException
import java.security.Provider
import javax.crypto.Mac

class MacProvider() : zi<Any>, ValueSupplier{

    companion object{
        val instance = MacProvider()
    }

    override fun getSettings(): Any {
        // Reading the list makes sure its class is initialized first
        DefaultConfig.all
        return d8_2.m.l.a().a()
    }

    // Only checks its arguments; nothing is kept
    constructor(getEntryUseCase: ConfigRepositoryUseCase2, getContentUseCase: ConfigRepositoryHolder) : this()

    @Throws(NoSuchAlgorithmException::class)
    override fun getInstance(algorithm: String, provider: Provider?): Any {
        // With no provider, Mac picks the first registered provider that supports the algorithm;
        // an unsupported name throws NoSuchAlgorithmException.
        return if (provider == null){
            Mac.getInstance(algorithm)
        }else{
            Mac.getInstance(algorithm, provider)
        }
    }
}
