/*
 * Backs the claim wizard chooser. It offers many Boolean queries on the claim's state, selected
 * and hidden flags that callers set, and a string cache. Asynchronous tasks submit, save, delete,
 * load by id and load images. These Singles emit Result, ResponsePair or TripleResult values that
 * callers subscribe to. Plain calls such as save, cancel, close and reset2 return nothing.
 */
package usecase

import com.elrifen.d_entity.bean.ClaimSubTypeList
import com.elrifen.d_entity.bean.ResponsePair
import com.elrifen.d_entity.bean.WellnessEntity
import io.reactivex.rxjava3.core.Single
import java.util.HashMap
import result.Result
import tuples.TripleResult

interface ClaimWizardChooserUseCase {
    fun getClaim(): ClaimSubTypeList
    fun setSelected(isSelected: Boolean)
    fun isSynced(): Boolean
    fun isOnline(): Boolean
    fun isRetryable(): Boolean
    fun isEnabled(): Boolean
    fun isLocked(): Boolean
    fun isHidden(): Boolean
    fun isFinished(): Boolean
    fun isEmpty(): Boolean
    fun isEditable(): Boolean
    fun isSelected(): Boolean
    fun isAttached(): Boolean
    fun isValid(): Boolean
    fun isDirty(): Boolean
    fun isClaimsAiFlowEnabled(): Boolean
    fun getCount(): Int
    fun getTitle(): String?
    fun getCache(): HashMap<String, String?>
    fun isPending(): Boolean
    fun getClaimDetails(): WellnessEntity?
    fun setHidden(isHidden: Boolean)
    fun reset2()
    fun cancel()
    fun close()
    /**
     * The Result is star-projected, so a subscriber gets no typed payload, just as with
     * submitAsync.
     */
    fun createSubmitTask(): Single<Result<*>>
    /**
     * Emits the three-part TripleResult rather than an image, so callers unpack first, second and
     * third.
     */
    fun createImageTask(): Single<TripleResult>
    fun loadImages(county: Boolean): Single<ResponsePair>
    fun save()
    fun notifyChanged()
    fun deleteAsync(isPayMe: Boolean): Single<ResponsePair>
    fun loadById(id: Long): Single<ResponsePair>
    fun submitAsync(isCard: Boolean): Single<Result<*>>
    fun createSaveTask(): Single<*>
}
