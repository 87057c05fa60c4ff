/*
 * Lets a trainee record attendance with two buttons: presence runs the view model's verification
 * check, and absence patches the status to absent and then posts SUCCESS. Both handlers show the
 * shared progress bar while their request runs. Each handler keeps its subscription in
 * disposableList under its own key, replacing the previous one. On failure, the exception is
 * stored in viewModel.lastException before ERROR is posted, so whatever reacts to ERROR can read
 * it.
 */
package fr.dallavan.bienvenueformation.ui.signTrainee

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import fr.dallavan.bienvenueformation.databinding.EmargeTraineeFragmentBinding
import fr.dallavan.bienvenueformation.model.enums.AttendanceStatusEnum
import fr.dallavan.bienvenueformation.ui.base.BaseFragment
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.kotlin.subscribeBy
import org.koin.android.ext.android.inject

class EmargTraineeFragment : BaseFragment()
{
    val viewModel: SignTraineeViewModel by inject()
    /**
     * Assigned in onCreateView; reading it before that throws, so the listeners set in
     * onViewCreated rely on that order.
     */
    lateinit var binding: EmargeTraineeFragmentBinding

    companion object
    {
        const val TAG = "EmargTraineeFragment"
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View
    {
        binding = EmargeTraineeFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?)
    {
        super.onViewCreated(view, savedInstanceState)
        // Hidden until a button starts a request; every completion or error path hides it again.
        binding.progressBar.visibility = View.GONE
        binding.bPresence.setOnClickListener {

            binding.progressBar.visibility = View.VISIBLE
            // Disposing the earlier subscription under this key means a repeated tap cancels the
            // pending check instead of running two at once.
            disposableList["checkVerificationMode"]?.dispose()

            // Results are observed on the main thread because the callbacks touch views.
            disposableList["checkVerificationMode"] = viewModel.checkVerificationMode()
                .observeOn(AndroidSchedulers.mainThread()).subscribeBy(
                    onError = {
                        binding.progressBar.visibility = View.GONE
                        viewModel.lastException = it
                        viewModel.status.postValue(SignTraineeViewModel.Companion.SignTraineeStatus.ERROR)
                    },
                    onComplete = {
                        // checkVerificationMode has posted the next step: signing, geolocation or a warning.
                        binding.progressBar.visibility = View.GONE
                    })

        }
        binding.bAbs.setOnClickListener {
            binding.progressBar.visibility = View.VISIBLE
            disposableList["patchStatus"]?.dispose()
            // Unlike the presence path, completion here posts SUCCESS itself rather than leaving
            // the next step to the view model.
            disposableList["patchStatus"] =
                viewModel.patchStatusRx(AttendanceStatusEnum.ATTENDANCE_ABSENT.value)
                    .observeOn(AndroidSchedulers.mainThread()).subscribeBy(
                        onError = {
                            binding.progressBar.visibility = View.GONE
                            viewModel.lastException = it
                            viewModel.status.postValue(SignTraineeViewModel.Companion.SignTraineeStatus.ERROR)
                        },
                        onComplete = {
                            binding.progressBar.visibility = View.GONE
                            viewModel.status.postValue(SignTraineeViewModel.Companion.SignTraineeStatus.SUCCESS)
                        })
        }

    }

}
