package server;

import java.util.List;

public interface Finder2 {
    y8.q_2 findByKey(String id);

    /**
     * keys is a raw List, so its elements are not type-checked.
     */
    y8.q_2 findByList(List keys, String name);
}
