package fr.dallavan.bienvenueformation.utils

import java.io.File
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

object ZipTools {

    /**
     * Puts each file at the root of the archive zipFileName in dir; null when no archive could be
     * made.
     */
    fun zip(files: Array<String>, zipFileName: String, dir: File?): File? {
        if (dir == null) return null
        return try {
            val zipFile = File(dir, zipFileName)
            ZipOutputStream(zipFile.outputStream().buffered()).use { out ->
                files.forEach { path ->
                    out.putNextEntry(ZipEntry(File(path).name))
                    File(path).inputStream().use { it.copyTo(out) }
                    out.closeEntry()
                }
            }
            zipFile
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }
}
