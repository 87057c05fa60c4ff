/*
 * Rx mapper that returns the given list of id lists unchanged, typed as an Iterable.
 */
package fr.dallavan.bienvenueformation.data

import io.reactivex.rxjava3.functions.Function

private object SynchronisationTraineeCustomFieldMapper :
    Function<List<List<Int>>, Iterable<List<Int>>> {
    override fun apply(items: List<List<Int>>) =
        items
}
