package dependents

import imaging.WeakImageRef
import java.io.Serializable

/**
 * The picture of a dependent on the pick-and-process patient screens.
 */
class PickAndProcessDependentImage(
    var title: String?,
    val isPrimary: Boolean,
    @Transient var image: WeakImageRef?
) : Serializable
