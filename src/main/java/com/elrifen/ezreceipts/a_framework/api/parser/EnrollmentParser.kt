/*
 * Builds an Enrollment from an enrollment element by advancing the pull parser one event at a time
 * until the closing tag and matching each start tag against known names. Nested nonCoveragePeriods
 * are read inline into a list. A plan element is handed to PlanParser, which consumes it up to its
 * own end tag, so the plan's id and its other children never reach this loop's branches. Scalar
 * fields keep the last value seen.
 */
package com.elrifen.ezreceipts.a_framework.api.parser

import model.Enrollment
import model.NonCoveragePeriod
import model.Plan
import org.xmlpull.v1.XmlPullParser

class EnrollmentParser constructor(parser: XmlPullParser) :
    TaggedXmlParser(parser, "enrollment") {
    private val result = Enrollment()

    override fun parseInternal(): Enrollment {
        while (!isEndTag(tagName)) {
            parser.next()
            if (isStartTag("nonCoveragePeriods")) {
                // Each nonCoveragePeriod gets a fresh object that is appended, so two periods in
                // the XML give two list entries. startDate, endDate and reason are matched only
                // inside this inner loop.
                while (!isEndTag("nonCoveragePeriods")) {
                    parser.next()
                    if (isStartTag("nonCoveragePeriod")) {
                        val ncp = NonCoveragePeriod()
                        while (!isEndTag("nonCoveragePeriod")) {
                            parser.next()
                            if (isStartTag("startDate")) {
                                ncp.startDate = parser.nextText()
                            } else if (isStartTag("endDate")) {
                                ncp.endDate = parser.nextText()
                            } else if (isStartTag("reason")) {
                                ncp.reason = parser.nextText()
                            }
                        }
                        result.nonCoveragePeriods.add(ncp)
                    }
                }
            } else if (isStartTag("plan")) {
                result.plan = PlanParser(parser).parse() as Plan
            } else if (isStartTag("id")) {
                result.id = parser.nextText().toLong()
            } else if (isStartTag("hsaCompatible")) {
                // The match is exact: YES gives true, while yes or Yes gives false. saveIt below
                // ignores case instead.
                result.hsaCompatible = "YES" == parser.nextText()
            } else if (isStartTag("accountBalance")) {
                result.accountBalance = parser.nextText().toDouble()
            } else if (isStartTag("availableNow")) {
                result.availableNow = parser.nextText().toDouble()
            } else if (isStartTag("investedFunds")) {
                result.investedFunds = parser.nextText().toDouble()
            } else if (isStartTag("accountType")) {
                result.accountType = parser.nextText()
            } else if (isStartTag("hsaOnCallStatus")) {
                result.hsaOnCallStatus = parser.nextText()
            } else if (isStartTag("hsaOnCallOutStandingBalance")) {
                result.hsaOnCallOutStandingBalance = parser.nextText().toDouble()
            } else if (isStartTag("coverageEffectiveDate")) {
                result.coverageEffectiveDate = parser.nextText()
            } else if (isStartTag("coverageStartDate")) {
                result.coverageEffectiveDate = parser.nextText()
            } else if (isStartTag("coverageEndDate")) {
                result.coverageEndDate = parser.nextText()
            } else if (isStartTag("claimEndDate")) {
                // Any exception while reading this text is swallowed. claimEndDate keeps its
                // earlier value and the loop continues with the next event.
                try {
                    result.claimEndDate = parser.nextText()
                } catch (e: Exception) {

                }

            } else if (isStartTag("coverageEndDateDisplayText")) {
                result.coverageEndDateDisplayText = parser.nextText()
            } else if (isStartTag("saveIt")) {
                result.saveIt = "YES".equals(parser.nextText(), ignoreCase = true)
            }
        }
        return result
    }

    companion object {

    }
}
