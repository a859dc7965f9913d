package com.elrifen.d_entity.bean

/**
 * One CFMS setting; the value may be null.
 */
data class CfmsSetting(
    val key: String,
    val value: String?
)
