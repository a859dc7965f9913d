package app.presenter

import app.billing.DependentTypeInfo
import app.billing.MessageInfo
import com.elrifen.d_entity.bean.DependentEntity
import com.elrifen.d_entity.bean.ImageInfo2

/**
 * View state of the add-dependent screens: the dependent being edited, its photo, the relationship
 * types offered, the message to show, and the one-shot navigation flags of the photo chooser.
 */
open class DependentFormData : BaseViewState() {
    @JvmField var details: DependentEntity? = null
    @JvmField var imageInfo: ImageInfo2? = null
    @JvmField var dependentId: Long = 0
    @JvmField var dependentTypes: List<DependentTypeInfo>? = null
    @JvmField var messageInfo: MessageInfo? = null
    @JvmField var showPhotoOptions: Boolean = false
    @JvmField var openManualImport: Boolean = false
    @JvmField var openFileImport: Boolean = false
    @JvmField var openImageEditor: Boolean = false
}
