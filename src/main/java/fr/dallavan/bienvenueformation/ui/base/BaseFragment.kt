/*
 * A base fragment that keeps named RxJava subscriptions and disposes every one of them in
 * onDestroy, before the superclass teardown.
 */
package fr.dallavan.bienvenueformation.ui.base

import androidx.fragment.app.Fragment
import io.reactivex.rxjava3.disposables.Disposable
import java.util.LinkedHashMap

open class BaseFragment: Fragment()  {

    var disposableList: MutableMap<String, Disposable> = LinkedHashMap()

    override fun onDestroy() {
        disposableList.entries.forEach { it.value.dispose() }
        super.onDestroy()
    }
}
