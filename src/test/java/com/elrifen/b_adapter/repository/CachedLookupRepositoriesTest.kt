package com.elrifen.b_adapter.repository

import app.storage.ExpenseTypesStorage
import com.elrifen.b_adapter.repository.expenses.ExpenseTypesRepositoryImpl
import com.elrifen.b_adapter.repository.login.StatesRepositoryImpl
import com.elrifen.d_entity.bean.ExpenseTypeEntity
import com.elrifen.d_entity.bean.ExpenseTypesEntity
import expensetypes.ExpenseTypesRemoteStorage
import io.reactivex.rxjava3.core.Single
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import result.ErrorEntity
import result.Result
import storage.StatesRemoteStorage
import volatilestorage.StatesVolatileStorageProvider

/**
 * Lookups the claim wizard reads from cache before going remote: states and expense types, over the
 * project's own volatile storages and a counting remote in place of the network.
 */
class CachedLookupRepositoriesTest {

    private class CountingStatesRemote(private val answer: Result<Map<String, String>>) : StatesRemoteStorage {
        var calls = 0
        override fun fetchStates(url: String): Single<Result<Map<String, String>>> {
            calls++
            return Single.just(answer)
        }
    }

    private class CountingExpenseTypesRemote(private val answer: Result<*>) : ExpenseTypesRemoteStorage {
        var calls = 0
        override fun fetchExpenseTypes(benefitTypeId: Int, url: String): Single<*> {
            calls++
            return Single.just(answer)
        }
    }

    private fun states(remote: StatesRemoteStorage) = StatesRepositoryImpl().apply {
        statesRemoteStorage = remote
        statesVolatileStorage = StatesVolatileStorageProvider().get()
    }

    private fun expenseTypes(remote: ExpenseTypesRemoteStorage) = ExpenseTypesRepositoryImpl().apply {
        expenseTypesRemoteStorage = remote
        expenseTypesVolatileStorage = ExpenseTypesStorage()
    }

    @Test
    fun fetchedStatesAreServedFromTheCacheWithoutAnotherRemoteCall() {
        val fetched = linkedMapOf("AL" to "Alabama")
        val remote = CountingStatesRemote(Result<Map<String, String>>(fetched))
        val repository = states(remote)

        repository.resolve("https://host/states").blockingGet()
        val second = repository.resolve("https://host/states").blockingGet()!!

        assertEquals(1, remote.calls)
        assertEquals(fetched, second.value)
    }

    @Test
    fun expenseTypesAreCachedUnderTheirBenefitOnlyWhenTheFetchSucceeds() {
        val healthCare = ExpenseTypesEntity(ExpenseTypeEntity(emptyList(), "All"), ExpenseTypeEntity(emptyList(), "Common"))
        val repository = expenseTypes(CountingExpenseTypesRemote(Result(healthCare)))
        val failing = expenseTypes(CountingExpenseTypesRemote(Result<Any>(ErrorEntity(-2))))

        repository.findStore3(5, "https://host/expenses").blockingGet()
        val failed = failing.findStore3(5, "https://host/expenses").blockingGet() as Result<*>

        assertSame(healthCare, repository.getStore3(5))
        assertNull(repository.getStore3(6))
        assertFalse(failed.isSuccess)
        assertNull(failing.getStore3(5))
    }
}
