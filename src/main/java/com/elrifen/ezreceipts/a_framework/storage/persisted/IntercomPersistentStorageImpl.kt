package com.elrifen.ezreceipts.a_framework.storage.persisted

import intercomstorage.IntercomPersistentStorage
import io.intercom.android.sdk.Intercom
import javax.inject.Inject

/**
 * The Intercom user is kept by the Intercom SDK itself; clearing it logs that user out there.
 */
class IntercomPersistentStorageImpl @Inject constructor() : IntercomPersistentStorage {

    override fun clear() {
        Intercom.client().logout()
    }
}
