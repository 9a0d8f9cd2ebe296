/*
 * Static wrappers that let Java callers reach Kotlin's string extension functions; each forwards
 * its arguments unchanged, and take turns a null text into an empty string.
 */
package text

/** Java-callable façade over Kotlin string functions. */
object StringUtils {
    @JvmStatic
    fun startsWith(text: String, prefix: String, ignoreCase: Boolean): Boolean = text.startsWith(prefix, ignoreCase)

    @JvmStatic
    fun contains(text: CharSequence, other: CharSequence): Boolean = text.contains(other)

    @JvmStatic
    fun split(text: CharSequence, delimiters: Array<String>): List<String> = text.split(*delimiters)

    @JvmStatic
    fun take(count: Int, text: String?): String = text?.take(count).orEmpty()
}
