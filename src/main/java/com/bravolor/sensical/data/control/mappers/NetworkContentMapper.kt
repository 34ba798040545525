/*
 * Turns a four-argument mapping function into a one-argument mapper over NetworkEntries. Each call
 * passes the entries, together with the fixed PaginationMapper, MetadataMapper and ImageListMapper
 * objects, to the supplied function.
 */
package com.bravolor.sensical.data.control.mappers

import com.bravolor.sensical.data.control.models.NetworkEntries

class NetworkContentMapper<T, R>(
    private val mapper: (
        NetworkEntries<T>,
        PaginationMapper,
        MetadataMapper,
        ImageListMapper
    ) -> R
) : (NetworkEntries<T>) -> R {
    override fun invoke(networkContent: NetworkEntries<T>): R {
        return mapper.invoke(
            networkContent,
            PaginationMapper,
            MetadataMapper,
            ImageListMapper
        )
    }
}
