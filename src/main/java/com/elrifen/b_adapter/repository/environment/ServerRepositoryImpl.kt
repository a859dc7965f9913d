/*
 * Implements Labeled over the injected ServerPersistentStorage: getName and getTitle both return
 * the same stored value from get(), and setLabel writes through setHostName.
 */
package com.elrifen.b_adapter.repository.environment

import runmode.ServerPersistentStorage
import server.Labeled
import javax.inject.Inject

class ServerRepositoryImpl : Labeled {

    /**
     * This field must be injected before any method runs, because reading an unset lateinit
     * throws, and no catch block here handles that exception.
     */
    @Inject
    lateinit var serverPersistentStorage: ServerPersistentStorage

    class ParseException: RuntimeException()

    override fun getName(): String?{
        /**
         * Only the nested ParseException turns into null; any other exception from the storage
         * reaches the caller.
         */
        return try {
            serverPersistentStorage.get()
        } catch (exception: ParseException) {
            null
        }
    }

    override fun getTitle(): String?{
        return try {
            serverPersistentStorage.get()
        } catch(exception: ParseException){
            null
        }
    }

    /**
     * Writes the value that getTitle reads back.
     */
    override fun setLabel(hostName: String) {
        try {
            serverPersistentStorage.setHostName(hostName)
        } catch(exception: ParseException){
        }
    }

}
