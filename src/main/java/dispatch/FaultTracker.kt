/*
 * A single mutable flag, false until set, exposed to Java as a plain field.
 */
package dispatch

class FaultTracker {
    @JvmField
    var hasErrors = false
}
