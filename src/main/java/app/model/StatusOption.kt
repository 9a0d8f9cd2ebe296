package app.model

/** One choice of a filter list: label, value sent to the server, and whether it is ticked. */
class StatusOption(val title: String?, val value: Any?, var selected: Boolean)
