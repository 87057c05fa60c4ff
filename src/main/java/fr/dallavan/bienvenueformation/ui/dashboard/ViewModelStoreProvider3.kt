/*
 * Returns the ViewModelStore of the owner the producer yields at call time, so the owner is
 * resolved lazily.
 */
package fr.dallavan.bienvenueformation.ui.dashboard

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreProvider3(private val ownerProducer: () -> ViewModelStoreOwner) : () -> ViewModelStore {
	override fun invoke() = ownerProducer().viewModelStore
}
