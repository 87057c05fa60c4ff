/*
 * Fragment that inflates its generated layout binding and returns that binding's root as its view,
 * with no further setup or listeners. The companion exposes a constant TAG string equal to the
 * class name.
 */
package fr.dallavan.bienvenueformation.ui.calendar

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import fr.dallavan.bienvenueformation.databinding.TraineeSeanceCalendarFragmentBinding

class TraineeSeanceCalendarFragment : Fragment() {

    companion object {
        const val TAG = "TraineeSeanceCalendarFragment"
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding is inflated without the container and kept only locally, so its views cannot
        // be reached after onCreateView returns.
        val binding = TraineeSeanceCalendarFragmentBinding.inflate(inflater)


        return binding.root
    }
}
