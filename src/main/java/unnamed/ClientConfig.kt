/*
 * Mutable settings holder that defaults to enabled, one retry, and empty strings.
 */
package unnamed

class ClientConfig {
    var isEnabled: Boolean = true
    var retryCount: Int = 1
    var endpoint: String = ""
    var token: String? = ""
    var region: String? = ""
    var label: String? = ""
    var tag: String? = ""
}
