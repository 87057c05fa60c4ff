/*
 * Lets a trainee or trainer sign attendance for a morning or afternoon sequence, driven by a view
 * model that holds the target, its attendance lists, the planning, the current sequence and the
 * signature status. onViewCreated wires the buttons, the tab bar and the drawing overlay to that
 * view model and observes two LiveData values. isDataIsReady triggers a full render: the name, the
 * tabs and the signature area. currentSignatureStatus re-renders only the signature area, and only
 * once data is ready. Sign and delete run view model Completables with the loader shown, and a
 * finished signature leaves the screen through the back dispatcher.
 */
package fr.dallavan.bienvenueformation.ui.trainerSignature

import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.tabs.TabLayout
import fr.dallavan.bienvenueformation.R
import fr.dallavan.bienvenueformation.data.OrganisationPreferenceManager
import fr.dallavan.bienvenueformation.databinding.TrainerSignFragmentBinding
import fr.dallavan.bienvenueformation.model.data.Trainee
import fr.dallavan.bienvenueformation.model.data.TraineeAttendance
import fr.dallavan.bienvenueformation.model.data.Trainer
import fr.dallavan.bienvenueformation.model.data.TrainerAttendance
import fr.dallavan.bienvenueformation.model.enums.SectionStatusEnum
import fr.dallavan.bienvenueformation.model.enums.SignatureModeEnum
import fr.dallavan.bienvenueformation.ui.base.BaseFragment
import fr.dallavan.bienvenueformation.ui.day.addTrainee.ActionDataTraineeDialog
import fr.dallavan.bienvenueformation.utils.DialogTools
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.kotlin.subscribeBy
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

/**
 * Works on viewModel.target, which is either a Trainee or a Trainer, and branches on that type
 * throughout to pick the matching attendance type.
 */
open class TrainerSignatureFragment : BaseFragment() {

    private lateinit var binding: TrainerSignFragmentBinding

    /**
     * Koin sharedViewModel scopes the view model to the host activity, so its state is shared with
     * other fragments of that activity and outlives this view.
     */
    internal val viewModel: TrainerSignatureViewModel by sharedViewModel()

    private val organisationPreferenceData: OrganisationPreferenceManager by inject()

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?,
    ): View {

        // Every binding access below depends on this assignment, since the lateinit field throws
        // if read before onCreateView.
        binding = TrainerSignFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Modifie l'UI pour se synchroniser sur la plage "Matin"
     */
    fun actionMorning() {
        viewModel.changeCurrentSequence(0)
    }

    /**
     * Modifie l'UI pour se synchroniser sur la plage "Après-Midi"
     */
    fun actionAfternoon() {
        viewModel.changeCurrentSequence(1)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.iBack.setOnClickListener { actionBack() }

        // Only trainees get the edit button. The cast of currentAttendance is evaluated when the
        // button is clicked, not here.
        if (viewModel.target is Trainee) {
            binding.editTrainee.setOnClickListener {
                ActionDataTraineeDialog.openDialog(
                    this.childFragmentManager,
                    (viewModel.currentAttendance as TraineeAttendance).sectionId,
                    (viewModel.target as Trainee).remoteId,
                    ActionDataTraineeDialog.Companion.ACTION_TYPE.EDIT)
            }
        } else binding.editTrainee.visibility = View.GONE

        binding.vBday.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {

                // Tags come from updateCurrentSequence. Selections before data is ready are
                // ignored. updateCurrentSequence runs only once ready is true, so the selected tab
                // it adds also lands here and repeats changeCurrentSequence for the sequence
                // already current.
                when (tab?.tag) {
                    TAG_TAB_MORNING -> {
                        if (viewModel.isDataIsReady.value == true) {
                            actionMorning()
                        }
                    }
                    TAG_TAB_AFTERNOON -> {
                        if (viewModel.isDataIsReady.value == true) {
                            actionAfternoon()
                        }
                    }
                }

            }

            override fun onTabUnselected(tab: TabLayout.Tab?) = Unit
            override fun onTabReselected(tab: TabLayout.Tab?) = Unit
        })

        binding.signConfirm.setOnClickListener {

            // Renders the drawn gesture into a 450x360 bitmap with a 4 px inset in black. It is
            // null when nothing has been drawn on the overlay.
            viewModel.currentBitmap =
                binding.signOverlay.gesture?.toBitmap(450,
                    360,
                    4,
                    Color.BLACK)
            viewLoading(true)
            disposableList
                .also {

                    // Disposing the previous subscription under the same key means a second tap
                    // replaces the pending request instead of running two in parallel.
                    it["signAttendance"]?.dispose()
                    it["signAttendance"] =
                        viewModel
                            .signAttendance()
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribeBy(
                                onComplete = {

                                    viewLoading(false)
                                    actionEndSign()
                                },
                                onError = {

                                    viewLoading(false)
                                    DialogTools.showDialogError(context, it)
                                })
                }
        }

        binding.sigDel.setOnClickListener {
            viewLoading(true)
            disposableList
                .also {

                    it["delSignature"]?.dispose()
                    // On success the status goes back to EMPTY, and the status observer then
                    // clears the overlay and the stored image.
                    it["delSignature"] =
                        viewModel
                            .delSignature()
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribeBy(
                                onComplete = {

                                    viewModel.currentBitmap = null
                                    viewModel.currentSignatureStatus.value = SignatureModeEnum.EMPTY
                                    viewLoading(false)
                                },
                                onError = {

                                    viewLoading(false)
                                    DialogTools.showDialogError(context, it)
                                })
                }
        }

        // Clearing is local only, with no server call. Setting EMPTY lets updateStatusSignature
        // wipe the overlay.
        binding.signClear.setOnClickListener {
            viewModel.currentBitmap = null
            viewModel.currentSignatureStatus.value = SignatureModeEnum.EMPTY
        }

        // Re-signing resets the same way as clearing, so the overlay is shown again for a new
        // drawing while the stored signature stays until a new one is confirmed.
        binding.signRe.setOnClickListener {
            viewModel.currentBitmap = null
            viewModel.currentSignatureStatus.value = SignatureModeEnum.EMPTY
        }

        // Status changes that arrive before data is ready are dropped here. The isDataIsReady
        // observer renders whatever status is current at that moment instead.
        viewModel.currentSignatureStatus.observe(viewLifecycleOwner) {

            when (it) {

                null -> Unit
                else -> {

                    if (viewModel.isDataIsReady.value == true) {
                        updateStatusSignature(it)
                    }
                }
            }
        }

        // The loader is shown while the value is false. Each true value rebuilds the name, the
        // tabs and the signature area from scratch.
        viewModel.isDataIsReady.observe(viewLifecycleOwner) {

            viewLoading(!it)

            if (it) {

                updateBaseData()
                updateCurrentSequence()
                // The status must be set before readiness is signalled, because a null value here
                // throws.
                updateStatusSignature(viewModel.currentSignatureStatus.value!!)
            }
        }

        // The parent scroll view must not steal vertical strokes while a signature is drawn.
        // Interception is blocked when a stroke starts and released when it ends or is cancelled.
        binding.signOverlay.addOnGestureListener(object :
            android.gesture.GestureOverlayView.OnGestureListener {

            override fun onGesture(overlay: android.gesture.GestureOverlayView?,
                                   event: android.view.MotionEvent?) {

            }

            override fun onGestureCancelled(overlay: android.gesture.GestureOverlayView?,
                                            event: android.view.MotionEvent?) {

                binding.scrollView.requestDisallowInterceptTouchEvent(false)
            }

            override fun onGestureEnded(overlay: android.gesture.GestureOverlayView?,
                                        event: android.view.MotionEvent?) {

                overlay?.isActivated = true
                binding.scrollView.requestDisallowInterceptTouchEvent(false)
            }

            override fun onGestureStarted(overlay: android.gesture.GestureOverlayView?,
                                          event: android.view.MotionEvent?) {

                // Each new stroke switches to ONGOING, which reveals the clear and confirm buttons
                // through the status observer.
                viewModel.currentSignatureStatus.value = SignatureModeEnum.ONGOING
                binding.scrollView.requestDisallowInterceptTouchEvent(true)
            }
        })
    }

    /**
     * Signing finishes by dispatching a back press, the same exit as the back button.
     */
    fun actionEndSign() {
        activity?.onBackPressedDispatcher?.onBackPressed()
    }

    fun actionBack() {
        activity?.onBackPressedDispatcher?.onBackPressed()
    }

    /** Update View apparence when loading or not data */
    fun viewLoading(isLoading: Boolean) {

        if (isLoading) binding.progressBar.visibility = View.VISIBLE
        else binding.progressBar.visibility = View.GONE
    }

    /**
     * Shows lastname then firstname through a formatted string resource. A target that is neither
     * type leaves the text unchanged.
     */
    private fun updateBaseData() {
        if (viewModel.target is Trainee) {
            with(viewModel.target as Trainee) {
                binding.signNameDisplay.text =
                    getString(R.string.format_space_between, lastname, firstname)
            }
        } else if (viewModel.target is Trainer) {
            with(viewModel.target as Trainer) {
                binding.signNameDisplay.text =
                    getString(R.string.format_space_between, lastname, firstname)
            }
        }

        // Falls back to an empty help text when the organisation has no signature note.
        binding.tSignatureHelp.text = organisationPreferenceData.insertSignatureNote ?: ""
    }

    /**
     * Rebuilds the tab bar from three filters: an attendance must exist for the sequence, the
     * sequence must match when switching is locked, and its planning status must be ongoing or
     * closed. Example: a trainer has attendances for 0 and 1, canChangeSequence is false,
     * currentSequence is 1, the morning is ongoing and the afternoon is closed. The morning is
     * dropped by the lock, so only a selected afternoon tab is added.
     */
    private fun updateCurrentSequence() {

        val morningExist: Boolean
        var afternoonExist: Boolean

        // Sequence 0 is the morning, 1 the afternoon
        if (viewModel.target is Trainee) {
            morningExist = viewModel.traineeAttendanceList.any { it.sequence == 0 }
            afternoonExist = viewModel.traineeAttendanceList.any { it.sequence == 1 }
        } else if (viewModel.target is Trainer) {
            morningExist = viewModel.trainerAttendanceList.any { it.sequence == 0 }
            afternoonExist = viewModel.trainerAttendanceList.any { it.sequence == 1 }
        } else {
            morningExist = false
            afternoonExist = false
        }

        // A mutable copy is needed because morningExist is a val and the morning flag is narrowed
        // twice below.
        var morning = morningExist
        // When switching is locked, only the current sequence keeps a tab. A current sequence
        // other than 0 or 1 leaves both flags as they are.
        if (!viewModel.canChangeSequence) {
            when (viewModel.currentSequence) {
                0 -> {

                    afternoonExist = false
                }
                1 -> {

                    morning = false
                }
                else -> {
                    Unit
                }
            }
        }

        // A null planning list or a missing entry for a sequence gives a null status, which hides
        // that sequence below.
        val morningPlanning: String? =
            viewModel.currentPlanning?.firstOrNull { it.sequence == 0 }?.status
        val afternoonPlanning: String? =
            viewModel.currentPlanning?.firstOrNull { it.sequence == 1 }?.status

        // Any status other than ongoing or closed hides the tab even when an attendance exists.
        morning = when (morningPlanning) {
            SectionStatusEnum.STATUS_ONGOING.value -> morning
            SectionStatusEnum.STATUS_CLOSED.value -> morning
            else -> false
        }
        afternoonExist = when (afternoonPlanning) {
            SectionStatusEnum.STATUS_ONGOING.value -> afternoonExist
            SectionStatusEnum.STATUS_CLOSED.value -> afternoonExist
            else -> false
        }

        // Remove tab
        binding.vBday.removeAllTabs()

        // Add if exist Morning
        if (morning) {
            val tab = binding.vBday.newTab()
            tab.text = getString(R.string.morning)
            tab.tag = TAG_TAB_MORNING
            val currentTab = viewModel.currentSequence == 0
            // Appending at tabCount keeps the morning before the afternoon. A tab is selected only
            // when it matches currentSequence.
            binding.vBday.addTab(tab, binding.vBday.tabCount, currentTab)
        }

        // Add if exist Afternoon
        if (afternoonExist) {
            val tab = binding.vBday.newTab()
            tab.text = getString(R.string.afternoon)
            tab.tag = TAG_TAB_AFTERNOON
            val currentTab = viewModel.currentSequence == 1
            binding.vBday.addTab(tab, binding.vBday.tabCount, currentTab)
        }
    }

    /**
     * Maps each signature status to the visibility of the overlay, the stored image and the action
     * buttons. EMPTY offers a blank overlay. EXISTING shows the stored signature with re-sign and
     * delete. LOADING hides everything. ONGOING offers clear and confirm. ERROR leaves the screen.
     */
    private fun updateStatusSignature(currentStatus: SignatureModeEnum) {

        when (currentStatus) {

            SignatureModeEnum.EMPTY -> {

                // Dropping the captured bitmap keeps a stale drawing from being submitted after a
                // reset.
                viewModel.currentBitmap = null

                // Passing false clears the strokes at once, without the fade-out animation.
                binding.signOverlay.clear(false)
                binding.signPrevious.setImageBitmap(null)
                binding.imageLoading.visibility = View.GONE

                binding.signHere.visibility = View.VISIBLE
                binding.signPrevious.visibility = View.GONE
                binding.signRe.visibility = View.GONE
                binding.sigDel.visibility = View.GONE
                binding.signPrevious.isActivated = false
                binding.signClear.visibility = View.INVISIBLE
                binding.signConfirm.visibility = View.INVISIBLE
                binding.signInfoText.visibility = View.INVISIBLE
                binding.signOverlay.visibility = View.VISIBLE
            }

            SignatureModeEnum.EXISTING -> {

                // Decodes the stored signature bytes for the matching attendance type. Without
                // bytes the image is blanked, and bytes that cannot be decoded give a null bitmap,
                // which also shows nothing.
                if (viewModel.target is Trainee) {
                    (viewModel.currentAttendance as TraineeAttendance?)?.signByteArray?.let { it ->
                        val bmp =
                            BitmapFactory.decodeByteArray(it, 0, it.size)
                        binding.signPrevious.setImageBitmap(bmp)
                    } ?: run {
                        binding.imageLoading.visibility = View.GONE
                        binding.signPrevious.setImageBitmap(null)
                    }
                } else if (viewModel.target is Trainer) {
                    (viewModel.currentAttendance as TrainerAttendance?)?.signByteArray?.let { it ->
                        val bmp =
                            BitmapFactory.decodeByteArray(it, 0, it.size)
                        binding.signPrevious.setImageBitmap(bmp)
                    } ?: run {
                        binding.imageLoading.visibility = View.GONE
                        binding.signPrevious.setImageBitmap(null)
                    }
                }

                binding.signPrevious.visibility = View.VISIBLE
                binding.signRe.visibility = View.VISIBLE
                binding.sigDel.visibility = View.VISIBLE
                binding.signPrevious.isActivated = true
                binding.signHere.visibility = View.INVISIBLE
                binding.signClear.visibility = View.GONE
                binding.signConfirm.visibility = View.GONE
                binding.signOverlay.visibility = View.INVISIBLE
                binding.signInfoText.visibility = View.GONE
            }

            SignatureModeEnum.LOADING -> {

                binding.signPrevious.visibility = View.GONE
                binding.signRe.visibility = View.GONE
                binding.sigDel.visibility = View.GONE
                binding.signHere.visibility = View.INVISIBLE
                binding.signClear.visibility = View.GONE
                binding.signConfirm.visibility = View.GONE
                binding.signInfoText.visibility = View.GONE
                binding.signOverlay.visibility = View.INVISIBLE
                binding.signPrevious.setImageBitmap(null)
            }

            // An error status closes the screen through the same back dispatch as the back button.
            SignatureModeEnum.ERROR -> actionBack()

            // The stored image stays visible beside the overlay while drawing. Re-sign and delete
            // stay INVISIBLE rather than GONE, so they keep their space in the layout.
            SignatureModeEnum.ONGOING -> {

                binding.signHere.visibility = View.INVISIBLE
                binding.signOverlay.visibility = View.VISIBLE
                binding.imageLoading.visibility = View.GONE
                binding.signPrevious.visibility = View.VISIBLE
                binding.signRe.visibility = View.INVISIBLE
                binding.sigDel.visibility = View.INVISIBLE
                binding.signPrevious.isActivated = true
                binding.signClear.visibility = View.VISIBLE
                binding.signConfirm.visibility = View.VISIBLE
                binding.signInfoText.visibility = View.GONE
            }
            else -> {}
        }
    }

    companion object {

        /**
         * Tags set on the tabs in updateCurrentSequence and matched in onTabSelected to tell
         * morning from afternoon.
         */
        const val TAG_TAB_MORNING = "morning"

        const val TAG_TAB_AFTERNOON = "afternoon"
    }
}
