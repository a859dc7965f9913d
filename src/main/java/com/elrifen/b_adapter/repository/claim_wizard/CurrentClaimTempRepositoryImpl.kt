/*
 * Holds a second claim in CurrentClaimTempVolatileStorage rather than the storage
 * CurrentClaimRepositoryImpl uses; setItem2 stores it, get returns it or null, and reset goes to
 * that storage.
 */
package com.elrifen.b_adapter.repository.claim_wizard

import claimwizardstorage.CurrentClaimTempVolatileStorage
import com.elrifen.d_entity.bean.ClaimEntity
import server.ItemHolder2
import javax.inject.Inject

class CurrentClaimTempRepositoryImpl : ItemHolder2 {

    @Inject
    lateinit var currentClaimTempVolatileStorage: CurrentClaimTempVolatileStorage

    override fun setItem2(bankAccountId: ClaimEntity) {
        currentClaimTempVolatileStorage.setCurrentClaim(bankAccountId)
    }

    override fun get(): ClaimEntity? {
        return currentClaimTempVolatileStorage.get()
    }

    override fun reset() {
        currentClaimTempVolatileStorage.reset()
    }
}
