package com.elrifen.ezreceipts.a_framework.provider

import providers.LocalDependentEntityIdProvider

import javax.inject.Inject

/**
 * Bound in AppInjector for LocalDependentEntityIdProvider; no caller reads a member of it yet.
 */
class LocalDependentEntityIdProviderImpl @Inject constructor() : LocalDependentEntityIdProvider
