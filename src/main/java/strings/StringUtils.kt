package strings

/**
 * Text helpers shared by the screens: comparing, searching, trimming, splitting and joining strings.
 */
object StringUtils {

    /** Orders two texts; null sorts before any text. 0 means equal. */
    @JvmStatic
    fun compare(a: String?, b: String?): Int = when {
        // Two nulls are equal, and a single null sorts first.
        a == null && b == null -> 0
        a == null -> -1
        b == null -> 1
        else -> a.compareTo(b)
    }

    /** 0 when the server message equals the expected status, otherwise the comparison result. */
    @JvmStatic
    fun parseStatus(message: String?, expected: String?): Int = compare(message, expected)

    /**
     * Two nulls count as equal. A null against any text is false.
     */
    @JvmStatic
    fun equals(a: String?, b: String?, ignoreCase: Boolean): Boolean = a.equals(b, ignoreCase)

    @JvmStatic
    fun matches(a: String?, b: String?, ignoreCase: Boolean): Boolean = a.equals(b, ignoreCase)

    @JvmStatic
    fun equalsIgnoreCase(a: String?, b: String?, ignoreCase: Boolean): Boolean = a.equals(b, ignoreCase)

    @JvmStatic
    fun contains(text: CharSequence, other: CharSequence, ignoreCase: Boolean): Boolean =
        text.contains(other, ignoreCase)

    /**
     * Every occurrence is replaced, not just the first, and case matters.
     */
    @JvmStatic
    fun replace(text: String, oldValue: String, newValue: String): String = text.replace(oldValue, newValue)

    /**
     * False for null and for empty text, but a text of spaces counts as text.
     */
    @JvmStatic
    fun hasText(text: CharSequence?): Boolean = !text.isNullOrEmpty()

    @JvmStatic
    fun isBlank(text: CharSequence): Boolean = text.isBlank()

    @JvmStatic
    fun trim(text: CharSequence): CharSequence = text.trim()

    /** Splits [text] at any of [delimiters]; [limit] 0 means no limit. */
    @JvmStatic
    fun split(text: CharSequence, delimiters: Array<String>, limit: Int, flags: Int): List<String> =
        text.split(*delimiters, ignoreCase = false, limit = limit)

    /** Index of [char] in [text] from [startIndex], or -1. */
    @JvmStatic
    fun indexOfChar(text: CharSequence, char: Char, startIndex: Int, flags: Int): Int =
        text.indexOf(char, startIndex)

    /** Left-pads [text] with zeros to [width] characters. */
    @JvmStatic
    fun padZero(width: Int, text: String): String = text.padStart(width, '0')

    /** Joins the parts' texts; a null part is written as "null". */
    @JvmStatic
    fun concat(vararg parts: Any?): String = parts.joinToString("")

    /**
     * Gives the same result as concat: the parts run together and null is written as "null".
     */
    @JvmStatic
    fun join(vararg parts: Any?): String = parts.joinToString("")

    /**
     * No pattern is applied. For example ("a", 1, null) gives "a1null".
     */
    @JvmStatic
    fun format(vararg parts: Any?): String = parts.joinToString("")
}
