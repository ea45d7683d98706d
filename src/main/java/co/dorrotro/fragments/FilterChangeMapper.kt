/*
 * Type 0 makes a brand:"..." query term; other types cast the value to Boolean and return Unit.
 */
package co.dorrotro.fragments

class FilterChangeMapper(private val filterType: Int): (Any?) -> Any{
    override fun invoke(value: Any?): Any {
        return when(filterType)
        {
            0 -> "brand:\"${value as String}\""
            else -> {
                value as Boolean
                Unit
            }
        }
    }
}
