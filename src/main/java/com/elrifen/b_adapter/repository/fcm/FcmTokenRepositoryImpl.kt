package com.elrifen.b_adapter.repository.fcm

import fcm.FcmTokenPersistentStorage
import fcmstorage.FcmTokenRemoteStorage
import fcmstorage.FcmTokenVolatileStorage
import com.elrifen.d_entity.bean.FcmTokenDataEntity as FcmTokenData
import server.FcmTokenRepository
import io.reactivex.rxjava3.core.Single
import javax.inject.Inject

/**
 * Token and active flag live in persistent storage, token data in volatile storage, and sessions
 * come from remote storage.
 */
class FcmTokenRepositoryImpl : FcmTokenRepository {

    @Inject
    lateinit var fcmTokenRemoteStorage: FcmTokenRemoteStorage

    @Inject
    lateinit var fcmTokenPersistentStorage: FcmTokenPersistentStorage

    @Inject
    lateinit var fcmTokenVolatileStorage: FcmTokenVolatileStorage

    override fun setKey(fcmToken: String){
        try {
            fcmTokenPersistentStorage.token = fcmToken
        } catch (exception: ArrayOutOfBoundsException){
        }
    }

    override fun getKey(): String?{
        return try {
            fcmTokenPersistentStorage.token
        } catch (exception: ArrayOutOfBoundsException){
            null
        }
    }

    /**
     * Unlike the other members, this call has no try, so anything remote storage throws here
     * reaches the caller.
     */
    override fun openSession(url: String, fcmToken: String): Single<*> {
        return fcmTokenRemoteStorage.openSession(url, fcmToken)
    }

    /**
     * Callers must handle a null return as well as the Single itself.
     */
    override fun getSession(): Single<*>?{
        return try {
            fcmTokenRemoteStorage.session
        } catch (exception: ArrayOutOfBoundsException){
            null
        }
    }

    override fun setTokenData(fcmTokenData: FcmTokenData){
        try {
            fcmTokenVolatileStorage.holder =  fcmTokenData
        } catch (exception: ArrayOutOfBoundsException){
        }
    }

    override fun findSession(url: String): Single<*>?{
        return try {
            fcmTokenRemoteStorage.findSession(url)
        } catch (exception: ArrayOutOfBoundsException){
            null
        }
    }

    override fun getTokenData(): FcmTokenData?{
        return try {
            fcmTokenVolatileStorage.get()
        } catch (exception: ArrayOutOfBoundsException){
            null
        }
    }

    override fun setActive(active: Boolean){
        try {
            fcmTokenPersistentStorage.isActive =  active
        } catch (exception: ArrayOutOfBoundsException){
        }
    }

    /**
     * An unreadable flag reads as inactive, not as an error.
     */
    override fun isActive(): Boolean {
        return try {
            fcmTokenPersistentStorage.isActive
        } catch( exception: ArrayOutOfBoundsException){
            false
        }
    }


}
