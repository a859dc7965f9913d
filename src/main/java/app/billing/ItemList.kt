/*
 * Serializable holder that stores the given ItemInfo list reference and returns it from getItems.
 */
package app.billing

import java.io.Serializable

class ItemList : Serializable {

    constructor(items: List<ItemInfo>) {
        this.items = items
    }

    fun getItems(): List<ItemInfo?>? {
        return items
    }

    private var items: List<ItemInfo?>? = null
}
