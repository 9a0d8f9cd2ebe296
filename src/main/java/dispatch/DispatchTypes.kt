package dispatch

import style.StyleBuilder

class FaultTracker {
    @JvmField
    var hasErrors = false
}

var StyleBuilder.buttonColor: Int
    get() = solidColor
    set(value) { solidColor = value }

var StyleBuilder.buttonBorderColor: Int
    get() = strokeColor
    set(value) { strokeColor = value }
