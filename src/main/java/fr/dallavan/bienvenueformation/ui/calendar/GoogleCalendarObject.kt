/*
 * Mutable data holder for a calendar entry's id, two labels and optional color, with a toString
 * listing all four.
 */
package fr.dallavan.bienvenueformation.ui.calendar

data class GoogleCalendarObject(var id: Long, var tile: String, var subTile: String?, var color: Int?) {
    override fun toString(): String {
        return "GoogleCalendarObject : id = $id tile = $tile subTile = $subTile color = $color"
    }
}
