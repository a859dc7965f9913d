package contract

import app.billing.DependentTypeInfo
import app.billing.MessageInfo
import app.presenter.DependentFormData
import com.elrifen.d_entity.bean.DependentEntity
import com.elrifen.d_entity.bean.ImageInfo2
import com.elrifen.ezreceipts.bean.xml.userall.Dependent

/**
 * State of the add-patient form, in the add-dependent screens' form: the dependent types to pick
 * from, the patient as entered (details), its photo (header, the form's image) and the message its
 * error dialogs show.
 */
class AddPatientFormState : DependentFormData() {

    private var addressInfo: Dependent? = null

    var header: ImageInfo2?
        get() = imageInfo
        set(value) {
            imageInfo = value
        }

    val message: MessageInfo?
        get() = messageInfo

    init {
        details = DependentEntity().apply { address = ImageInfo2() }
    }

    fun setItems(items: List<DependentTypeInfo>) {
        this.dependentTypes = items
    }

    fun setAddressInfo(addressInfo: Dependent?) {
        this.addressInfo = addressInfo
    }

    fun setMessage(message: MessageInfo) {
        this.messageInfo = message
    }
}
