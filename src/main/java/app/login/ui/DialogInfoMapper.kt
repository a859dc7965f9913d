/*
 * Converts entity beans into this package's Serializable info classes. Each field is copied across
 * unchanged, with no null checks or formatting.
 */
package app.login.ui

import com.elrifen.d_entity.bean.AlertMessageEntity
import com.elrifen.d_entity.bean.CustomerServiceAlertEntity
import com.elrifen.d_entity.bean.RedirectDialog

object DialogInfoMapper {
    /**
     * Passes title, message and redirectUrl to the constructor in that same order.
     */
    @JvmStatic
    fun toClashedAccountsInfo(clashedAccountsEntity: RedirectDialog) =
        ClashedAccountsInfo(clashedAccountsEntity.title, clashedAccountsEntity.message, clashedAccountsEntity.redirectUrl)

    @JvmStatic
    fun toCustomerServiceAlertInfo(customerServiceAlertEntity: CustomerServiceAlertEntity) =
        CustomerServiceAlertInfo(customerServiceAlertEntity.label, customerServiceAlertEntity.message, customerServiceAlertEntity.phone)

    /**
     * The entity's url becomes WrongAppInfo.url, and its title and message pass through as they
     * are.
     */
    @JvmStatic
    fun toWrongAppInfo(wrongAppEntity: AlertMessageEntity) =
        WrongAppInfo(wrongAppEntity.title, wrongAppEntity.message, wrongAppEntity.url)
}
