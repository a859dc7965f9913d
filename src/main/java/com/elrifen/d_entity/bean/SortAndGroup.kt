/*
 * Sort, group and optional filter settings; the no-argument constructor gives POSTED_DATE, DEFAULT
 * and null.
 */
package com.elrifen.d_entity.bean

class SortAndGroup(
    val sortBy: String,
    val groupBy: String,
    val filter: String?
) {
    constructor() : this("POSTED_DATE", "DEFAULT", null)
}
