package app.model

/** One card of the top menu: 0 blood pressure, 1 blood sugar, 2 blood oxygen. */
class BloodPressureMenuItem(@JvmField val type: Int, @JvmField val title: String)
