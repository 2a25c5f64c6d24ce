package com.obvilor.model

import com.google.gson.annotations.SerializedName

/** The remote-config value "proofTypesTranslation": {"list": [{"name": ..., "translation": ...}, ...]}. */
class TranslationConfigModel(@SerializedName("list") private val items: List<ProofTypeModel>? = null) {
    fun getList(): List<ProofTypeModel> = items ?: emptyList()
}
