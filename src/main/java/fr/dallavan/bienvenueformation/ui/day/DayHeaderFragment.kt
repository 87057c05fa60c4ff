/*
 * Drives the header strip of a day screen: training title, section name, date range, absent count,
 * a sync button and the main sign-in button, whose label follows the day status held in the shared
 * DayViewModel. Observers on that view model's LiveData update the views and rebuild two popup
 * menus: one for day options and one for choosing how a slot is started. Choosing a start option
 * first runs viewModel.startSlot(), then actionMenu launches the sign-in screen through
 * resultLauncher. The mode returned by that screen opens the call, collective link or mail dialog.
 * emargerMenu exists only once day data has reached READY, so earlier taps on the main button show
 * nothing.
 */
package fr.dallavan.bienvenueformation.ui.day

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.PopupMenu
import fr.dallavan.bienvenueformation.R
import fr.dallavan.bienvenueformation.data.OrganisationPreferenceManager
import fr.dallavan.bienvenueformation.data.UserPreferenceManager
import fr.dallavan.bienvenueformation.databinding.DayHeaderFragmentBinding
import fr.dallavan.bienvenueformation.model.enums.SectionStatusEnum
import fr.dallavan.bienvenueformation.ui.base.BaseFragment
import fr.dallavan.bienvenueformation.ui.base.ConnectivityLiveData
import fr.dallavan.bienvenueformation.ui.day.DayViewModel.Companion.ListStatus
import fr.dallavan.bienvenueformation.ui.day.DayViewModel.Companion.StatusDataDay
import fr.dallavan.bienvenueformation.ui.day.DayViewModel.Companion.StatusDay
import fr.dallavan.bienvenueformation.ui.day.addTrainee.ActionDataTraineeDialog
import fr.dallavan.bienvenueformation.ui.day.caller.CallerDialog
import fr.dallavan.bienvenueformation.ui.day.collectiveLink.CollectiveLinkDialog
import fr.dallavan.bienvenueformation.ui.day.endDay.RecapSignatureActivity
import fr.dallavan.bienvenueformation.ui.day.mailSignature.EmailSignatureDialog
import fr.dallavan.bienvenueformation.ui.day.mailSignature.SelectRemoteSignatureViewModel
import fr.dallavan.bienvenueformation.ui.day.survey.SurveyActivity
import fr.dallavan.bienvenueformation.ui.emarger.EmargerViewModel
import fr.dallavan.bienvenueformation.utils.BugsnagTools
import fr.dallavan.bienvenueformation.utils.DialogTools
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.kotlin.subscribeBy
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

/**
 * Depends on being hosted inside a DayFragment: info, menu display and slot closing are delegated
 * to the parent through a nullable cast, so those actions do nothing under any other parent.
 */
class DayHeaderFragment : BaseFragment() {

    /**
     * Assigned in onCreateView; every listener and observer below reads it, so none may run before
     * the view exists.
     */
    lateinit var binder: DayHeaderFragmentBinding

    /**
     * Created in onViewCreated before any observer can call initDayPopupMenu, which only rebuilds
     * its items in place.
     */
    private var dayPopupMenu: PopupMenu? = null
    /**
     * Stays null until dayDataStatus first reports READY; the ?. calls in openDayAction make an
     * early tap a no-op.
     */
    private var emargerMenu: PopupMenu? = null

    val userPreferenceManager: UserPreferenceManager by inject()
    val organisationPreferenceManager: OrganisationPreferenceManager by inject()

    /**
     * Shared with the parent scope, so status and static data match what the rest of the day
     * screen sees.
     */
    private val viewModel: DayViewModel by sharedViewModel()
    private val connectionLiveData: ConnectivityLiveData by inject()
    private val selectRemoteSignatureViewModel: SelectRemoteSignatureViewModel by inject()


    /**
     * Registered as a property initializer so registration happens while the fragment is being
     * constructed, which AndroidX requires before the fragment is created; every startEmarger call
     * passes this launcher.
     */
    private val resultLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            // The returned mode is only acted on for RESULT_OK with a non-null extra; a cancelled
            // or empty result is ignored.
            val resultMode: String? = result.data?.getStringExtra("extra.emarger.mode")
            resultMode?.let {
                openDayActionFromResultMode(it)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binder = DayHeaderFragmentBinding.inflate(inflater, container, false)

        return binder.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // iInfo is nullable in the binding, so this listener is only set when the inflated layout
        // contains that view.
        binder.iInfo?.setOnClickListener {
            (parentFragment as DayFragment?)?.showPageInfo()
        }

        binder.bRefresh.setOnClickListener {
            val animation: Animation =
                AnimationUtils.loadAnimation(context, R.anim.animation_refresh)
            // Overrides whatever duration the animation resource defines; the animation runs until
            // one of the callbacks below clears it.
            animation.duration = 1000
            binder.bRefresh.startAnimation(animation)

            // Cancels a sync still in flight so repeated taps never leave two subscriptions
            // updating the same button.
            disposableList["synchroDay"]?.dispose()
            disposableList["synchroDay"] = viewModel.synchroDay()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                    onError = {
                        DialogTools.showDialogError(context, it)
                        binder.bRefresh.clearAnimation()
                    },
                    onComplete = {
                        binder.bRefresh.clearAnimation()
                    }
                )
        }

        // Progress bar is shown only while the value is true; false hides it and frees its layout
        // space.
        viewModel.loadingDataStatus.observe(viewLifecycleOwner) {
            if (it) {
                binder.progressBarStatus.visibility = View.VISIBLE
            } else {
                binder.progressBarStatus.visibility = View.GONE
            }
        }

        // Anchored to the options button; the parent DayFragment is asked to show it with icons
        // rather than calling show() here.
        dayPopupMenu = PopupMenu(requireContext(), binder.dayMenuOptions)

        binder.dayEmerger.setOnClickListener { openDayAction() }
        binder.dayMenuOptions.setOnClickListener {
            dayPopupMenu?.let {
                (parentFragment as DayFragment?)?.popupMenuShowWithIcon(it)
            }
        }

        // Each non-loading status rebuilds the day menu because which items apply depends on the
        // current slot's status.
        viewModel.dayStatus.observe(viewLifecycleOwner) {
            when (it) {
                // INVISIBLE rather than GONE keeps the status group's space reserved while loading
                // or after an error.
                StatusDay.LOADING, StatusDay.ERROR -> {
                    binder.gDayStatusElement.visibility = View.INVISIBLE
                }

                StatusDay.MORNING_NOT_START -> {
                    binder.gDayStatusElement.visibility = View.VISIBLE
                    binder.dayEmerger.isActivated = true
                    binder.dayEmerger.text = getString(R.string.start_emarger_morning)
                    initDayPopupMenu()
                }

                StatusDay.AFTERNOON_NOT_START -> {
                    binder.gDayStatusElement.visibility = View.VISIBLE
                    binder.dayEmerger.isActivated = true
                    binder.dayEmerger.text = getString(R.string.start_emarger_afternoon)
                    initDayPopupMenu()
                }

                StatusDay.MORNING_START -> {
                    binder.gDayStatusElement.visibility = View.VISIBLE
                    binder.dayEmerger.isActivated = true
                    // In a started morning, the label switches to closing the last day only when
                    // the view model marks this as the last day section and findNextOpenSlot
                    // returns a slot; otherwise the plain morning stop label is shown.
                    if (viewModel.isLastDaySection && viewModel.findNextOpenSlot() != null) {
                        binder.dayEmerger.text = getString(R.string.close_last_day)
                    } else {
                        binder.dayEmerger.text = getString(R.string.stop_emarger_morning)
                    }
                    initDayPopupMenu()
                }

                StatusDay.AFTERNOON_START -> {
                    binder.gDayStatusElement.visibility = View.VISIBLE
                    binder.dayEmerger.isActivated = true
                    // Evaluates to false when staticSection is null, because null == true is
                    // false; staticDay!! throws if the day is not loaded yet.
                    val isLastSlot: Boolean =
                        viewModel.staticSection?.isLastPart(
                            viewModel.staticDay!!.dayNumber, viewModel.staticCurrentSequence
                        ) == true
                    if (isLastSlot) {
                        binder.dayEmerger.text = getString(R.string.close_last_day)
                    } else {
                        binder.dayEmerger.text = getString(R.string.stop_emarger_afternoon)
                    }
                    initDayPopupMenu()
                }

                StatusDay.DAY_CLOSE -> {
                    // A closed day hides the sign-in group entirely while still refreshing the
                    // menu.
                    binder.gDayStatusElement.visibility = View.GONE
                    initDayPopupMenu()
                }

                else -> {}
            }
        }

        viewModel.dayDataStatus.observe(viewLifecycleOwner) {
            when (it) {
                StatusDataDay.LOADING, StatusDataDay.ERROR -> {
                    binder.absentCount.visibility = View.INVISIBLE
                    binder.gAllElement.visibility = View.INVISIBLE
                }

                // Both menus are rebuilt on every READY, so preference changes take effect on the
                // next data load.
                StatusDataDay.READY -> {
                    updateBaseView()
                    initDayPopupMenu()
                    initEmargerMenu()
                    // Falls back to an empty string so a missing range clears any previous date
                    // text.
                    binder.dayDateAt.text = viewModel.staticCurrentDateRange ?: ""
                    binder.gAllElement.visibility = View.VISIBLE
                }

                else -> {}
            }
        }

        viewModel.listAttendanceStatusTrainee.observe(viewLifecycleOwner) {
            when (it) {
                ListStatus.LOADING -> {
                    binder.absentCount.visibility = View.INVISIBLE
                }

                // The badge appears only for a positive absent count; zero hides it.
                ListStatus.READY -> {
                    if (viewModel.getNbAbs() > 0) {
                        binder.absentCount.visibility = View.VISIBLE
                        binder.absentCount.text = viewModel.getNbAbs().toString()
                    } else {
                        binder.absentCount.visibility = View.INVISIBLE
                    }
                }

                else -> {}
            }
        }
    }

    /**
     * The section name view collapses when the name is null or empty, so no blank line is left in
     * the header.
     */
    private fun updateBaseView() {
        binder.dayName.text = viewModel.staticTraining?.title ?: ""
        val name = viewModel.staticSection?.name
        binder.sectionName.text = name ?: ""
        binder.sectionName.visibility =
            if (name.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    /**
     * Returns early when no day is loaded, before staticDay!! on the next lines is reached.
     */
    private fun openDayAction() {
        if (viewModel.staticDay == null) {
            BugsnagTools.logData("error", "openDayAction iewModel.staticDay == null")
            return
        }
        // Both checks are computed up front, whatever the status; each is read only by its
        // matching branch below.
        val isAvailable = viewModel.canOpenDay()
        val isAvailableClose = viewModel.isAvalableClose(viewModel.staticDay!!)
        when (viewModel.dayStatus.value) {
            StatusDay.LOADING, StatusDay.ERROR, StatusDay.DAY_CLOSE -> DialogTools.showDialogActionNoAvailable(context)
            // A not-started slot opens the start-mode menu only when canOpenDay allows it;
            // otherwise a not-available dialog is shown.
            StatusDay.MORNING_NOT_START, StatusDay.AFTERNOON_NOT_START -> {
                if (isAvailable) {
                    emargerMenu?.show()
                } else {
                    DialogTools.showDialogActionNoAvailable(context)
                }
            }

            // A started slot is closed through the parent fragment, which owns the close flow.
            StatusDay.MORNING_START, StatusDay.AFTERNOON_START -> {
                if (isAvailableClose) {
                    (parentFragment as DayFragment?)?.closeSlot()
                } else {
                    DialogTools.showDialogActionNoAvailable(context)
                }
            }

            else -> {
                DialogTools.showDialogActionNoAvailable(context)
            }
        }

    }

    /**
     * Needs a context; when the fragment is detached the menu is left as it was.
     */
    private fun initEmargerMenu() {
        context?.let {
            emargerMenu = PopupMenu(it, binder.dayEmerger)
            emargerMenu?.inflate(R.menu.emarger_menu)
            // The check is against false, so a null preference keeps the remote signature item.
            if (organisationPreferenceManager.allowRemoteSignature == false) {
                emargerMenu?.menu?.removeItem(R.id.start_mail)
            }
            if (organisationPreferenceManager.allowRemoteCollectiveSignature == false) {
                emargerMenu?.menu?.removeItem(R.id.start_collectif_link)
            }
            // Any item first starts the slot; the chosen action only runs after startSlot
            // completes, and an error shows a dialog without running it.
            emargerMenu?.setOnMenuItemClickListener { item ->
                disposableList["startSlot"]?.dispose()
                disposableList["startSlot"] = viewModel.startSlot()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeBy(
                        onError = {
                            DialogTools.showDialogError(context, it)
                        },
                        onComplete = {
                            actionMenu(item)
                        }
                    )
                // The click is always reported as handled, before startSlot has finished.
                true
            }

            // Exactly one of the two start items survives: a true preference keeps the simple
            // start, while false or null keeps the full signature interface.
            if (organisationPreferenceManager.disableSignatureInterface == true) {
                emargerMenu?.menu?.removeItem(R.id.start_emarger)
            } else {
                emargerMenu?.menu?.removeItem(R.id.start_simple)
            }
        }
    }

    /**
     * Only CALL, LINK and MAIL are handled; any other returned mode is silently ignored.
     */
    private fun openDayActionFromResultMode(resultMode: String) {
        when (resultMode) {
            "CALL" -> {
                openCall()
            }

            "LINK" -> {
                openCollectiveLink()
            }

            "MAIL" -> {
                dialogSenderMail()
            }
        }
    }

    /**
     * Call, collective link and mail starts require isConnected() to return 2; the signature and
     * simple modes start without that check.
     */
    private fun actionMenu(menuItem: MenuItem) {
        when (menuItem.itemId) {
            R.id.start_call -> {
                if (connectionLiveData.isConnected() == 2) {
                    viewModel.startEmarger(
                        requireContext(),
                        EmargerViewModel.Companion.EmargMode.CALL,
                        resultLauncher
                    )
                } else {
                    context?.let {
                        DialogTools.showErrorOfflineAction(it)
                    }
                }
            }

            R.id.start_collectif_link -> {
                if (connectionLiveData.isConnected() == 2) {
                    viewModel.startEmarger(
                        requireContext(),
                        EmargerViewModel.Companion.EmargMode.LINK,
                        resultLauncher
                    )

                } else {
                    context?.let {
                        DialogTools.showErrorOfflineAction(it)
                    }
                }
            }

            R.id.start_emarger -> {
                viewModel.startEmarger(
                    requireContext(),
                    EmargerViewModel.Companion.EmargMode.EMARGER,
                    resultLauncher
                )
            }

            R.id.start_mail -> {
                if (connectionLiveData.isConnected() == 2) {
                    viewModel.startEmarger(
                        requireContext(),
                        EmargerViewModel.Companion.EmargMode.MAIL,
                        resultLauncher
                    )
                } else {
                    context?.let {
                        DialogTools.showErrorOfflineAction(it)
                    }
                }
            }

            R.id.start_simple -> {
                viewModel.startEmarger(
                    requireContext(),
                    EmargerViewModel.Companion.EmargMode.SIMPLE,
                    resultLauncher
                )
            }
        }
    }


    /**
     * Called from several observers, so the items are cleared before inflating again; without the
     * clear, each call would append a second copy of the menu.
     */
    private fun initDayPopupMenu() {
        dayPopupMenu?.menu?.clear()
        dayPopupMenu?.inflate(R.menu.day_menu)

        // When no current slot is found, slot?.status is null: the ongoing-only items are removed,
        // but the scheduled and closed checks are false, so recap and add trainee stay.
        val slot = viewModel.findCurrentSlot(viewModel.staticCurrentSequence)
        // Re-entering signature, mail, collective link and call only make sense while the slot is
        // ongoing.
        if (slot?.status != SectionStatusEnum.STATUS_ONGOING.value) {
            dayPopupMenu?.menu?.removeItem(R.id.return_emarger)
            dayPopupMenu?.menu?.removeItem(R.id.select_sender_mail)
            dayPopupMenu?.menu?.removeItem(R.id.send_collectif_link)
            dayPopupMenu?.menu?.removeItem(R.id.make_call)
        }

        if (slot?.status == SectionStatusEnum.STATUS_SCHEDULED.value) {
            dayPopupMenu?.menu?.removeItem(R.id.recap_signature)
        }
        // A true preference also hides the return-to-signature item even when the slot is ongoing.
        if (organisationPreferenceManager.disableSignatureInterface == true) {
            dayPopupMenu?.menu?.removeItem(R.id.return_emarger)
        }
        if (slot?.status == SectionStatusEnum.STATUS_CLOSED.value) {
            dayPopupMenu?.menu?.removeItem(R.id.add_trainee)
        }
        // As in the start menu, only an explicit false removes these remote items; null keeps
        // them.
        if (organisationPreferenceManager.allowRemoteCollectiveSignature == false) {
            dayPopupMenu?.menu?.removeItem(R.id.send_collectif_link)
        }
        if (organisationPreferenceManager.allowRemoteSignature == false) {
            dayPopupMenu?.menu?.removeItem(R.id.select_sender_mail)
        }

        dayPopupMenu?.setOnMenuItemClickListener { item ->
            when (item.itemId) {
                R.id.menu_comment -> {
                    // staticSection!! and staticDay!! throw if either is missing when the comment
                    // item is chosen.
                    CommentDialog.showDialogComment(
                        childFragmentManager,
                        false,
                        viewModel.staticDay?.comment ?: "",
                        CommentDialog.Companion.CommentType.SECTION,
                        viewModel.staticSection!!.id,
                        viewModel.staticDay!!.dayNumber
                    )
                    true
                }

                R.id.make_call -> {
                    openCall()
                    true
                }

                R.id.select_sender_mail -> {
                    dialogSenderMail()
                    true
                }

                R.id.send_collectif_link -> {
                    openCollectiveLink()
                    true
                }

                R.id.recap_signature -> {
                    RecapSignatureActivity.startRecapSignatureActivity(context)
                    true
                }

                R.id.add_trainee -> {
                    ActionDataTraineeDialog.openDialog(
                        childFragmentManager,
                        viewModel.staticSection?.id ?: -1,
                        null,
                        ActionDataTraineeDialog.Companion.ACTION_TYPE.CREATE
                    )
                    true
                }

                // Reopens the full signature screen; its result comes back through resultLauncher
                // like a fresh start.
                R.id.return_emarger -> {
                    viewModel.startEmarger(
                        requireContext(),
                        EmargerViewModel.Companion.EmargMode.EMARGER,
                        resultLauncher
                    )
                    true
                }

                R.id.select_sender_survey -> {
                    // Needs isConnected() to return 2; nothing opens when either the day or the
                    // context is null, and every branch still reports the click as handled.
                    if (connectionLiveData.isConnected() == 2) {
                        viewModel.staticDay?.let { day ->
                            context?.let {
                                SurveyActivity.startSurveyActivity(
                                    it,
                                    day.sectionId,
                                    viewModel.staticCurrentSequence,
                                    day.dayNumber
                                )
                            }
                        }
                    } else {
                        DialogTools.showErrorOfflineAction(context)
                    }
                    true
                }

                else -> false
            }
        }
    }

    /**
     * Shows a generic error dialog instead of the call dialog when no day is loaded.
     */
    private fun openCall() {
        if (viewModel.staticDay != null) {
            CallerDialog.showDialog(childFragmentManager)
        } else {
            DialogTools.showDialogErrorUncknow(context)
        }
    }

    private fun openCollectiveLink() {
        if (viewModel.staticDay != null) {
            // The dialog receives the loaded day's id together with the current sequence.
            CollectiveLinkDialog.showCollectiveLinkDialog(
                childFragmentManager,
                viewModel.staticDay!!.id,
                viewModel.staticCurrentSequence
            )
        } else {
            DialogTools.showDialogErrorUncknow(context)
        }
    }

    /**
     * Sets up the shared remote signature view model before showing the dialog, which reads those
     * parameters.
     */
    private fun dialogSenderMail() {
        if (connectionLiveData.isConnected() == 2) {
            // The !! operators throw if staticDay or its fields are null; unlike openCall, there
            // is no fallback dialog here.
            selectRemoteSignatureViewModel.initParam(
                viewModel.staticDay?.dayNumber!!,
                viewModel.staticCurrentSequence,
                viewModel.staticDay?.sectionId!!
            )
            EmailSignatureDialog.showDialog(childFragmentManager)
        } else {
            context?.let {
                DialogTools.showErrorOfflineAction(it)
            }
        }
    }

}
