package app.util.date

import com.elrifen.d_entity.bean.ClaimEntity
import com.elrifen.d_entity.bean.ClaimType2
import com.elrifen.d_entity.bean.TransactionClaim2

/**
 * The claim type a claim stands for. A transaction (unverified or denied) stands for the claim
 * type its transaction type names, when it names one; every other claim keeps its own claimType.
 */
object ClaimTypeResolver {

    @JvmStatic
    fun resolve(claim: ClaimEntity?): ClaimType2? {
        if (claim is TransactionClaim2) {
            val named = ClaimType2.values().firstOrNull { it.name.equals(claim.transactionType, true) }
            if (named != null) return named
        }
        return claim?.claimType
    }
}
