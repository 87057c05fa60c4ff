/*
 * Failure callback for a trainee action. It first calls addLoadingFormTrainee with false for the
 * trainee on the fragment's adapter, then shows the generic error dialog.
 */
package fr.dallavan.bienvenueformation.ui.day

import fr.dallavan.bienvenueformation.model.pojo.TraineeWithAttendances
import fr.dallavan.bienvenueformation.utils.DialogTools

private class TraineeErrorHandlerThird(fragment: DayContentPageFragment, trainee: TraineeWithAttendances) : (Throwable) -> Unit {

    private val fragment = fragment
    private val trainee = trainee

    override fun invoke(throwable: Throwable) {
        fragment.adapter.addLoadingFormTrainee(trainee, false)
        DialogTools.showDialogErrorUncknow(fragment.context)
    }

}
