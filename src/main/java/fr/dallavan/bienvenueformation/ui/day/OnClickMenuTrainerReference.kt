/*
 * Callable bound to one DayContentPageFragment that stands for its onClickMenuTrainer member.
 * Calling it with a view and a trainer passes both to that fragment's method.
 */
package fr.dallavan.bienvenueformation.ui.day

import android.view.View
import fr.dallavan.bienvenueformation.model.pojo.TrainerWithAttendances
import kotlin.jvm.internal.FunctionReferenceImpl

// Reference to the member function of DayContentPageFragment
private class OnClickMenuTrainerReference(fragment: DayContentPageFragment) :
        FunctionReferenceImpl(2, fragment, DayContentPageFragment::class.java, "onClickMenuTrainer",
                "onClickMenuTrainer(Landroid/view/View;Lfr/dallavan/bienvenueformation/model/pojo/TrainerWithAttendances;)V", 0),
        (View, TrainerWithAttendances) -> Any? {

    /**
     * boundReceiver is the fragment given to the constructor, so this cast always succeeds. The
     * arity of 2 matches the two parameters.
     */
    override fun invoke(p0: View, p1: TrainerWithAttendances) {
        (boundReceiver as DayContentPageFragment).onClickMenuTrainer(p0, p1)
    }

}
