package com.elrifen.ezreceipts.a_framework.storage.persisted

import app.format.AppPreferences
import twofa.TwoFaAuthPersistentStorage
import javax.inject.Inject

/**
 * The two-factor session flag, kept in AppPreferences. Setting null removes it.
 */
class TwoFaAuthPersistentStorageImpl @Inject constructor() : TwoFaAuthPersistentStorage {

    override fun getSessionFlag(): Boolean? {
        if (!AppPreferences.getInstance().contains(TWO_FA_SESSION_FLAG)) {
            return null
        }
        return AppPreferences.getInstance().getBoolean(TWO_FA_SESSION_FLAG)
    }

    override fun setSessionFlag(flag: Boolean?) {
        if (flag == null) {
            AppPreferences.getInstance().remove(TWO_FA_SESSION_FLAG)
        } else {
            AppPreferences.getInstance().putBoolean(TWO_FA_SESSION_FLAG, flag)
        }
    }

    /**
     * A session is valid once a flag has been stored for it.
     */
    override fun isSessionValid(): Boolean {
        return AppPreferences.getInstance().contains(TWO_FA_SESSION_FLAG)
    }

    companion object {
        private const val TWO_FA_SESSION_FLAG = "twoFaSessionFlag"
    }
}
