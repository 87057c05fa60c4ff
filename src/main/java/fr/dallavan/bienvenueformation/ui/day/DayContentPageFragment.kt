/*
 * Shows one training day's participants, trainers and trainees, in a RecyclerView, either to
 * manage statuses or to collect signatures, depending on the constructor flag. All data comes from
 * the DayViewModel shared with the host activity. Its LiveData statuses trigger list refreshes and
 * choose the targeted slot (sequence 0 or 1), while its static fields (staticDay, staticSection,
 * staticCurrentSequence) feed the row popup menus. The chosen slot is kept in currentTarget and
 * pushed to the adapter. Each popup is built from the view model's state-to-action tables, and its
 * actions start SignActivity, open dialogs or run Rx requests. A search field filters the list and
 * appears or hides as the list scrolls.
 */
package fr.dallavan.bienvenueformation.ui.day

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.PopupMenu
import androidx.appcompat.widget.SearchView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bugsnag.android.BreadcrumbType
import com.bugsnag.android.Bugsnag
import fr.dallavan.bienvenueformation.R
import fr.dallavan.bienvenueformation.data.OrganisationPreferenceManager
import fr.dallavan.bienvenueformation.databinding.DayContentPageFragmentBinding
import fr.dallavan.bienvenueformation.model.data.TraineeAttendance
import fr.dallavan.bienvenueformation.model.enums.AttendanceStatusEnum
import fr.dallavan.bienvenueformation.model.enums.SectionStatusEnum
import fr.dallavan.bienvenueformation.model.enums.SignatureStatusEnum
import fr.dallavan.bienvenueformation.model.pojo.TraineeWithAttendances
import fr.dallavan.bienvenueformation.model.pojo.TrainerWithAttendances
import fr.dallavan.bienvenueformation.ui.day.addTrainee.ActionDataTraineeDialog
import fr.dallavan.bienvenueformation.ui.day.collectiveLink.CollectiveLinkDialog
import fr.dallavan.bienvenueformation.ui.sign.SignActivity
import fr.dallavan.bienvenueformation.utils.BugsnagTools
import fr.dallavan.bienvenueformation.utils.DialogTools
import fr.dallavan.bienvenueformation.utils.Util
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.kotlin.subscribeBy
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import timber.log.Timber

/**
 * attendanceMode is MODE_SIGNING (true) or MODE_STATUS (false). It forces the single-slot layout,
 * makes the adapter show signature rows, and switches trainee menus to the recap table.
 */
class DayContentPageFragment(private val attendanceMode : Boolean = MODE_STATUS) : DayPageFragment() {

    private lateinit var binding : DayContentPageFragmentBinding
    /**
     * Shared with the activity scope, so every page fragment sees the same day, section and
     * current sequence.
     */
    private val viewModel :  DayViewModel by sharedViewModel()
    /**
     * Kept as a lazy holder and read through .value only when a trainee menu may offer remote mail
     * signing.
     */
    private val organisationPreferenceManager = inject<OrganisationPreferenceManager>()
    /**
     * Created in onViewCreated. It must exist before any observer or tab click calls
     * triggerTabSelect or updateListAdapter.
     */
    lateinit var adapter : ParticipantsAdapter

    /**
     * Slot sequence the user is working on: 0 for morning, 1 for afternoon. It is null in the
     * tablet layout, where both slots are shown; the menus then fall back to
     * viewModel.staticCurrentSequence.
     */
    private var currentTarget : Int? = null

    /**
     * Current search text; empty means no filter. It is read by updateListAdapter and by the
     * scroll listeners to decide whether the search field may hide.
     */
    private var searchString = ""
    // 1 : one slot shown at a time with tabs, 0 : tablet layout
    private var viewMode = 1

    companion object {

        const val MODE_SIGNING = true
        const val MODE_STATUS = false

        /**
         * The mode is passed through the constructor, so it must be one of the two companion
         * constants.
         */
        fun getInstance(attendanceMode : Boolean) : DayContentPageFragment{
            val fragment = DayContentPageFragment(attendanceMode)
            return fragment
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DayContentPageFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        Timber.tag("debug").i("DayContentPageFragment onViewCreated")

        val context = requireContext()

        // Tablets get the two-slot layout (0); signing mode below overrides this to the
        // single-slot layout (1) on every device.
        viewMode = if(Util.isTablet(context)){
            0
        } else {
            1
        }
        if(attendanceMode){
            viewMode = 1
        }

        // The listeners route row taps back into this fragment, so menus are built with the
        // fragment's current target and view-model state.
        adapter = ParticipantsAdapter(
            clickTrainerListener = { view : View, trainer : TrainerWithAttendances -> onClickMenuTrainer(view, trainer) },
            clickTraineeListener = {view : View, trainee : TraineeWithAttendances -> onClickMenuTrainee(view, trainee) },
            mode = viewMode,
            asSignature = attendanceMode,
            clickCollective = { sendCollectiveSignature() }
        )

        // Must run after viewMode is set, because it chooses whether the sub-header is shown and
        // whether focus hides it.
        initialisationAnimationSearch()
        initialisationSearch()

        binding.participantRecycler.layoutManager = LinearLayoutManager(context)
        binding.participantRecycler.adapter = adapter
        binding.participantRecycler.addItemDecoration(
            DividerItemDecoration(context, DividerItemDecoration.VERTICAL)
        )

        // Three sources refresh the list: trainee attendances, trainer attendances and the day
        // data. Each one rebuilds the adapter list and the slot tabs only when it reaches READY;
        // null and other states are ignored.
        viewModel.listAttendanceStatusTrainee.observe(viewLifecycleOwner) {
            if (it != null) {
                when (it) {
                    DayViewModel.Companion.ListStatus.READY -> {
                        updateListAdapter()
                        updatePlaningView()
                    }

                    else -> {}
                }
            }
        }

        viewModel.dayDataStatus.observe(viewLifecycleOwner) {
            if (it != null) {
                when (it) {
                    DayViewModel.Companion.StatusDataDay.READY -> {
                        updateListAdapter()
                        updatePlaningView()
                    }

                    else -> {}
                }
            }
        }

        viewModel.listAttendanceStatusTrainer.observe(viewLifecycleOwner) {
            if (it != null) {
                when (it) {
                    DayViewModel.Companion.ListStatus.READY -> {
                        updateListAdapter()
                        updatePlaningView()
                    }
                    else -> {}
                }
            }
        }

        // Each day status change first pushes the latest day and section into the adapter, then
        // picks the slot tab to select.
        viewModel.dayStatus.observe(viewLifecycleOwner) {
            val currentDay = viewModel.staticDay
            if (currentDay != null) {
                adapter.day = currentDay
                adapter.section = viewModel.staticSection
                adapter.notifyDataSetChanged()
            }

            // Morning statuses select tab 0. DAY_CLOSE selects the view model's current sequence,
            // for example 1 if the day closed after the afternoon. In the tablet layout every case
            // passes null so both slots stay visible.
            if(
                it == DayViewModel.Companion.StatusDay.MORNING_START ||
                it == DayViewModel.Companion.StatusDay.MORNING_NOT_START ||
                it == DayViewModel.Companion.StatusDay.DAY_CLOSE
            ){
                if(viewMode == 1){
                    if(it == DayViewModel.Companion.StatusDay.DAY_CLOSE){
                        triggerTabSelect(viewModel.staticCurrentSequence)
                    } else {
                        triggerTabSelect(0)
                    }
                } else {
                    triggerTabSelect(null)
                }
            } else if(
                (it == DayViewModel.Companion.StatusDay.AFTERNOON_START ||
                it == DayViewModel.Companion.StatusDay.AFTERNOON_NOT_START) &&
                this@DayContentPageFragment.context != null
            ){
                if(viewMode == 1) {
                    triggerTabSelect(1)
                } else {
                    triggerTabSelect(null)
                }
            }
        }

        // Tapping an already selected tab does nothing, which avoids a needless full adapter
        // refresh.
        binding.morningTab.setOnClickListener {
            if(!it.isSelected){
                triggerTabSelect(0)
            }
        }
        binding.afternoonTab.setOnClickListener {
            if(!it.isSelected){
                triggerTabSelect(1)
            }
        }
    }

    /**
     * Shows a tab only if the current planning day has a slot with that sequence and labels it
     * with the slot name. A day with only a morning slot therefore hides the afternoon tab.
     */
    private fun updatePlaningView(){
        val morning = viewModel.findCurrentPlanningDay()?.slots?.find { it.sequence == 0 }
        val afternoon = viewModel.findCurrentPlanningDay()?.slots?.find { it.sequence == 1 }
        if(morning != null){
            binding.morningText.text = morning.name
            binding.morningTab.visibility = View.VISIBLE

        } else {
            binding.morningTab.visibility = View.GONE
        }
        if(afternoon != null){
            binding.afternoonText.text = afternoon.name
            binding.afternoonTab.visibility = View.VISIBLE
        } else {
            binding.afternoonTab.visibility = View.GONE
        }
    }

    /**
     * Opens the collective signature link dialog for the selected slot, or for the view model's
     * current sequence in the tablet layout. staticDay must already be loaded.
     */
    fun sendCollectiveSignature(){
        CollectiveLinkDialog.showCollectiveLinkDialog(
            childFragmentManager,
            viewModel.staticDay!!.id,
            currentTarget ?: viewModel.staticCurrentSequence
        )
    }

    /**
     * Both menu entry points do nothing when the fragment is detached, since PopupMenu needs a
     * context.
     */
    internal fun onClickMenuTrainer(view : View, trainer : TrainerWithAttendances){
        context?.let {
            val popupMenu: PopupMenu = PopupMenu(it, view)
            usePopupMenu(popupMenu, trainer)
        }
    }

    internal fun onClickMenuTrainee(view : View, trainee : TraineeWithAttendances) {
        context?.let {
            val popupMenu: PopupMenu = PopupMenu(it, view)
            makeMenuTrainee(popupMenu, trainee)
        }
    }

    /**
     * Builds the trainer popup. The attendance, the slot status and the day status together choose
     * the allowed actions from viewModel.menuTrainerStates. Any missing piece returns before the
     * popup is shown.
     */
    private fun usePopupMenu(popupMenu: PopupMenu, trainer : TrainerWithAttendances){
        val target = currentTarget ?: viewModel.staticCurrentSequence
        // Trainer attendances are fetched with get(target), unlike trainee attendances, which are
        // searched by their sequence field.
        val attendance = trainer.attendances.get(target)
        if(attendance == null){
            return
        }
        // A trainer with no recorded status is treated as expected, so a fresh attendance still
        // gets a menu entry.
        val status = attendance.status ?: AttendanceStatusEnum.ATTENDANCE_EXPECTED.value
        // The slot is found in the section planning by matching the current day number and then
        // the target sequence. A slot without a status stops here.
        val slot = viewModel.staticSection?.planning?.days?.find {
            viewModel.staticDay?.dayNumber == it.day_number}?.slots?.find { it.sequence == target }
        if(slot == null || slot.status == null){
            return
        }
        var slotStatus = slot.status ?: SectionStatusEnum.STATUS_CLOSED.value  // conserve slot status on current day
        // A null currentTarget becomes 100, which is never below a sequence of 0 or 1, so the
        // tablet layout keeps the slot's own status. Example: morning tab (0) while the current
        // sequence is 1 gives 0 < 1, so the section status is used instead.
        if((currentTarget ?: 100) < viewModel.staticCurrentSequence){  // other slot (before) always in lock status
            slotStatus = viewModel.staticSection?.status ?: SectionStatusEnum.STATUS_CLOSED.value
        }

        // Menus exist only in the five day statuses listed. Any other status, including null,
        // yields an empty list and no popup.
        val menu = when(viewModel.dayStatus.value){
            DayViewModel.Companion.StatusDay.MORNING_START,
            DayViewModel.Companion.StatusDay.AFTERNOON_START,
            DayViewModel.Companion.StatusDay.MORNING_NOT_START,
            DayViewModel.Companion.StatusDay.AFTERNOON_NOT_START,
            DayViewModel.Companion.StatusDay.DAY_CLOSE -> viewModel.menuTrainerStates.get(slotStatus + status) ?: listOf()
            else -> listOf()
        }

        if(menu.isEmpty()){
            return
        }

        // Table entries are converted to resource ids. Only the two trainer sign ids add items;
        // anything else is skipped.
        for ( r  in menu){
            when(r.toInt()){
                R.id.re_sign_trainer -> popupMenu.menu.add(Menu.NONE, R.id.re_sign_trainer, Menu.NONE, R.string.menu_re_sign).setIcon(R.drawable.ic_edit)
                R.id.sign_trainer -> popupMenu.menu.add(Menu.NONE, R.id.sign_trainer, Menu.NONE, R.string.menu_sign).setIcon(R.drawable.ic_edit)
                else -> {}
            }
        }

        popupMenuShowWithIcon(popupMenu)

        // Both sign actions open SignActivity for the same slot the menu was built for. Section
        // and day must be loaded at that point.
        popupMenu.setOnMenuItemClickListener { menuItem : MenuItem ->
            when(menuItem.itemId){
                R.id.re_sign_trainer,
                R.id.sign_trainer-> {
                    SignActivity.startActivityFromTrainer(
                        requireContext(),
                        target,
                        trainer.id,
                        viewModel.staticSection!!.id,
                        viewModel.staticDay!!.dayNumber
                    )
                }
            }
            return@setOnMenuItemClickListener true
        }
    }

    /**
     * Builds the trainee popup the same way as the trainer one, but the lookup key also includes
     * the signature status. In signing mode it reads the recap table.
     */
    private fun makeMenuTrainee(popupMenu: PopupMenu, trainee : TraineeWithAttendances){
        val target = currentTarget ?: viewModel.staticCurrentSequence
        var attendance : TraineeAttendance? = trainee.attendances.find { it.sequence == target }
        if(attendance == null){
            return
        }
        val status = attendance.status ?: AttendanceStatusEnum.ATTENDANCE_EXPECTED.value
        // Derives a signature status when none is recorded. An absent or replaced trainee counts
        // as signature-absent, anyone else as signature-missing. Example: status ATTENDANCE_ABSENT
        // with an empty signatureStatus gives ATTENDANCE_SIGNATURE_ABSENT.
        val signatureStatus = if(attendance.signatureStatus.isNullOrEmpty()) {
            if(
                status == AttendanceStatusEnum.ATTENDANCE_ABSENT.value ||
                status == AttendanceStatusEnum.ATTENDANCE_REPLACED.value) {
                SignatureStatusEnum.ATTENDANCE_SIGNATURE_ABSENT.value
            } else {
                SignatureStatusEnum.ATTENDANCE_SIGNATURE_MISSING.value
            }
        } else {
            attendance.signatureStatus
        }
        val slot = viewModel.staticSection?.planning?.days?.find {
            viewModel.staticDay?.dayNumber == it.day_number
        }?.slots?.find { it.sequence == target }
        if(slot == null || slot.status == null){
            return
        }

        var slotStatus = slot.status ?: SectionStatusEnum.STATUS_CLOSED.value  // conserve slot status on current day
        // Same rule as for trainers. An earlier tab than the current sequence uses the section
        // status, and the null target maps to 100 so the rule does not apply.
        if((currentTarget ?: 100) < viewModel.staticCurrentSequence){  // other slot (before) always in lock status
            slotStatus = viewModel.staticSection?.status ?: SectionStatusEnum.STATUS_CLOSED.value
        }

        val menu = when(viewModel.dayStatus.value){
            DayViewModel.Companion.StatusDay.MORNING_START,
            DayViewModel.Companion.StatusDay.AFTERNOON_START,
            DayViewModel.Companion.StatusDay.MORNING_NOT_START,
            DayViewModel.Companion.StatusDay.AFTERNOON_NOT_START,
            DayViewModel.Companion.StatusDay.DAY_CLOSE -> (if (attendanceMode) viewModel.menuTraineeStatesRecap else viewModel.menuTraineeStates).get(slotStatus + status + signatureStatus) ?: listOf()
            else -> listOf()
        }

        if(menu.isEmpty()){
            return
        }

        // Maps each allowed action id to a menu item with its label and icon. Ids the table
        // contains but this fragment does not handle are ignored.
        for ( r  in menu){
            when(r.toInt()){
                R.id.re_sign_trainee -> popupMenu.menu.add(Menu.NONE, R.id.re_sign_trainee, Menu.NONE, R.string.menu_re_sign).setIcon(R.drawable.ic_edit)
                R.id.sign_trainee -> popupMenu.menu.add(Menu.NONE, R.id.sign_trainee, Menu.NONE, R.string.menu_sign).setIcon(R.drawable.ic_edit)
                R.id.del_sign -> popupMenu.menu.add(Menu.NONE, R.id.del_sign, Menu.NONE, R.string.menu_del_sign).setIcon(R.drawable.pencil_off)
                R.id.abs_trainee -> popupMenu.menu.add(Menu.NONE, R.id.abs_trainee, Menu.NONE, R.string.menu_abs_trainee).setIcon(R.drawable.account_off)
                R.id.add_gaps -> popupMenu.menu.add(Menu.NONE, R.id.add_gaps, Menu.NONE, R.string.menu_gaps_trainee).setIcon(R.drawable.baseline_more_time_24)
                R.id.comment_trainee -> popupMenu.menu.add(Menu.NONE, R.id.comment_trainee, Menu.NONE, R.string.menu_comment_trainee).setIcon(R.drawable.ic_chat_bubble_circle_add)
                R.id.replace_trainee -> popupMenu.menu.add(Menu.NONE, R.id.replace_trainee, Menu.NONE, R.string.menu_replace).setIcon(R.drawable.ic_32_user_supp)
                R.id.edit_trainee -> popupMenu.menu.add(Menu.NONE, R.id.edit_trainee, Menu.NONE, R.string.menu_edit).setIcon(R.drawable.ic_32_user_edit)
                R.id.mail_trainee -> {
                    // The mail item appears only when the organisation explicitly allows remote
                    // signatures; a null setting hides it.
                    if(organisationPreferenceManager.value.allowRemoteSignature == true){
                        popupMenu.menu.add(Menu.NONE, R.id.mail_trainee, Menu.NONE, R.string.menu_mail).setIcon(R.drawable.ic_mail_outline)
                    }
                }
                else -> {}
            }
        }

        popupMenuShowWithIcon(popupMenu)

        // The listener receives the target computed above, so actions apply to the slot the menu
        // was built for even if the tab changes while the popup is open.
        setTraineeActionMenuListener(popupMenu, trainee, target)

    }

    /**
     * Dispatches trainee menu choices. Network actions put the row into a loading state and clear
     * it on both completion and error. Dialog actions need the section and day to be loaded.
     */
    private fun setTraineeActionMenuListener(popupMenu : PopupMenu, trainee : TraineeWithAttendances, currentSequenceTarget : Int){
        popupMenu.setOnMenuItemClickListener { menuItem: MenuItem ->
            val targetSequence = currentSequenceTarget
            var attendance =
                trainee.attendances.find { it.sequence == targetSequence }
            when (menuItem.itemId) {
                // Signing needs the trainee's remoteId, which the non-null assertion requires to
                // be set.
                R.id.sign_trainee, R.id.re_sign_trainee -> {
                    SignActivity.startActivityFromTrainee(
                        requireContext(), currentSequenceTarget, trainee.remoteId!!, viewModel.staticSection!!.id, viewModel.staticDay!!.dayNumber)
                }
                R.id.add_gaps -> {
                    // The gaps dialog requires an attendance for the target slot that has a
                    // remoteId.
                    GapsTraineeDialog.showDialog(childFragmentManager, attendance?.remoteId!!)
                }
                R.id.del_sign -> {
                    adapter.addLoadingFormTrainee(trainee, true)

                    val key = "delSignature${trainee.remoteId}"
                    // One request per action kind and trainee: starting another for the same trainee
                    // disposes the previous request stored under the same key.
                    disposableList.get(key)?.dispose()
                    // The request result is observed on the main thread because both callbacks
                    // update the adapter.
                    val disposable = viewModel.delSignature(attendance)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeBy(
                            onError = { error ->
                                Timber.e(error)
                                adapter.addLoadingFormTrainee(trainee, false)
                            },
                            onComplete = { adapter.addLoadingFormTrainee(trainee, false) }
                        )
                    // Stored so that a later request with the same key, or teardown code using
                    // disposableList, can dispose it.
                    disposableList.put(key, disposable)
                }
                R.id.mail_trainee -> {
                    adapter.addLoadingFormTrainee(trainee, true)

                    // Same pattern as signature deletion, with a key per trainee for the signature
                    // mail.
                    val key = "sendEmailSignature${trainee.remoteId}"
                    disposableList.get(key)?.dispose()
                    val disposable = viewModel.sendEmailSignature(attendance)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeBy(
                            onError = { error ->
                                Timber.e(error)
                                adapter.addLoadingFormTrainee(trainee, false)
                            },
                            onComplete = { adapter.addLoadingFormTrainee(trainee, false) }
                        )
                    disposableList.put(key, disposable)
                }
                R.id.abs_trainee -> {
                    adapter.addLoadingFormTrainee(trainee, true)

                    // Same pattern again, keyed per trainee for the absence confirmation.
                    val key = "confirmAbsTrainee${trainee.remoteId}"
                    disposableList.get(key)?.dispose()
                    val disposable = viewModel.confirmAbsTrainee(attendance)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeBy(
                            onError = { error ->
                                Timber.e(error)
                                adapter.addLoadingFormTrainee(trainee, false)
                            },
                            onComplete = { adapter.addLoadingFormTrainee(trainee, false) }
                        )
                    disposableList.put(key, disposable)
                }
                R.id.comment_trainee -> {
                    // The comment is attached to an attendance id chosen by fallback: the view
                    // model's current sequence first, then sequence 0, then sequence 1, and -1 if
                    // the trainee has none. This uses staticCurrentSequence rather than the menu's
                    // target.
                    val remoteId = trainee.attendances
                        .find { it.sequence == viewModel.staticCurrentSequence }?.remoteId
                        ?: trainee.attendances
                            .find { it.sequence == 0 }?.remoteId
                        ?: trainee.attendances
                            .find { it.sequence == 1 }?.remoteId
                        ?: -1
                    CommentDialog.showDialogComment(
                        childFragmentManager,
                        false,
                        "",
                        CommentDialog.Companion.CommentType.TRAINEE,
                        viewModel.staticSection!!.id,
                        viewModel.staticDay!!.dayNumber,
                        remoteId
                    )
                }
                R.id.replace_trainee -> {
                    // Replacement is offered only when the view model allows closing the day.
                    // Otherwise a not-available dialog is shown. Nothing happens if no day is
                    // loaded.
                    viewModel.staticDay?.let {
                        if(viewModel.isAvalableClose(it)){
                            ActionDataTraineeDialog.openDialog(
                                childFragmentManager,
                                viewModel.staticSection!!.id,
                                trainee.remoteId!!,
                                ActionDataTraineeDialog.Companion.ACTION_TYPE.REMPLACE
                            )
                        }
                        else{
                            DialogTools.showDialogActionNoAvailable(context)
                        }
                    }
                }
                R.id.edit_trainee -> {
                    // Unlike replace, editing passes the possibly null remoteId through without
                    // assertion or availability check.
                    ActionDataTraineeDialog.openDialog(
                        childFragmentManager,
                        viewModel.staticSection!!.id,
                        trainee.remoteId,
                        ActionDataTraineeDialog.Companion.ACTION_TYPE.EDIT
                    )
                }
                else -> {
                    // An unexpected id is logged and reported as unhandled by returning false.
                    BugsnagTools.logData("error menu Id ", menuItem.itemId.toString())
                    return@setOnMenuItemClickListener false
                }
            }
            return@setOnMenuItemClickListener true
        }
    }

    /**
     * Uses reflection on PopupMenu's private mPopup helper to call setForceShowIcon(true), so item
     * icons appear in the overflow-style list.
     */
    private fun popupMenuShowWithIcon(popupMenu: PopupMenu){
        try {
            val fieldMPopup = PopupMenu::class.java.getDeclaredField("mPopup")
            fieldMPopup.isAccessible = true
            val menuPopupHelper = fieldMPopup.get(popupMenu)
            val classPopupHelper = menuPopupHelper.javaClass
            val setForceIcons = classPopupHelper.getDeclaredMethod(
                "setForceShowIcon",
                Boolean::class.javaPrimitiveType
            )
            setForceIcons.invoke(menuPopupHelper, true)
        } catch (e: Exception) {
            Bugsnag.leaveBreadcrumb(
                "Exception",
                hashMapOf<String, Any>(
                    Pair("localisation", "DayFragment popupMenuShowWithIcon"),
                    Pair("Error", e.message ?: "")
                ),
                BreadcrumbType.STATE)
            e.printStackTrace()
        } finally {
            // Runs in finally so the popup is shown whether or not the icon call succeeded.
            popupMenu.show()
        }
    }

    /**
     * Stores the target, tells the adapter which slot to render and refreshes every row. Only 0
     * and 1 restyle the tabs: the selected tab gets white text and the other the primary colour.
     * Null leaves the tabs untouched.
     */
    private fun triggerTabSelect(target: Int?){
        currentTarget = target
        adapter.setTarget(target)
        adapter.notifyDataSetChanged()
        if (target != null && target == 0) {
            binding.morningTab.isSelected = true
            binding.afternoonTab.isSelected = false
            binding.morningText.setTextColor(ContextCompat.getColor(requireContext(), android.R.color.white))
            binding.afternoonText.setTextColor(ContextCompat.getColor(requireContext(),
                R.color.colorPrimary))

        } else if (target != null && target == 1) {
            binding.morningTab.isSelected = false
            binding.afternoonTab.isSelected = true
            binding.afternoonText.setTextColor(ContextCompat.getColor(requireContext(), android.R.color.white))
            binding.morningText.setTextColor(ContextCompat.getColor(requireContext(),
                R.color.colorPrimary))
        }
    }

    /**
     * Rebuilds the list from the view model with the current search text. When the result is empty
     * it shows a message naming the search text, or a no-data message if there is no search.
     */
    internal fun updateListAdapter(){
        Timber.e("updateListAdapter")
        val list = viewModel.getParticipant(searchString)
        adapter.setList(list)
        // The error text is hidden first so a non-empty result always clears a previous message.
        binding.tErrorSearch.visibility = View.GONE
        if(list.isEmpty()){
            if (searchString.isNotEmpty()){

                binding.tErrorSearch.visibility = View.VISIBLE
                binding.tErrorSearch.text = context?.getString(R.string.error_search_empty, searchString)
            }
            else{
                binding.tErrorSearch.visibility = View.VISIBLE
                binding.tErrorSearch.text = context?.getString(R.string.error_no_data)
            }
        }
    }

    /**
     * The search field starts hidden. In the single-slot layout, focusing it hides the slot
     * sub-header to make room, and losing focus restores it. The tablet layout never shows the
     * sub-header.
     */
    private fun initialisationAnimationSearch(){
        binding.searchView.visibility  = View.GONE
        if(viewMode == 1){
            binding.subHeader.visibility = View.VISIBLE
            binding.searchView.setOnQueryTextFocusChangeListener { _, hasFocus ->
                Timber.tag("debug").i("setOnQueryTextFocusChangeListener $hasFocus")
                if(hasFocus){
                    binding.subHeader.visibility = View.GONE
                } else {
                    binding.subHeader.visibility = View.VISIBLE
                }
            }
        }
        else{
            binding.subHeader.visibility = View.GONE
        }
        binding.participantRecycler.setOnFlingListener( object : RecyclerView.OnFlingListener(){
            override fun onFling(velocityX: Int, velocityY: Int): Boolean {
                // Negative vertical velocity is a fling towards the top, which reveals the search
                // field. A fling the other way hides it only when there is no search text, so an
                // active filter stays visible and merely loses focus.
                if(velocityY < 0 ){
                    // scroll up
                    binding.searchView.visibility = View.VISIBLE
                } else {
                    if (searchString.isEmpty()){
                        binding.searchView.visibility = View.GONE
                    }
                    else{
                        binding.searchView.clearFocus()
                    }
                }
                // Returning false leaves normal fling handling to the RecyclerView.
                return false
            }
        })
        binding.participantRecycler.addOnScrollListener(object : RecyclerView.OnScrollListener(){
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Only downward scrolls count. A step larger than the search field's height hides
                // it when no filter is active, while smaller steps just drop focus from an active
                // search. Example: a 40 px field and dy 60 hides it; dy 20 with text entered only
                // clears focus.
                if(dy > 0){
                    if(dy > binding.searchView.height){
                        // scroll down
                        if(searchString.isEmpty()) {
                            binding.searchView.visibility = View.GONE
                        }
                    } else {
                        if (searchString.isNotEmpty()){
                            binding.searchView.clearFocus()
                        }
                    }
                }
            }
        })
    }

    /**
     * Both submit and every keystroke update searchString and refilter the list immediately. A
     * null query is ignored.
     */
    private fun initialisationSearch(){
        binding.searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener{

            override fun onQueryTextSubmit(query: String?): Boolean {
                if(query != null){
                    searchString = query
                    updateListAdapter()
                }
                // Returning false lets SearchView perform its default submit action.
                return false
            }

            override fun onQueryTextChange(newText: String?): Boolean {
                if(newText != null){
                    searchString = newText
                    updateListAdapter()
                }
                // Returning true marks text changes as fully handled here.
                return true
            }
        })

    }

}
