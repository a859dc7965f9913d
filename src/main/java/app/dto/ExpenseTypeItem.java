/*
 * One selectable expense type with its id, name, category, a dependent label and the justForPmb
 * flag read from isJustForPmb. The strings default to empty and the flag to false.
 */
package app.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class ExpenseTypeItem implements Serializable {

    @SerializedName("id")
    @Expose
    public long id;
    @SerializedName("isJustForPmb")
    @Expose
    public boolean justForPmb;
    @SerializedName("dependentLabel")
    @Expose
    public String dependentLabel = "";
    @SerializedName("expenseCategory")
    @Expose
    public String expenseCategory = "";
    @SerializedName("expenseName")
    @Expose
    public String expenseName = "";

}
