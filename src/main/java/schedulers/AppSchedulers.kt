package schedulers

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * The two schedulers the app uses: io for work, the main thread for results.
 */
object AppSchedulers {

    @JvmStatic
    fun io(): Scheduler = Schedulers.io()

    /**
     * The scheduler background work is subscribed on; the same as io.
     */
    @JvmStatic
    fun scheduler(): Scheduler = io()

    @JvmStatic
    fun main(): Scheduler = AndroidSchedulers.mainThread()
}
