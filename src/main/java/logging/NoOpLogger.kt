package logging

/**
 * write() discards everything, so nothing is output whatever the level.
 */
class NoOpLogger : Logger2(LogLevel.NONE) {
    override fun write(logLevel: LogLevel, message: String) {
    }
}
