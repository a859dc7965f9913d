package app.decoding

/**
 * A receipt decoded by the import codec (CodecService.decodeResult); the repository hands it on
 * in its Result as it is.
 */
class DecodeResult
