/*
 * A display heading plus the expense types listed under it. It is Serializable, like its
 * ExpenseTypeItem entries, so Java serialization can write it.
 */
package app.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public final class ExpenseTypeGroup implements Serializable {

    @SerializedName("listTypeDisplayText")
    @Expose
    public String listTypeDisplayText;
    @SerializedName("expenseTypes")
    @Expose
    public List<ExpenseTypeItem> expenseTypes = kotlin.collections.CollectionsKt.emptyList();
}
