/*
 * Rx error predicate for the calendar sync: it logs under the "synchro" tag, reports the throwable
 * to Bugsnag, and returns true for every throwable.
 */
package fr.dallavan.bienvenueformation.data

import fr.dallavan.bienvenueformation.utils.BugsnagTools

import io.reactivex.rxjava3.functions.Predicate

import timber.log.Timber

private object SynchronisationCalendarErrorPredicate : Predicate<Throwable> {
    override fun test(it: Throwable): Boolean {
        Timber.tag("synchro").e(" synchronisationCalendarRx  error")
        BugsnagTools.logErrorException(it)
        return true
    }
}
