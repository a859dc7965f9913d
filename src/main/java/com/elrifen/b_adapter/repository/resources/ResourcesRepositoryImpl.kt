/*
 * Implements RecordWriter by handing every argument, unchanged and in the same order, to the
 * injected ImportCallback's onImportReady; null subpath, feedback and hierarchy values are passed
 * on without checks.
 */
package com.elrifen.b_adapter.repository.resources

import app.entity.callback.ImportCallback
import com.elrifen.d_entity.bean.CfmsSettingsEntity
import com.elrifen.d_entity.bean.ClientConfiguration2
import javax.inject.Inject
import server.RecordWriter

class ResourcesRepositoryImpl : RecordWriter {

    @Inject lateinit var resourcesRemoteStorage: ImportCallback

    override fun writeRecord(subpath: String?, userToken: String, feedback: CfmsSettingsEntity?, hierarchy: Map<*, *>?, clientConfiguration: ClientConfiguration2) {
        resourcesRemoteStorage.onImportReady(subpath, userToken, feedback, hierarchy, clientConfiguration)
    }
}
