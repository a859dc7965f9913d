package com.elrifen.b_adapter.repository.login

import com.elrifen.d_entity.bean.EnrolledPlan2 as EnrolledPlansEntity
import plans.EnrolledPlansRemoteStorage
import loginstorage.EnrolledPlansVolatileStorage
import repositories.EnrolledPlansRepository
import javax.inject.Inject

class EnrolledPlansRepositoryImpl : EnrolledPlansRepository {

    //region Remote storage dependency.

    @Inject
    lateinit var enrolledPlansRemoteStorage: EnrolledPlansRemoteStorage

    /**
     * The remote result is not cached here; callers must call set to keep it.
     */
    override fun find(

            userToken: String,
            userId: Long,
            url: String

    ) = this.enrolledPlansRemoteStorage.find(

            userToken,
            userId,
            url

    )//Load the enrolled plans remotely.

    //endregion

    //region Local storage dependency.

    @Inject
    lateinit var enrolledPlansVolatileStorage: EnrolledPlansVolatileStorage

    /**
     * The list is handed to storage without being copied here.
     */
    override fun set(enrolledPlans: MutableList<EnrolledPlansEntity>) {
        enrolledPlansVolatileStorage.save(enrolledPlans)
    }

    override fun get() = enrolledPlansVolatileStorage.get()

    //endregion

}
