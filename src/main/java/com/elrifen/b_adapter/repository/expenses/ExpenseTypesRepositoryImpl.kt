/*
 * Serves expense type lists from in-memory storage and refills that storage from a remote fetch.
 * findStore3 returns the remote Single. When a successful Result is emitted, findStore3 also
 * writes it into the volatile storage under the numeric type. getStore3 reads from that storage,
 * and clearStore empties it. In this class the storage is filled only when the Single from
 * findStore3 is subscribed and emits a successful Result.
 */
package com.elrifen.b_adapter.repository.expenses

import expensetypes.ExpenseTypesRemoteStorage
import expensesstorage.ExpenseTypesVolatileStorage
import result.Result
import com.elrifen.d_entity.bean.ExpenseTypesEntity
import server.Store3
import io.reactivex.rxjava3.core.Single
import javax.inject.Inject

class ExpenseTypesRepositoryImpl : Store3 {

    @Inject
    lateinit var expenseTypesRemoteStorage: ExpenseTypesRemoteStorage

    @Inject
    lateinit var expenseTypesVolatileStorage: ExpenseTypesVolatileStorage

    class GetExpenseTypesIOException(): RuntimeException()
    class NullPointerException(): RuntimeException()

    override fun getStore3(type: Int): ExpenseTypesEntity?{
        return try {
            // Type 5 reads the health care expense types; every other type value reads the
            // dependent care ones, the slots that the storage fills by type.
            if(type == 5){
                // The safe call gives null when the storage holds no entity, so a null result
                // means either nothing is stored or the list is absent.
                expenseTypesVolatileStorage.get()?.healthCareExpenseTypes
            } else {
                expenseTypesVolatileStorage.get()?.dependentCareExpenseTypes
            }
        } catch(exception: NullPointerException){
            null
        }
    }

    override fun clearStore(){
        try {
            expenseTypesVolatileStorage.clear()
        } catch(exception: NullPointerException){
        }
    }

    override fun findStore3(type: Int, url: String): Single<*>{
        return expenseTypesRemoteStorage.fetchExpenseTypes(type, url)
                .doOnSuccess {
                    // This cast sits outside the try. A non-Result item throws ClassCastException,
                    // which doOnSuccess turns into an error of the Single.
                    it as Result<*>
                    try {
                        if(it.isSuccess) {
                            // The type is widened to a Long key, so 5 becomes 5L. A failed result
                            // leaves the stored entry untouched here.
                            expenseTypesVolatileStorage.updateExpenseType(type.toLong(), it.data as ExpenseTypesEntity?)
                        }
                    } catch (exception: GetExpenseTypesIOException){
                    }
                }

    }



}
