package dependents

import com.elrifen.d_entity.bean.ImageInfo2
import com.elrifen.d_entity.bean.WWDate
import java.io.Serializable

/**
 * A dependent as the pick-and-process patient screens hold it: the one chosen on the
 * select-dependent screen, or the one typed on the add-patient form, with its picture.
 */
class PickAndProcessDependentDetails(
    var id: Long = -1,
    var firstName: String = "",
    var middleName: String = "",
    var lastName: String = "",
    var relationshipCode: String = "",
    var dependentNumber: String = "",
    var isCovered: Boolean = false,
    var isPrimary: Boolean = false
) : Serializable {
    var birthDate: WWDate? = null
    @Transient var address: ImageInfo2? = null
    var image: PickAndProcessDependentImage? = null
}
