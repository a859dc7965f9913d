/*
 * Gson model of one claim: its identifiers, dates and payment totals, plus the carrier, employee,
 * expense type, patient and service provider it refers to. Each nested object is created up front,
 * so a response that omits one leaves an empty instance rather than null.
 */
package app.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class ClaimDetail {
    @SerializedName("claimNumber")
    @Expose
    public String claimNumber;
    @SerializedName("hiddenFlag")
    @Expose
    public boolean hiddenFlag;
    @SerializedName("payments")
    @Expose
    public ClaimTotals payments = new ClaimTotals();
    @SerializedName("processedDate")
    @Expose
    public String processedDate;
    @SerializedName("rolloverClaimDetailId")
    @Expose
    public long rolloverClaimDetailId;
    @SerializedName("serviceEndDate")
    @Expose
    public String serviceEndDate;
    @SerializedName("serviceProvider")
    @Expose
    public ServiceProvider serviceProvider = new ServiceProvider();
    @SerializedName("serviceStartDate")
    @Expose
    public String serviceStartDate = "";
    @SerializedName("carrier")
    @Expose
    public Carrier carrier = new Carrier();
    @SerializedName("employee")
    @Expose
    public Employee employee = new Employee();
    @SerializedName("expenseType")
    @Expose
    public ExpenseCategory expenseType = new ExpenseCategory();
    /**
     * Private with no getter, so the parsed id cannot be read through this class's members.
     */
    @SerializedName("id")
    @Expose
    private long id;
    @SerializedName("patient")
    @Expose
    public Patient patient = new Patient();
}
