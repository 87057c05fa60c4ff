/*
 * Tracks when a PIN may be resent: init opens a one-minute window, and both getters return
 * milliseconds.
 */
package fr.dallavan.bienvenueformation.model.mapper

import java.util.Calendar
import java.util.Date

data class PinResendData(
    var lastDatePinSend: Date = Date(),
    var nextDatePinSend: Date = Date()
) {
    fun init(lastSend: Date) {
        this.lastDatePinSend = lastSend
        this.nextDatePinSend = Date(lastDatePinSend.time + 60 * 1000) // Applique un délai d'1 minute
    }

    fun getMaxTime(): Int {
        return (nextDatePinSend.time - lastDatePinSend.time).toInt()
    }

    fun getCurrentTime(): Int {
        val currentDate = Calendar.getInstance().time
        // Returns the time left until the next send, which turns negative once that time has
        // passed.
        return (nextDatePinSend.time - currentDate.time).toInt()
    }
}
