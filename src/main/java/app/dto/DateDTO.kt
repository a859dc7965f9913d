/*
 * Reads a PascalCase date object as text plus numeric year, month and day, with no @Expose marks.
 */
package app.dto

import com.google.gson.annotations.SerializedName

data class DateDTO(

	@SerializedName("DateTime")
	val dateTime: String,

	@SerializedName("Year")
	val year: Int,

	@SerializedName("Month")
	val month: Int,

	@SerializedName("Day")
	val day: Int
)
