package locator

/**
 * Process-wide registry of shared objects, keyed by the class they are registered under.
 */
object ServiceLocator {

    private val services = HashMap<Class<*>, Any?>()

    @JvmStatic
    @Synchronized
    fun <T> register(cls: Class<T>, service: T) {
        services[cls] = service
    }

    @JvmStatic
    fun <T> put(cls: Class<T>, service: T) {
        register(cls, service)
    }

    /**
     * Returns null, typed as T, for a class that was never registered.
     */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    @Synchronized
    operator fun <T> get(cls: Class<T>): T {
        return services[cls] as T
    }

    @JvmStatic
    fun <T> getService(cls: Class<T>): T {
        return get(cls)
    }

    @JvmStatic
    @Synchronized
    fun isRegistered(cls: Class<*>): Boolean {
        return services.containsKey(cls)
    }
}
