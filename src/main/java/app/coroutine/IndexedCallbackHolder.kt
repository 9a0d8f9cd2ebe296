/*
 * Holds a Runnable together with an integer index.
 */
package app.coroutine

internal class IndexedCallbackHolder(
    val index: Int,
    val callback: Runnable,
)
