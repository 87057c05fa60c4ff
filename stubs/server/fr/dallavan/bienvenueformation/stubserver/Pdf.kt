/*
 * Builds a PDF 1.4 file as bytes: the title, a blank line and then the lines, fifty to a page,
 * drawn as Helvetica text, with each object's byte offset measured in ISO-8859-1 for the
 * cross-reference table and startxref.
 */
package fr.dallavan.bienvenueformation.stubserver

/*
 * Stand-in REST server (see StubServer.kt): the smallest valid PDF, text lines in Helvetica, made
 * from the server's data for the download endpoints.
 */

object Pdf {
    private const val LINES_PER_PAGE = 50

    private fun escape(s: String) = s.replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)")
        .map { if (it.code in 32..255) it else '?' }.joinToString("")

    fun make(title: String, lines: List<String>): ByteArray {
        val pages = (listOf(title, "") + lines).chunked(LINES_PER_PAGE)
        // objects: 1 catalog, 2 page tree, 3 font, then a page and its content stream for each page
        val objects = mutableListOf(
            "<< /Type /Catalog /Pages 2 0 R >>",
            "<< /Type /Pages /Kids [${pages.indices.joinToString(" ") { "${4 + 2 * it} 0 R" }}] /Count ${pages.size} >>",
            "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica /Encoding /WinAnsiEncoding >>"
        )
        pages.forEachIndexed { i, page ->
            val text = StringBuilder("BT /F1 11 Tf 14 TL 50 800 Td\n")
            page.forEach { text.append("(").append(escape(it)).append(") '\n") }
            text.append("ET")
            objects.add("<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Resources << /Font << /F1 3 0 R >> >> /Contents ${5 + 2 * i} 0 R >>")
            objects.add("<< /Length ${text.toString().toByteArray(Charsets.ISO_8859_1).size} >>\nstream\n$text\nendstream")
        }
        val out = StringBuilder("%PDF-1.4\n")
        val offsets = objects.mapIndexed { i, o ->
            val offset = out.toString().toByteArray(Charsets.ISO_8859_1).size
            out.append("${i + 1} 0 obj\n").append(o).append("\nendobj\n")
            offset
        }
        val xref = out.toString().toByteArray(Charsets.ISO_8859_1).size
        out.append("xref\n0 ${objects.size + 1}\n0000000000 65535 f \n")
        offsets.forEach { out.append(String.format("%010d 00000 n \n", it)) }
        out.append("trailer\n<< /Size ${objects.size + 1} /Root 1 0 R >>\nstartxref\n$xref\n%%EOF\n")
        return out.toString().toByteArray(Charsets.ISO_8859_1)
    }
}
