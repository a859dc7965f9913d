package presenters

import app.billing.CalendarDate
import app.presenter.model.SubmitFormState

/**
 * State of the patient more-info screen: the form values the presenter fills (SubmitFormState)
 * and what the screen shows and enters (title, patient position, SSN pair, birth date and its
 * bounds, the pending-surgery answer).
 */
class PatientMoreInfoViewState : SubmitFormState() {

    /**
     * Raised by a form field's setter; the setters drop it and keep the old value.
     */
    class NullPointerException : RuntimeException()

    var headerTitle: String? = null
    var patientIndex: Int? = null
    var locationName: String? = null
    var isFirstSubmission: Boolean = false
    var ssn: String? = null
    var confirmSsn: String? = null
    var birthDate: CalendarDate? = null
    var minBirthDate: CalendarDate? = null
    var maxBirthDate: CalendarDate? = null
    /** The screen's name for the form's editable flag (SubmitFormState.editable). */
    var isEditable: Boolean
        get() = editable
        @JvmName("setIsEditable") set(value) {
            editable = value
        }
    var patientInfoHeaders: List<String>? = null
    var pendingSurgery: Boolean? = null

    /** Whether the note under the SSN fields shows. */
    var showSsnNote: Boolean = false
}
