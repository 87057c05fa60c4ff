/*
 * Shows a QR code for trainer login and waits for a realtime signal that it was scanned. On view
 * creation, on reload, or when the channel reports "Token expired", initQr fetches QR data from
 * the view model, draws it, and opens an Ably connection on the channel that data names. A "ready"
 * message stops listening, switches to the loading state, and sends the QR's "t" field with the
 * secret validation token for validation, whose result goes to the view model's status. The Ably
 * connection and the Rx subscriptions in disposableList are shared state, replaced on each retry;
 * the connection is closed when the view is destroyed.
 */
package fr.dallavan.bienvenueformation.ui.login

import android.graphics.Bitmap
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.navigation.fragment.findNavController

import fr.dallavan.bienvenueformation.R
import fr.dallavan.bienvenueformation.databinding.FragmentLoginTrainerQrBinding
import fr.dallavan.bienvenueformation.ui.base.ConnectivityLiveData

import io.ably.lib.realtime.AblyRealtime
import io.ably.lib.realtime.ChannelBase
import io.ably.lib.types.Message
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.kotlin.subscribeBy

import net.glxn.qrgen.android.QRCode

import org.json.JSONObject
import org.koin.android.ext.android.inject

class LoginTrainerQRFragment : BaseLoginTrainerFragment() {

    private val connectivity: ConnectivityLiveData by inject()
    lateinit var binding: FragmentLoginTrainerQrBinding
    private var ablyRealtime: AblyRealtime? = null

    /**
     * The other login methods navigate away; the QR choice and any other value do nothing, since
     * this screen already shows it.
     */
    override fun onFragmentMenuChange(targetView: LoginTrainerViewModel.Companion.LoginMethode) {
        when (targetView) {
            LoginTrainerViewModel.Companion.LoginMethode.BASE_CODE -> findNavController()
                .navigate(R.id.action_loginTrainerQRFragment_to_loginTrainerBaseFragment)
            LoginTrainerViewModel.Companion.LoginMethode.PASSWORD -> findNavController()
                .navigate(R.id.action_loginTrainerQRFragment_to_loginTrainerPasswordFragment)
            else -> {}
        }
    }

    /**
     * When loading is true, the progress bar and reload button show and the QR image is hidden;
     * false does the reverse.
     */
    override fun onViewLoading(loading: Boolean) {
        if (loading) {
            binding.progressBar.visibility = View.VISIBLE
            binding.bReload.visibility = View.VISIBLE
            binding.iQr.visibility = View.GONE
        } else {
            binding.progressBar.visibility = View.GONE
            binding.bReload.visibility = View.GONE
            binding.iQr.visibility = View.VISIBLE
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentLoginTrainerQrBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initBaseElement(LoginTrainerViewModel.Companion.LoginMethode.QR)
        initQr()
        binding.bReload.setOnClickListener {
            initQr()
        }
    }

    /**
     * Closing here ends the realtime connection along with the view, so no message listener
     * outlives the binding it writes to.
     */
    override fun onDestroyView() {
        ablyRealtime?.close()
        ablyRealtime = null
        super.onDestroyView()
    }

    private fun initQr() {
        // Unless isConnected() returns 2, the method returns at once and leaves the current views
        // as they are.
        if (connectivity.isConnected() != 2) {return}
        // The previous request is disposed first, so a reload replaces a pending QR fetch rather
        // than adding a second one.
        disposableList["connectionWitchQrCodeRx"]?.dispose()
        disposableList["connectionWitchQrCodeRx"] = viewModel.connectionWitchQrCodeRx().observeOn(AndroidSchedulers.mainThread()).subscribeBy(
            onError = {
                onViewLoading(false)
                viewModel.lastError = it
                viewModel.status.value = LoginTrainerViewModel.Companion.LoginStatus.ERROR
            }, onSuccess = { loginQr ->
                if (isVisible) {
                    binding.iQr.visibility = View.VISIBLE
                    onViewLoading(false)

                    // Any earlier connection is closed before a new one opens, so a reload or an
                    // expired token leaves only one live subscription.
                    ablyRealtime?.close()
                    val realtime = AblyRealtime(loginQr.ablyToken)
                    ablyRealtime = realtime
                    realtime.channels.get(loginQr.ablyChannelName)?.let { channel ->
                        channel.subscribe(object : ChannelBase.MessageListener {
                            override fun onMessage(messages: Message?) {
                                if (messages?.data == "ready") {
                                    // off() removes this channel's listeners, so a repeated
                                    // "ready" cannot start a second validation.
                                    channel.off()
                                    // The listener may run off the main thread, so view changes go
                                    // through runOnUiThread.
                                    activity?.runOnUiThread {
                                        onViewLoading(true)
                                        binding.iQr.visibility = View.INVISIBLE
                                    }
                                    // qrContent is parsed as JSON. Its "t" value is sent to
                                    // qrLoginValidate, which sets the status to END on completion,
                                    // or to ERROR with lastError set on failure.
                                    val jsonObject = JSONObject(loginQr.qrContent ?: "")

                                    disposableList["qrLoginValidate"]?.dispose()
                                    disposableList["qrLoginValidate"] = viewModel.qrLoginValidate(
                                        jsonObject.getString("t"), loginQr.secretValidationToken ?: "").observeOn(AndroidSchedulers.mainThread()).subscribeBy(
                                        onError = {
                                            viewModel.lastError = it
                                            viewModel.status.value = LoginTrainerViewModel.Companion.LoginStatus.ERROR
                                        },
                                        onComplete = {
                                            viewModel.status.value = LoginTrainerViewModel.Companion.LoginStatus.END
                                        }
                                    )
                                } else if (messages?.data == "Token expired") {
                                    // An expired token restarts the whole fetch, which gives a new
                                    // QR code and a new connection.
                                    initQr()
                                }
                            }
                        })
                    }
                    // Each side is 1000 dp converted to pixels; at a display density of 2.0 this
                    // gives a 2000 by 2000 bitmap.
                    val myBitmap:Bitmap = QRCode.from(loginQr.qrContent)
                        .withSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1000f, resources.displayMetrics).toInt(),TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1000f, resources.displayMetrics).toInt()).bitmap()
                    binding.iQr.setImageBitmap(myBitmap)
                }
            }
        )
    }

}
