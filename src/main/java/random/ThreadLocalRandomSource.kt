package random

import java.util.Random
import java.util.concurrent.ThreadLocalRandom
import platform.PlatformRandom

class ThreadLocalRandomSource : PlatformRandom() {
    /**
     * Fetched on every call, so each thread uses its own generator.
     */
    override fun getImpl(): Random = ThreadLocalRandom.current()
}
