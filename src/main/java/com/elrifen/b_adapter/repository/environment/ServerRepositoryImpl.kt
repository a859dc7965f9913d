package com.elrifen.b_adapter.repository.environment

import runmode.ServerPersistentStorage
import server.Labeled
import javax.inject.Inject

class ServerRepositoryImpl : Labeled {

    @Inject
    lateinit var serverPersistentStorage: ServerPersistentStorage

    class ParseException: RuntimeException()

    /**
     * Returns null instead of passing on a ParseException from storage.
     */
    override fun getName(): String?{
        return try {
            serverPersistentStorage.get()
        } catch (exception: ParseException) {
            null
        }
    }

    override fun getTitle(): String?{
        return try {
            serverPersistentStorage.hostName
        } catch(exception: ParseException){
            null
        }
    }

    /**
     * Writes the value that getTitle reads back, not the one getName returns.
     */
    override fun setLabel(hostName: String) {
        try {
            serverPersistentStorage.hostName = hostName
        } catch(exception: ParseException){
        }
    }

}
