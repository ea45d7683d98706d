package co.dorrotro.fragments

import kotlin.jvm.internal.FunctionReferenceImpl

internal class ProductFragmentOnViewCreatedClosure2(
    arity: Int,
    receiver: Any?,
    owner: Class<*>?,
    name: String?,
    signature: String?,
    flags: Int
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags),
    Function1<Boolean, Unit> {
    override fun invoke(p1: Boolean) {
        (receiver as ProductFragment).bindViews(p1)
    }
}
