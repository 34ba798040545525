/*
 * Opens a classpath resource as a stream with URL connection caching turned off.
 */
package app.resources

import java.io.InputStream

object ResourceLoader {


    fun openResource(path: String): InputStream? {
        // Falls back to the system loader when this class reports no class loader.
        val loader = ResourceLoader::class.java.classLoader
            ?: return ClassLoader.getSystemResourceAsStream(path)
        // Returns null when the resource cannot be found.
        val resource = loader.getResource(path) ?: return null
        val conn = resource.openConnection()
        conn.useCaches = false
        return conn.getInputStream()
    }
}
