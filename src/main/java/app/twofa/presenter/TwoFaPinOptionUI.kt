package app.twofa.presenter

import java.io.Serializable

/**
 * One delivery option as a radio button shows it: the delivery type (such as "EMAIL"), the
 * contact it goes to and the masked hint shown to the user.
 */
class TwoFaPinOptionUI(val type: String, val value: String?, val hint: String?) : Serializable {

    /**
     * The masked hint when the server gave one, else the contact itself.
     */
    fun label(): String = hint ?: value.orEmpty()
}
