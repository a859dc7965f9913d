/*
 * Gson model of a claim's expense type: a category, an id and a name, read through getters. The
 * strings default to empty and the id to 0.
 */
package app.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class ExpenseCategory {

    @SerializedName("category")
    @Expose
    private String category = "";
    @SerializedName("id")
    @Expose
    private long id;
    @SerializedName("name")
    @Expose
    private String name = "";

    public final String getCategory() {
        return this.category;
    }

    public final long getId() {
        return this.id;
    }

    public final String getName() {
        return this.name;
    }

}
