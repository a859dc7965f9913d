package app.storage.contract;

import java.util.List;

import y8.q_2;

/**
 * Contract only: what either lookup returns for an unknown or null spec is up to each implementer.
 */
public interface LookupSource {
    q_2 lookup(String spec);
    q_2 lookupIn(List list, String spec);
}
