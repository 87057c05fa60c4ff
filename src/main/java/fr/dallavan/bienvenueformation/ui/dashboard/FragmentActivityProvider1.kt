/*
 * Supplies the fragment's host activity lazily; requireActivity throws if the fragment is not
 * attached.
 */
package fr.dallavan.bienvenueformation.ui.dashboard

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

class FragmentActivityProvider1(private val fragment: Fragment) : () -> FragmentActivity {
	override fun invoke() = fragment.requireActivity()
}
