/*
 * Callable object whose receiver must be a WorkerDialog. Invoking it calls dismissPermanently on
 * that dialog.
 */
package co.dorrotro.dealdiscounts

import app.sysabex.WorkerDialog
import kotlin.jvm.internal.FunctionReferenceImpl

internal class TabHandlerUpdateProductClosure1x1x2(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function0<Any?> {
    override fun invoke() {
        (receiver as WorkerDialog).dismissPermanently()
    }
}
