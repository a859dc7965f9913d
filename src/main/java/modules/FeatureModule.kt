package modules

import com.elrifen.ezreceipts.feature.common.import_data.adapter.repository.ImportDataRepositoryImpl
import comm.ImportDataRepository
import toothpick.config.Module

/**
 * Bindings for the classes of the feature packages (com.elrifen.ezreceipts.feature), installed by
 * AppInjector into the "app" scope together with its own modules.
 */
class FeatureModule : Module() {
    init {
        bind(ImportDataRepository::class.java).to(ImportDataRepositoryImpl::class.java)
    }
}
