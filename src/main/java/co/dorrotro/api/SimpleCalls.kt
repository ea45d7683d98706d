package co.dorrotro.api

import co.dorrotro.lib.Simple

/** Runs a [Market] call and hands its answer (or its failure) to [function]; a call that could not be made fails at once. */
fun <R> Simple<R>?.onComplete(function: (R?, Throwable?) -> Unit) {
    // A null call never reaches enqueue: function runs at once, on this thread, with a null result
    // and an IllegalStateException.
    if (this == null) function(null, IllegalStateException("no call")) else enqueue(function)
}
