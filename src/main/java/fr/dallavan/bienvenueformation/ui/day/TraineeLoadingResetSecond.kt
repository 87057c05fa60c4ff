/*
 * Callback that only calls addLoadingFormTrainee with false for the given trainee on the
 * fragment's adapter. It does not refresh the list and shows no dialog.
 */
package fr.dallavan.bienvenueformation.ui.day

import fr.dallavan.bienvenueformation.model.pojo.TraineeWithAttendances

private class TraineeLoadingResetSecond(fragment: DayContentPageFragment, trainee: TraineeWithAttendances) : () -> Unit {

    private val fragment = fragment
    private val trainee = trainee

    override fun invoke() {
        fragment.adapter.addLoadingFormTrainee(trainee, false)
    }

}
