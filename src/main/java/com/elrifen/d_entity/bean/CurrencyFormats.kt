package com.elrifen.d_entity.bean

import java.text.NumberFormat
import java.util.Locale

/**
 * The money format for amounts, and the file types a receipt may be imported from.
 */
object CurrencyFormats {
    @JvmField
    val currencyFormat: NumberFormat = NumberFormat.getCurrencyInstance(Locale.US)

    /**
     * Lower-case file extensions.
     */
    @JvmField
    val SUPPORTED_FILE_TYPES: List<String> = listOf("jpg", "jpeg", "png", "pdf")

    @JvmField
    val SUPPORTED_FORMATS: List<String> = SUPPORTED_FILE_TYPES
}
