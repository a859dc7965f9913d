/*
 * Serializable base for benefit entries whose BenefitType is fixed when constructed.
 */
package app.home.model

import java.io.Serializable

open class BenefitItem(val type: BenefitType): Serializable
