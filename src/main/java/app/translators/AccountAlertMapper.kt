/*
 * Converts server message and two-factor DTO types into entity beans, one stateless function per
 * source type. No state is shared and the functions can be called in any order. mapTwoFactorAuth
 * is the only one that composes others: it uses the private helpers for the nested delivery
 * options and link.
 */
package app.translators

import android.util.Patterns
import app.dto.CustomerServiceAlert
import app.dto.DeliveryOption
import app.dto.Link
import app.twofactor.ValidationResult
import com.elrifen.d_entity.bean.AlertMessageEntity
import com.elrifen.d_entity.bean.CustomerServiceAlertEntity
import com.elrifen.d_entity.bean.LinkEntity
import com.elrifen.d_entity.bean.RedirectDialog
import com.elrifen.d_entity.bean.TwoFaDeliveryOptions
import com.elrifen.d_entity.bean.TwoFactorAuthEntity
import com.elrifen.framework.comm.ExtendedMessage
import com.elrifen.framework.comm.RedirectMessage

object AccountAlertMapper {

    /**
     * A null redirectUrl becomes an empty string, so the dialog always receives a non-null URL.
     */
    fun mapClashedAccounts(clashedAccountsExtendedMessage: RedirectMessage): RedirectDialog {
        return RedirectDialog(
            clashedAccountsExtendedMessage.title,
            clashedAccountsExtendedMessage.paragraph,
            clashedAccountsExtendedMessage.redirectUrl ?: ""
        )
    }

    fun mapWrongAppAlert(wrongAppExtendedMessage: ExtendedMessage): AlertMessageEntity {
        return AlertMessageEntity(
            wrongAppExtendedMessage.title,
            wrongAppExtendedMessage.paragraph,
            wrongAppExtendedMessage.additionalInfo
        )
    }

    /**
     * Returns the description only when it is non-null, non-empty and matches Android's WEB_URL
     * pattern as a whole string. Any other description, for example "please retry", yields null.
     */
    fun extractWebUrl(error: ExtendedMessage): String? {
        return when {
            error.description.let { it != null && it.isNotEmpty() && Patterns.WEB_URL.matcher(it).matches() } -> {
                error.description
            }

            else -> null
        }
    }

    fun mapCustomerServiceAlert(customerServiceAlert: CustomerServiceAlert): CustomerServiceAlertEntity {
        return CustomerServiceAlertEntity(
            customerServiceAlert.message,
            customerServiceAlert.phoneNumber.value,
            customerServiceAlert.phoneNumber.text
        )
    }

    private fun mapContacts(contacts: List<DeliveryOption>): List<TwoFaDeliveryOptions> {
        return contacts.map { TwoFaDeliveryOptions(it.deliveryMethodType, it.contact, it.hint) }
    }

    private fun mapAccount(link: Link): LinkEntity {
        return LinkEntity(link.resourceName, link.href)
    }

    /**
     * The literal is on the left of the comparison, so a null selfVerification gives false. Any
     * value other than exactly "YES", including "yes", also gives false.
     */
    fun mapTwoFactorAuth(twoFactorAuthDTO: ValidationResult): TwoFactorAuthEntity {
        return TwoFactorAuthEntity(
            twoFactorAuthDTO.result.token,
            mapContacts(twoFactorAuthDTO.result.deliveryOptions),
            mapAccount(twoFactorAuthDTO.result.link),
            "YES" == twoFactorAuthDTO.selfVerification
        )
    }
}
