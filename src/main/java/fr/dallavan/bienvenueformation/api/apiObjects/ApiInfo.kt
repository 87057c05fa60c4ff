/*
 * Holds the minimum compatible version strings for Android and for iOS.
 */
package fr.dallavan.bienvenueformation.api.apiObjects

data class ApiInfo(val min_compatible_version_android: String, val min_compatible_version_ios: String)
