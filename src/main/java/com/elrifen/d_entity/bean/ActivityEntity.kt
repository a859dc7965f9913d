/*
 * Immutable record of one account activity entry; as a data class it gets equality, hashing and
 * copy over all nine values, with dates kept as unparsed strings.
 */
package com.elrifen.d_entity.bean

data class ActivityEntity(val amount: Double,
                          val availableBalance: Double,
                          val description: String,
                          val processedDate: String,
                          val processedDescription: String,
                          val startDate: String,
                          val status: String,
                          val transactionDescription: String,
                          val unverifiedAmount: Double,
)
