/*
 * Holds the claim being worked on in volatile storage and submits claims through the remote
 * storage. Submitting neither stores nor clears the held claim, which changes only through
 * setPreference and reset.
 */
package com.elrifen.b_adapter.repository.claim_wizard

import com.elrifen.d_entity.bean.ClaimEntity
import currentclaim.CurrentClaimVolatileStorage
import io.reactivex.rxjava3.core.Observable
import server.PreferenceHolder
import storage.CurrentClaimRemoteStorage
import javax.inject.Inject

class CurrentClaimRepositoryImpl : PreferenceHolder {

    @Inject
    lateinit var currentClaimVolatileStorage: CurrentClaimVolatileStorage

    @Inject
    lateinit var currentClaimRemoteStorage: CurrentClaimRemoteStorage

    override fun setPreference(claimEntity: ClaimEntity) {
        currentClaimVolatileStorage.setCurrentClaim2(claimEntity)
    }

    /**
     * Submits the claim through the remote storage.
     */
    override fun wrapPreference(claimEntity: ClaimEntity): Observable<*> {
        // The Observable comes back untyped and unchanged from the remote storage.
        return currentClaimRemoteStorage.submit(claimEntity)
    }

    override fun get(): ClaimEntity? {
        return currentClaimVolatileStorage.get()
    }

    override fun reset() {
        currentClaimVolatileStorage.reset()
    }
}
