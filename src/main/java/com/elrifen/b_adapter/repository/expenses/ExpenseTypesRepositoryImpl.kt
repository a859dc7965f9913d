package com.elrifen.b_adapter.repository.expenses

import expensetypesstorage.ExpenseTypesRemoteStorage
import expensetypesstorage.ExpenseTypesVolatileStorage
import result.Result
import com.elrifen.d_entity.bean.ExpenseTypesEntity
import server.ExpenseTypesRepository
import y8.Single
import javax.inject.Inject

class ExpenseTypesRepositoryImpl : ExpenseTypesRepository {

    @Inject
    lateinit var expenseTypesRemoteStorage: ExpenseTypesRemoteStorage

    @Inject
    lateinit var expenseTypesVolatileStorage: ExpenseTypesVolatileStorage

    class GetExpenseTypesIOException(): RuntimeException()
    class NullPointerException(): RuntimeException()

    override fun getStore(type: Int): ExpenseTypesEntity?{
        return try {
            // Type 5 reads mostCommonExpenseTypes; every other type value reads allExpenseTypes
            // from the same stored object.
            if(type == 5){
                expenseTypesVolatileStorage.get().mostCommonExpenseTypes
            } else {
                expenseTypesVolatileStorage.get().allExpenseTypes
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

    override fun getExpenseTypes(type: Int, url: String): Single<Result<ExpenseTypesEntity>>{
        return expenseTypesRemoteStorage.findExpenseTypes(type, url)
                .doOnSuccess {
                    try {
                        // Only successful results are cached under their type, so a failed fetch
                        // writes nothing to the volatile store.
                        if(it.isSuccess) {
                            expenseTypesVolatileStorage.put(type, it.data)
                        }
                    } catch (exception: GetExpenseTypesIOException){
                    }
                }

    }



}
