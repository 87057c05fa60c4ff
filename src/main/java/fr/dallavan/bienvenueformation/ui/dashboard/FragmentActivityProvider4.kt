/*
 * Returns the fragment's host activity when invoked; requireActivity throws while the fragment is
 * detached.
 */
package fr.dallavan.bienvenueformation.ui.dashboard

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

class FragmentActivityProvider4(private val fragment: Fragment) : () -> FragmentActivity {
	override fun invoke() = fragment.requireActivity()
}
