/*
 * Base class for the pages of the day pager. It holds the owning DayPhoneFragment and an integer
 * target, both set through chained setters. Its companion builds the content page and the info
 * page with these fields already filled in.
 */
package fr.dallavan.bienvenueformation.ui.day

import fr.dallavan.bienvenueformation.ui.base.BaseFragment

open class DayPageFragment : BaseFragment() {

    protected var parent : DayPhoneFragment? = null

    /**
     * Defaults to 0 when setTarget is never called, as is the case for the info page built by
     * newInstance(parent).
     */
    private var target = 0

    /**
     * Returns this so that setTarget and withParent can be chained. newInstance then casts the
     * result back to the concrete page type.
     */
    protected fun setTarget(target : Int) : DayPageFragment {
        this.target = target
        return this
    }

    protected fun withParent(parent : DayPhoneFragment) : DayPageFragment {
        this.parent = parent
        return this
    }

    companion object {

        fun newInstance(target : Int, parent : DayPhoneFragment) : DayContentPageFragment =
                DayContentPageFragment().setTarget(target).withParent(parent) as DayContentPageFragment

        fun newInstance(parent : DayPhoneFragment) : DayInfoPageFragment =
                DayInfoPageFragment().withParent(parent) as DayInfoPageFragment
    }
}
