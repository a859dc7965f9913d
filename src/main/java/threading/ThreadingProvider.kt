package threading

import io.reactivex.rxjava3.core.ObservableTransformer
import io.reactivex.rxjava3.core.SingleTransformer

/**
 * Supplies the transformers that put a stream on its worker and result threads.
 */
interface ThreadingProvider {

    fun observableTransformer(): ObservableTransformer<Any, Any>?

    fun singleTransformer(): SingleTransformer<Any, Any>?
}
