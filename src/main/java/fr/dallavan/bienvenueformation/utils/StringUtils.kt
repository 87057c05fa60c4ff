/*
 * Removes accents by NFD-decomposing text and deleting combining marks ("é" becomes "e"), then
 * checks containment ignoring accents and case.
 */
package fr.dallavan.bienvenueformation.utils

import java.text.Normalizer
import java.util.regex.Pattern

private val ACCENTS_PATTERN = Pattern.compile("\\p{InCombiningDiacriticalMarks}+")
fun String.withoutAccents(): String = ACCENTS_PATTERN.matcher(
  Normalizer.normalize(this, Normalizer.Form.NFD)
).replaceAll("")
fun String.containWithoutAccent(other: String): Boolean {
  return this.withoutAccents().contains(other.withoutAccents(), ignoreCase = true)
}
