/*
 * Rx error predicate for a trainer attendance update: it logs the attendance id under the
 * "synchro" tag with the same "synchroSectionRx" text used for section sync, reports the throwable
 * to Bugsnag, and returns true for every throwable.
 */
package fr.dallavan.bienvenueformation.data

import fr.dallavan.bienvenueformation.model.data.TrainerAttendance
import fr.dallavan.bienvenueformation.utils.BugsnagTools

import io.reactivex.rxjava3.functions.Predicate

import timber.log.Timber

private class UpdateTrainerAttendanceErrorPredicate(private val trainerAttendance: TrainerAttendance) :
    Predicate<Throwable> {
    override fun test(it: Throwable): Boolean {
        Timber.tag("synchro").e(" synchroSectionRx ${trainerAttendance.id} error")
        BugsnagTools.logErrorException(it)
        return true
    }
}
