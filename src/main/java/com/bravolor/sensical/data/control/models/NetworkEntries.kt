/*
 * Generic Gson wrapper pairing a page of entries with pagination; missing keys give an empty list
 * and NetworkPagination(0).
 */
package com.bravolor.sensical.data.control.models

import androidx.annotation.Keep
import app.remoteconfig.NetworkPagination
import com.google.gson.annotations.SerializedName as b_2

@Keep
data class NetworkEntries<T>(
    @b_2("entries") val entries: List<T> = emptyList(),
    @b_2("pagination") val pagination: NetworkPagination = NetworkPagination(0)
)
