package com.elrifen.d_entity.bean

/**
 * Entity for ISO 3166-1 alpha-3 country code and its
 * alpha-2 equivalent
 */
data class CountryEntity(private val countryCode2 : String, val countryCode3 : String, val countryName : String)
