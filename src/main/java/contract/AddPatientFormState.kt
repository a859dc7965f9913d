package contract

import app.billing.DependentTypeInfo
import app.billing.MessageInfo
import app.presenter.BaseViewState
import com.elrifen.d_entity.bean.ImageInfo2
import com.elrifen.ezreceipts.bean.xml.userall.Dependent
import java.io.Serializable

/**
 * State of the add-patient form: the dependent types to pick from, the draft's details and photo
 * header, and the message its error dialogs show.
 */
class AddPatientFormState : BaseViewState() {

    /**
     * The patient as entered on the form.
     */
    class Details : Serializable {
        var header: ImageInfo2? = null
        var id: Long = -1
        var firstName: String = ""
        var middleName: String = ""
        var lastName: String = ""
        var nameSuffix: String = ""
        var relationshipCode: String = ""
        var isCovered: Boolean = false
        var isPrimary: Boolean = false
    }

    private var items: List<DependentTypeInfo> = emptyList()
    private var addressInfo: Dependent? = null

    var header: ImageInfo2? = null
    var details: Details? = null
    private var messageInfo: MessageInfo? = null
    val message: MessageInfo?
        get() = messageInfo

    fun setItems(items: List<DependentTypeInfo>) {
        this.items = items
    }

    fun setAddressInfo(addressInfo: Dependent?) {
        this.addressInfo = addressInfo
    }

    fun setMessage(message: MessageInfo) {
        this.messageInfo = message
    }
}
