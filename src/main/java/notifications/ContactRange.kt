package notifications

import java.io.Serializable

/**
 * An authorization text: a title and its terms, shown one paragraph per term.
 */
class ContactRange(
    private val title: String,
    private val terms: List<String>
) : Serializable {

    fun getTitle(): String = title

    fun getTerms(): List<String> = terms
}
