/*
 * Wraps a list of ClaimSubType2 values in a Serializable holder.
 */
package com.elrifen.d_entity.bean

import java.io.Serializable

class ClaimSubTypeList(val allowedSortedClaimSubTypes: List<ClaimSubType2>) : Serializable
