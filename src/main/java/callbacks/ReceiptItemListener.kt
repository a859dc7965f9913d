package callbacks

/**
 * Told which receipt line item row was tapped.
 */
interface ReceiptItemListener {
    fun onItemClicked(itemId: Long)
}
