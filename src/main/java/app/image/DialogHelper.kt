package app.image

import android.content.Context
import androidx.appcompat.app.AlertDialog

/** Plain confirm dialog: the callback gets true for the confirm button, false for dismiss. */
object DialogHelper {
    fun showConfirmDialog(
        context: Context,
        message: String,
        title: String,
        confirmText: String,
        dismissText: String,
        onResult: (Boolean) -> Unit
    ): AlertDialog {
        return AlertDialog.Builder(context)
            .setTitle(title)
            .setMessage(message)
            .setCancelable(false)
            .setPositiveButton(confirmText) { _, _ -> onResult(true) }
            .setNegativeButton(dismissText) { _, _ -> onResult(false) }
            .show()
    }
}
