/*
 * Rx mapper that hands the trainee attendance list back as an Iterable, returning the same list
 * object without filtering or reordering it.
 */
package fr.dallavan.bienvenueformation.data

import fr.dallavan.bienvenueformation.model.data.TraineeAttendance

import io.reactivex.rxjava3.functions.Function

private object TraineeAttendanceSignatureMapper : Function<List<TraineeAttendance>, Iterable<TraineeAttendance>> {
    override fun apply(items: List<TraineeAttendance>): Iterable<TraineeAttendance> {
        return items
    }
}
