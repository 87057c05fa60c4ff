/*
 * The four states carried by NetworkState. error() pairs FAILED with a message.
 */
package fr.dallavan.bienvenueformation.di

enum class Status {
    RUNNING,
    SUCCESS,
    SUCCESS_FIRST,
    FAILED
}
