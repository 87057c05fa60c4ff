/*
 * Confirms the closing of a training day. It watches the DayViewModel's attendance-list and
 * day-data statuses and shows a recap of the trainees marked absent in the morning or afternoon,
 * along with the day comment. From here the trainer can add or edit that comment, view the
 * signatures, or confirm. Confirming first asks for a non-empty comment when the view model says
 * one is needed; otherwise it runs closeSlot and finishes once that completes. The attendance load
 * is one RxJava subscription kept in a field, while the close request is stored under a key in the
 * inherited disposableList.
 */
package fr.dallavan.bienvenueformation.ui.day.endDay

import android.app.Activity
import android.app.ActivityOptions
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import fr.dallavan.bienvenueformation.R
import fr.dallavan.bienvenueformation.api.ApiException
import fr.dallavan.bienvenueformation.databinding.DialogConfirmCloseBinding
import fr.dallavan.bienvenueformation.model.enums.AttendanceStatusEnum
import fr.dallavan.bienvenueformation.ui.base.BaseTrainerActivity
import fr.dallavan.bienvenueformation.ui.day.AbsAdapter
import fr.dallavan.bienvenueformation.ui.day.CommentDialog
import fr.dallavan.bienvenueformation.ui.day.DayViewModel
import fr.dallavan.bienvenueformation.utils.DialogTools

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.kotlin.subscribeBy

import org.koin.androidx.viewmodel.ext.android.viewModel

import timber.log.Timber

class ConfirmCloseActivity : BaseTrainerActivity() {
    companion object {
        /**
         * Opens the screen with custom enter animations; a null activity makes this a no-op
         * through the safe call.
         */
        fun showConfirmCloseActivity(activity: Activity?) {
            activity?.startActivity(
                Intent(activity, ConfirmCloseActivity::class.java),
                ActivityOptions.makeCustomAnimation(
                    activity,
                    R.anim.rapport_anim_in,
                    R.anim.enter_fade_out
                ).toBundle()
            )
        }
    }

    lateinit var binding: DialogConfirmCloseBinding
    private val viewModel : DayViewModel by viewModel()
    /**
     * Holds the current attendance subscription, so updateData can dispose the previous one before
     * subscribing again and onDestroy can release it.
     */
    private var disposable: Disposable?= null

    /**
     * Starts empty; updateData replaces its list with the absent trainees.
     */
    private val adapter = AbsAdapter(listOf())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DialogConfirmCloseBinding.inflate(layoutInflater)

        setContentView(binding.root)

        binding.lAbs.layoutManager = LinearLayoutManager(this)
        binding.lAbs.adapter = adapter


        // LOADING hides the recap behind the progress bar, READY reloads it, and any other status
        // leaves the screen as it is.
        viewModel.listAttendanceStatusTrainee.observe(this@ConfirmCloseActivity) {
            when (it) {
                DayViewModel.Companion.ListStatus.LOADING -> {
                    binding.progressBar.visibility = View.VISIBLE
                    binding.groupRecap.visibility = View.INVISIBLE
                }
                DayViewModel.Companion.ListStatus.READY -> {
                    updateData()
                }
                else -> {
                    //Nothing
                }
            }
        }

        // Refreshes the comment button text each time the day's data becomes ready.
        viewModel.dayDataStatus.observe(this) {
            if (it == DayViewModel.Companion.StatusDataDay.READY) {
                val day = viewModel.staticDay
                updateComment(day?.comment)
            }
        }

        binding.bCancel.setOnClickListener {
            finish()
        }

        // The button and the edit icon both open the dialog in optional mode.
        binding.bComment.setOnClickListener {
            showComment(false)
        }
        binding.iUpdateComment.setOnClickListener {
            showComment(false)
        }
        binding.bViewSignature.setOnClickListener {
            RecapSignatureActivity.startRecapSignatureActivity(this)
        }

        binding.bConfirm.setOnClickListener {
            // An empty comment counts as missing, so when a comment is required, both null and ""
            // open the dialog in required mode instead of closing the day.
            if (viewModel.isNeedComment() && (viewModel.staticDay?.comment == null
                        || viewModel.staticDay?.comment?.isEmpty() == true)) {
                showComment(true)
            } else {
                binding.progressBar.visibility = View.VISIBLE
                // Disposing any earlier close subscription before storing the new one keeps only
                // the latest close subscription active after repeated taps.
                disposableList["closeSlot"]?.dispose()

                disposableList["closeSlot"] = viewModel.closeSlot()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeBy(onError = {
                        binding.progressBar.visibility = View.GONE

                        if (it is ApiException) {
                            // API errors keep the screen open and show an error dialog; any other
                            // failure closes the screen, just as success does.
                            DialogTools.showDialogError(this, it)
                        } else {
                            finish()
                        }

                    }, onComplete = {
                        binding.progressBar.visibility = View.GONE
                        finish()
                    })
            }
        }

    }

    private fun updateData() {
        binding.groupRecap.visibility = View.VISIBLE
        binding.progressBar.visibility = View.GONE

        // Without this, every READY event would add another live subscription that writes to the
        // same adapter.
        disposable?.dispose()
        disposable = viewModel.getAttendanceUIRX()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onError = {
                Timber.e(it)
                DialogTools.showDialogError(this, it)
            }, onSuccess = {

                val list = it.filter {
                    // A trainee counts if either half-day is absent; for example, with three
                    // trainees where one is absent only in the afternoon, the list holds 1 entry
                    // and the plural text is built with 1.
                    it.statusMorning == AttendanceStatusEnum.ATTENDANCE_ABSENT.value
                            || it.statusAfternon == AttendanceStatusEnum.ATTENDANCE_ABSENT.value
                }

                adapter.list = list
                adapter.notifyDataSetChanged()

                binding.tNbAbs.text = resources.getQuantityString(R.plurals.nb_absent, list.size, list.size)
            })

        // Re-reads the comment so the button matches the day data at the moment of the reload.
        val day = viewModel.staticDay
        updateComment(day?.comment)
    }

    private fun updateComment(comment: String?) {
        // Both null and "" show the send_error_text label; any other text is inserted into the
        // day_comment format.
        if (comment.isNullOrEmpty()) {
            binding.bComment.text = getString(R.string.send_error_text)
        } else {
            binding.bComment.text = getString(R.string.day_comment, comment)
        }
    }

    /**
     * Requires staticDay and staticSection to be set; a missing comment is passed as "".
     */
    private fun showComment(needComment: Boolean) {
        CommentDialog.showDialogComment(
            supportFragmentManager, needComment, viewModel.staticDay!!.comment ?: "",
            CommentDialog.Companion.CommentType.SECTION, viewModel.staticSection!!.id, viewModel.staticDay!!.dayNumber)
    }

    /**
     * Back does the same as the cancel button and simply finishes.
     */
    override fun onBackPressed() {
        finish()
    }

    override fun onDestroy() {
        disposable?.dispose()
        super.onDestroy()
    }
}
