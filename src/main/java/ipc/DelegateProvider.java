/*
 * Exposes a Delegate to callers through a single getter.
 */
package ipc;

import delegate.Delegate;

public interface DelegateProvider
{
    Delegate getDelegate();
}
