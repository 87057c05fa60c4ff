/*
 * Zero-argument callable bound to one DayContentPageFragment. Calling it runs that fragment's
 * sendCollectiveSignature.
 */
package fr.dallavan.bienvenueformation.ui.day

import kotlin.jvm.internal.FunctionReferenceImpl

// Reference to the member function of DayContentPageFragment
private class SendCollectiveSignatureReference(fragment: DayContentPageFragment)
    : FunctionReferenceImpl(0, fragment, DayContentPageFragment::class.java, "sendCollectiveSignature",
        "sendCollectiveSignature()V", 0),
        () -> Any? {

    /**
     * The arity of 0 given to the constructor matches this invoke, which takes no parameters.
     */
    override fun invoke() {
        (boundReceiver as DayContentPageFragment).sendCollectiveSignature()
    }

}
