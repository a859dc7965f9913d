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
    // The legacy screens read the user's id from the session; nothing in the program records it there yet.
    @JvmField var userId: String? = null
    // Nothing in the program records a session cookie in the session entity: it stays empty.
    @JvmField var cookie: CharArray = charArrayOf()
}
