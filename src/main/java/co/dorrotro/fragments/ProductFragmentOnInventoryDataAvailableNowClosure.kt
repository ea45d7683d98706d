/*
 * Forwards each Boolean it receives to bindViews on its receiver, which must be a ProductFragment
 * for the cast to succeed.
 */
package co.dorrotro.fragments

import kotlin.jvm.internal.FunctionReferenceImpl

internal class ProductFragmentOnInventoryDataAvailableNowClosure(
    arity: Int,
    private val receiver: Any?,
    owner: Class<*>?,
    name: String?,
    signature: String?,
    flags: Int
) : Function1<Boolean, Unit> {
    override fun invoke(p1: Boolean) {
        (receiver as ProductFragment).bindViews(p1)
    }
}
