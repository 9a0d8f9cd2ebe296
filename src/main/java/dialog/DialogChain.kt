/*
 * Shows qualifying steps one at a time, then runs the callback.
 */
package dialog

class DialogChain(@JvmField val steps: List<DialogStep>, private val callback: () -> Unit) {
    @JvmField var current: DialogStep? = null
    private val done = ArrayList<DialogStep>()

    fun proceed() {
        current?.let { done.add(it) }
        // Steps not yet done are checked again on every call and matched by identity.
        val next = steps.firstOrNull { step -> done.none { it === step } && step.shouldShow() }
        current = next
        if (next != null) next.show(this) else callback()
    }
}
