package app.billing

import com.elrifen.d_entity.bean.DependentEntity

/**
 * Holds the converter that turns the patient of a claim document into DependentDetails.
 */
class ConverterHolder {

    companion object {
        @JvmField
        val addressInfo = ConverterHolder()
    }

    /**
     * A null patient gives null.
     */
    fun convertExpenseAddress(patient: DependentEntity?): DependentDetails? {
        if (patient == null) return null
        return DependentDetails(patient.firstName, patient.middleName, patient.lastName, patient.relationshipCode)
    }
}
