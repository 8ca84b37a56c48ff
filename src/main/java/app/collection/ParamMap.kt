package app.collection

/** Event parameters: name to value, as handed to the event dispatcher. */
class ParamMap : HashMap<String, String>()
