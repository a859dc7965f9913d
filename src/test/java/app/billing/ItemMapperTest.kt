/*
 * Builds ClaimDocuments, runs them through ItemMapper.convertItems and compares each resulting
 * item's missingDataType, expense type and taxDiscountMode with what its inputs should give.
 */
package app.billing

import com.elrifen.d_entity.bean.ClaimDocument
import com.elrifen.d_entity.bean.ExpenseTypeDefinitionEntity
import com.elrifen.d_entity.bean.Items2
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/** The submit flow's check of each claim item for missing data, and its tax mode. */
class ItemMapperTest {

    /**
     * Every document carries the same patient name plus a chosen id, amount and tax mode. When
     * expenseType is true, it also gets a Dental expense type with id 3.
     */
    private fun document(id: Long, amount: Double, expenseType: Boolean, taxMode: ClaimDocument.TaxMode? = null) =
        ClaimDocument().apply {
            setId(id)
            setAmount(amount)
            setPatientNameAlt("Pat")
            if (expenseType) setExpenseTypeDefinition(ExpenseTypeDefinitionEntity(expenseName = "Dental", id = 3))
            setTaxMode(taxMode)
        }

    /**
     * Wraps the documents in Items2 and unwraps the nullable result and each item with !!, so a
     * null from the mapper fails the test at once.
     */
    private fun convert(vararg documents: ClaimDocument, reportMissingProvider: Boolean = false) =
        ItemMapper.convertItems(Items2(documents.toList()), reportMissingProvider)!!.getItems()!!.map { it!! }

    @Test
    fun reportsTheOneGapOrMultipleGaps() {
        val items = convert(
            document(1, 0.0, expenseType = true),
            document(2, 0.0, expenseType = false),
            document(3, 12.5, expenseType = true, taxMode = ClaimDocument.TaxMode.INCLUDES_TAX),
            document(-1, 0.0, expenseType = false)
        )
        // Document 1 lacks only an amount (0.0), so its single gap is named.
        assertEquals(MissingDataType.AMOUNT_MISSING, items[0].missingDataType)
        // Document 2 lacks both amount and expense type, so the two gaps collapse into
        // MULTIPLE_DATA_MISSING.
        assertEquals(MissingDataType.MULTIPLE_DATA_MISSING, items[1].missingDataType)
        assertNull(items[2].missingDataType)
        assertEquals("Dental", items[2].expenseType!!.name)
        assertEquals(TaxDiscountMode.INCLUDES_TAX, items[2].taxDiscountMode)
        // a document without an id is not checked
        assertNull(items[3].missingDataType)
    }

    @Test
    fun reportsAMissingProviderWhenTheCallerAsksAndMapsNoTaxToNone() {
        // reportMissingProvider=true adds the provider check. With amount 9.0 and an expense type
        // set, the provider is the only gap left.
        val item = convert(document(4, 9.0, expenseType = true, taxMode = ClaimDocument.TaxMode.NO_TAX_OR_DISCOUNTS),
            reportMissingProvider = true).single()
        assertEquals(MissingDataType.PROVIDER_NAME_MISSING, item.missingDataType)
        // NO_TAX_OR_DISCOUNTS maps to a null taxDiscountMode rather than to a mode value.
        assertNull(item.taxDiscountMode)
    }
}
