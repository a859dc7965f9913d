/*
 * Wraps three injected stores for the push token. The persistent storage keeps the token string
 * and an active flag, the volatile storage keeps a FcmTokenDataEntity, and the remote storage
 * returns Singles for registering, fetching and checking the token. Each method delegates to
 * exactly one store and no method moves data between them. For example, a fetched entity must be
 * handed to setHolder11 by the caller. Every method except openSession3 maps the nested
 * ArrayOutOfBoundsException to null, false or no effect.
 */
package com.elrifen.b_adapter.repository.fcm

import fcm.FcmTokenPersistentStorage
import fcmstorage.FcmTokenRemoteStorage
import fcmstorage.FcmTokenVolatileStorage
import com.elrifen.d_entity.bean.FcmTokenDataEntity
import server.Session3
import io.reactivex.rxjava3.core.Single
import javax.inject.Inject

class FcmTokenRepositoryImpl : Session3 {

    @Inject
    lateinit var fcmTokenRemoteStorage: FcmTokenRemoteStorage

    @Inject
    lateinit var fcmTokenPersistentStorage: FcmTokenPersistentStorage

    @Inject
    lateinit var fcmTokenVolatileStorage: FcmTokenVolatileStorage

    override fun setKey(fcmToken: String){
        try {
            fcmTokenPersistentStorage.fcmToken = fcmToken
        } catch (exception: ArrayOutOfBoundsException){
        }
    }

    override fun getKey(): String?{
        return try {
            fcmTokenPersistentStorage.fcmToken
        } catch (exception: ArrayOutOfBoundsException){
            null
        }
    }

    /**
     * This is the only method without a try, so any exception thrown while the Single is being
     * built reaches the caller directly.
     */
    override fun openSession3(url: String, fcmToken: String): Single<*> {
        return fcmTokenRemoteStorage.registerToken(url, fcmToken)
    }

    override fun getSession3(): Single<*>?{
        return try {
            // The try covers only creating the Single. Errors that happen after subscription
            // arrive through the Single rather than as a null return.
            fcmTokenRemoteStorage.fetchToken()
        } catch (exception: ArrayOutOfBoundsException){
            null
        }
    }

    override fun setHolder11(fcmTokenData: FcmTokenDataEntity){
        try {
            fcmTokenVolatileStorage.setFcmToken(fcmTokenData)
        } catch (exception: ArrayOutOfBoundsException){
        }
    }

    override fun findSession(url: String): Single<*>?{
        return try {
            fcmTokenRemoteStorage.fetchTokenStatus(url)
        } catch (exception: ArrayOutOfBoundsException){
            null
        }
    }

    override fun getHolder11(): FcmTokenDataEntity?{
        return try {
            fcmTokenVolatileStorage.get()
        } catch (exception: ArrayOutOfBoundsException){
            null
        }
    }

    override fun setActive3(active: Boolean){
        try {
            fcmTokenPersistentStorage.isActive =  active
        } catch (exception: ArrayOutOfBoundsException){
        }
    }

    override fun isActive3(): Boolean {
        return try {
            // Returns false when the nested exception is thrown, so a failed read looks the same
            // as an inactive token.
            fcmTokenPersistentStorage.isActive
        } catch( exception: ArrayOutOfBoundsException){
            false
        }
    }

    /**
     * This is a local RuntimeException subclass. The catch blocks match only it and its
     * subclasses, not the standard ArrayIndexOutOfBoundsException.
     */
    class ArrayOutOfBoundsException : RuntimeException()

}
