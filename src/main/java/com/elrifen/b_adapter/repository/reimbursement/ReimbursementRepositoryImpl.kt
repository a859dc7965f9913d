/*
 * Adapts reimbursement access to the StoreHolder contract by forwarding calls to two injected
 * storages. The remote storage returns RxJava Singles for lookups and saves keyed by username, and
 * a volatile BeanHolder keeps the current entity in memory. Both fields are lateinit, so injection
 * must happen before any method runs, or access throws UninitializedPropertyAccessException.
 */
package com.elrifen.b_adapter.repository.reimbursement

import com.elrifen.d_entity.bean.ReimbursementEntity
import app.storage.contract.BeanHolder
import javax.inject.Inject
import io.reactivex.rxjava3.core.Single
import reimbursement.ReimbursementRemoteStorage
import server.StoreHolder

class ReimbursementRepositoryImpl : StoreHolder {

    @Inject
    lateinit var reimbursementRemoteStorage: ReimbursementRemoteStorage
    @Inject
    lateinit var reimbursementVolatileStorage: BeanHolder

    internal inner class StorageException : RuntimeException()

    /**
     * Returns null only when StorageException is raised; any other exception reaches the caller.
     */
    override fun findStore(username: String): Single<*>? {
        try {
            return reimbursementRemoteStorage.getReimbursement(username)
        } catch (e: StorageException) {
            return null
        }

    }

    override fun saveStore(reimbursementEntity: ReimbursementEntity, username: String): Single<*> {
        return reimbursementRemoteStorage.saveReimbursement(reimbursementEntity, username)
    }

    override fun getStore(): ReimbursementEntity? {
        try {
            return reimbursementVolatileStorage.get()
        } catch (e: StorageException) {
            return null
        }

    }

    override fun setStore(reimbursementEntity: ReimbursementEntity) {
        try {
            reimbursementVolatileStorage.setBean(reimbursementEntity)
        } catch (e: StorageException) {
        }

    }

}
