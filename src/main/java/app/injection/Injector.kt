package app.injection

/**
 * Fills the injected fields of an object. The companion hands every request to the component set
 * at application start.
 */
interface Injector {

    fun inject(`object`: Any)

    companion object {

        private var component: Injector? = null

        @JvmStatic
        fun setComponent(component: Injector) {
            this.component = component
        }

        /**
         * Throws when no component has been set yet.
         */
        fun inject(`object`: Any) {
            component!!.inject(`object`)
        }
    }
}
