/*
 * Rx error consumer for the day sync that only logs the current thread name; the throwable is
 * neither logged nor reported.
 */
package fr.dallavan.bienvenueformation.data

import io.reactivex.rxjava3.functions.Consumer

import timber.log.Timber

private object SynchronisationDayErrorConsumer :
    Consumer<Throwable> {
    override fun accept(it: Throwable) {
        Timber.tag("synchro").e(" synchronisationDayRx Error ${Thread.currentThread().name}")
    }
}
