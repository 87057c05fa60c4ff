/*
 * Base class for the screens that show one training day; a phone or tablet subclass is chosen at
 * creation and supplies showPageInfo. It uses a DayViewModel shared with the host activity: once
 * the view exists it loads the day through initData. When that completes it observes the
 * attendance, day and remote-signature LiveData and turns each emission into an Rx update. Every
 * Rx subscription is kept in disposableList under a fixed key, and the previous one is disposed
 * before it is replaced. closeSlot either asks about absentees, opens the closing recap, or closes
 * the slot directly.
 */
package fr.dallavan.bienvenueformation.ui.day

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.PopupMenu
import androidx.fragment.app.FragmentTransaction
import com.bugsnag.android.BreadcrumbType
import com.bugsnag.android.Bugsnag
import fr.dallavan.bienvenueformation.data.UserPreferenceManager
import fr.dallavan.bienvenueformation.ui.absentDialogTrainer.AbsentDialogFragment
import fr.dallavan.bienvenueformation.ui.base.BaseFragment
import fr.dallavan.bienvenueformation.ui.day.endDay.ConfirmCloseActivity
import fr.dallavan.bienvenueformation.utils.BugsnagTools
import fr.dallavan.bienvenueformation.utils.DialogTools
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.kotlin.subscribeBy
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import timber.log.Timber

abstract class DayFragment : BaseFragment() {


    companion object {
        fun newInstance(dayId: Int, isTablet: Boolean): DayFragment {
            val fragment = if (isTablet) {
                DayTabletFragment()
            } else {
                DayPhoneFragment()
            }
            // The id is set as a field, not as fragment arguments, so it lives only in this
            // instance; after recreation it comes back only through onSaveInstanceState.
            fragment.apply { this@apply.dayId = dayId }

            return fragment
        }

        const val TAG = "DayFragment"
        const val SAVE_DAY_ID = "save.day.id"
        const val SAVE_SEQUENCE = "save.sequence"
    }

    protected val viewModel by sharedViewModel<DayViewModel>()
    protected val userPreferenceManager: UserPreferenceManager by inject()

    /**
     * Null until newInstance sets it or a saved state restores it; onViewCreated unwraps it with
     * !!, so a fresh instance built any other way throws there.
     */
    protected var dayId: Int? = null
    abstract fun showPageInfo()

    override fun onSaveInstanceState(outState: Bundle) {
        // The day id is saved as soon as it is known, even before the day has loaded; a restore
        // without it skips loading entirely.
        (dayId ?: viewModel.staticDay?.id)?.let {
            outState.putInt(SAVE_DAY_ID, it)
        }
        // The current sequence is written even when no day id is known.
        outState.putInt(
            SAVE_SEQUENCE,
            viewModel.staticCurrentSequence
        )
        super.onSaveInstanceState(outState)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Clears any loading indicator left on by an earlier view, for example by closeSlot.
        viewModel.loadingDataStatus.postValue(false)
        if (savedInstanceState != null) {
            if (savedInstanceState.containsKey(SAVE_DAY_ID)) {
                dayId = savedInstanceState.getInt(SAVE_DAY_ID)
                loadingData(dayId!!)
            }
        } else {
            // First creation relies on newInstance having set dayId.
            loadingData(dayId!!)
        }
        Timber.tag("debug").i("onViewCreated witch id ${dayId}")
    }

    /***
     * On recherche les données en base et on initialise les variables de DayViewModel
     * dans le cas de réutilisation de cette fonction danc prévoir la libération des abonnement Rx
     */
    private fun loadingData(dayId: Int) {
        // Disposing the previous subscription keeps a reload from leaving two initData streams
        // running.
        disposableList["initData"]?.dispose()
        disposableList["initData"] =
            viewModel.initData(dayId).observeOn(AndroidSchedulers.mainThread()).subscribeBy(
                onError = {
                    DialogTools.showDialogError(context, it) {
                        activity?.onBackPressedDispatcher?.onBackPressed()
                    }
                },
                onComplete = {
                    // On peut alors initialiser les livesData des trainee et trainer
                    initObserver()
                }
            )
    }

    /***
     * on initialise le lancement de requet update Livedata qui viennent d'être initialisé
     */
    private fun initObserver() {
        // The LiveData fields are nullable and are only observed here, after initData completes;
        // observing with viewLifecycleOwner drops the observers when the view is destroyed.
        viewModel.traineeAttendancesLiveData?.observe(viewLifecycleOwner) { list ->
            disposableList["updateTraineeAttendanceRx"]?.dispose()
            disposableList["updateTraineeAttendanceRx"] =
                viewModel.updateTraineeAttendanceRx(list).observeOn(AndroidSchedulers.mainThread())
                    .subscribeBy(
                        onError = {
                            BugsnagTools.logErrorException(it)
                        }
                    )
        }

        viewModel.trainerAttendancesLiveData?.observe(viewLifecycleOwner) { list ->
            disposableList["updateTrainerAttendanceRx"]?.dispose()
            disposableList["updateTrainerAttendanceRx"] =
                viewModel.updateTrainerAttendanceRx(list).observeOn(AndroidSchedulers.mainThread())
                    .subscribeBy(
                        onError = {
                            BugsnagTools.logErrorException(it)
                        }
                    )
        }

        viewModel.dayLiveData?.observe(viewLifecycleOwner) {
            disposableList["updateDayDataRx"]?.dispose()
            disposableList["updateDayDataRx"] =
                viewModel.updateDayDataRx().observeOn(AndroidSchedulers.mainThread())
                    .subscribeBy(
                        onError = {
                            BugsnagTools.logErrorException(it)
                        }
                    )
        }

        // A remote signature change re-runs the trainee update on the current attendance list. It
        // reuses the same key as the observer above, so the two cancel each other's pending
        // update.
        viewModel.remoteSignatureLiveData?.observe(viewLifecycleOwner) { list ->
            list?.let {
                // Skipped until trainee attendances have a value, which also makes the !! below
                // hold.
                if (viewModel.traineeAttendancesLiveData?.value != null) {
                    disposableList["updateTraineeAttendanceRx"]?.dispose()
                    disposableList["updateTraineeAttendanceRx"] =
                        viewModel.updateTraineeAttendanceRx(viewModel.traineeAttendancesLiveData!!.value!!)
                            .observeOn(AndroidSchedulers.mainThread()).subscribeBy(
                                onError = {
                                    BugsnagTools.logErrorException(it)
                                }
                            )
                }
            }

        }


    }


    fun popupMenuShowWithIcon(popupMenu: PopupMenu){
        try {
            // Reads the private mPopup field by reflection and calls setForceShowIcon on it with
            // true.
            val fieldPopup = PopupMenu::class.java.getDeclaredField("mPopup")
            fieldPopup.isAccessible = true
            val mPopup = fieldPopup.get(popupMenu)
            mPopup!!.javaClass.getDeclaredMethod("setForceShowIcon", Boolean::class.javaPrimitiveType).invoke(mPopup, true)
        }catch (e: Exception){
            Bugsnag.leaveBreadcrumb(
                "Exception",
                mapOf(
                    "localisation" to "DayFragment popupMenuShowWithIcon",
                    "Error" to (e.message
                        ?: "")
                ), BreadcrumbType.STATE
            )
            e.printStackTrace()
        } finally {
            popupMenu.show()
        }
    }

    fun closeSlot() {
        // The loading flag goes on here and is turned off again in every branch; in the
        // direct-close branch this happens only when the Rx call errors or completes.
        viewModel.loadingDataStatus.value = true
        // Any absentee, e.g. getNbAbs() returning 1, opens the absence dialog for the current
        // sequence instead of closing.
        if(viewModel.getNbAbs() > 0){
            val ft: FragmentTransaction = parentFragmentManager.beginTransaction()
            AbsentDialogFragment.newInstance(viewModel.staticCurrentSequence).show(ft,"AbsentDialogFragment")
            viewModel.loadingDataStatus.value = false
        } else if (viewModel.isNeedComment()) {
            // Too few present: the closing recap asks for a day comment before it closes the slot.
            viewModel.loadingDataStatus.value = false
            ConfirmCloseActivity.showConfirmCloseActivity(activity)
        } else {
            // Disposing the previous close keeps a second tap from running two closes at once.
            disposableList["close"]?.dispose()
            disposableList["close"] = viewModel.closeSlot().observeOn(AndroidSchedulers.mainThread()).subscribeBy(
                onError = {
                    viewModel.loadingDataStatus.value = false
                    it.printStackTrace()
                    DialogTools.showDialogErrorUncknow(context)
                }, onComplete = {
                    viewModel.loadingDataStatus.value = false
                }
            )
        }
    }
}
