package com.elrifen.d_entity.bean

/**
 * Class containing all of the attributes which will be decoded from the id_token
 */
data class DecodedIdTokenEntity(val sub:String,
                                val iss:String,
                                val acr:String,
                                val nonce:String,
                                val aud:String,
                                val jti:String,
                                val atHash:String,
                                val cHash:String,
                                val exp:Long,
                                val iat:Long,
                                val nbf:Long)
