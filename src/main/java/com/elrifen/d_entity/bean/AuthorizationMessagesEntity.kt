/*
 * Pairs two optional messages, one for certification authorization and one for preference
 * authorization, and compares instances by both.
 */
package com.elrifen.d_entity.bean

class AuthorizationMessagesEntity(
    var certificationAuthorization: MessageEntity? = null,
    var preferenceAuthorization: MessageEntity? = null
) {
    /**
     * Relies on MessageEntity equality, so two nulls count as equal, while a null against a
     * message does not.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AuthorizationMessagesEntity) return false

        if (certificationAuthorization != other.certificationAuthorization) return false
        return preferenceAuthorization == other.preferenceAuthorization
    }

    /**
     * A null message contributes 0, so an instance with both messages null hashes to 0.
     */
    override fun hashCode(): Int {
        var result = certificationAuthorization?.hashCode() ?: 0
        result = 31 * result + (preferenceAuthorization?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "AuthorizationMessagesEntity(certificationAuthorization=$certificationAuthorization, preferenceAuthorization=$preferenceAuthorization)"
    }
}
