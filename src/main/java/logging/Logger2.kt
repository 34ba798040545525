/*
 * Filters messages by comparing Koin Level enums in declaration order and leaves output to each
 * subclass's write.
 */
package logging

import org.koin.core.logger.Level as LogLevel

abstract class Logger2(val level: LogLevel) {

    fun debug(msg: String) {
        logIfEnabled(LogLevel.DEBUG, msg)
    }
    fun logIfEnabled(messageLevel: LogLevel, msg: String) {
        if(level<=messageLevel) {
            write(messageLevel, msg)
        }
    }

    fun isEnabled(logLevel: LogLevel) = level<=logLevel
    abstract fun write(logLevel: LogLevel, message: String)

    /**
     * The lambda runs only when DEBUG is enabled, so unused strings are never built.
     */
    fun debugLazy(message: () -> String) {
        val logLevel = LogLevel.DEBUG
        if (isEnabled(logLevel)) {
            logIfEnabled(logLevel,message())
        }
    }
}
