/*
 * Three enrollment states, with NONE declared first as ordinal zero.
 */
package com.elrifen.d_entity.bean

enum class EnrollmentStatus { NONE, DIRECT_PAY, AFFILIATE_LINK }
