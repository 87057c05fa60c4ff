package fr.dallavan.bienvenueformation.utils

import kotlin.reflect.KClass

import kotlinx.android.parcel.Parceler

/**
 * Holds the [Parceler] class to use for the annotated class.
 */
@Retention(AnnotationRetention.RUNTIME)
annotation class CustomParceler(val parcelerClass: KClass<out Parceler<*>>)
