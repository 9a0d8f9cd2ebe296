package app.common

/** Payment outcomes the VIP screen collects from its view model. */
sealed class PayEvent

class PayFailed(val message: String) : PayEvent()

object PaySuccess : PayEvent()

object PayIdle : PayEvent()
