package app.flow

import app.injection.AppInjector
import currentclaim.CurrentClaimVolatileStorage
import javax.inject.Inject

/**
 * Whether a claim flow (the claim wizard) is under way: it is while the current-claim storage
 * holds the claim the wizard builds.
 */
object ClaimFlowState {

    @JvmStatic
    fun isActive(): Boolean = Storages().currentClaimVolatileStorage.get() != null

    /**
     * The storage the wizard keeps its claim in, injected when built.
     */
    class Storages {

        @Inject
        lateinit var currentClaimVolatileStorage: CurrentClaimVolatileStorage

        init {
            AppInjector.getInstance().inject(this)
        }
    }
}
