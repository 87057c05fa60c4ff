/*
 * Shows a collective link as text and as a QR bitmap, and offers to share it. The view model
 * exposes a LiveData status that drives which views are visible. buildBitmapFromUrl is subscribed
 * in onViewCreated, and its outcome is posted back to that status. The error text is set in
 * errorId before ERROR is posted, and the observer reads it only then. The QR image can be tapped
 * to open FullScreenQrDialog. The grandparent BaseDialogFragment, if there is one, is asked to
 * resize on view creation and on resume.
 */
package fr.dallavan.bienvenueformation.ui.day.linkShare

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.FileProvider
import androidx.navigation.fragment.findNavController

import fr.dallavan.bienvenueformation.R
import fr.dallavan.bienvenueformation.data.UserPreferenceManager
import fr.dallavan.bienvenueformation.databinding.ShowLinkAndShareFragmentBinding
import fr.dallavan.bienvenueformation.ui.base.BaseDialogFragment
import fr.dallavan.bienvenueformation.ui.base.BaseFragment
import fr.dallavan.bienvenueformation.ui.day.linkShare.ShowLinkAndShareViewModel.StatusLinkAndShare
import fr.dallavan.bienvenueformation.utils.DialogTools
import fr.dallavan.bienvenueformation.utils.Util

import io.reactivex.rxjava3.kotlin.subscribeBy

import java.io.File

import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

import timber.log.Timber

class ShowLinkAndShareFragment : BaseFragment() {

    private lateinit var binding: ShowLinkAndShareFragmentBinding

    val userPreferenceManager: UserPreferenceManager by inject()
    private val viewModel: ShowLinkAndShareViewModel by viewModel()


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ShowLinkAndShareFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Each status value switches the visibility of the progress bar and the error text. Null
        // values are ignored.
        viewModel.status.observe(viewLifecycleOwner) {
            it?.let { status ->
                when (status) {
                    StatusLinkAndShare.LOADING -> {
                        binding.progressBar.visibility = View.VISIBLE
                        binding.tError.visibility = View.VISIBLE
                    }
                    StatusLinkAndShare.ERROR -> {
                        binding.progressBar.visibility = View.GONE
                        binding.tError.visibility = View.VISIBLE
                        // errorId holds a string resource id. When it is null, the previous error
                        // text stays.
                        viewModel.errorId?.let { error -> binding.tError.setText(error) }
                    }
                    StatusLinkAndShare.READY -> {
                        binding.progressBar.visibility = View.GONE
                        binding.tError.visibility = View.GONE
                        binding.tLink.text = viewModel.collectifUrl

                        // The QR view is stretched to the window's decor width. It falls back to
                        // 100 when the activity, window or decor view is null.
                        binding.iQrCode.minimumWidth = activity?.window?.decorView?.width ?: 100

                        // urlToBitmap is filled by buildBitmapFromUrl before READY is posted.
                        binding.iQrCode.setImageBitmap(viewModel.urlToBitmap)
                    }
                }
            }
        }

        binding.bShareShare.setOnClickListener {
            val sendIntent: Intent = Intent().apply {
                action = Intent.ACTION_SEND
                putExtra(Intent.EXTRA_TEXT, viewModel.collectifUrl)
                type = "text/plain"
            }
            // A null chooser title lets the system use its default.
            val shareIntent = Intent.createChooser(sendIntent, null)
            startActivity(shareIntent)
        }

        // Mails the link to the user's own address and BCCs the trainee addresses. The QR bitmap
        // is attached after it is copied to a file in the external cache and exposed through the
        // FileProvider authority. Any exception in this block, including the forced non-null
        // checks on the bitmap, cache dir and copied file, shows a generic error dialog instead.
        binding.shareEmail.setOnClickListener {
            try {
                val i = Intent(Intent.ACTION_SEND)
                i.data = Uri.parse("mailto:")
                i.type = "image/*"
                i.putExtra(Intent.EXTRA_EMAIL, arrayOf(userPreferenceManager.email))
                i.putExtra(
                    Intent.EXTRA_BCC,
                    viewModel.shareTraineeMail.toTypedArray()
                )
                i.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.collectif_link_action))
                i.putExtra(Intent.EXTRA_TEXT, "Lien : ${viewModel.collectifUrl}")
                i.putExtra(
                    Intent.EXTRA_STREAM,
                    FileProvider.getUriForFile(
                        requireContext(),
                        requireContext().getString(R.string.authority_provide),
                        File(
                            Util.copyBitmapToFile(viewModel.urlToBitmap!!, requireActivity().externalCacheDir!!)!!.toURI()
                        )
                    )
                )

                startActivity(i)
            } catch (e: Exception) {
                DialogTools.showDialogErrorUncknow(context)
                e.printStackTrace()
            }
        }

        binding.bBack.setOnClickListener {
            findNavController().popBackStack()
        }


        // Disposes any earlier subscription stored under this key, so that rebuilding the view
        // does not leave two builds running.
        if (disposableList["buildBitmapFromUrl"] != null) {
            disposableList["buildBitmapFromUrl"]?.dispose()
        }
        // postValue is used so the result can be delivered from a non-main thread. On error, the
        // unknown-error message is set before ERROR is posted, so the observer finds it.
        disposableList["buildBitmapFromUrl"] = viewModel.buildBitmapFromUrl()
            .subscribeBy(
                onError = {
                    Timber.e(it)
                    viewModel.errorId = R.string.error_unknown
                    viewModel.status.postValue(StatusLinkAndShare.ERROR)
                },
                onComplete = {
                    viewModel.status.postValue(StatusLinkAndShare.READY)
                }
            )


        // A tap does nothing until the bitmap exists. The dialog is shown with the parent fragment
        // manager.
        binding.iQrCode.setOnClickListener {
            viewModel.urlToBitmap?.let { it1 ->
                FullScreenQrDialog.showFullScreenQrDialog(parentFragmentManager, it1)
            }
        }

        (parentFragment?.parentFragment as BaseDialogFragment?)?.resizeDialog()
    }

    /**
     * The resize is repeated on resume, so the enclosing dialog is sized again when the screen
     * returns.
     */
    override fun onResume() {
        super.onResume()
        (parentFragment?.parentFragment as BaseDialogFragment?)?.resizeDialog()
    }
}
