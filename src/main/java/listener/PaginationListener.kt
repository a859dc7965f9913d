package listener

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Asks for the next page once the last shown row comes within getVisibleThreshold() rows of the
 * end, while no page is loading and more rows exist.
 */
abstract class PaginationListener(private val layoutManager: LinearLayoutManager) : RecyclerView.OnScrollListener() {

    open fun getVisibleThreshold(): Int = 5

    abstract val isLoading: Boolean

    abstract val hasMoreItems: Boolean

    abstract fun loadNextPage()

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        val lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition()
        if (!isLoading && hasMoreItems && lastVisibleItemPosition + getVisibleThreshold() >= layoutManager.itemCount) {
            loadNextPage()
        }
    }
}
