/*
 * Immutable, Serializable claim record; being a plain class rather than a data class, its
 * instances compare by identity.
 */
package app.presenter.model

import com.elrifen.d_entity.bean.ClaimType2
import app.billing.CalendarDate
import app.billing.ItemList
import app.billing.ProviderInfo
import java.io.Serializable

class ClaimSubmission(
  val type: ClaimType2,
  val primaryDocument: CalendarDate?,
  val secondaryDocument: CalendarDate?,
  val tertiaryDocument: CalendarDate?,
  val claimItemsInfo: ItemList,
  val paymentMethod: ProviderInfo?,
  val filesInfo: FilesInfo,
  val amount: Double = 0.0,
  val prepaid: Boolean = false,
  val amended: Boolean = false
) : Serializable
