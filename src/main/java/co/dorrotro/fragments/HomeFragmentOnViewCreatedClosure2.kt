/*
 * Forwards a pair to the currency exchange handler of the receiver HomeFragment. The receiver is
 * the owner given to the FunctionReferenceImpl base. The pair's element types are not checked by
 * this cast.
 */
package co.dorrotro.fragments

import kotlin.Pair
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl

internal class HomeFragmentOnViewCreatedClosure2 (arity: Int, owner: Any, javaClass: Class<*>, name: String, mtSpec: String, flag: Int) : FunctionReferenceImpl(arity, owner, javaClass, name, mtSpec, flag), Function1<Pair<*, *>, Any?>{

    override public fun invoke(p1: Pair<*, *>){
        val homeFragment = receiver as HomeFragment
        homeFragment.onCurrencyExchangeDataReceivedFromApi(p1 as Pair<currency.ExchangeResponse?, Boolean>)
    }

}
