/*
 * Two groups of expense types, the most common ones and the full list. Each group is created up
 * front, so a missing key still yields a group.
 */
package app.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class ExpenseTypesResponse implements Serializable {

    @SerializedName("mostCommonExpenseTypes")
    @Expose
    public ExpenseTypeGroup mostCommonExpenseTypes = new ExpenseTypeGroup();
    @SerializedName("allExpenseTypes")
    @Expose
    public ExpenseTypeGroup allExpenseTypes = new ExpenseTypeGroup();

}
