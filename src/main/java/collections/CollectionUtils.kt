package collections

import kotlin.random.Random
import kotlin.random.nextInt

/** Java-callable façade over Kotlin collection and range functions. */
object CollectionUtils {
    @JvmStatic
    fun <T> listOf(vararg items: T): List<T> = items.asList()

    @JvmStatic
    fun <T> listOfAll(items: Array<T>): List<T> = items.asList()

    @JvmStatic
    fun <T> arrayListOf(items: Array<T>): ArrayList<T> = kotlin.collections.arrayListOf(*items)

    @JvmStatic
    fun nextInt(random: Random, range: IntRange): Int = random.nextInt(range)

    @JvmStatic
    fun randomIn(random: Random, range: IntRange): Int = range.random(random)
}
