/*
 * Level NONE filters out lower messages, and write discards anything left.
 */
package logging

import org.koin.core.logger.Level as LogLevel

class NoOpLogger : Logger2(LogLevel.NONE) {
    override fun write(logLevel: LogLevel, message: String) {
    }
}
