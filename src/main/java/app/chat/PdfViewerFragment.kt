/*
 * Fetches and renders a PDF in two steps. onViewCreated copies the URL's stream into one fixed
 * cache file on a plain background thread, then posts the outcome to the view. showPages runs on
 * the main thread, hides the loader and appends one ImageView per page to the page column. A
 * download error and an unreadable file end in the same toast, and each open writes over the file
 * the previous one left.
 */
package app.chat

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.pdf.PdfRenderer
import android.os.Bundle
import android.os.ParcelFileDescriptor
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Toast
import androidx.fragment.app.Fragment
import com.obvilor.R
import java.io.File
import java.io.IOException
import java.net.URL

/**
 * Shows the PDF at the "pdf_url" argument (a chat document): the file is downloaded into the
 * cache, then every page is drawn with PdfRenderer, one under another.
 */
class PdfViewerFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_pdf_viewer, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without the argument nothing is fetched and the loader stays visible.
        val url = arguments?.getString("pdf_url") ?: return
        val file = File(requireContext().cacheDir, "chat_document.pdf")
        Thread {
            val downloaded = try {
                URL(url).openStream().use { input -> file.outputStream().use { input.copyTo(it) } }
                true
            } catch (e: IOException) {
                false
            }
            // isAdded guards the requireContext calls in showPages when the fragment left during
            // the download.
            view.post { if (isAdded) showPages(view, file, downloaded) }
        }.start()
    }

    private fun showPages(view: View, file: File, downloaded: Boolean) {
        view.findViewById<View>(R.id.pdfLoader).visibility = View.GONE
        val pages = view.findViewById<LinearLayout>(R.id.pdfPagesLL)
        try {
            // Sends a failed download into the same catch as a file PdfRenderer cannot read.
            if (!downloaded) throw IOException("download failed")
            ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY).use { fd -> PdfRenderer(fd).use { renderer ->
                for (i in 0 until renderer.pageCount) {
                    // use closes each page before the next one opens, since PdfRenderer allows
                    // only one open page at a time.
                    renderer.openPage(i).use { page ->
                        val bitmap = Bitmap.createBitmap(page.width * 2, page.height * 2, Bitmap.Config.ARGB_8888)
                        // The new bitmap is transparent and rendering draws only the page content,
                        // so the white fill gives the page its background.
                        bitmap.eraseColor(Color.WHITE)
                        page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY)
                        pages.addView(ImageView(requireContext()).apply {
                            adjustViewBounds = true
                            setImageBitmap(bitmap)
                        })
                    }
                }
            } }
        } catch (e: IOException) {
            Toast.makeText(requireContext(), R.string.pdf_not_opened, Toast.LENGTH_SHORT).show()
        }
    }
}
