/*
 * Walks a trainee through optional geolocation help pages, then asks for location permission,
 * takes one network-provider location fix and sends it with a present attendance status. The flow
 * runs from the geolocation button through launchPermissionRequest and the permission result
 * callback to getCurrentLocation (API 30+) or requestSingleUpdate, then to sendLocation and
 * viewModel.patchStatusRx, which posts SIGN or ERROR on viewModel.status. geolocationStrep,
 * isReadStep and the trainee's skip flag decide what updateView shows. Rx subscriptions are kept
 * in disposableList by key, so a repeated call disposes the earlier one first.
 */
package fr.dallavan.bienvenueformation.ui.signTrainee

import android.Manifest
import android.content.Context
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.text.HtmlCompat
import com.bugsnag.android.BreadcrumbType
import com.bugsnag.android.Bugsnag
import fr.dallavan.bienvenueformation.R
import fr.dallavan.bienvenueformation.databinding.GeolocationFargmentBinding
import fr.dallavan.bienvenueformation.databinding.GeolocationInfoIncludeBinding
import fr.dallavan.bienvenueformation.model.enums.AttendanceStatusEnum
import fr.dallavan.bienvenueformation.ui.base.BaseFragment
import fr.dallavan.bienvenueformation.utils.DialogTools
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.kotlin.subscribeBy
import org.koin.android.ext.android.inject
import timber.log.Timber
import java.util.function.Consumer

class GeolocationFragment : BaseFragment() {

    companion object {
        const val TAG = "GeolocationFragment"
    }

    private lateinit var binding: GeolocationFargmentBinding
    /**
     * Help page index: 0 is the main screen with the geolocation button and 1 to 3 are help pages;
     * 4 exists only briefly inside the next-button handler before it is reset to 0.
     */
    private var geolocationStrep = 0
    lateinit var geolocationInfoIncludeBinding : GeolocationInfoIncludeBinding
    /**
     * Set once the user has finished page 3; it lets page 0 show the main screen when the trainee
     * has not opted to skip help, because otherwise updateView moves straight to page 1.
     */
    private var isReadStep = false
    /**
     * Guard used when the checkbox is set back by code after a failed update, so the listener does
     * not send a second update.
     */
    private var isRevertingSkip = false
    private val viewModel: SignTraineeViewModel by inject()

    /**
     * Used by getCurrentLocation, which can deliver null when no fix is found; in that case
     * loading stops and an ERROR status is posted with a synthetic exception for whoever observes
     * viewModel.status.
     */
    private val locationCallback = Consumer<Location> {
        if (it !=null) {
            sendLocation(it)
        } else {
            viewLoading(false)
            viewModel.lastException = Exception("location null")
            viewModel.status.postValue(SignTraineeViewModel.Companion.SignTraineeStatus.ERROR)
        }
    }

    /**
     * Registered as a property initializer, because the activity result API needs registration
     * before the fragment starts. The branches are tested in order: fine location granted fetches
     * a position, coarse only asks the user to retry, and neither only logs.
     */
    private val locationPermissionRequest = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { permissions ->
        when {
            permissions.getOrDefault(Manifest.permission.ACCESS_FINE_LOCATION, false) -> {
                Timber.d("ok ACCESS_FINE_LOCATION")
                viewLoading(true)
                val locationManager = requireActivity().baseContext?.getSystemService(Context.LOCATION_SERVICE) as LocationManager
                // Only the network provider is used; if it is disabled, the dialog offers to open
                // the system location settings.
                if (locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
                    if (Build.VERSION.SDK_INT >= 30) {
                        try {
                            // The null cancellation signal means the request cannot be cancelled,
                            // and the result comes through locationCallback on the main executor.
                            locationManager.getCurrentLocation(
                                LocationManager.NETWORK_PROVIDER,
                                null,
                                requireActivity().mainExecutor,
                                locationCallback
                            )
                        } catch (t : Throwable) {
                            // The failure is recorded in Bugsnag with a breadcrumb holding the
                            // manager's description, then shown to the user.
                            val map = HashMap<String, Any>()
                            viewLoading(false)
                            map.put("test", "GPS_PROVIDER faill")
                            map.put("locationManager", locationManager.toString())
                            Bugsnag.leaveBreadcrumb("data", map, BreadcrumbType.STATE);
                            Bugsnag.notify(t)
                            DialogTools.showDialogError(context, t)

                        }
                    } else {
                        // < 30
                        try {
                            // Below API 30 the deprecated single-update call is used; the null
                            // looper delivers the callback on the calling thread, which is the
                            // main thread here.
                            locationManager.requestSingleUpdate(
                                LocationManager.NETWORK_PROVIDER,
                                {
                                    sendLocation(
                                        it
                                    )
                                },
                                null
                            )
                        } catch (t : Throwable) {
                            val map = HashMap<String, Any>()
                            viewLoading(false)
                            map.put("test", "LocationManager.NETWORK_PROVIDER requestSingleUpdate fail")
                            map.put("locationManager", locationManager.toString())
                            Bugsnag.leaveBreadcrumb("data", map, BreadcrumbType.STATE);
                            Bugsnag.notify(t)
                            DialogTools.showDialogError(context, t)
                        }
                    }
                } else  {
                    viewLoading(false)
                    DialogTools.showDialog(context, R.string.error, R.string.geolocation_error_disabled, true, {
                        startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
                    })
                }
            }
            // Reached when fine location is refused but coarse is granted, such as when an
            // approximate location is chosen; confirming sends the same permission request again.
            permissions.getOrDefault(Manifest.permission.ACCESS_COARSE_LOCATION, false) -> {
                DialogTools.showConfirmOrCancelDialog(context, R.string.error, R.string.geolocation_error_localisation) {
                    launchPermissionRequest()
                }
            }
            else -> {
                // Nothing is shown to the user and loading was never started, so the screen stays
                // as it was.
                Timber.e("fail ACCESS_FINE_LOCATION")
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = GeolocationFargmentBinding.inflate(inflater, container, false)
        // Binds the included help layout from the main binding so its views can be reached
        // directly.
        geolocationInfoIncludeBinding = GeolocationInfoIncludeBinding.bind(binding.icGeoInfo.root)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Shows the starting page before the listeners are attached.
        updateView()
        binding.bInfos.setOnClickListener {
            // The info button always reopens the help at page 1, whatever isReadStep holds.
            geolocationStrep = 1
            updateView()
        }

        binding.bGeolocation.setOnClickListener {
            launchPermissionRequest()
        }

        // Saves the trainee's skip-help choice. On error the checkbox is set back to its previous
        // value, with isRevertingSkip stopping this listener from running again.
        geolocationInfoIncludeBinding.chSkip.setOnCheckedChangeListener { _, b ->
            if (isRevertingSkip) return@setOnCheckedChangeListener
            viewLoading(true)

            (disposableList["updateSkipGeolocationHelpRx"])?.dispose()
            disposableList["updateSkipGeolocationHelpRx"] = viewModel.updateSkipGeolocationHelpRx(b)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                    onError = {
                        viewLoading(false)
                        DialogTools.showDialogError(context, it)
                        isRevertingSkip = true
                        geolocationInfoIncludeBinding.chSkip.isChecked = !b
                        isRevertingSkip = false
                    },
                    onComplete = {
                        viewLoading(false)
                    }
                )
        }

        // Example: on page 3 the step becomes 4 and updateView draws nothing for 4; the second
        // check then resets it to 0 with isReadStep set, and the main screen appears.
        geolocationInfoIncludeBinding.bNext.setOnClickListener {
            if (geolocationStrep <= 3) {
                geolocationStrep++
                updateView()
            }
            if (geolocationStrep == 4) {
                geolocationStrep = 0
                isReadStep = true
                updateView()
            }

        }

    }

    private fun launchPermissionRequest() {
        locationPermissionRequest.launch(
            arrayOf(
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION
            )
        )
    }

    /**
     * True shows the progress bar and hides the geolocation button. False hides the bar and calls
     * updateView, which sets the button's visibility back for the current page.
     */
    private fun viewLoading(boolean: Boolean) {
        if (boolean) {
            binding.progressBar.visibility = View.VISIBLE
            binding.bGeolocation.visibility = View.INVISIBLE
        } else {
            binding.progressBar.visibility = View.GONE
            updateView()
        }
    }

    /**
     * Builds the coordinate string, for example latitude 48.85 and longitude 2.35 give
     * "48.85##2.35", and sends it with the present status.
     */
    private fun sendLocation(location: Location) {
        viewLoading(true)
        // position sent as "latitude##longitude"
        val geo = location.latitude.toString() + "##" + location.longitude.toString()

        Timber.d("ok locationCallback : " + geo)
        (disposableList["patchStatusRx"]) ?.dispose()
        // On completion SIGN is posted. On error the exception is stored in lastException before
        // ERROR is posted, so the observer can read it.
        disposableList["patchStatusRx"] = viewModel.patchStatusRx(AttendanceStatusEnum.ATTENDANCE_PRESENT.value, geo)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = {
                    viewLoading(false)
                    viewModel.lastException = it
                    viewModel.status.postValue(SignTraineeViewModel.Companion.SignTraineeStatus.ERROR)
                          },
                onComplete = {
                    viewLoading(false)
                    viewModel.status.postValue(SignTraineeViewModel.Companion.SignTraineeStatus.SIGN)
                }
            )
    }

    /**
     * Draws the screen from geolocationStrep alone. The blocks are tested in sequence, so page 0
     * can fall through to page 1 in one call: with the skip flag false and isReadStep false, the
     * step is set to 1 and the page 1 block runs.
     */
    fun updateView() {
        // The title stays the same on every page.
        binding.tTitle.setText(R.string.geolocation_step0_title)
        if (geolocationStrep == 0) {
            if (viewModel.currentUserTrainee?.skipGeolocationHelp == true || isReadStep) {
                binding.tTitle.setText(R.string.geolocation_step0_title)
                geolocationInfoIncludeBinding.root.visibility = View.GONE
                binding.bInfos.visibility = View.VISIBLE
                binding.bGeolocation.visibility = View.VISIBLE
            } else  geolocationStrep = 1
        }
        if (geolocationStrep == 1) {
            geolocationInfoIncludeBinding.root.visibility = View.VISIBLE
            geolocationInfoIncludeBinding.tTextContent.setText(R.string.geolocation_step1_text)
            // The page number is passed as a format argument to the step string.
            geolocationInfoIncludeBinding.tPage.text = getString(R.string.geolocation_current_steep, geolocationStrep)
            binding.bInfos.visibility = View.GONE
            binding.bGeolocation.visibility = View.GONE
            geolocationInfoIncludeBinding.bNext.setText(R.string.next)
            geolocationInfoIncludeBinding.chSkip.visibility = View.GONE
        }
        if (geolocationStrep == 2) {
            geolocationInfoIncludeBinding.root.visibility = View.VISIBLE
            geolocationInfoIncludeBinding.tTextContent.text = getString(R.string.geolocation_step2_text)
            geolocationInfoIncludeBinding.tPage.text = getString(R.string.geolocation_current_steep, geolocationStrep)
            binding.bInfos.visibility = View.GONE
            binding.bGeolocation.visibility = View.GONE
            geolocationInfoIncludeBinding.bNext.setText(R.string.next)
            geolocationInfoIncludeBinding.chSkip.visibility = View.GONE
        }
        if (geolocationStrep == 3) {
            geolocationInfoIncludeBinding.root.visibility = View.VISIBLE
            binding.bInfos.visibility = View.GONE
            geolocationInfoIncludeBinding.tPage.text = getString(R.string.geolocation_current_steep, geolocationStrep)
            // Page 3 text is HTML whose links become clickable through LinkMovementMethod; the
            // next button reads confirm and the skip checkbox shows only on this page.
            geolocationInfoIncludeBinding.tTextContent.text = HtmlCompat.fromHtml(getString(R.string.geolocation_step3_text), HtmlCompat.FROM_HTML_MODE_LEGACY)
            geolocationInfoIncludeBinding.tTextContent.movementMethod = LinkMovementMethod.getInstance()
            binding.bGeolocation.visibility = View.GONE
            geolocationInfoIncludeBinding.bNext.setText(R.string.confirm)
            geolocationInfoIncludeBinding.chSkip.visibility = View.VISIBLE
        }
    }
}
