package app.model

/**
 * One phone number of a device contact with its type label ("Mobile", "Home", ...).
 */
class PhoneNumberItem {
    var number: String? = null
    var type: String? = null
}
