/*
 * Serializable pair of a path and a method string, both blank by default.
 */
package app.config

import java.io.Serializable

data class Endpoint(
    val path: String = "",
    val method: String = ""
) : Serializable
