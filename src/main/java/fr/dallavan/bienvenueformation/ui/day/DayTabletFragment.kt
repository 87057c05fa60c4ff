/*
 * A tablet variant of DayFragment. It inflates the DayFragmentTabBinding layout without attaching
 * it to the parent container, and it overrides showPageInfo to do nothing.
 */
package fr.dallavan.bienvenueformation.ui.day

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import fr.dallavan.bienvenueformation.databinding.DayFragmentTabBinding

class DayTabletFragment : DayFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return DayFragmentTabBinding.inflate(inflater).root
    }


    override fun showPageInfo() {
        //Nothing
    }

}
