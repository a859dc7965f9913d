/*
 * Reads a user profile document from an input stream into one UserProfile2, walking every event
 * until the end of the document. Flat profile fields are read directly, while
 * productEnrollmentProfile, bankAccount and links are handled by nested loops that run until their
 * own closing tag. The spendingAccount, reimbursement and contact elements are handed to dedicated
 * parsers that share the same pull parser, so after each returns, this loop resumes from wherever
 * that parser stopped. Whether the result counts as valid depends only on a username having been
 * read.
 */
package com.elrifen.ezreceipts.a_framework.api.parser

import model.BankAccount2
import model.Reimbursement2
import model.SpendingAccount2
import model.UserProfile2
import model.Link
import model.Contact
import org.xmlpull.v1.XmlPullParser
import java.io.InputStream

/**
 * Extracts data from the InputStream into an UserProfile.
 */

class UserProfileParser(inputStream: InputStream) :
    BaseXmlParser(inputStream) {
    companion object
    /**
     * Kept as a field so isParsedDataValid can inspect what parseInternal filled in.
     */
    private val userProfile = UserProfile2()

    override fun parseInternal(): UserProfile2 {
            // Tags are matched by name at any depth not consumed by a nested loop or sub-parser,
            // so a matching element anywhere else in the document also writes the profile field.
            while (parser.next() != XmlPullParser.END_DOCUMENT) {
                if (isStartTag("username")) {
                    userProfile.username = parser.nextText()
                } else if (isStartTag("firstName")) {
                    userProfile.firstName = parser.nextText()
                } else if (isStartTag("middleName")) {
                    userProfile.middleName = parser.nextText()
                }
                else if (isStartTag("lastName")) {
                    userProfile.lastName = parser.nextText()
                }
                else if (isStartTag("employeeID")) {
                    // A non-numeric employeeID makes parseLong throw NumberFormatException, which
                    // is not caught in this method; employerID below behaves the same way.
                    userProfile.employeeId = java.lang.Long.parseLong(parser.nextText())
                }
                else if (isStartTag("displayTermsOfUse")) {
                    userProfile.displayTermsOfUse =
                        "YES".equals(parser.nextText(), ignoreCase = true)
                }
                else if (isStartTag("employerID")) {
                    userProfile.employerId = java.lang.Long.parseLong(parser.nextText())
                }
                else if (isStartTag("companyName")) {
                    userProfile.companyName = parser.nextText()
                }
                else if (isStartTag("productEnrollmentProfile")) {
                    // Each flag is true only when its text equals YES ignoring case; flags absent
                    // from the element keep their prior values.
                    while (!isEndTag("productEnrollmentProfile")) {
                        parser.next()
                        if (isStartTag("hasEverEnrolledInHealthCare")) {
                            userProfile.hasEverEnrolledInHealthCare =
                                "YES".equals(
                                    parser.nextText(),
                                    ignoreCase = true
                                )
                        } else if (isStartTag("hasEverEnrolledInDependentCare")) {
                            userProfile.hasEverEnrolledInDependentCare =
                                "YES".equals(
                                    parser.nextText(),
                                    ignoreCase = true
                                )
                        } else if (isStartTag("hasEverEnrolledInCommuter")) {
                            userProfile.hasEverEnrolledInCommuter =
                                "YES".equals(
                                    parser.nextText(),
                                    ignoreCase = true
                                )
                        } else if (isStartTag("hasEverEnrolledInWellness")) {
                            userProfile.hasEverEnrolledInWellness =
                                "YES".equals(
                                    parser.nextText(),
                                    ignoreCase = true
                                )
                        } else if (isStartTag("isHsaMigrated")) {
                            userProfile.isHsaMigrated =
                                "YES".equals(
                                    parser.nextText(),
                                    ignoreCase = true
                                )
                        }
                    }
                }
                else if (isStartTag("bankAccount")) {
                    // A fresh BankAccount2 is built and assigned only after its closing tag,
                    // replacing any earlier account.
                    val account = BankAccount2()
                    while (!isEndTag("bankAccount")) {
                        parser.next()
                        if (isStartTag("bankName")) {
                            account.bankName = parser.nextText()
                        } else if (isStartTag("accountNumber")) {
                            account.accountNumber = parser.nextText()
                        } else if (isStartTag("routingNumber")) {
                            account.routingNumber = parser.nextText()
                        } else if (isStartTag("accountType")) {
                            account.accountType = parser.nextText()
                        }
                    }
                    userProfile.bankAccount = account
                }
                else if (isStartTag("spendingAccount")) {
                    // The cast is to non-null SpendingAccount2, so a null result from parse would
                    // throw a cast exception here, whereas reimbursement and contact accept null.
                    userProfile.spendingAccount = SpendingAccountParser(parser).parse() as SpendingAccount2
                } else if (isStartTag("reimbursement")) {
                    userProfile.reimbursement = ReimbursementParser(parser).parse() as Reimbursement2?
                } else if (isStartTag("contact")) {
                    userProfile.contact = ContactDTOParser(parser).parse() as Contact?
                } else if (isStartTag("links")) {
                    // Each link element becomes a new Link appended to the profile's list; links
                    // with neither resourceName nor href are still added with default fields.
                    while (!isEndTag("links")) {
                        parser.next()
                        if (isStartTag("link")) {
                            val link = Link()
                            while (!isEndTag("link")) {
                                parser.next()
                                if (isStartTag("resourceName")) {
                                    link.resourceName = parser.nextText()
                                } else if (isStartTag("href")) {
                                    link.href = parser.nextText()
                                }
                            }
                            userProfile.links.add(link)

                        }
                    }
                }
            }
            return userProfile

    }
    /**
     * Valid once a username element was read; its text can be anything, including empty.
     */
    override fun isParsedDataValid(): Boolean
        { return userProfile.username != null
        }
}
