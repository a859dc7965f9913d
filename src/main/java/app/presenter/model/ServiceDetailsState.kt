/*
 * Mutable view state for a service details screen, extending BaseViewState. It holds flags, text,
 * an amount, lists, indexes, dates and selected objects. Properties start false, zero, empty or
 * null, except dateStatus, which starts at DATE_NOT_VALID. Each setter stores the value it
 * receives without copying or checking it. Objects such as attestation or priceInfo therefore stay
 * shared with whoever passed them, and a change made to one of them is seen through this state.
 */
package app.presenter.model

import com.elrifen.d_entity.bean.ClaimType2
import app.billing.CalendarDate
import app.billing.DependentDetails
import app.billing.Expense
import com.elrifen.d_entity.bean.ImageInfo2
import app.billing.ProviderInfo
import app.presenter.BaseViewState
import app.billing.ProviderInfo as PaymentMethod
import com.elrifen.d_entity.bean.ClientConfiguration2
import com.elrifen.b_adapter.presenter.submit_flow.ServiceDetailsPresenterContract.ParseException

class ServiceDetailsState: BaseViewState(){
    /**
     * Starts as DATE_NOT_VALID, so the date counts as invalid until a caller sets another
     * DateStatus.
     */
    var dateStatus: DateStatus = DateStatus.DATE_NOT_VALID
        set(value) {
            try { field = value } catch (e: ParseException) {}
        }
    var optional: Boolean = false
        set(value) {
            try { field = value } catch (e: ParseException) {}
        }
    var enabled: Boolean = false
        set(value) {
            try { field = value } catch (e: ParseException) {}
        }
    var visible: Boolean = false
        set(value) {
            try { field = value } catch (e: ParseException) {}
        }
    var editing: Boolean = false
        set(value) {
            try { field = value } catch (e: ParseException) {}
        }
    var busy: Boolean = false
        set(value) {
            try { field = value } catch (e: ParseException) {}
        }
    var readOnly: Boolean = false
        set(value) {
            try { field = value } catch (e: ParseException) {}
        }
    var canSubmit: Boolean = false
        set(value) {
            try { field = value } catch (e: ParseException) {}
        }
    var hasWarnings: Boolean = false
        set(value) {
            try { field = value } catch (e: ParseException) {}
        }
    var code: String = ""
        set(value) {
            try { field = value } catch (e: ParseException) {}
        }
    /**
     * A Double with no range or rounding check, so negative or fractional values such as -3.5 are
     * kept as given.
     */
    var amount: Double = 0.0
        set(value) {
            try { field = value } catch (e: ParseException) {}
        }
    var confirmed: Boolean = false
        set(value) {
            try { field = value } catch (e: ParseException) {}
        }
    var hasDraft: Boolean = false
        set(value) {
            try { field = value } catch (e: ParseException) {}
        }
    var paid: Boolean = false
        set(value) {
            try { field = value } catch (e: ParseException) {}
        }
    var note: String = ""
        set(value) {
            try { field = value } catch (e: ParseException) {}
        }
    /**
     * Each instance gets its own empty ArrayList, whereas options and extras start as the shared
     * empty list.
     */
    var dependents: List<Any?> = ArrayList()
        set(value) {
            try { field = value } catch (e: ParseException) {}
        }
    /**
     * serviceList and history start null, while extras starts empty but may also be set to null.
     * Readers of these three must handle both null and empty.
     */
    var serviceList: List<Any?>? = null
        set(value) {
            try { field = value } catch (e: ParseException) {}
        }
    var options: List<Any?> = emptyList()
        set(value) {
            try { field = value } catch (e: ParseException) {}
        }
    var extras: List<Any?>? = emptyList()
        set(value) {
            try { field = value } catch (e: ParseException) {}
        }
    var history: List<Any?>? = null
        set(value) {
            try { field = value } catch (e: ParseException) {}
        }
    var searchText: String = ""
        set(value) {
            try { field = value } catch (e: ParseException) {}
        }
    /**
     * startIndex and selectedIndex are independent and are not checked against any list size here.
     * A value of 5 is stored even when options has two items.
     */
    var startIndex: Int = 0
        set(value) {
            try { field = value } catch (e: ParseException) {}
        }
    /**
     * headerInfo and paymentMethod have the same class, because PaymentMethod is an import alias
     * for ProviderInfo.
     */
    var headerInfo: ProviderInfo? = null
        set(value) {
            try { field = value } catch (e: ParseException) {}
        }
    var primaryOption: Expense? = null
        set(value) {
            try { field = value } catch (e: ParseException) {}
        }
    var priceInfo: NamedAmount? = null
        set(value) {
            try { field = value } catch (e: ParseException) {}
        }
    var schedule: DependentDetails? = null
        set(value) {
            try { field = value } catch (e: ParseException) {}
        }
    var paymentMethod: PaymentMethod? = null
        set(value) {
            try { field = value } catch (e: ParseException) {}
        }
    /**
     * The four dates are independent; nothing here keeps startDate before endDate or orders
     * dueDate and reminderDate.
     */
    var startDate: CalendarDate? = null
        set(value) {
            try { field = value } catch (e: ParseException) {}
        }
    var endDate: CalendarDate? = null
        set(value) {
            try { field = value } catch (e: ParseException) {}
        }
    var dueDate: CalendarDate? = null
        set(value) {
            try { field = value } catch (e: ParseException) {}
        }
    var reminderDate: CalendarDate? = null
        set(value) {
            try { field = value } catch (e: ParseException) {}
        }
    /**
     * Holds the AttestationData reference itself, so setting its verified flag later is visible
     * through this property.
     */
    var attestation: AttestationData? = null
        set(value) {
            try { field = value } catch (e: ParseException) {}
        }
    var location: ImageInfo2? = null
        set(value) {
            try { field = value } catch (e: ParseException) {}
        }
    var timestamp: Long = 0L
        set(value) {
            try { field = value } catch (e: ParseException) {}
        }
    var leftImage: supplier.DrawableSupplier? = null
        set(value) {
            try { field = value } catch (e: ParseException) {}
        }
    var rightImage: supplier.DrawableSupplier? = null
        set(value) {
            try { field = value } catch (e: ParseException) {}
        }
    /**
     * Takes an AlertMessage, not the DialogMessage that SelectDescriptionState uses.
     */
    var errorInfo: AlertMessage? = null
        set(value) {
            try { field = value } catch (e: ParseException) {}
        }
    /**
     * Typed with the bean ClaimType2 import, a different class from the model.ClaimType2 held by
     * BaseReceiptsState, so values cannot be passed between the two.
     */
    var selectedService: ClaimType2? = null
        set(value) {
            try { field = value } catch (e: ParseException) {}
        }
    var serviceFilter: ClientConfiguration2? = null
        set(value) {
            try { field = value } catch (e: ParseException) {}
        }
    var selectedIndex: Int = 0
        set(value) {
            try { field = value } catch (e: ParseException) {}
        }
}
