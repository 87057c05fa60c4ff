/*
 * Lets a trainee sign on a gesture overlay, or shows a signature already stored on the view
 * model's current attendance instead. updateView runs once the view exists: it wires the overlay
 * and button listeners, sets the help text, then picks the stored-signature or blank-overlay
 * layout. Confirming renders the drawn gesture to a bitmap and hands it to the view model's
 * sendSignature. The result is written back as SUCCESS or ERROR to the view model's status, with
 * any error kept in lastException.
 */
package fr.dallavan.bienvenueformation.ui.signTrainee

import android.gesture.GestureOverlayView
import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import fr.dallavan.bienvenueformation.databinding.SignTraineeFragmentBinding
import fr.dallavan.bienvenueformation.ui.base.BaseFragment
import fr.dallavan.bienvenueformation.ui.signTrainee.SignTraineeViewModel.Companion.SignTraineeStatus
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.kotlin.subscribeBy
import org.koin.android.ext.android.inject

class SignTraineeFragment : BaseFragment() {

    /**
     * Set in onCreateView, so every listener and helper below depends on onCreateView having run
     * first.
     */
    private lateinit var binding: SignTraineeFragmentBinding
    internal val viewModel: SignTraineeViewModel by inject()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = SignTraineeFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs only after onCreateView, so binding is initialised by this point.
        updateView()
    }

    private fun updateView() {
        binding.signOverlay.addOnGestureListener(object : GestureOverlayView.OnGestureListener {
            override fun onGesture(overlay: GestureOverlayView?, event: MotionEvent?) {}
            override fun onGestureStarted(overlay: GestureOverlayView?, event: MotionEvent?) {
                binding.signHere.visibility = View.INVISIBLE
                // Keep the scroll view from stealing touch events while signing
                binding.scrollView.requestDisallowInterceptTouchEvent(true)
            }

            // isActivated marks that the overlay holds a finished stroke; the layout-change
            // listener reads it to decide how much to reset.
            override fun onGestureEnded(overlay: GestureOverlayView?, event: MotionEvent?) {
                binding.signClear.visibility = View.VISIBLE
                binding.signConfirm.visibility = View.VISIBLE
                overlay?.isActivated = true

                binding.scrollView.requestDisallowInterceptTouchEvent(false)
            }
            // Without releasing here, a cancelled stroke would leave the scroll view unable to
            // scroll.
            override fun onGestureCancelled(overlay: GestureOverlayView?, event: MotionEvent?) {
                binding.scrollView.requestDisallowInterceptTouchEvent(false)
            }
        })
        // On any layout change, a drawn signature is wiped and its buttons hidden via
        // clearSignatureView; otherwise only the overlay's strokes are cleared. Passing false
        // clears without animation.
        binding.signOverlay.addOnLayoutChangeListener { v, left, top, right, bottom,
                                                        oldLeft, oldTop, oldRight, oldBottom ->
            if (binding.signOverlay.isActivated) clearSignatureView() else binding.signOverlay.clear(false)
        }
        binding.signClear.setOnClickListener { clearSignatureView() }
        binding.signConfirm.setOnClickListener {
            // Renders the gesture into a 450 by 360 bitmap with a 4 px inset, drawn in black.
            val bitmap = binding.signOverlay.gesture.toBitmap(450, 360, 4, Color.BLACK)

            // Hides every signing control while the upload runs; this handler never makes them
            // visible again.
            binding.progressBar.visibility = View.VISIBLE
            binding.signConfirm.visibility = View.INVISIBLE
            binding.signClear.visibility = View.INVISIBLE
            binding.signOverlay.visibility = View.INVISIBLE
            binding.signPrevious.visibility = View.INVISIBLE

            // A repeated tap disposes the earlier upload's subscription before storing the new one
            // under the same key, so only the latest result is reported.
            disposableList["sendSignature"]?.dispose()
            // Requires currentTraineeAttendance to be set. lastException is assigned before ERROR
            // is posted, so observers reacting to ERROR can read it.
            disposableList["sendSignature"] = viewModel.sendSignature(bitmap, viewModel.currentTraineeAttendance!!)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                    onComplete = {
                        viewModel.status.postValue(SignTraineeStatus.SUCCESS)
                    },
                    onError = {
                        viewModel.lastException = it
                        viewModel.status.postValue(SignTraineeStatus.ERROR)
                    }
                )
        }

        // Falls back to empty text when either the organisation or its note is null.
        binding.tSignatureHelp.text = viewModel.currentTraineeOrganisation?.insertSignatureNote ?: ""

        updateSignatureView()
    }

    /**
     * Stored signature bytes show the decoded image and hide the overlay. Without them, the
     * overlay is reset to blank, the sign prompt is shown, and the clear and confirm buttons stay
     * hidden until a stroke ends.
     */
    private fun updateSignatureView() {
        if (viewModel.currentTraineeAttendance?.signByteArray != null) {
            binding.signPrevious.setImageBitmap(
                BitmapFactory.decodeByteArray(viewModel.currentTraineeAttendance?.signByteArray,
                    0, viewModel.currentTraineeAttendance?.signByteArray?.size ?: 0)
            )
            binding.signPrevious.visibility = View.VISIBLE
            binding.signPrevious.isActivated = true
            binding.signOverlay.isActivated = false
            binding.signOverlay.visibility = View.INVISIBLE
            binding.signHere.visibility = View.INVISIBLE
        } else {
            binding.signHere.visibility = View.VISIBLE
            binding.signPrevious.visibility = View.GONE
            binding.signPrevious.isActivated = false
            binding.signOverlay.clear(false)
            binding.signClear.visibility = View.INVISIBLE
            binding.signConfirm.visibility = View.INVISIBLE
            binding.signOverlay.isActivated = false
            binding.signOverlay.visibility = View.VISIBLE
        }
    }

    /**
     * Returns to the blank-drawing state but leaves signPrevious untouched.
     */
    private fun clearSignatureView() {
        binding.signOverlay.clear(false)
        binding.signClear.visibility = View.INVISIBLE
        binding.signConfirm.visibility = View.INVISIBLE
        binding.signHere.visibility = View.VISIBLE
        binding.signOverlay.isActivated = false
    }

    companion object {
        const val TAG = "SignTraineeFragment"
    }
}
