package app.storage

/**
 * The parts of a deep link the splash screen reads: its scheme and its "type" and "data" query
 * parameters (e.g. type=bindChannel with the channel in data).
 */
class DeepProtocolParamsBean {
    var scheme: String? = null
    var type: String? = null
    var data: String? = null
}
