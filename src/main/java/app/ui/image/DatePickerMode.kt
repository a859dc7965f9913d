package app.ui.image

/**
 * Which date the date picker asks for; the picker's footer text and the result key follow it.
 */
enum class DatePickerMode {
    SERVICE_DATE,
    BIRTH_DATE,
    AS_OF_DATE,
    END_DATE,
    START_DATE,
    HCCR_DATE
}
