/*
 * Creates a CalendarViewModel from DAOs, preference managers and the Android Application, all
 * taken from the Koin scope.
 */
package fr.dallavan.bienvenueformation.di

import fr.dallavan.bienvenueformation.ui.calendar.CalendarViewModel
import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object CalendarViewModelDefinition : Function2<Scope, ParametersHolder, CalendarViewModel> {
    /**
     * androidApplication() works only when Koin start-up has registered an Android context;
     * otherwise building this view model throws instead of returning.
     */
    override fun invoke(
        p1: Scope,
        p2: ParametersHolder
    ): CalendarViewModel = CalendarViewModel(
        trainerAttendanceDao = p1.get(),
        traineeAttendanceDao = p1.get(),
        dayDao = p1.get(),
        userPreferenceManager = p1.get(),
        organisationPreferenceManager = p1.get(),
        sectionDao = p1.get(),
        myApplication = p1.androidApplication(),
    )
}
