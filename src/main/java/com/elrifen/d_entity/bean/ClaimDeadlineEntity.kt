/*
 * Immutable pair of an option label and an integer value, compared by value.
 */
package com.elrifen.d_entity.bean

data class ClaimDeadlineEntity(val option: String, val value: Int) {

}
