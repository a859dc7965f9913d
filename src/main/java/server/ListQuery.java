package server;

import java.util.ArrayList;

public interface ListQuery {
    /**
     * Requires the concrete ArrayList, so other List implementations must be copied into one
     * first.
     */
    y8.j_2 queryByList(ArrayList ids, String type);
}
