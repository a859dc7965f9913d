package mapping

import app.dto.CountriesWrapperDTO
import app.mapping.BaseResultMapper
import com.elrifen.d_entity.bean.CountryEntity

/**
 * Turns the countries lookup of a successful response into CountryEntity items, in server order.
 */
class CountriesMapper : BaseResultMapper() {

    override fun mapInput(input: Any?): Any? {
        return (input as CountriesWrapperDTO).countries.map {
            CountryEntity(it.countryCode2, it.countryCode3, it.countryName)
        }
    }
}
