package com.obvilor.model

import com.google.gson.annotations.SerializedName

/** One proof type of the remote-config "proofTypesTranslation" list: the server's name and its translation. */
data class ProofTypeModel(
    @SerializedName("name") val name: String = "",
    @SerializedName("translation") val translation: String = ""
)
