package threading

import io.reactivex.rxjava3.core.ObservableTransformer
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.core.SingleTransformer

/**
 * Supplies the transformers that put a stream on its worker and result threads.
 */
interface ThreadingProvider {

    fun <T : Any> observableTransformer(): ObservableTransformer<T, T>?

    fun <T : Any> singleTransformer(): SingleTransformer<T, T>?

    fun backgroundScheduler(): Scheduler
}
