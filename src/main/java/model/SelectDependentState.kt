/*
 * Keeps, as a serializable view state, what the patient-choice step shows: the claim id, an
 * optional receipt image, the listed dependents with the selected id, the relationship and gender
 * choices and the new-dependent form. Each list or value is replaced whole through its update
 * method. From outside, only dependents, claimId, imageInfo and the form can be read.
 */
package model

import app.billing.DependentDetails
import app.presenter.BaseViewState
import com.elrifen.d_entity.bean.Relationship
import imaging.WeakImageRef
import java.io.Serializable

/**
 * State of the wizard's patient choice: the claim, its receipt image, the dependents listed with
 * the selected one, the choices of the new-dependent form and that form's entries.
 */
class SelectDependentState : BaseViewState() {

    /**
     * The receipt image the selection is submitted with.
     */
    class ImageInfo(
        private val fileName: String?,
        private val attached: Boolean,
        @Transient private val image: WeakImageRef?
    ) : Serializable {
        fun fileName(): String? = fileName
        fun isAttached(): Boolean = attached
        fun image(): WeakImageRef? = image
    }

    /**
     * The new dependent as entered on the form.
     */
    class DependentForm(
        private val firstName: String,
        private val lastName: String,
        private val middleName: String,
        private val birthDate: String,
        private val relationship: String,
        private val gender: String,
        private val studentStatus: Boolean,
        private val disabilityStatus: Boolean
    ) : Serializable {
        fun firstName(): String = firstName
        fun lastName(): String = lastName
        fun middleName(): String = middleName
        fun birthDate(): String = birthDate
        fun relationship(): String = relationship
        fun gender(): String = gender
        fun studentStatus(): Boolean = studentStatus
        fun disabilityStatus(): Boolean = disabilityStatus
    }

    /**
     * Set directly by callers; claimId stays 0 and imageInfo null until then.
     */
    var claimId: Long = 0L
    var imageInfo: ImageInfo? = null
    var dependents: List<DependentDetails> = emptyList()
        /**
         * Private setter: only updateDependents replaces the list, and readers get it as a
         * read-only List.
         */
        private set
    private var selectedId: Long = 0L
    /**
     * Typed Any?, so whatever is passed is stored without a type check.
     */
    private var dependentSettings: Any? = null
    private var relationships: List<Relationship> = emptyList()
    private var genders: List<String> = emptyList()
    private var dependentForm: DependentForm? = null

    /**
     * Null while no form entries are held.
     */
    fun dependentForm(): DependentForm? = dependentForm

    fun updateSelectedId(selectedId: Long) {
        this.selectedId = selectedId
    }

    fun updateDependentSettings(dependentSettings: Any?) {
        this.dependentSettings = dependentSettings
    }

    fun updateRelationships(relationships: List<Relationship>) {
        this.relationships = relationships
    }

    fun updateGenders(genders: List<String>) {
        this.genders = genders
    }

    fun updateDependents(dependents: List<DependentDetails>) {
        this.dependents = dependents
    }
}
