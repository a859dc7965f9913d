package com.elrifen.ezreceipts.feature.common.import_data.entity

/**
 * Thrown when a picked PDF can't be read as a PDF.
 */
class InvalidPdfException : Exception()
