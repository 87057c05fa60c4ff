package fr.dallavan.bienvenueformation.api

import com.squareup.moshi.JsonQualifier
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

/**
 * Marks a Date serialized as a long (unix time), converted from and to long by DateJsonAdapter.
 */
@Retention(AnnotationRetention.RUNTIME)
@JsonQualifier
annotation class DateAnnotation
