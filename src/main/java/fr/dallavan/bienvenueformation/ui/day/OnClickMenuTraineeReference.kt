/*
 * Callable bound to one DayContentPageFragment that stands for its onClickMenuTrainee member.
 * Calling it with a view and a trainee passes both to that fragment's method.
 */
package fr.dallavan.bienvenueformation.ui.day

import android.view.View
import fr.dallavan.bienvenueformation.model.pojo.TraineeWithAttendances
import kotlin.jvm.internal.FunctionReferenceImpl

// Reference to the member function of DayContentPageFragment
private class OnClickMenuTraineeReference(fragment: DayContentPageFragment) :
        FunctionReferenceImpl(2, fragment, DayContentPageFragment::class.java, "onClickMenuTrainee",
                "onClickMenuTrainee(Landroid/view/View;Lfr/dallavan/bienvenueformation/model/pojo/TraineeWithAttendances;)V", 0),
        (View, TraineeWithAttendances) -> Any? {

    /**
     * boundReceiver is the fragment given to the constructor, so this cast always succeeds. The
     * arity of 2 matches the two parameters.
     */
    override fun invoke(p0: View, p1: TraineeWithAttendances) {
        (boundReceiver as DayContentPageFragment).onClickMenuTrainee(p0, p1)
    }

}
