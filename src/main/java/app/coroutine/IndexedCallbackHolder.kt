package app.coroutine

import java.lang.Runnable as u_2

/**
 * Pairs an index with its callback. Both are fixed at construction.
 */
internal class IndexedCallbackHolder(
    val index: Int,
    val callback: u_2,
) : H0.a_2
