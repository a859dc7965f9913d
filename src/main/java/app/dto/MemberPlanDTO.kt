/*
 * Gson model of a member plan whose PascalCase JSON keys map onto camelCase properties through
 * SerializedName. No property carries Expose, so a Gson built with
 * excludeFieldsWithoutExposeAnnotation would skip every one of them.
 */
package app.dto

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable except dependentTypes, an untyped List<Any>; only the two
 * dependent-requirement flags declare a null default.
 */
data class MemberPlanDTO(
    @SerializedName("AcaCheckRequired")
    val acaCheckRequired: Boolean?,
    @SerializedName("AccountStartDate")
    val accountStartDate: DateDTO?,
    @SerializedName("DependentTypes")
    val dependentTypes: List<Any>,
    @SerializedName("HraCategory")
    val hraCategory : String?,
    @SerializedName("IsIntegratedHRA")
    val isIntegratedHRA : Boolean?,
    @SerializedName("Name")
    val name: String?,
    @SerializedName("PlanCode")
    val planCode: String?,
    @SerializedName("PlanId")
    val planId: Int?,
    @SerializedName("PlanRequireExplicitlyNamedDependents")
    val planRequireExplicitlyNamedDependents: Boolean?=null,
    @SerializedName("PlanRequiresSSNDOBForDependents")
    val planRequiresSSNDOBForDependents: Boolean? = null,
    @SerializedName("PlanStartDate")
    val planStartDate: DateDTO?,
    @SerializedName("SpendItByDate")
    val spendItByDate: DateDTO?
)
