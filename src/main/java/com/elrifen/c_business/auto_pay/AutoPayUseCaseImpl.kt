/*
 * Adapts the auto-pay option store to the WageFormView interface, turning each store call into a
 * view answer. Reads go through getItems, whose list feeds the flag checks isReadOnly and
 * isSubmitted and the selection in showMessage. The two calls that need an endpoint first look up
 * a URL by key from the configuration holder. Most calls catch the nested ParseException and
 * return null or false instead; getValidator and mapToModel let it propagate.
 */
package com.elrifen.c_business.auto_pay

import com.elrifen.d_entity.bean.AutoPayOptionChangeEntity
import com.elrifen.d_entity.bean.DisplayItemEntity
import com.elrifen.d_entity.bean.PnpAutoPayOptionsEntity
import app.wage.form.WageFormView
import server.ConfigStore
import server.Holder3
import javax.inject.Inject

class AutoPayUseCaseImpl @Inject constructor() : WageFormView {

    /**
     * Both lateinit fields must be injected before any method runs, or Kotlin throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var clientConfigurationRepository: Holder3
    @Inject
    lateinit var pnpAutoPayOptionsRepository: ConfigStore

    /**
     * True only when some entry has autoPayActive set and holds a highlighted option whose value
     * equals option ignoring case, so "auto_pmp" matches "AUTO_PMP"; a null list or parse failure
     * gives false.
     */
    private fun hasEnabledOption(option: String): Boolean =
            try {
                getItems()?.any { pnpAutoPayOptionsEntity ->
                    pnpAutoPayOptionsEntity.options.any { alertsCardEntity ->
                        pnpAutoPayOptionsEntity.autoPayActive && alertsCardEntity.highlighted && alertsCardEntity.value.equals(option, true)
                    }
                } ?: false
            } catch (cause: ParseException) {
                false
            }

    override fun getWageRecord(): DisplayItemEntity? =
            try {
                pnpAutoPayOptionsRepository.getConfigFile()
            } catch (e: ParseException) {
                null
            }

    override fun getFormPresenter() =
            try {
                pnpAutoPayOptionsRepository.resetConfig()
            } catch (cause: ParseException) {
                null
            }

    /**
     * No try here, so a ParseException from the URL lookup or the store reaches the caller.
     */
    override fun getValidator() =
            pnpAutoPayOptionsRepository.getConfigValue(clientConfigurationRepository.get().getUrl("getProgramOptionsOptionCards"))

    override fun isReadOnly(): Boolean =
            try {
                hasEnabledOption("AUTO_PMP")
            } catch (cause: ParseException) {
                false
            }

    override fun showMessage(selectedOption: String) {
        try {
            val pnpOption = getItems()?.get(0)
            if (pnpOption != null) {
                // Only the first entry is searched, with a case-sensitive match, and the last
                // match wins if values repeat; the result, possibly null, goes to setConfigFile.
                pnpOption.options.findLast { item -> item.value == selectedOption }.let { selectedItem ->
                    this.pnpAutoPayOptionsRepository.setConfigFile(selectedItem)
                }
            }
        } catch (cause: ParseException) {
        }

    }

    override fun getItems(): List<PnpAutoPayOptionsEntity>? =
            try {
                pnpAutoPayOptionsRepository.listConfigs() as List<PnpAutoPayOptionsEntity>?
            } catch (cause: ParseException) {
                null
            }

    override fun isSubmitted(): Boolean =
            try {
                hasEnabledOption("AR")
            } catch (cause: ParseException) {
                false
            }

    /**
     * Passes the change entity with the URL registered under setProgramOptionValue; like
     * getValidator it does not catch ParseException.
     */
    override fun mapToModel(option: AutoPayOptionChangeEntity) =
            pnpAutoPayOptionsRepository.loadConfig(clientConfigurationRepository.get().getUrl("setProgramOptionValue"), option)

    /**
     * Caught by the read methods so parse failures become null or false.
     */
    class ParseException : RuntimeException()
}
