package entity

/**
 * Data decoded by the import codec; the repository hands it on as it is.
 */
class ImportData
