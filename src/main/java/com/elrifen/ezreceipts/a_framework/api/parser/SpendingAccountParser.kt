/*
 * Reads a spendingAccount element into a SpendingAccount2 by stepping the shared pull parser until
 * this parser's own end tag. Flag elements become booleans when their text equals YES in any case,
 * and the claim item limit becomes an Int. Each dependent element is built field by field in a
 * nested loop and appended to the dependents list. Health care and dependent care elements are
 * handed to their own parsers, which advance the same XmlPullParser before control returns to this
 * loop.
 */
package com.elrifen.ezreceipts.a_framework.api.parser

import model.DependentCare2
import model.Dependent2
import model.HealthCare2
import model.SpendingAccount2
import org.xmlpull.v1.XmlPullParser

/**
 * Parses the spending account element.
 */
class SpendingAccountParser(parser: XmlPullParser) :
    TaggedXmlParser(parser, "spendingAccount") {
    companion object
    /**
     * Held as a field, so each call to parseInternal on the same instance writes into and returns
     * the same object, and dependents keep accumulating.
     */
    private val spendingAccount = SpendingAccount2()

    override fun parseInternal(): SpendingAccount2 {
        // The end test runs before next(), so the loop stops right after the event that closes
        // this element; each nextText call leaves the parser on the inner element's end tag, which
        // the next check sees.
        while (!isEndTag(tagName)) {
            parser.next()
            if (isStartTag("ohcPmbAllowed")) {
                // Case-insensitive: YES, yes and Yes all give true; anything else, including empty
                // text, gives false.
                spendingAccount.setOhcPmbAllowed("YES".equals(parser.nextText(), ignoreCase = true))
            } else if (isStartTag("ohcPmpAllowed")) {
                spendingAccount.setOhcPmpAllowed("YES".equals(parser.nextText(), ignoreCase = true))
            } else if (isStartTag("odcPmbAllowed")) {
                spendingAccount.setOdcPmbAllowed("YES".equals(parser.nextText(), ignoreCase = true))
            } else if (isStartTag("odcPmpAllowed")) {
                spendingAccount.setOdcPmpAllowed("YES".equals(parser.nextText(), ignoreCase = true))
            } else if (isStartTag("ezrAllowed")) {
                spendingAccount.setEzrAllowed("YES".equals(parser.nextText(), ignoreCase = true))
            } else if (isStartTag("hcPfaAllowed")) {
                spendingAccount.setHcPfaAllowed("YES".equals(parser.nextText(), ignoreCase = true))
            } else if (isStartTag("dcPfaAllowed")) {
                spendingAccount.setDcPfaAllowed("YES".equals(parser.nextText(), ignoreCase = true))
            } else if (isStartTag("hmrAllowed")) {
                spendingAccount.setHmrAllowed("YES".equals(parser.nextText(), ignoreCase = true))
            } else if (isStartTag("ocommPmbAllowed")) {
                spendingAccount.setOcommPmbAllowed("YES".equals(parser.nextText(), ignoreCase = true))
            } else if (isStartTag("owellPmbAllowed")) {
                spendingAccount.setOwellPmbAllowed("YES".equals(parser.nextText(), ignoreCase = true))
            } else if (isStartTag("payMeAllowed")) {
                spendingAccount.setPayMeAllowed("YES".equals(parser.nextText(), ignoreCase = true))
            } else if (isStartTag("shfCardAllowed")) {
                spendingAccount.setShfCardAllowed("YES".equals(parser.nextText(), ignoreCase = true))
            } else if (isStartTag("shfPassAllowed")) {
                spendingAccount.setShfPassAllowed("YES".equals(parser.nextText(), ignoreCase = true))
            } else if (isStartTag("obtaRoAllowed")) {
                spendingAccount.setObtaRoAllowed("YES".equals(parser.nextText(), ignoreCase = true))
            } else if (isStartTag("maximumClaimItemsPerSubmission")) {
                // Non-numeric text is ignored and the previous limit stays in place; for example
                // "ten" changes nothing, while "10" sets 10.
                try {
                    spendingAccount.setMaximumClaimItemsPerSubmission(parser.nextText().toInt())
                } catch (ignored: NumberFormatException) {
                }
            } else if (isStartTag("dependents")) {
                // Runs until the closing dependents tag; each dependent start tag begins a fresh
                // Dependent2 that the inner loop fills.
                while (!isEndTag("dependents")) {
                    parser.next()
                    if (isStartTag("dependent")) {
                        val dependent = Dependent2()

                        while (!isEndTag("dependent")) {
                            parser.next()
                            if (isStartTag("id")) {
                                // Unlike the claim limit, a non-numeric id is not caught here, so
                                // parseLong's NumberFormatException propagates out of this method.
                                dependent.id = java.lang.Long.parseLong(parser.nextText())
                            } else if (isStartTag("firstName")) {
                                dependent.firstName = parser.nextText()
                            } else if (isStartTag("middleName")) {
                                dependent.middleName = parser.nextText()
                            } else if (isStartTag("lastName")) {
                                dependent.lastName = parser.nextText()
                            } else if (isStartTag("relationshipCode")) {
                                dependent.relationshipCode = parser.nextText()
                            } else if (isStartTag("relationshipCodeDisplayText")) {
                                dependent.relationshipCodeDisplayText = parser.nextText()
                            } else if (isStartTag("displayName")) {
                                dependent.displayName = parser.nextText()
                            } else if (isStartTag("profilePictureImageID")) {
                                dependent.profilePictureImageId = parser.nextText()
                            } else if (isStartTag("hasValidSsn")) {
                                // Exact match, so only uppercase YES sets true, unlike the flags
                                // above.
                                dependent.hasValidSsn = "YES" == parser.nextText()
                            } else if (isStartTag("hasValidDateOfBirth")) {
                                dependent.hasValidDateOfBirth = "YES" == parser.nextText()
                            }
                        }
                        // Added after the dependent's end tag, so a dependent with no recognised
                        // fields is still appended with default values.
                        spendingAccount.dependents.add(dependent)
                    }
                }
            } else if (isStartTag("healthCare")) {
                // The sub-parser consumes the healthCare element from the shared parser; its
                // result is cast to HealthCare2?, so a null result is stored as null.
                spendingAccount.healthCare = HealthCareParser(parser).parse() as HealthCare2?
            } else if (isStartTag("dependentCare")) {
                spendingAccount.dependentCare = DependentCareParser(parser).parse() as DependentCare2?
            }
        }

        return spendingAccount
    }
}
