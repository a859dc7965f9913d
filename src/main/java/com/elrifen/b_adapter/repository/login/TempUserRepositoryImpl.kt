/*
 * Stores and returns one ItemValue through the injected TempUserStorage; getItemValue yields null
 * and setItemValue does nothing when the nested IOException is thrown, while other exceptions
 * propagate.
 */
package com.elrifen.b_adapter.repository.login

import app.storage.TempUserStorage
import com.elrifen.d_entity.bean.ItemValue
import server.ItemHolder
import javax.inject.Inject

class TempUserRepositoryImpl : ItemHolder {

    @Inject
    lateinit var tempUserStorage: TempUserStorage

    override fun getItemValue(): ItemValue? {
        return try {
            tempUserStorage.get()
        } catch (e: IOException) {
            null
        }
    }

    override fun setItemValue(tempUser: ItemValue) {
        try {
            tempUserStorage.store(tempUser)
        } catch (e: IOException) {
        }
    }

    class IOException : RuntimeException()
}
