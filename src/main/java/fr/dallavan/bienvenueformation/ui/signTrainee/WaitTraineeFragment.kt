/*
 * Shows a trainee waiting screen whose refresh button stays locked behind a circular countdown,
 * and which reloads attendance data through the view model when the button is pressed.
 * onViewCreated fills the screen and starts the countdown through updateData, then runs a first
 * refreshData. Each successful refresh calls updateData again, so the countdown restarts from
 * zero. The countdown's position is kept in progressCurrent so that onResume can restart it where
 * it stopped. Refresh failures are passed to the view model as lastException plus an ERROR status
 * rather than shown here.
 */
package fr.dallavan.bienvenueformation.ui.signTrainee

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import fr.dallavan.bienvenueformation.R
import fr.dallavan.bienvenueformation.databinding.WaitTraineeFragmentBinding
import fr.dallavan.bienvenueformation.ui.base.BaseFragment
import fr.dallavan.bienvenueformation.utils.toStringWitchSeconde
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.kotlin.subscribeBy
import org.koin.android.ext.android.getKoinScope

class WaitTraineeFragment : BaseFragment() {
    /**
     * Resolved lazily from the fragment's Koin scope on first access.
     */
    private val viewModel : SignTraineeViewModel by lazy { getKoinScope().get() }
    private lateinit var binding : WaitTraineeFragmentBinding
    private var handlerProgress : Handler? = null
    /**
     * Next progress value the countdown will show, in the same units as WAIT_TIME; -1 means no
     * countdown is pending, and onResume uses this to decide whether to restart it.
     */
    private var progressCurrent = -1
    private var handlerRefresh : Handler? = null
    private var disposable : Disposable? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = WaitTraineeFragmentBinding.inflate(
            inflater,
            container,
            false
        )
        return binding.root
    }



    // OVERRIDE PUBLICS --------------------------------------------------------------------------

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.bWait.setOnClickListener { refreshData() }
        // updateData must run first because it creates handlerProgress, and refreshData returns at
        // once while that is null.
        updateData()
        refreshData()
    }

    override fun onPause() {
        super.onPause()
        handlerProgress?.removeMessages(0)
        handlerRefresh?.removeMessages(0)
        disposable?.dispose()
    }

    override fun onResume() {
        super.onResume()
        // Resumes from the saved step rather than from zero, so a countdown stopped at 4000
        // continues with 4000, 5000 and so on up to WAIT_TIME.
        if ( progressCurrent >= 0){
            updateCircularProgressIndicator(WAIT_TIME, progressCurrent)
        }
    }


    // PRIVATES ----------------------------------------------------------------------------------

    private fun viewLoading( loading : Boolean){
        if ( loading){
            binding.progressBar.visibility = View.VISIBLE
            binding.pRefresh.visibility = View.INVISIBLE
            binding.bWait.visibility = View.INVISIBLE
            binding.tMessage.visibility = View.INVISIBLE
        }else{
            binding.tMessage.visibility = View.VISIBLE
            binding.progressBar.visibility = View.GONE
            binding.pRefresh.visibility = View.VISIBLE
            binding.bWait.visibility = View.VISIBLE
        }
    }

    private fun updateData(){
        viewModel.checkEmargementMode()
        binding.pRefresh.max = WAIT_TIME
        // Restarts the countdown from zero, which disables the button again on its first tick.
        updateCircularProgressIndicator(WAIT_TIME,0)
        binding.tDateSection.text = "${viewModel.currentTraineeAttendance?.startAt?.toStringWitchSeconde()}" +
                " - ${viewModel.currentTraineeAttendance?.endAt?.toStringWitchSeconde()}"
        // Shows the view model's last warning when one is set, otherwise the default waiting text.
        binding.tMessage.setText(viewModel.lastWarningStringId?:R.string.trainee_wait_presence)
    }



    // Advances the progress indicator by one second per tick and keeps the button disabled until it is full
    private fun updateCircularProgressIndicator(max : Int, current : Int){
        // A new handler is created on each tick, once the previous one's pending tick is removed.
        handlerProgress?.removeCallbacksAndMessages(null)
        progressCurrent = current
        handlerProgress = Handler(Looper.getMainLooper())
        handlerProgress?.postDelayed( {
            // With max 10000, the ticks show 0, 1000 up to 9000, and the tick carrying 10000 takes
            // the else branch about eleven seconds after the start.
            if ( current < max){
                binding.bWait.isEnabled = false
                binding.pRefresh.setProgressCompat(current,true)
                updateCircularProgressIndicator( max, current + 1000)
            }else{
                // Marks that there is nothing left for onResume to restart.
                progressCurrent = -1
                binding.bWait.isEnabled = true
            }
        } ,1000)
    }

    private fun refreshData(){
        if ( handlerProgress == null){
            return
        }
        viewLoading(true)
        disposableList["refreshData"]?.dispose()
        // Disposing the previous subscription under the same key means a repeated click does not
        // leave an older refresh's callbacks running. Results are observed on the main thread
        // because both callbacks touch views. On completion the screen is reloaded and the
        // countdown restarted; on error the exception is stored and ERROR is posted to the view
        // model's status.
        disposableList["refreshData"] = viewModel.refreshDataRx()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onComplete = {
                    updateData()
                    viewLoading(false)
                },
                onError = {
                    viewModel.lastException = it
                    viewModel.status.postValue( SignTraineeViewModel.Companion.SignTraineeStatus.ERROR)
                    viewLoading(false)
                }
            )
    }

    companion object{
        const val TAG = "WaitTraineeFragment"
        /**
         * Countdown length in progress units; with 1000 added on each one-second tick, this gives
         * ten steps.
         */
        const val WAIT_TIME = 10000
    }

}
