/*
 * Rx mapper that returns the given id list unchanged, typed as an Iterable.
 */
package fr.dallavan.bienvenueformation.data

import io.reactivex.rxjava3.functions.Function

private object SynchronisationDayIdsMapper :
    Function<List<Int>, Iterable<Int>> {
    override fun apply(items: List<Int>) =
        items
}
