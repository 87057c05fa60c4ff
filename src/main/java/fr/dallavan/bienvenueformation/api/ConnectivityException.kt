/*
 * Unchecked exception that PostResultManager turns into an onDelay callback instead of an error.
 */
package fr.dallavan.bienvenueformation.api

class ConnectivityException : RuntimeException()
