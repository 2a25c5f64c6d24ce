/*
 * Holds process-wide mutable settings in a singleton that CallHelper fills from SharedPreferences
 * and from network checks. Its prefsName selects the preferences file those reads use. Each custom
 * setter only stores the value, so assignment works like a plain property, with no validation or
 * notification.
 */
package app.call

object AppConfig {
    var accessNum: String = ""
        set(value) {
            field = value
        }
    var alphaCode: String = ""
        set(value) {
            field = value
        }

    var callPrefix: String = ""
        set(value) {
            field = value
        }

    var callThrough: String = ""
        set(value) {
            field = value
        }

    var callThroughCountry: String = ""
        set(value) {
            field = value
        }

    var callerNumber: String = ""
        set(value) {
            field = value
        }

    /**
     * Starts as "Online", but updateNetworkStatus and getNetworkInfo reset it to an empty string
     * when no active network is found and do not restore it.
     */
    var connectionStatus: String = "Online"
        set(value) {
            field = value
        }

    var connectionType: String = ""
        set(value) {
            field = value
        }

    var imageName: String = ""
        set(value) {
            field = value
        }

    var localAccess: String = ""
        set(value) {
            field = value
        }

    var logTag: String = "RestFullClient"
        set(value) {
            field = value
        }

    var prefsName: String = "Zeyi_Device"
        set(value) {
            field = value
        }

    var timeout: Int = 123
        set(value) {
            field = value
        }
}
