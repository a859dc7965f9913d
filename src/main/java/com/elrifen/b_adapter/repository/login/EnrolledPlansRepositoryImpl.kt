/*
 * Fetches enrolled plans remotely by token, user id and url, and keeps a list in volatile storage
 * through setList and get. The two sides are independent here: findInList never writes the fetched
 * plans, so a caller must store them with setList.
 */
package com.elrifen.b_adapter.repository.login

import plans.EnrolledPlansRemoteStorage
import loginstorage.EnrolledPlansVolatileStorage
import server.ListHolder
import javax.inject.Inject

class EnrolledPlansRepositoryImpl : ListHolder {

    //region Remote storage dependency.

    @Inject
    lateinit var enrolledPlansRemoteStorage: EnrolledPlansRemoteStorage

    override fun findInList(

            userToken: String,
            userId: Long,
            url: String

    ) = this.enrolledPlansRemoteStorage.fetchEnrolledPlans(

            userToken,
            userId,
            url

    )//Load the enrolled plans remotely.

    //endregion

    //region Local storage dependency.

    @Inject
    lateinit var enrolledPlansVolatileStorage: EnrolledPlansVolatileStorage

    /**
     * The star-projected list is passed on with no element-type check.
     */
    override fun setList(enrolledPlans: List<*>) {
        enrolledPlansVolatileStorage.setEnrolledPlans(enrolledPlans)
    }

    override fun get() = enrolledPlansVolatileStorage.get()

    //endregion

}
