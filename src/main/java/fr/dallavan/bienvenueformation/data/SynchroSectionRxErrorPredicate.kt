/*
 * Rx error predicate for a section sync: it logs the section id under the "synchro" tag, reports
 * the throwable to Bugsnag, and returns true for every throwable.
 */
package fr.dallavan.bienvenueformation.data

import fr.dallavan.bienvenueformation.utils.BugsnagTools

import io.reactivex.rxjava3.functions.Predicate

import timber.log.Timber

internal class SynchroSectionRxErrorPredicate(private val sectionId: Int) : Predicate<Throwable> {
    override fun test(it: Throwable): Boolean {
        Timber.tag("synchro").e(" synchroSectionRx $sectionId error")
        BugsnagTools.logErrorException(it)
        return true
    }
}
