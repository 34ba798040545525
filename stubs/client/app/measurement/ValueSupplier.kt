// Stands in for the GMS measurement / PAL phenotype flag-supplier interface (not served here), under the
// several names its implementers override; each member gives a default. Called members only.
package app.measurement

/** A flag holder that hands out its flag's value (stand-in; defaults only). */
interface ValueSupplier {
    val configuredValue: Int get() = 0
    fun get(): Any? = null
    fun resolveProvider(): Any? = null
    fun getSettings(): Any = false
    fun loadConfig(): Any? = null
}
