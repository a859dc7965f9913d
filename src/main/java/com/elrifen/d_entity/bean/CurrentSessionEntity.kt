package com.elrifen.d_entity.bean

class CurrentSessionEntity {
    var username: String = ""
    @JvmField var password: CharArray = charArrayOf()
    var newPassword: CharArray = charArrayOf()
    var confirmChars:CharArray = charArrayOf()
    @JvmField var token: String?=null
    @JvmField var sessionId: String?=null
    @JvmField var passwordChars:CharArray= charArrayOf()
    var isExpired: Boolean = false
    var isLoggedIn: Boolean = false
    var isValid: Boolean = false
    @JvmField var message:String =""
    var selfServiceToken: String? = null
    var showPassword: Boolean = false
    // The legacy screens read the signed-in user's name here (their user folder); sign-in sets it.
    @JvmField var userId: String? = null
    // Nothing in the program records a session cookie in the session entity: it stays empty.
    @JvmField var cookie: CharArray = charArrayOf()
}
