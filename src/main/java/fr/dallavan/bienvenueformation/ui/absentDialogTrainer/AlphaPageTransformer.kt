package fr.dallavan.bienvenueformation.ui.absentDialogTrainer

import android.view.View
import androidx.viewpager.widget.ViewPager

class AlphaPageTransformer : ViewPager.PageTransformer {
    override fun transformPage(page: View, position: Float) {
        when {
            // Half opacity at or below 0 and above 1; full opacity only for positions in (0, 1].
            position <= 0 -> {
                page.alpha = 0.5f
            } // moving to left page
            position <= 1 -> {
                page.alpha = 1f
            } // moving to current page
            else -> { // moving to right page
                page.alpha = 0.5f
            }
        }
    }
}
