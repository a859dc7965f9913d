/*
 * Open, mutable view state for a submission form, extending BaseViewState. It holds text fields,
 * flags, a page index, three optional dates and an optional item list. Text starts empty, flags
 * false, pageIndex 0 and the rest null, and setters store values unchanged.
 */
package app.presenter.model

import app.billing.CalendarDate
import app.presenter.BaseViewState
import presenters.PatientMoreInfoViewState.NullPointerException

open class SubmitFormState: BaseViewState(){
    var title: String = ""
        set(value) {
            try { field = value } catch (e: NullPointerException) {}
        }
    var hint: String = ""
        set(value) {
            try { field = value } catch (e: NullPointerException) {}
        }
    var enabled: Boolean = false
        set(value) {
            try { field = value } catch (e: NullPointerException) {}
        }
    var editable: Boolean = false
        set(value) {
            try { field = value } catch (e: NullPointerException) {}
        }
    var valid: Boolean = false
        set(value) {
            try { field = value } catch (e: NullPointerException) {}
        }
    var visible: Boolean = false
        set(value) {
            try { field = value } catch (e: NullPointerException) {}
        }
    /**
     * Not checked against any page count here, so negative or out-of-range values are stored as
     * given.
     */
    var pageIndex: Int = 0
        set(value) {
            try { field = value } catch (e: NullPointerException) {}
        }
    var label: String = ""
        set(value) {
            try { field = value } catch (e: NullPointerException) {}
        }
    var notes: String = ""
        set(value) {
            try { field = value } catch (e: NullPointerException) {}
        }
    var loading: Boolean = false
        set(value) {
            try { field = value } catch (e: NullPointerException) {}
        }
    /**
     * A nullable Boolean with three states, starting at null before true or false is set. Readers
     * using it in a condition must handle null first.
     */
    var pendingFlag: Boolean? = null
        set(value) {
            try { field = value } catch (e: NullPointerException) {}
        }
    /**
     * The three dates are separate nullable values; nothing here orders them or stops two of them
     * holding the same date.
     */
    var firstChoice: CalendarDate? = null
        set(value) {
            try { field = value } catch (e: NullPointerException) {}
        }
    var secondChoice: CalendarDate? = null
        set(value) {
            try { field = value } catch (e: NullPointerException) {}
        }
    var thirdChoice: CalendarDate? = null
        set(value) {
            try { field = value } catch (e: NullPointerException) {}
        }
    /**
     * Starts null rather than empty, so readers must check for null before iterating.
     */
    var items: List<Any?>? = null
        set(value) {
            try { field = value } catch (e: NullPointerException) {}
        }
 }
