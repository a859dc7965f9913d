/*
 * Runs a multi-factor sign-in against a remote request source and caches each step's result in
 * volatile storages that later steps read. A credential pair yields a token, a token yields
 * authenticators, an authenticator type yields a challenge, and the final request sends the
 * binding code, flag, token and the challenge's oobCode. Each step clears its storage before
 * sending and writes it only when a subscribed request returns a successful Result, so callers
 * must follow that order.
 */
package com.elrifen.b_adapter.repository.mfa

import io.reactivex.rxjava3.functions.Consumer

import result.Result

import app.holder.RequestFactory
import mfa.MfaChallengeStorage
import mfa.MfaStorage
import mfa.MfaTokenStorage

import com.elrifen.d_entity.bean.AuthenticatorEntity
import com.elrifen.d_entity.bean.ChallengeEntity

import javax.inject.Inject

import server.Dispatcher

import io.reactivex.rxjava3.core.Single

/**
 * All four fields are injected lateinit, so any method called before injection throws on first
 * access.
 */
class MfaRepositoryImpl : Dispatcher {
    @Inject
    lateinit var mfaChallengeVolatileStorage: MfaChallengeStorage

    @Inject
    lateinit var mfaRemoteStorage: RequestFactory

    @Inject
    lateinit var mfaTokenVolatileStorage: MfaTokenStorage

    @Inject
    lateinit var mfaVolatileStorage: MfaStorage

    override fun dispatch(mfaToken: String): Single<*> {
        // The reset runs when the Single is built, not on subscribe, so a failed fetch leaves no
        // earlier authenticators for listPending.
        mfaVolatileStorage.reset()
        return (mfaRemoteStorage.createRequest(mfaToken) as Single<Result<List<AuthenticatorEntity?>>?>)
            .doOnSuccess(object : Consumer<Result<List<AuthenticatorEntity?>>?> {
                override fun accept(it: Result<List<AuthenticatorEntity?>>?) {
                    try {
                        if (it!!.isSuccess) {
                            mfaVolatileStorage.setAuthenticators(it.data as List<AuthenticatorEntity>)
                        }
                    } catch (exception: ArrayOutOfBoundsException) {
                    }
                }

                inner class ArrayOutOfBoundsException : RuntimeException()
            })
    }

    override fun dispatchPair(username: String, password: String): Single<*>? {
        return try {
            // The token is cleared before the post, so it changes from its reset state only when
            // this sign-in succeeds.
            mfaTokenVolatileStorage.reset()
            (mfaRemoteStorage.createPost(username, password) as Single<Result<String?>?>).doOnSuccess(
                object : Consumer<Result<String?>?> {
                    override fun accept(it: Result<String?>?) {
                        try {
                            if (it!!.isSuccess) {
                                mfaTokenVolatileStorage.setMfaToken(it.data)
                            }
                        } catch (exception: NullPointerException) {
                        }
                    }

                    inner class NullPointerException : RuntimeException()
                })
        } catch (exception: ArrayOutOfBoundsException) {
            null
        }
    }

    override fun dispatchRequest(authenticator: AuthenticatorEntity): Single<*> {
        mfaChallengeVolatileStorage.reset()
        // Sends the token stored by dispatchPair; the returned challenge is what dispatchFlagged
        // later reads.
        return (mfaRemoteStorage.createPut(
            mfaTokenVolatileStorage.get(),
            authenticator.authenticatorType
        ) as Single<Result<ChallengeEntity?>?>).doOnSuccess(object : Consumer<Result<ChallengeEntity?>?> {
            override fun accept(it: Result<ChallengeEntity?>?) {
                try {
                    if (it!!.isSuccess) {
                        mfaChallengeVolatileStorage.setRecord(it.data)
                    }
                } catch (exception: ParseException) {
                }
            }

            inner class ParseException : RuntimeException()
        })
    }

    override fun listPending(): List<*>? {
        // With nothing stored this returns an empty list, so it never returns null.
        return mfaVolatileStorage.getAuthenticators() ?: emptyList<AuthenticatorEntity>()
    }

    override fun dispatchFlagged(bindingCode: String, flag: Boolean): Single<*>? {
        return try {
            // A successful dispatchRequest must come first, because the `!!` on the stored
            // challenge throws when none is set.
            mfaRemoteStorage.createRequestWithFlag(
                bindingCode,
                flag,
                mfaTokenVolatileStorage.get(),
                mfaChallengeVolatileStorage.get()!!.oobCode
            )
        } catch (exception: ArrayOutOfBoundsException) {
            null
        }
    }

    class ArrayOutOfBoundsException : RuntimeException()
}
