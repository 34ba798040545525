/*
 * Ignores its input and always returns a default Pagination, so no network paging values are kept.
 */
package com.bravolor.sensical.data.control.mappers

import app.config.Pagination
import app.remoteconfig.NetworkPagination

object PaginationMapper : (NetworkPagination) -> Pagination {
    override fun invoke(networkPagination: NetworkPagination) = Pagination()
}
