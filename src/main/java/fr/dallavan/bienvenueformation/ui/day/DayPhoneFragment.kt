/*
 * Phone layout of the day screen: a two-page pager. Page 0 is the info page and page 1 is the
 * content page for target 0, and the screen opens on page 1. Both pages get this fragment as their
 * parent, and showPageInfo scrolls the pager back to page 0.
 */
package fr.dallavan.bienvenueformation.ui.day

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import fr.dallavan.bienvenueformation.databinding.DayFragmentBinding

class DayPhoneFragment : DayFragment() {

    private lateinit var adapter: DayPagerAdapter

    private lateinit var binding: DayFragmentBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Stops the window from resizing or panning when the soft keyboard opens.
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)

        binding = DayFragmentBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Uses the child fragment manager, so the pages live inside this fragment's own lifecycle.
        adapter = DayPagerAdapter(childFragmentManager)
        binding.dayPager.adapter = adapter

        // Index 1 is the content page, so the screen opens on the content page rather than on the
        // info page.
        binding.dayPager.currentItem = 1
    }


    override fun showPageInfo() {
        binding.dayPager.currentItem = 0
    }

    /**
     * With this behavior only the visible page is resumed, and the other page stays at most
     * started.
     */
    private inner class DayPagerAdapter(fm : FragmentManager) : FragmentStatePagerAdapter(fm, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

        /**
         * Both pages are built once, together with the adapter, and getItem returns these same
         * instances. The order of this list therefore fixes positions 0 and 1.
         */
        private val pages = arrayListOf( DayPageFragment.newInstance(this@DayPhoneFragment), DayPageFragment.newInstance(0, this@DayPhoneFragment))

        override fun getItem(position: Int): Fragment {
            return pages[position]
        }

        override fun getCount(): Int {
            return pages.size
        }
    }


}
