/*
 * Builds a Plan from a plan element by stepping the pull parser until the closing tag and
 * dispatching on start-tag names. Collections are read by inner loops that run to their own end
 * tags, and each dependentType entry is handed to DependentTypeParser. Because these loops consume
 * the nested children, an id inside an expenseType or dependentType never overwrites the plan's
 * id. EnrollmentParser uses this class for its nested plan element.
 */
package com.elrifen.ezreceipts.a_framework.api.parser

import android.text.TextUtils
import model.ClaimsDeadline
import model.DependentType
import model.ExpenseType
import model.ExplicitlyNamedDependent
import model.Plan
import org.xmlpull.v1.XmlPullParser

open class PlanParser constructor(parser: XmlPullParser) :
    TaggedXmlParser(parser, "plan") {
    private val result = Plan()

    override fun parseInternal(): Plan {
        while (!isEndTag(tagName)) {
            parser.next()
            if (isStartTag("dependentTypes")) {
                while (!isEndTag("dependentTypes")) {
                    parser.next()
                    if (isStartTag("dependentType")) {
                        // Each dependentType gets its own parser instance holding a fresh
                        // DependentType, so the entries are distinct objects appended in document
                        // order.
                        result.dependentTypes.add(DependentTypeParser(parser).parse() as DependentType?)
                    }
                }
            } else if (isStartTag("claimsDeadline")) {
                // A new ClaimsDeadline replaces any earlier one. value is read with toInt, so
                // non-numeric text throws NumberFormatException.
                val cd = ClaimsDeadline()
                while (!isEndTag("claimsDeadline")) {
                    parser.next()
                    if (isStartTag("option")) {
                        cd.option = parser.nextText()
                    } else if (isStartTag("value")) {
                        cd.value = parser.nextText().toInt()
                    }
                }
                result.claimsDeadline = cd
            } else if (isStartTag("expenseTypes")) {
                // The loop keeps stepping until the closing expenseTypes tag, so stray tags
                // between entries are skipped, and each expenseType yields one appended object.
                while (!isEndTag("expenseTypes")) {
                    parser.next()
                    if (isStartTag("expenseType")) {
                        val type = ExpenseType()
                        // Fields missing from an expenseType keep whatever a new ExpenseType
                        // holds, and unknown children are stepped over.
                        while (!isEndTag("expenseType")) {
                            parser.next()
                            if (isStartTag("id")) {
                                type.id = parser.nextText().toLong()
                            } else if (isStartTag("benefitExpenseTypeID")) {
                                type.benefitExpenseTypeId = parser.nextText().toLong()
                            } else if (isStartTag("expenseCategory")) {
                                type.expenseCategory = parser.nextText()
                            } else if (isStartTag("eligibleExpenseCode")) {
                                type.eligibleExpenseCode = parser.nextText()
                            }
                        }
                        result.expenseTypes.add(type)
                    }
                }
            } else if (isStartTag("id")) {
                result.id = parser.nextText().toLong()
            } else if (isStartTag("planCategory")) {
                result.planCategory = parser.nextText()
            } else if (isStartTag("isIntegratedHra")) {
                // The boolean flags differ in case handling. isIntegratedHra,
                // isDobAndSsnRequiredForClaim and requireExplicitlyNamedDependent need exactly
                // YES, while saveItFeatureAllowed, isPmpAllowed, eobRequired and
                // hasCustomPaymentCalendar also accept yes or Yes.
                result.isIntegratedHra = "YES" == parser.nextText()
            } else if (isStartTag("isDobAndSsnRequiredForClaim")) {
                result.isDobAndSsnRequiredForClaim = "YES" == parser.nextText()
            } else if (isStartTag("name")) {
                result.name = parser.nextText()
            } else if (isStartTag("saveItFeatureAllowed")) {
                result.saveItFeatureAllowed = "YES".equals(parser.nextText(), ignoreCase = true)
            } else if (isStartTag("isPmpAllowed")) {
                result.isPmpAllowed = "YES".equals(parser.nextText(), ignoreCase = true)
            } else if (isStartTag("eobRequired")) {
                result.eobRequired = "YES".equals(parser.nextText(), ignoreCase = true)
            } else if (isStartTag("hasCustomPaymentCalendar")) {
                result.hasCustomPaymentCalendar = "YES".equals(parser.nextText(), ignoreCase = true)
            } else if (isStartTag("requireExplicitlyNamedDependent")) {
                result.requireExplicitlyNamedDependent = "YES" == parser.nextText()
            } else if (isStartTag("explicitlyNamedDependents")) {
                while (!isEndTag("explicitlyNamedDependents")) {
                    parser.next()
                    if (isStartTag("explicitlyNamedDependent")) {
                        val eds = ExplicitlyNamedDependent()
                        while (!isEndTag("explicitlyNamedDependent")) {
                            parser.next()
                            // An empty dependentID throws NumberFormatException from toLong.
                            if (isStartTag("dependentID")) {
                                eds.dependentId = parser.nextText().toLong()
                            } else if (isStartTag("startDate")) {
                                val claimStartDate = parser.nextText()
                                // TextUtils.isEmpty is true for null or empty text, so either is
                                // stored as an empty string. For example, <startDate/> gives "".
                                eds.startDate = if (TextUtils.isEmpty(claimStartDate)) "" else claimStartDate
                            } else if (isStartTag("endDate")) {
                                val claimEndDate = parser.nextText()
                                eds.endDate = if (TextUtils.isEmpty(claimEndDate)) "" else claimEndDate
                            }
                        }
                        result.explicitlyNamedDependents.add(eds)
                    }
                }
            }
        }

        return result
    }

    companion object {

    }
}
