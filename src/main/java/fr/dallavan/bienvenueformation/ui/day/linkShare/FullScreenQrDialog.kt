/*
 * Shows one bitmap in a dialog that fills the screen. A caller hands the bitmap over through the
 * companion helper, which sets the image field before showing the dialog. The view binding is
 * inflated in onCreateView, and onViewCreated then puts the bitmap into the image view.
 */
package fr.dallavan.bienvenueformation.ui.day.linkShare

import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.FragmentManager

import fr.dallavan.bienvenueformation.databinding.DialogImageFullscreenBinding
import fr.dallavan.bienvenueformation.ui.base.BaseDialogFragment

class FullScreenQrDialog : BaseDialogFragment() {

    private lateinit var binding: DialogImageFullscreenBinding
    /**
     * Read only once, in onViewCreated, so it must be set before the dialog is shown. A null value
     * leaves the image view empty.
     */
    var image: Bitmap? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogImageFullscreenBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs in onCreate, before the dialog is built, so the light full-screen theme without an
        // action bar applies to it.
        setStyle(STYLE_NORMAL, android.R.style.Theme_DeviceDefault_Light_DialogWhenLarge_NoActionBar)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.iImage.setImageBitmap(image)
    }

    companion object {
        const val TAG = "FullScreenQrDialog"
        /**
         * Creates the dialog, attaches the bitmap and shows it under TAG in the given fragment
         * manager.
         */
        fun showFullScreenQrDialog(fragmentManager: FragmentManager, bitmap: Bitmap) {
            val iUpdateUserTraineeDialog = FullScreenQrDialog()
            iUpdateUserTraineeDialog.image = bitmap
            iUpdateUserTraineeDialog.show(fragmentManager, TAG)
        }
    }
}
