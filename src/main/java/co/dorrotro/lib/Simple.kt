/*
 * Wraps a nullable Retrofit Call so a caller passes one lambda that receives either a result or an
 * error. enqueue adapts the lambda into a SimpleCallback. When no call was given, as with the
 * no-argument constructor, nothing is enqueued and the lambda is never invoked.
 */
package co.dorrotro.lib

import retrofit2.Call
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Response
import java.io.Serializable

class Simple<R>(private val call: Call<R>?) : Serializable {

    fun enqueue(function: (R?, Throwable?) -> Unit) {
        val callback = SimpleCallback(function, this)
        call?.enqueue(callback)
    }

    class SimpleCallback<R>(private val function: (R?, Throwable?) -> Unit,
                            private val simple: Simple<R>) : Callback<R> {
        override fun onResponse(call: Call<R>?, response: Response<R>) {
            val function: (R?, Throwable?) -> Unit = function
            if (response.isSuccessful) {
                function.invoke(response.body(), null as Throwable?)
                return
            }
            // Client and server error codes are reported as an HttpException
            val errorCodes: IntRange = IntRange(400, 511)
            // Status codes 400 through 511 become an HttpException with a null result. Any other
            // unsuccessful code, such as 304, still reaches the lambda as the body with a null
            // error.
            if (errorCodes.contains(response.code())) {
                val exception: Throwable = HttpException(response)
                function.invoke(null as R?, exception)
                return
            }
            function.invoke(response.body(), null as Throwable?)
        }

        override fun onFailure(call: Call<R>?, apiBaseResponse: Throwable) {
            function.invoke(null as R?, apiBaseResponse)
        }
    }

    constructor() : this(null)
}
