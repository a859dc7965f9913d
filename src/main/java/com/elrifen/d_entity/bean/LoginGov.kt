package com.elrifen.d_entity.bean

class LoginGov {

    /**
     * What a Login.gov sign-in asks for: its acr_values and scope query parameters.
     */
    enum class AuthMode(val acrValues: String, val scope: String)
}
