package collections

import kotlin.random.Random

/** Java-callable façade over Kotlin collection and range functions. */
object CollectionUtils {
    @JvmStatic
    fun <T> listOf(vararg items: T): List<T> = items.asList()

    @JvmStatic
    fun <T> listOfAll(items: Array<T>): List<T> = items.asList()

    @JvmStatic
    fun <T> arrayListOf(items: Array<T>): ArrayList<T> = kotlin.collections.arrayListOf(*items)

    @JvmStatic
    fun randomIn(random: Random, range: IntRange): Int = range.random(random)
}
