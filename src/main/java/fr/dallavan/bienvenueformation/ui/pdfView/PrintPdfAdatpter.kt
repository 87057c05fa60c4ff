/*
 * Prints an existing PDF file by handing its bytes to the Android print framework unchanged.
 * onLayout describes the document with an unknown page count, and onWrite copies the whole file
 * into the destination descriptor and reports every page written.
 */
package fr.dallavan.bienvenueformation.ui.pdfView

import android.os.Bundle
import android.os.CancellationSignal
import android.os.ParcelFileDescriptor
import android.print.PageRange
import android.print.PrintAttributes
import android.print.PrintDocumentAdapter
import android.print.PrintDocumentInfo

import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream

class PrintPdfAdatpter(private val pdf : File, val fileName : String) : PrintDocumentAdapter() {

    override fun onWrite(
        pageRanges: Array<out PageRange>,
        destination: ParcelFileDescriptor,
        cancellationSignal: CancellationSignal?,
        callback: WriteResultCallback
    ) {

        try {
            // The use blocks close both streams even when the copy fails, before the callback is
            // told.
            FileInputStream(pdf).use { input ->
                FileOutputStream(destination.fileDescriptor).use { output ->
                    input.copyTo(output)
                }
            }
            // Reports ALL_PAGES whatever pageRanges asked for, since the whole file is copied.
            callback.onWriteFinished(arrayOf(PageRange.ALL_PAGES))
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
            callback.onWriteFailed(e.message)
        } catch (e: Exception) {
            e.printStackTrace()
            callback.onWriteFailed(e.message)
        }

    }

    override fun onLayout(
        oldAttributes: PrintAttributes?,
        newAttributes: PrintAttributes?,
        cancellationSignal: CancellationSignal?,
        callback: LayoutResultCallback,
        extras: Bundle?
    ) {
        if (cancellationSignal?.isCanceled == true) {
            callback.onLayoutCancelled()
            return
        } else {
            val pdi =
                PrintDocumentInfo.Builder(fileName).setContentType(
                    PrintDocumentInfo.CONTENT_TYPE_DOCUMENT
                )
                    .setPageCount(PrintDocumentInfo.PAGE_COUNT_UNKNOWN).build()
            // Tells the framework whether layout must be redone; a null newAttributes makes this
            // line throw.
            val changed = newAttributes!! != oldAttributes
            callback.onLayoutFinished(pdi, changed)

        }

    }
}
