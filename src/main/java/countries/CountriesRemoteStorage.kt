/*
 * Declares fetching the country list from a URL as a Single of a wildcard Result.
 */
package countries

import io.reactivex.rxjava3.core.Single
import result.Result

interface CountriesRemoteStorage {
    fun fetchCountries(url: String): Single<out Result<*>>
}
