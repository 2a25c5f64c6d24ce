package app.network

/**
 * The fields of a form request, built for ApiService's @FieldMap. Every writer (put, add, putString,
 * putInt, putFloat, addString, addInt) does the same and returns this for chaining; a null value is
 * left out.
 */
class RequestParams {
    private val params = HashMap<String, Any>()

    fun put(key: String, value: Any?): RequestParams {
        if (value != null) params[key] = value
        return this
    }

    fun add(key: String, value: Any?) = put(key, value)
    fun putString(key: String, value: String?) = put(key, value)
    fun putInt(key: String, value: Int) = put(key, value)
    fun putFloat(key: String, value: Float) = put(key, value)
    fun addString(key: String, value: String?) = put(key, value)
    fun addInt(key: String, value: Int) = put(key, value)

    fun build(): HashMap<String, Any> = params
    fun toMap() = build()
}
