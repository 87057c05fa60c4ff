/*
 * Completion callback for a trainee action. It calls addLoadingFormTrainee with false for the
 * trainee, then rebuilds the list through updateListAdapter.
 */
package fr.dallavan.bienvenueformation.ui.day

import fr.dallavan.bienvenueformation.model.pojo.TraineeWithAttendances

private class TraineeLoadingResetAndRefresh(fragment: DayContentPageFragment, trainee: TraineeWithAttendances) : () -> Unit {

    private val fragment = fragment
    private val trainee = trainee

    override fun invoke() {
        fragment.adapter.addLoadingFormTrainee(trainee, false)
        // Runs after the adapter update, so the rebuilt list already sees the trainee's new
        // loading state.
        fragment.updateListAdapter()
    }

}
