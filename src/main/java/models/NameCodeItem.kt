package models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * A row of the new-number pickers (did-country-list): a country (name + ISO code such as "GB"),
 * a city (name + code) or an available number (number).
 */
data class NameCodeItem(
    @SerializedName("name")
    @Expose
    val name: String? = null,

    @SerializedName("nameCode")
    @Expose
    val nameCode: String? = null,

    @SerializedName("number")
    @Expose
    val number: String? = null
)
