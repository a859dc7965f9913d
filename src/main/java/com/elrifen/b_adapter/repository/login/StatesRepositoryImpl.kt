package com.elrifen.b_adapter.repository.login

import B8.e_2
import B8.h_2
import response.ClaimsResponse
import result.Result
import storage.StatesRemoteStorage
import storage.StatesVolatileStorage
import a8.a_2
import server.Resolver
import y8.b_2
import y8.q_2
import javax.inject.Inject

class StatesRepositoryImpl : Resolver {

    @Inject
    lateinit var statesVolatileStorage: StatesVolatileStorage

    @Inject
    lateinit var statesRemoteStorage: StatesRemoteStorage

    override fun getResolver(): b_2 {
        return b_2.g {
            try {
                statesVolatileStorage.save(null)
            } catch (e: ArrayOutOfBoundsException) {

            }
        }.k(a_2.a())
    }

    // Uses the cached states when present, otherwise fetches them from the given url and caches them.
    override fun resolve(url: String): q_2<Result<*>?> {
        return q_2.k {
                    try {
                        // When the read fails, this lambda yields null instead of a
                        // ClaimsResponse.
                        ClaimsResponse(statesVolatileStorage.get())
                    } catch (e: ArrayOutOfBoundsException) {
                        null
                    }
                }
                .u(a_2.a())
                .j(h_2<ClaimsResponse, q_2<Result<*>?>?> {
                    try {
                        if (it.value == null) {
                            statesRemoteStorage
                                    .fetch(url)
                                    .n(a_2.a())
                                    .g(e_2<Result<*>> {
                                        try {
                                            // The fetched value must be a LinkedHashMap, because a
                                            // failed cast is not a ParseException and is not
                                            // caught here.
                                            statesVolatileStorage.save(it.value as LinkedHashMap<*, *>)
                                        } catch (e: ParseException) {
                                        }
                                    })
                        } else {
                            q_2.l(Result(it.value))
                        }
                    } catch (e: ParseException) {
                        // When this catch fires, the lambda returns null instead of a stream.
                        null
                    }
                })
    }

    /**
     * This class shadows the standard type of the same name, so only this nested class is caught
     * above.
     */
    class ArrayOutOfBoundsException : RuntimeException()

    /**
     * This class is nested like ArrayOutOfBoundsException, so only this class is caught, not any
     * parser's ParseException.
     */
    class ParseException : RuntimeException()
}
