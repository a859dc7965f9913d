/*
 * Immutable, Serializable payout details; the amount, method, instructions, address and bank
 * fields are all required.
 */
package app.presenter.model

import java.io.Serializable

class ReimbursementPayout(
  val amount: Double,
  val instructions: String,
  val methodCode: String,
  val streetAddress: String,
  val cityStateAndZipCode: String,
  val bankName: String,
  val bankTypeAndAccountNumber: String
) : Serializable
