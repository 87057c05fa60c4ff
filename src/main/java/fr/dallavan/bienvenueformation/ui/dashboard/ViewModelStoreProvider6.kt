/*
 * Calls the owner producer on each invocation and hands back that owner's ViewModelStore,
 * deferring the owner lookup.
 */
package fr.dallavan.bienvenueformation.ui.dashboard

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreProvider6(private val ownerProducer: () -> ViewModelStoreOwner) : () -> ViewModelStore {
	override fun invoke() = ownerProducer().viewModelStore
}
