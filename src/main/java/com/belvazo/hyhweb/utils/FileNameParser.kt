/*
 * Extracts the file name from a Content-Disposition header, or returns Unknown.
 */
package com.belvazo.hyhweb.utils

object FileNameParser {

  @JvmStatic
  fun parseFileName(contentDisposition: String?): String {
    var fileName: String = "Unknown"
    if (contentDisposition != null) {
      val data = contentDisposition.split(";")
      data.firstOrNull { it.trim().contains("filename") }?.let { part ->
        val nameValueArray = part.split("=")
        if (nameValueArray.size >= 2) {
          // For attachment; filename="a.pdf" the text after = is "a.pdf" with its quotes, and
          // removing them gives a.pdf.
          fileName = nameValueArray[1].removeSurrounding("\"", "\"")
        }
      }
    }
    return fileName
  }

}
