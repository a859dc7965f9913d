// Stand-in for the Intercom SDK's UserAttributes (see Intercom.kt): a holder of the custom
// attributes. Not the real service.
package io.intercom.android.sdk

class UserAttributes private constructor(val customAttributes: Map<String, Any?>) {

    class Builder {
        private val attributes = HashMap<String, Any?>()

        fun withCustomAttributes(customAttributes: Map<String, Any?>): Builder {
            attributes.putAll(customAttributes)
            return this
        }

        fun build(): UserAttributes = UserAttributes(HashMap(attributes))
    }
}
