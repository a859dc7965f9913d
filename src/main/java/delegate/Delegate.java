package delegate;

/**
 * What a DelegateProvider hands out. No caller asks anything of it beyond its type.
 */
public interface Delegate
{
}
