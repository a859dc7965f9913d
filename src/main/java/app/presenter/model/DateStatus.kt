package app.presenter.model

/**
 * Whether the service date entered on the service-details form can be used.
 */
enum class DateStatus { DATE_NOT_VALID }
