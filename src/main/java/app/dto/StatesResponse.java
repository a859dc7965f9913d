/*
 * List of states, each a code and a name. The list is empty by default.
 */
package app.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class StatesResponse {

    @SerializedName("states")
    @Expose
    public List<State> states = kotlin.collections.CollectionsKt.emptyList();

    /**
     * Declared as an inner class, not a static one, so constructing one in code needs an enclosing
     * StatesResponse.
     */
    public final class State {
        @SerializedName("stateCode")
        @Expose
        public String stateCode = "";
        @SerializedName("stateName")
        @Expose
        public String stateName = "";
    }
}
