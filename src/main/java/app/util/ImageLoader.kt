package app.util

import android.content.Context
import android.net.Uri
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import app.util.android.getContextColor
import com.bumptech.glide.Glide
import java.io.File
import java.util.Locale

/** Image, file and view helpers of the screens. */
object ImageLoader {
    /** Shows the image at uri in view, with placeholder meanwhile and on failure. */
    fun loadImage(view: ImageView, uri: Uri, @DrawableRes placeholder: Int) {
        Glide.with(view).load(uri).placeholder(placeholder).error(placeholder).into(view)
    }

    /** Copies what uri points at (a picked image) into a file of the app's cache, for upload. */
    fun uriToFile(uri: Uri, context: Context): File {
        val name = uri.lastPathSegment?.substringAfterLast('/')?.takeIf { it.contains('.') } ?: "picked_${System.currentTimeMillis()}.jpg"
        val file = File(context.cacheDir, name)
        context.contentResolver.openInputStream(uri)!!.use { input -> file.outputStream().use { input.copyTo(it) } }
        return file
    }

    /** A country as its ISO code: "sn" or "Senegal" gives "SN"; an unknown name comes back upper-cased. */
    fun normalizeCountry(country: String?): String {
        val name = country?.trim() ?: return ""
        if (name.length == 2) return name.uppercase(Locale.ROOT)
        return Locale.getISOCountries().firstOrNull {
            Locale("", it).getDisplayCountry(Locale.ENGLISH).equals(name, ignoreCase = true)
        } ?: name.uppercase(Locale.ROOT)
    }

    fun setVisible(view: View, visible: Boolean) {
        view.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun setTextColor(view: TextView, @ColorRes color: Int) {
        view.setTextColor(view.context.getContextColor(color))
    }

    fun logError(error: Throwable) {
        Log.e("ImageLoader", error.message.toString(), error)
    }
}
