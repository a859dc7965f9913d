/*
 * Singleton created when the class loads; getInstance returns that same instance on every call.
 */
package reflection;

/**
 * The one process-wide reflection cache.
 */
public final class TypeReflectionCache {

    private static final TypeReflectionCache INSTANCE = new TypeReflectionCache();

    /**
     * Private, so INSTANCE stays the only instance.
     */
    private TypeReflectionCache() {
    }

    public static TypeReflectionCache getInstance() {
        return INSTANCE;
    }
}
