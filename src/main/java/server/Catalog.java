package server;

import java.util.List;

public interface Catalog {
    y8.q_2 findCatalog(String name);

    /**
     * listCatalog returns a raw List, so callers must cast its elements.
     */
    List listCatalog();

    y8.b_2 reset();
}
