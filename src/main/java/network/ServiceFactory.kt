/*
 * Builds a Retrofit service on a new OkHttp client for each call of create. An interceptor reads
 * the saved JWT on every request, so a later sign-in or sign-out takes effect without rebuilding
 * the service. Callbacks are posted to the main looper. SimpleCallAdapterFactory lets a method
 * declare Simple<X>: it asks Retrofit's built-in adapter for Call<X> and wraps what that returns.
 */
package network

import co.dorrotro.lib.Simple
import co.dorrotro.utils.AppEnvironment
import helpers.SharedPrefs
import okhttp3.OkHttpClient
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.util.concurrent.TimeUnit

/** Makes the Retrofit services of the app's server (`Market`, `LegacyMarket`) on the base URL of [AppEnvironment]. */
object ServiceFactory {

    @JvmStatic
    fun <T> create(service: Class<T>, basePath: String): T {
        val client = OkHttpClient.Builder()
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .addInterceptor { chain ->
                val jwt = SharedPrefs.getString("jwtToken")
                // header() replaces any Accept value that the service method sets.
                val request = chain.request().newBuilder().header("Accept", "application/json")
                // An empty or missing token sends the request without Authorization.
                if (!jwt.isNullOrEmpty()) request.header("Authorization", "Bearer $jwt")
                chain.proceed(request.build())
            }
            .build()
        val mainThread = android.os.Handler(android.os.Looper.getMainLooper())
        // Retrofit rejects a base URL whose path does not end in "/", so the path is normalized
        // first: "/api/market" becomes "api/market/", "api/market/" stays as it is, and "" stays
        // empty.
        return Retrofit.Builder()
            .baseUrl(AppEnvironment.url(basePath.trimStart('/').let { if (it.isEmpty() || it.endsWith("/")) it else "$it/" }))
            .client(client)
            .callbackExecutor { mainThread.post(it) } // Android's default: off the JVM (Robolectric) Retrofit would call back on OkHttp's thread
            .addCallAdapterFactory(SimpleCallAdapterFactory())
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(service)
    }

    /** Lets service methods return [Simple]: wraps Retrofit's [Call]. */
    class SimpleCallAdapterFactory : CallAdapter.Factory() {
        /**
         * Returning null for any other return type makes Retrofit try the next factory. A raw
         * Simple has no type argument, so its body is read as Any.
         */
        override fun get(returnType: Type, annotations: Array<out Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
            if (getRawType(returnType) != Simple::class.java) return null
            val responseType = if (returnType is ParameterizedType) getParameterUpperBound(0, returnType) else Any::class.java
            // This is a hand-made Call<responseType>; for Simple<String> it is Call<String>.
            // nextCallAdapter searches only the factories after this one, so it finds Retrofit's
            // own Call adapter rather than recursing.
            val callType = object : ParameterizedType {
                override fun getRawType(): Type = Call::class.java
                override fun getActualTypeArguments(): Array<Type> = arrayOf(responseType)
                override fun getOwnerType(): Type? = null
            }
            @Suppress("UNCHECKED_CAST") // Retrofit's own adapter for Call: it calls back on the callback executor (the main thread)
            val delegate = retrofit.nextCallAdapter(this, callType, annotations) as CallAdapter<Any?, Call<Any?>>
            return object : CallAdapter<Any?, Simple<Any?>> {
                // This tells the converter what to parse the body into, which is the inner type
                // and not Simple.
                override fun responseType(): Type = responseType
                override fun adapt(call: Call<Any?>): Simple<Any?> = Simple(delegate.adapt(call))
            }
        }
    }
}
