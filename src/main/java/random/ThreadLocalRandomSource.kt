// AbstractPlatformRandom is internal to the Kotlin stdlib.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "CANNOT_OVERRIDE_INVISIBLE_MEMBER")

package random

import java.util.Random
import java.util.concurrent.ThreadLocalRandom
import kotlin.random.AbstractPlatformRandom as PlatformRandom

class ThreadLocalRandomSource : PlatformRandom() {
    /**
     * The getter calls ThreadLocalRandom.current() on every access, so each calling thread uses
     * its own generator rather than one cached instance.
     */
    override val impl: Random get() = ThreadLocalRandom.current()
}
