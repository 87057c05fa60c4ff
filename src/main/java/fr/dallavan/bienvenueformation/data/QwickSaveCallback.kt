/*
 * Bridges a listener-style Callback into a suspended coroutine: onSuccess resumes the continuation
 * with the Boolean result, and onFailure resumes it so that the exception is thrown at the
 * suspension point.
 */
package fr.dallavan.bienvenueformation.data

import fr.dallavan.bienvenueformation.utils.Callback

import kotlin.coroutines.resumeWithException

import kotlinx.coroutines.CancellableContinuation

class QwickSaveCallback internal constructor(
    private val continuation: CancellableContinuation<Boolean>
) : Callback {
    override fun onSuccess(success: Boolean) {
        continuation.resume(success, null)
    }

    override fun onFailure(exception: Exception) {
        continuation.resumeWithException(exception)
    }
}
