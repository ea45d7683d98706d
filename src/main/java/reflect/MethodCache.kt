/*
 * Holds one optional, mutable cache of up to three reflected methods; EMPTY has all three null.
 */
package reflect

import java.lang.reflect.Method

object MethodCache {
    var cache: CachedMethods? = null

    val EMPTY = CachedMethods(null, null, null)

    class CachedMethods(
            @JvmField val firstMethod: Method?,
            @JvmField val secondMethod: Method?,
            @JvmField val thirdMethod: Method?)
}
