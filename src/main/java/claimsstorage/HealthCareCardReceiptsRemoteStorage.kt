/*
 * Remote creation of a health care card receipt at a given url, returned as a Single of Result.
 */
package claimsstorage

import com.elrifen.d_entity.bean.HealthCareCardReceiptEntity
import io.reactivex.rxjava3.core.Single
import result.Result

interface HealthCareCardReceiptsRemoteStorage {
    fun create(receipt: HealthCareCardReceiptEntity, url: String): Single<Result<*>>
}
