/*
 * Small EditText, View and ImageView helpers for the screens. The extension forms call the
 * top-level functions or ImageLoader, so trimming, visibility and image-loading rules each live in
 * one place.
 */
package app.util

import android.net.Uri
import android.telephony.PhoneNumberUtils
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import java.util.Locale

/** The field's text without surrounding blanks. */
fun getTextValue(editText: EditText): String = editText.text.toString().trim()

fun EditText.textOf(): String = getTextValue(this)

/** True when the field holds nothing but blanks. */
fun isEmptyInput(editText: EditText): Boolean = getTextValue(editText).isEmpty()

@JvmName("isEmptyInputOf") fun EditText.isEmptyInput(): Boolean = isEmptyInput(this)

fun isEmptyText(editText: EditText): Boolean = isEmptyInput(editText)

fun View.setVisible(visible: Boolean) = ImageLoader.setVisible(this, visible)

fun ImageView.loadImage(imageUrl: Uri, placeHolderDrawable: Int) = ImageLoader.loadImage(this, imageUrl, placeHolderDrawable)

fun ImageView.load(uri: Uri, placeholder: Int) = ImageLoader.loadImage(this, uri, placeholder)

/** An international number grouped for reading: "33612345678" gives "+33 6 12 34 56 78". */
fun String?.formatNumber(): String {
    if (isNullOrEmpty()) return ""
    // A missing "+" is added so the digits are formatted as international; when the formatter
    // returns null, the original string comes back.
    val international = if (startsWith("+")) this else "+$this"
    return PhoneNumberUtils.formatNumber(international, Locale.getDefault().country) ?: this
}
