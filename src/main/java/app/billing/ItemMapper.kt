/*
 * Converts the claim documents of an Items2 into an ItemList of ItemInfo and flags which data each
 * item lacks. convertItems walks the documents in order and passes the caller's two report flags
 * to convertItem for each one. convertItem counts the missing fields and picks a MissingDataType.
 * It then builds the item from an address given by ConverterHolder.addressInfo, an expense type
 * from ExpenseTypeMapper and a tax mode from toTaxMode.
 */
package app.billing

import com.elrifen.b_adapter.presenter.common.`ItemsInfoTranslator$NullPointerException`
import com.elrifen.d_entity.bean.ClaimDocument
import com.elrifen.d_entity.bean.Items2

class ItemMapper {

    companion object converter {


        /**
         * Each failing check sets dataType to its own type, so later checks overwrite earlier
         * ones. The sum of the counters then decides whether that single type or
         * MULTIPLE_DATA_MISSING is kept.
         */
        private fun convertItem(
            claimDocument: ClaimDocument,
            reportMissingProvider: Boolean,
            reportMissingDate: Boolean
        ): ItemInfo {

            var missingDescription = 0
            var missingAmount = 0
            var missingServiceDate = 0
            var missingProvider = 0
            var missingPatientName = 0
            var missingCertification = 0
            var dataType: MissingDataType? = null

            // missing data is only reported for items that have an id
            if ((claimDocument.getId() != -1L)) {

                // Provider and service date are flagged from the caller's flags alone, not from
                // anything in the document.
                if (reportMissingProvider)
                {
                    missingProvider++
                    dataType = MissingDataType.PROVIDER_NAME_MISSING
                }

                if (reportMissingDate) {
                    missingServiceDate++
                    dataType = MissingDataType.SERVICE_DATE_MISSING
                }

                if (claimDocument.getExpenseTypeDefinition() == null) {
                    missingDescription++
                    dataType = MissingDataType.SERVICE_DESCRIPTION_MISSING
                }

                // Only an amount of exactly 0.0 counts as missing.
                if (claimDocument.getAmount() == 0.0)
                {
                    missingAmount++
                    dataType = MissingDataType.AMOUNT_MISSING
                }

                // The patient name counts as missing only when neither a dependent nor an
                // alternate name is present.
                if ((claimDocument.getDependent() == null) &&
                        (claimDocument.getPatientNameAlt() == null)) {
                    missingPatientName++
                    dataType = MissingDataType.PATIENT_NAME_MISSING
                }

                if (claimDocument.isCertificationRequired()) {
                    missingCertification++
                    dataType = MissingDataType.IHRA_MISSING_CERTIFICATION
                }
            }

            val initialAddress = ConverterHolder.addressInfo.convertExpenseAddress(claimDocument.getDependent())
            val patientNameAlt = claimDocument.getPatientNameAlt()
            val expenseType = ExpenseTypeMapper.convertExpenseType(claimDocument.getExpenseTypeDefinition())
            val amount = claimDocument.getAmount()
            val description = claimDocument.getDescription()
            val serviceDate = claimDocument.getServiceDate()
            val notes = claimDocument.getNotes()
            val taxDiscountMode = toTaxMode(claimDocument.getTaxMode())
            // Each counter is 0 or 1. For example, an amount of 0.0 with no expense type sums to
            // 2, giving MULTIPLE_DATA_MISSING, while the amount alone gives AMOUNT_MISSING. When
            // nothing is missing, or the id is -1, dataType stays null.
            dataType = if ((missingDescription + missingAmount + missingServiceDate + missingProvider +
                        missingPatientName + missingCertification) > 1)
               MissingDataType.MULTIPLE_DATA_MISSING
            else
                dataType

            return ItemInfo(initialAddress, patientNameAlt, expenseType, amount, description, serviceDate, notes,
                taxDiscountMode = taxDiscountMode,
                missingDataType = dataType).apply {
                // The pay-from account chosen for the item (its plan name) and its pay-from setting.
                accountName = claimDocument.getPfaMessage()
                payFromOption = claimDocument.getPfaSetting()
            }
        }

        /**
         * NO_TAX_OR_DISCOUNTS and a missing mode both map to null. The when has no else branch, so
         * a new TaxMode constant must be handled here before this compiles.
         */
        private fun toTaxMode(taxMode: ClaimDocument.TaxMode?): TaxDiscountMode? {
            return when(taxMode) {
                ClaimDocument.TaxMode.INCLUDES_TAX -> TaxDiscountMode.INCLUDES_TAX
                ClaimDocument.TaxMode.INCLUDE_DISCOUNTS -> TaxDiscountMode.INCLUDE_DISCOUNTS
                ClaimDocument.TaxMode.INCLUDE_TAX_AND_DISCOUNTS -> TaxDiscountMode.INCLUDE_TAX_AND_DISCOUNTS
                ClaimDocument.TaxMode.NOT_INCLUDING_TAX -> TaxDiscountMode.NOT_INCLUDING_TAX
                ClaimDocument.TaxMode.NOT_INCLUDED_TAX_AND_DISCOUNTS -> TaxDiscountMode.NOT_INCLUDED_TAX_AND_DISCOUNTS
                ClaimDocument.TaxMode.NO_TAX_OR_DISCOUNTS -> null
                null -> null
            }
        }

        fun convertItems(items: Items2, reportMissingProvider: Boolean = false,
            reportMissingDate: Boolean = false): ItemList? {
            // The try covers the whole loop, so one ItemsInfoTranslator$NullPointerException
            // discards every converted item and returns null rather than a partial list.
            return try {
                val l = mutableListOf<ItemInfo>()
                for (claimDocument in items.items)
                    l.add(
                            convertItem(claimDocument, reportMissingProvider, reportMissingDate))
                ItemList(l)
            } catch (e: `ItemsInfoTranslator$NullPointerException`) {
                null
            }
        }
    }
}
