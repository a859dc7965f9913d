/*
 * Unchecked exception caught when inflating the preferences list footer.
 */
package com.elrifen.ezreceipts.a_framework.ui.profile_preferences

open internal class FooterViewException : RuntimeException()
