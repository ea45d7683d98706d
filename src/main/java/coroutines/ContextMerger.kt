/*
 * Merges one element into an accumulated coroutine context as a fold step. An element with the
 * same key is dropped first, so the new one replaces it. Any ContinuationInterceptor is rebuilt as
 * the outermost link. The suppression allows building CombinedContext, which the standard library
 * keeps internal.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package coroutines

import kotlin.coroutines.CombinedContext
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

class ContextMerger : Function2<CoroutineContext, CoroutineContext.Element, CoroutineContext> {

    override fun invoke(acc: CoroutineContext, element: CoroutineContext.Element): CoroutineContext {
        val cleanedContext = acc.minusKey(element.key)

        return when {
            cleanedContext === EmptyCoroutineContext -> element
            else -> {
                val interceptor = cleanedContext[ContinuationInterceptor]
                when {
                    // An incoming interceptor also lands here, because minusKey already removed
                    // the old one, so the new interceptor still ends up outermost.
                    interceptor == null -> CombinedContext(cleanedContext, element)
                    else -> {
                        // the interceptor is kept as the outermost element
                        val withoutInterceptor = cleanedContext.minusKey(ContinuationInterceptor)
                        when {
                            withoutInterceptor === EmptyCoroutineContext -> CombinedContext(element, interceptor)
                            else -> CombinedContext(CombinedContext(withoutInterceptor, element), interceptor)
                        }
                    }
                }
            }
        }
    }
}
