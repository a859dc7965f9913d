/*
 * Implements ValueLoader by forwarding load, loadWithFlag and refresh unchanged to the injected
 * TeldaBexRemoteStorage, which must be injected before any call or the lateinit access throws.
 */
package com.elrifen.b_adapter.repository.fsa_direct_pay

import fsadirectpaystorage.TeldaBexRemoteStorage
import server.ValueLoader
import javax.inject.Inject

class TeldaBexRepositoryImpl : ValueLoader {

    //region Remote storage dependency.

    @Inject
    lateinit var teldaBexRemoteStorage: TeldaBexRemoteStorage

    override fun load() = this.teldaBexRemoteStorage.load()

    override fun loadWithFlag(flag: Boolean) = this.teldaBexRemoteStorage.loadWithFlag(flag)

    override fun refresh() = this.teldaBexRemoteStorage.refresh()

    //endregion

}
