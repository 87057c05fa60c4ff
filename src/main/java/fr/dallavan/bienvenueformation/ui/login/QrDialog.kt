/*
 * Shows a camera preview and reads QR codes from it. initView builds a QR-only barcode detector
 * and a camera source that feeds it, and the surface callbacks start and stop the camera as the
 * preview surface appears and goes away. The detector's processor parses the first code found as a
 * JSON object, keeps it in json and dismisses the dialog, while text that does not parse brings up
 * a warning instead. onDismiss passes json to complete only after a successful parse, and pausing,
 * cancelling or destroying the view stops or releases the camera.
 */
package fr.dallavan.bienvenueformation.ui.login

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.SurfaceHolder
import android.view.View
import android.view.ViewGroup
import com.google.android.gms.vision.CameraSource
import com.google.android.gms.vision.Detector
import com.google.android.gms.vision.barcode.Barcode
import com.google.android.gms.vision.barcode.BarcodeDetector
import fr.dallavan.bienvenueformation.R
import fr.dallavan.bienvenueformation.databinding.DialogQrBinding
import fr.dallavan.bienvenueformation.ui.base.BaseDialogFragment
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import org.json.JSONObject

/**
 * Scans a QR code with the camera and hands its JSON content to [complete] on dismiss
 */
class QrDialog(val complete: (JSONObject) -> Unit) : BaseDialogFragment() {

    companion object {
        const val CAMERA_PERMISSION = 1001
        const val TAG = "QrDialog"
    }

    private lateinit var biniding: DialogQrBinding
    private var cameraSource: CameraSource? = null
    /**
     * Time in milliseconds of the last accepted detection; because it starts at 0, the first
     * detection always passes the 2 second check.
     */
    private var previousDetection: Long = 0
    private var json: JSONObject? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style is set in onCreate, before the dialog is built from it, to get a light theme
        // with no action bar.
        setStyle(STYLE_NORMAL, android.R.style.Theme_DeviceDefault_Light_DialogWhenLarge_NoActionBar)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return DialogQrBinding.inflate(inflater, container, false).also {
            biniding = it
        }.root
    }

    override fun onPause() {
        // Leaving the foreground closes the scanner, and onDismiss still delivers any JSON already
        // parsed; the state-loss variant avoids a failure if state was already saved.
        dismissAllowingStateLoss()
        super.onPause()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        biniding.bBack.setOnClickListener {
            dismiss()
        }
    }

    private fun initView() {
        val barcodeDetector = BarcodeDetector.Builder(requireContext())
            .setBarcodeFormats(Barcode.QR_CODE)
            .build()


        try {
            // If building fails, cameraSource stays null and the let block below is skipped, so no
            // surface callback or processor is installed.
            cameraSource = CameraSource.Builder(requireContext(), barcodeDetector)
                .setAutoFocusEnabled(true)
                .setRequestedPreviewSize(200, 200)
                .build()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        cameraSource?.let {
            biniding.surfaceView.holder.addCallback(object : SurfaceHolder.Callback {
                override fun surfaceCreated(p0: SurfaceHolder) {
                }

                override fun surfaceChanged(p0: SurfaceHolder, p1: Int, p2: Int, p3: Int) {
                    try {
                        // Starting needs camera permission and can throw; the error is only
                        // printed and the preview stays empty.
                        cameraSource?.start(biniding.surfaceView.holder)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                override fun surfaceDestroyed(p0: SurfaceHolder) {
                    cameraSource?.stop()
                }
            })

            barcodeDetector.setProcessor(object : Detector.Processor<Barcode> {
                override fun release() {

                }

                // Example: a code read at 5000 ms is accepted, one read at 6500 ms is ignored
                // because 1500 is not above 2000, and one read at 7100 ms is accepted.
                override fun receiveDetections(detections: Detector.Detections<Barcode>) {
                    val barcodes = detections.detectedItems
                    if (barcodes.size() != 0) {
                        // Ignore detections closer than 2 seconds to the previous one
                        if (System.currentTimeMillis() - previousDetection > 2000) {
                            previousDetection = System.currentTimeMillis()
                            try {
                                // Only the first detected code is used, and JSONObject throws when
                                // its text is not a JSON object. The timestamp is already updated,
                                // so the next attempt waits 2 seconds.
                                json = JSONObject(barcodes.valueAt(0).displayValue)
                                dismiss()
                            } catch (e: Exception) {
                                // Detections arrive off the main thread, so the warning is built
                                // on the main dispatcher; nothing is shown if the fragment has no
                                // context.
                                MainScope().launch {
                                    context?.also {
                                        androidx.appcompat.app.AlertDialog.Builder(it)
                                            .setTitle(R.string.warning)
                                            .setMessage(R.string.qr_scan_error)
                                            .setPositiveButton(R.string.ok) {
                                                    dialog, _ ->
                                                dialog.cancel()
                                            }.show()
                                    }
                                }
                            }
                        }
                    }
                }
            })
        }
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        cameraSource?.stop()
    }

    override fun onDestroyView() {
        // Releasing frees the camera, and clearing the field makes any later safe call on it do
        // nothing.
        cameraSource?.release()
        cameraSource = null
        super.onDestroyView()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Closing with the back button or by pausing, without a successful scan, leaves json null,
        // so complete is not called.
        json?.let {
            complete(it)
        }
    }
}
