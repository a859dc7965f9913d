package com.elrifen.ezreceipts.a_framework.storage.persisted

import claimwizardstorage.HmrClaimPersistentStorage
import javax.inject.Inject

/**
 * Bound in AppInjector; no caller reads or writes through it.
 */
class HmrClaimPersistentStorageImpl @Inject constructor() : HmrClaimPersistentStorage
