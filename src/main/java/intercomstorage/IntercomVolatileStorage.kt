/*
 * Holds the Intercom settings in memory; both get and set allow null.
 */
package intercomstorage

import com.elrifen.d_entity.bean.IntercomSettings

interface IntercomVolatileStorage {
    fun getIntercom(): IntercomSettings?
    fun setIntercom(messages: IntercomSettings?)
}
