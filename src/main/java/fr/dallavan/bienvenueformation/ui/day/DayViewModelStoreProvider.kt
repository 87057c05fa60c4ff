/*
 * On each call, returns the ViewModelStore of whatever owner the producer gives back at that
 * moment.
 */
package fr.dallavan.bienvenueformation.ui.day

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class DayViewModelStoreProvider(private val ownerProducer: () -> ViewModelStoreOwner) : () -> ViewModelStore {
    override fun invoke() = ownerProducer().viewModelStore
}
