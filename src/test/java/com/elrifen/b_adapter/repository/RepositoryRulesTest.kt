/*
 * Checks three repositories over small hand-written in-memory storages. The CFMS settings
 * repository gets a username-keyed map and a remote that records each tag and always answers with
 * an error. The providers repository gets a page-keyed map and a remote that answers one fixed
 * Result. Each test checks what the remote received or what ended up in storage, reading back
 * through the repository's own getters.
 */
package com.elrifen.b_adapter.repository

import app.storage.CfmsSettingsRemoteStorage
import com.elrifen.b_adapter.repository.login.CfmsSettingsRepositoryImpl
import com.elrifen.b_adapter.repository.pick_and_process.ProvidersRepositoryImpl
import com.elrifen.d_entity.bean.CfmsSettingsEntity
import com.elrifen.d_entity.bean.ProviderEntity
import io.reactivex.rxjava3.core.Single
import loginstorage.CfmsSettingsPersistentStorage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import repository.ItemRepository
import providers.ProvidersStorage
import result.ErrorEntity
import result.Result

/**
 * Rules the login and pick-and-process jobs rest on, over small in-memory storages.
 */
class RepositoryRulesTest {

    private class MapCfmsStorage : CfmsSettingsPersistentStorage {
        /**
         * HashMap accepts null keys and values; find returns null for an unknown user, so the
         * first fetch sees no stored settings.
         */
        val byUser = HashMap<String?, CfmsSettingsEntity?>()
        override fun find(username: String?) = byUser[username]
        override fun save(cfmsSettingsEntity: CfmsSettingsEntity?, username: String?) {
            byUser[username] = cfmsSettingsEntity
        }
    }

    private class RecordingCfmsRemote : CfmsSettingsRemoteStorage {
        val tags = ArrayList<String>()
        override fun fetchCfmsSettings(userToken: String, cfmsSettingsTag: String, url: String): Single<Result<*>> {
            tags.add(cfmsSettingsTag)
            // Always answers with an error, so createLink never stores fetched settings; the only
            // stored value is the one given to setLink.
            return Single.just(Result<Any>(ErrorEntity(-2)))
        }
    }

    private class PagedListStore : ProvidersStorage {
        val pages = HashMap<Int, List<ProviderEntity>>()
        override fun setItems(page: Int, providers: List<ProviderEntity>) {
            pages[page] = providers
        }
        override fun clear() = pages.clear()
        /**
         * Returns a copy, and an empty list for a missing page. A page that was never stored
         * therefore reads back empty, not null.
         */
        override fun get(page: Int): List<ProviderEntity> = ArrayList(pages[page] ?: emptyList())
    }

    private class AnsweringProviders(private val answer: Result<*>) : ItemRepository {
        /**
         * Both methods ignore their arguments and answer the same Result.
         */
        override fun fetchItem(id: Int, key: String): Single<*> = Single.just(answer)
        override fun saveItem(key: String, provider: ProviderEntity): Single<*> = Single.just(answer)
    }

    @Test
    fun cfmsSettingsFetchSendsTheStoredSettingsVersionAsTagOrEmptyWhenNoneIsStored() {
        val persistent = MapCfmsStorage()
        val remote = RecordingCfmsRemote()
        val repository = CfmsSettingsRepositoryImpl().apply {
            cfmsSettingsPersistentStorage = persistent
            cfmsSettingsRemoteStorage = remote
        }

        // With nothing stored, the first fetch sends tag "". After setLink stores version "v7",
        // the second fetch sends "v7", and findLink reads it back.
        repository.createLink("token", "jane", "https://host/cfms").blockingGet()
        repository.setLink(CfmsSettingsEntity().apply { settingsVersion = "v7" }, "jane")
        repository.createLink("token", "jane", "https://host/cfms").blockingGet()

        assertEquals(listOf("", "v7"), remote.tags)
        assertEquals("v7", repository.findLink("jane")!!.settingsVersion)
    }

    @Test
    fun fetchedProvidersAreCachedUnderTheirPage() {
        val providers = listOf(ProviderEntity().apply { name = "Clinic" })
        val store = PagedListStore()
        val repository = ProvidersRepositoryImpl().apply {
            providersRemoteStorage = AnsweringProviders(Result(providers))
            providersVolatileStorage = store
        }

        repository.findIndex(3, "jane").blockingGet()

        // The page-3 entry is the same instance that was fetched; page 4 was never fetched and
        // reads back empty through the store's fallback.
        assertSame(providers[0], repository.listIndex(3)!![0])
        assertTrue(repository.listIndex(4)!!.isEmpty())
    }

    @Test
    fun failedProvidersFetchCachesAnEmptyPageOnlyWhenNothingWasCached() {
        val cached = listOf(ProviderEntity())
        // Page 1 is filled before any fetch so the test can check that a failed fetch leaves it
        // alone.
        val store = PagedListStore().apply { pages[1] = cached }
        val repository = ProvidersRepositoryImpl().apply {
            providersRemoteStorage = AnsweringProviders(Result<Any>(ErrorEntity(-2)))
            providersVolatileStorage = store
        }

        // Page 1 fails with cached data and keeps it. Page 2 fails with nothing cached and gets an
        // empty page written. containsKey(2) shows a real write rather than the store's empty-list
        // fallback.
        val result = repository.findIndex(1, "jane").blockingGet() as Result<*>
        repository.findIndex(2, "jane").blockingGet()

        assertEquals(false, result.isSuccess)
        assertSame(cached[0], repository.listIndex(1)!![0])
        assertTrue(store.pages.containsKey(2))
        assertTrue(repository.listIndex(2)!!.isEmpty())
    }
}
