package app.config

/**
 * Base URL for a backend the code names directly: the `sensical.backend.url` system property
 * (the stub server) followed by [path] when the property is set, else [default] as written.
 */
fun backendUrl(default: String, path: String = "/"): String =
    System.getProperty("sensical.backend.url")?.let { it.trimEnd('/') + path } ?: default
