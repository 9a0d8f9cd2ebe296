/*
 * A dialog a chain may show; the chain continues only when show calls proceed.
 */
package dialog

interface DialogStep {
    fun shouldShow(): Boolean

    fun show(chain: DialogChain)
}
