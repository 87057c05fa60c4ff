// Stand-in for AndroidPdfViewer's view (com.github.barteksc.pdfviewer.PDFView), which no registry here
// serves: it shows the file's pages, one under the other, as far as the framework's PdfRenderer can
// draw them, and else the file's name. Swipe direction and double-tap zoom are taken and left unused.
package com.github.barteksc.pdfviewer

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.pdf.PdfRenderer
import android.os.ParcelFileDescriptor
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import java.io.File

class PDFView(context: Context, attrs: AttributeSet?) : ScrollView(context, attrs) {
    private val pages = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }

    init {
        addView(pages)
    }

    fun fromFile(file: File?) = Configurator(file)

    inner class Configurator(private val file: File?) {
        fun swipeHorizontal(horizontal: Boolean) = this

        fun enableDoubletap(enable: Boolean) = this

        fun load() {
            pages.removeAllViews()
            try {
                PdfRenderer(ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY)).use { renderer ->
                    val density = resources.displayMetrics.density
                    for (i in 0 until renderer.pageCount) {
                        renderer.openPage(i).use { page ->
                            val bitmap = Bitmap.createBitmap((page.width * density).toInt(), (page.height * density).toInt(), Bitmap.Config.ARGB_8888)
                            bitmap.eraseColor(Color.WHITE)
                            page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY)
                            pages.addView(ImageView(context).apply {
                                adjustViewBounds = true
                                setImageBitmap(bitmap)
                            })
                        }
                    }
                }
            } catch (e: Throwable) {
                pages.removeAllViews()
                pages.addView(TextView(context).apply { text = file?.name })
            }
        }
    }
}
