/*
 * Statuses BarcodeLookupMapper assigns, from valid through service unavailable.
 */
package com.elrifen.d_entity.bean

enum class BarcodeServiceStatus {BARCODE_VALID, BARCODE_MAY_BE_VALID, BARCODE_INVALID, BARCODE_NOT_FOUND, BARCODE_SERVICE_UNAVAILABLE }
