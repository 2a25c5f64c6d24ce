package app.util.android

import android.content.Context
import androidx.core.content.ContextCompat

/**
 * @return A color value associated with a particular resource id as in [ContextCompat.getColor].
 */
fun Context.getContextColor(id: Int) = ContextCompat.getColor(this, id)
