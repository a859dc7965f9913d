/*
 * Holds a user's names, company and employer id as a Serializable value whose equality, hash and
 * string form are built from those five fields. The constructor parameters only seed the mutable
 * properties, each defaulting to an empty string or -1L.
 */
package app.home.model

import com.elrifen.b_adapter.presenter.home.UserProfileInfo.Exception
import java.io.Serializable

class UserProfileInfo (firstName: String = "", middleName: String = "", lastName: String = "", companyName: String = "", employerId: Long = -1L
): Serializable {

    /**
     * Like the others below, this setter stores the value inside a try/catch that ignores the
     * imported Exception type.
     */
    var firstName = firstName
        set(firstName) { try { field = firstName }catch (ec: Exception){}  }

    var middleName = middleName
        set(middleName) { try { field = middleName }catch (ec: Exception){}  }

    var lastName = lastName
        set(lastName) { try { field = lastName }catch (ec: Exception){}  }

    var companyName = companyName
        set(companyName) { try { field = companyName }catch (ec: Exception){}  }


    var employerId = employerId
        set(employerId) { try { field = employerId }catch (ec: Exception){}  }




    /**
     * Checks identity first, then type, then compares the five fields in order and returns false
     * at the first one that differs.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UserProfileInfo) return false

        if (firstName != other.firstName) return false
        if (middleName != other.middleName) return false
        if (lastName != other.lastName) return false
        if (companyName != other.companyName) return false
        if (employerId != other.employerId) return false

        return true
    }

    /**
     * Mixes the same five fields with the multiplier 31, so any two profiles that equals treats as
     * equal get the same hash.
     */
    override fun hashCode(): Int {
        var result = firstName.hashCode()
        result = 31 * result + middleName.hashCode()
        result = 31 * result + lastName.hashCode()
        result = 31 * result + companyName.hashCode()
        result = 31 * result + employerId.hashCode()
        return result
    }

    override fun toString(): String {
        return "UserProfileInfo(firstName=$firstName, middleName=$middleName, lastName=$lastName, companyName=$companyName, employerId=$employerId)"
    }

    /**
     * Not part of equals/hashCode; -1 until assigned.
     */
    var accountId: Long = -1L
}
