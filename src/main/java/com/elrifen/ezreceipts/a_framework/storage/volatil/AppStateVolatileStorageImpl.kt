package com.elrifen.ezreceipts.a_framework.storage.volatil

import appstatestorage.AppStateVolatileStorage
import javax.inject.Inject

/**
 * Bound in AppInjector; no caller reads or writes through it.
 */
class AppStateVolatileStorageImpl @Inject constructor() : AppStateVolatileStorage
