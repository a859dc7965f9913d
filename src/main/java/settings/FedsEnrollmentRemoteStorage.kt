/*
 * Declares one enrollment call by type, answered once as a Result.
 */
package settings

import io.reactivex.rxjava3.core.Single
import result.Result

interface FedsEnrollmentRemoteStorage {
    fun enroll(enrollmentType: String): Single<Result<*>>
}
