package model

/** A glucometer model of the supported-device list. */
class GlucometerItem(@JvmField val modelNo: String, @JvmField val imageRes: Int)
