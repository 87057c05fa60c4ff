/*
 * Reserves a strip at the bottom of every item and draws a centered row of dots over it once the
 * items are drawn. Sizes come from the system density: the strip is 16dp, each dot has a 3dp
 * radius, and dot centers are 12dp apart. The active dot is found from the layout manager on every
 * draw, so it follows the list as it scrolls.
 */
package fr.dallavan.bienvenueformation.ui.dashboard

import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Draws one dot per page under a horizontal paged list, the current page's dot filled darker.
 */
class PageIndicatorRecycled : RecyclerView.ItemDecoration() {
    /**
     * Resources.getSystem gives the device density, not the one from a context's configuration.
     */
    private val density = Resources.getSystem().displayMetrics.density
    private val indicatorHeight = (16 * density).toInt()
    private val radius = 3 * density
    private val spacing = 12 * density
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDrawOver(c, parent, state)
        val itemCount = parent.adapter?.itemCount ?: 0
        // Zero or one page draws nothing, but the strip is still reserved.
        if (itemCount <= 1) return
        // Centers the row: with 3 items the centers span 24dp, so the first dot sits 12dp left of
        // the middle.
        val startX = (parent.width - spacing * (itemCount - 1)) / 2f
        // Vertical middle of the strip that getItemOffsets leaves at the bottom.
        val y = parent.height - indicatorHeight / 2f
        // With no fully visible item, or a layout manager that isn't linear, active is NO_POSITION
        // and every dot stays light.
        val active = (parent.layoutManager as? LinearLayoutManager)?.findFirstCompletelyVisibleItemPosition()
            ?: RecyclerView.NO_POSITION
        for (i in 0 until itemCount) {
            paint.color = if (i == active) Color.DKGRAY else Color.LTGRAY
            c.drawCircle(startX + i * spacing, y, radius, paint)
        }
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        outRect.bottom = indicatorHeight
    }
}
