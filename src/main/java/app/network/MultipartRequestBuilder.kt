package app.network

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import java.io.File
import java.net.URLConnection

/**
 * Builds a multipart/form-data body (text fields and files) for the upload endpoints
 * (media-upload, update-did-profile, did-create-order, ...).
 */
class MultipartRequestBuilder {
    private val builder = MultipartBody.Builder().setType(MultipartBody.FORM)

    fun add(key: String, value: String): MultipartRequestBuilder {
        builder.addFormDataPart(key, value)
        return this
    }

    fun add(key: String, file: File) = addFile(key, file)

    fun addString(key: String, value: String) = add(key, value)

    /** The file's type is guessed from its name (image/jpeg, audio/3gpp, ...). */
    fun addFile(key: String, file: File): MultipartRequestBuilder {
        val type = URLConnection.guessContentTypeFromName(file.name) ?: "application/octet-stream"
        builder.addFormDataPart(key, file.name, file.asRequestBody(type.toMediaTypeOrNull()))
        return this
    }

    fun build(): RequestBody = builder.build()
}
