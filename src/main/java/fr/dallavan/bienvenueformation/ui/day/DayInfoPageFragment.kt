/*
 * Shows the static details of a training day from a DayViewModel: codes, client name, duration, a
 * date or date range, address lines and meal counts. onCreateView inflates the binding, and
 * onViewCreated then subscribes two observers on viewLifecycleOwner. One fills the day fields once
 * dayDataStatus is READY. The other fills the meal texts once listAttendanceStatusTrainee is
 * READY. Both read the view model's static* properties, not values carried by the status, so those
 * properties must be set before each status turns READY.
 */
package fr.dallavan.bienvenueformation.ui.day

import android.os.Build
import android.os.Bundle
import android.text.Html
import android.text.format.DateFormat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import fr.dallavan.bienvenueformation.R
import fr.dallavan.bienvenueformation.databinding.DayInfoPageFragmentBinding
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import java.util.Calendar

class DayInfoPageFragment : DayPageFragment() {
    /**
     * sharedViewModel from Koin takes the instance from the hosting activity, so this page reads
     * the same DayViewModel as its sibling pages.
     */
    private val viewModel: DayViewModel by sharedViewModel()
    /**
     * Assigned in onCreateView; touching it before then throws because it is lateinit.
     */
    private lateinit var binding: DayInfoPageFragmentBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DayInfoPageFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Any status other than READY leaves the fields as they are. Because the observer is bound
        // to viewLifecycleOwner, it stops when the view is destroyed.
        viewModel.dayDataStatus.observe(viewLifecycleOwner) {
            if (it == DayViewModel.Companion.StatusDataDay.READY) {
                binding.dayCode.text = viewModel.staticTraining?.code ?: ""
                binding.sessionCode.text = viewModel.staticDay?.sessionCode
                binding.sectionCode.text = viewModel.staticSection?.code?.toString() ?: ""
                binding.dayClient.text = viewModel.staticTraining?.entityName ?: ""

                binding.dayDuration.text = viewModel.staticSection?.getDurationText(context)

                val calS = Calendar.getInstance()
                val calE = Calendar.getInstance()
                // The block runs only when a section exists, and inside it startAt and endAt are
                // required: the !! throws if either is null.
                viewModel.staticSection?.let {
                    calS.time = viewModel.staticSection!!.startAt!!
                    calE.time = viewModel.staticSection!!.endAt!!

                    // The day is the same only when both day-of-year and year match. A section
                    // that starts and ends on one calendar day shows just the end date with its
                    // year. A section spanning days fills date_du_au with the start as day and
                    // month and the end with the year. Month names follow the default locale.
                    binding.dayDate.text = if (calS[Calendar.DAY_OF_YEAR] == calE[Calendar.DAY_OF_YEAR] && calS[Calendar.YEAR] == calE[Calendar.YEAR]) {
                        DateFormat.format("dd MMM yyyy", viewModel.staticSection!!.endAt)
                    } else {
                        getString(
                            R.string.date_du_au,
                            DateFormat.format("dd MMM", viewModel.staticSection!!.startAt),
                            DateFormat.format("dd MMM yyyy", viewModel.staticSection!!.endAt)
                        )
                    }
                    // Null location or address rows are set to GONE, so the layout collapses
                    // instead of showing blank lines.
                    if (viewModel.staticSection!!.location != null) {
                        binding.dayAddress1.text = viewModel.staticSection!!.location
                        binding.dayAddress1.visibility = View.VISIBLE
                    } else {
                        binding.dayAddress1.visibility = View.GONE
                    }
                    if (viewModel.staticSection!!.address != null) {
                        binding.dayAddress2.text = viewModel.staticSection!!.address
                        binding.dayAddress2.visibility = View.VISIBLE
                    } else {
                        binding.dayAddress2.visibility = View.GONE
                    }
                    // Zipcode and city are joined by one space only when both exist. For example,
                    // 12345 and Lyon give "12345 Lyon", a city alone gives "Lyon", and neither
                    // gives an empty line that stays visible.
                    var address3 = ""
                    if (viewModel.staticSection!!.zipcode != null) {
                        address3 += viewModel.staticSection!!.zipcode
                    }
                    if (viewModel.staticSection!!.city != null) {
                        if (address3.isNotEmpty()) address3 += " "
                        address3 += viewModel.staticSection!!.city
                    }

                    binding.dayAddress3.text = address3
                }
            }
        }
        viewModel.listAttendanceStatusTrainee.observe(viewLifecycleOwner) { status ->
            if (status == DayViewModel.Companion.ListStatus.READY) {
                // Only an exact 0 hides the meal group. A null value falls to the else branch,
                // which shows the group with a count of 0.
                when (viewModel.staticMealIncluded) {
                    0 -> { // no meal included
                        binding.gMealsIncluded.visibility = View.GONE
                    }

                    else -> { // mealIncluded
                        binding.gMealsIncluded.visibility = View.VISIBLE
                        // On API 24 and up, fromHtml takes FROM_HTML_MODE_LEGACY; older versions
                        // use the one-argument form. The count is passed twice: once to pick the
                        // plural form and once as the format argument.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            binding.mealsIncluded.text =
                                Html.fromHtml(
                                    resources.getQuantityString(
                                        R.plurals.meals_included,
                                        viewModel.staticMealIncluded ?: 0,
                                        viewModel.staticMealIncluded ?: 0
                                    ),
                                    Html.FROM_HTML_MODE_LEGACY
                                ) ?: ""
                            binding.mealsIncludedPresent.text =
                                Html.fromHtml(
                                    resources.getQuantityString(
                                        R.plurals.meals_included_present,
                                        viewModel.staticMealIncludedPresent ?: 0,
                                        viewModel.staticMealIncludedPresent ?: 0
                                    ),
                                    Html.FROM_HTML_MODE_LEGACY
                                )
                        } else {
                            binding.mealsIncluded.text = Html.fromHtml(
                                resources.getQuantityString(
                                    R.plurals.meals_included,
                                    viewModel.staticMealIncluded ?: 0,
                                    viewModel.staticMealIncluded ?: 0
                                )
                            )
                            binding.mealsIncludedPresent.text =
                                Html.fromHtml(
                                    resources.getQuantityString(
                                        R.plurals.meals_included_present,
                                        viewModel.staticMealIncludedPresent ?: 0,
                                        viewModel.staticMealIncludedPresent ?: 0
                                    )
                                )
                        }
                    }
                }
            }
        }
    }

    companion object {
        /**
         * Takes no arguments because the page gets all its data from the shared view model.
         */
        fun newInstance() = DayInfoPageFragment()
    }
}
