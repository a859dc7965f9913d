package app.statements.state

class StatementEntry {

    /**
     * Defaults give an empty entry: zero timestamp and amount, blank reference and description.
     */
    var timestamp = 0L
    var amount = 0.0
    var reference = ""
    var description = ""

    /**
     * The benefit months of the entry's account.
     */
    var benefitMonths: List<com.elrifen.d_entity.bean.CommuterBenefitData.BenefitEntity.BenefitMonthEntity> = emptyList()
}
