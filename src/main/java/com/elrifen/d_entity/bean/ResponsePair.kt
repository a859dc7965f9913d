package com.elrifen.d_entity.bean

import result.Result

/**
 * Two results fetched together, e.g. providers and expense types.
 */
data class ResponsePair(
    val first: Result<*>,
    val second: Result<*>
)
