/*
 * Shows one trainee absence, taken from the hosting MainActivityTrainee, and lets the trainee
 * justify it with a reason, a note and an optional proof document before sending it through
 * TraineeManageAbsViewModel. The proof comes from the camera, the gallery or a file picker. Each
 * path first checks its permission, then starts an activity through a result launcher whose
 * callback stores the content as Base64 in tmpFileBase64. Tapping confirm reads that field with
 * the spinner and note values and calls sendAbs. Rx subscriptions are kept by key in
 * disposableList so that a new request cancels the old one, and all of them are disposed in
 * onDestroy.
 */
package fr.dallavan.bienvenueformation.ui.traineeManageAbs

import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import fr.dallavan.bienvenueformation.R
import fr.dallavan.bienvenueformation.databinding.TraineeAbsDetailFragmentBinding
import fr.dallavan.bienvenueformation.model.enums.JustificationStatusEnum
import fr.dallavan.bienvenueformation.model.enums.JustificationStatusTools
import fr.dallavan.bienvenueformation.ui.main.MainActivityTrainee
import fr.dallavan.bienvenueformation.utils.DialogTools
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.kotlin.subscribeBy
import org.koin.android.ext.android.inject
import timber.log.Timber
import java.io.BufferedInputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileDescriptor
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.IOException
import java.io.InputStream
import java.util.UUID

class TraineeAbsDetailFragment : Fragment() {

    companion object {
        /**
         * Tag string for this fragment; nothing in this class reads it.
         */
        const val TAG = "TraineeAbsDetailFragment"
    }

    /**
     * Set in onCreateView, so reading it before the view exists throws an uninitialized-property
     * exception.
     */
    lateinit var binding: TraineeAbsDetailFragmentBinding

    /**
     * Launcher for the camera capture; its callback reads the photo from outputFileUri rather than
     * from the result intent.
     */
    private var resultLauncherCamera: ActivityResultLauncher<Intent>? = null
    private var resultLauncherImage: ActivityResultLauncher<Intent>? = null
    private var resultLauncherFile: ActivityResultLauncher<Intent>? = null
    /**
     * Base64 of the currently chosen proof; null means no new proof, and it is sent as null on
     * confirm.
     */
    private var tmpFileBase64:String? = null
    private val viewModel: TraineeManageAbsViewModel by inject()

    /**
     * Subscriptions keyed by request name: a new request under the same key disposes the old one,
     * and onDestroy disposes all entries.
     */
    private val disposableList : MutableMap<String, Disposable> = mutableMapOf()
    /**
     * Content URI of the camera target file, set in openCamera before launching and read back in
     * the camera result callback.
     */
    private var outputFileUri: Uri? = null

    private var permissionCameraLauncher: ActivityResultLauncher<String>? = null

    private var permissionDocLauncher: ActivityResultLauncher<String>? = null

    /**
     * The permission launchers are registered here, before the fragment starts, because
     * registration has to happen before the STARTED state.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // On grant, selectImage reopens the source chooser, so the user picks the source again
        // instead of the request resuming automatically.
        permissionDocLauncher = registerForActivityResult(
            ActivityResultContracts.RequestPermission(),
        ) { isGranted ->
            if (isGranted) {
                // La permission a été accordée, vous pouvez maintenant accéder aux fichiers.
                selectImage()
            } else {
                // La permission a été refusée, affichez une explication à l'utilisateur.
                DialogTools.showDialog(context,
                    R.string.error_title_autoristaion,
                    R.string.error_autoristaion,
                    true,
                    {
                        openAutorisationScreen()
                    },
                    {})
            }
        }
        // Same grant and deny handling as the storage launcher, but for the camera permission.
        permissionCameraLauncher = registerForActivityResult(
            ActivityResultContracts.RequestPermission(),
        ) { isGranted ->
            if (isGranted) {
                // La permission a été accordée, vous pouvez maintenant accéder à la caméra.
                selectImage()
            } else {
                // La permission a été refusée, affichez une explication à l'utilisateur.
                DialogTools.showDialog(context,
                    R.string.error_title_autoristaion,
                    R.string.error_autoristaion,
                    true,
                    {
                        openAutorisationScreen()
                    },
                    {})
            }
        }
    }

    /**
     * Opens the system settings page for this app, identified by a package URI, so a denied
     * permission can be granted there by hand.
     */
    fun openAutorisationScreen(){
        val intent = Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        val uri = Uri.fromParts("package", requireContext().applicationContext.packageName, null)
        intent.data = uri
        startActivity(intent)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = TraineeAbsDetailFragmentBinding.inflate(inflater,container,false)
        return binding.root
    }

    /**
     * Fills the view from the absence selected in the activity, wires the buttons and registers
     * the three result launchers.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val currentTraineeAbsUI = (activity as MainActivityTrainee).currentTraineeAbsUI
        // With no selected absence there is nothing to show, so the fragment returns to the list
        // and skips all binding.
        if(currentTraineeAbsUI == null){
            (activity as MainActivityTrainee).backToList()
            return
        }
        binding.tDate.text = getString(R.string.abs_detail_title,
            currentTraineeAbsUI.sectionStartDateString,
            currentTraineeAbsUI.sectionEndDateString
        )
        binding.tSectionTitle.text = currentTraineeAbsUI.sectionTitle
        // A missing status is passed on as an empty string so that backValueToEnum always receives
        // a value.
        val statusEnum = currentTraineeAbsUI.traineeAbs?.selfJustificationStatus ?: ""
        binding.tStatus.text = getString(
            R.string.abs_detail_current_status,
            getString(JustificationStatusTools.backValueToEnum(statusEnum).translate)
        )
        disposableList["getRaisonFromOrganisation"]?.dispose()
        // Loads the organisation's reasons into the spinner; an error dialog sends the user back
        // to the list when dismissed.
        disposableList["getRaisonFromOrganisation"] = viewModel.getRaisonFromOrganisation(currentTraineeAbsUI.traineeAbs)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy (onSuccess = { raisonFromOrganisation ->
                val adapter: ArrayAdapter<String> = ArrayAdapter<String>(
                    requireContext(), android.R.layout.simple_spinner_dropdown_item,
                    raisonFromOrganisation.map { it ?: "" }
                )
                val selectElement = raisonFromOrganisation.firstOrNull { it == currentTraineeAbsUI.traineeAbs?.absenceReason }
                binding.sRaison.adapter = adapter
                if(selectElement != null){
                    binding.sRaison.setSelection(raisonFromOrganisation.indexOf(selectElement),false)
                }
            }

            ,
                onError = {
                    DialogTools.showDialogError(requireContext(), it){
                        backToList()
                    }
                })

        val metext = currentTraineeAbsUI.traineeAbs?.selfJustificationNote
        // The saved note is written only when non-empty, so the hint stays visible for a blank
        // note.
        if(metext.isNullOrEmpty().not())
            binding.eNote.setText(metext)

        // The button label depends on whether a proof name already exists (null or empty means
        // none).
        if(currentTraineeAbsUI.traineeAbs?.proofFileName.isNullOrEmpty()){
            binding.bFile.setText(R.string.abs_detail_submit_file)
        }else{
            binding.bFile.setText(R.string.abs_detail_update_file)
        }

        binding.bFile.setOnClickListener {
            selectImage()
        }
        // The name row is shown for any non-null proof name, so an empty name still shows the row
        // with a blank label.
        if(currentTraineeAbsUI.traineeAbs?.proofFileName != null){
            binding.tFile.text = currentTraineeAbsUI.traineeAbs?.proofFileName?:""
            binding.tFile.visibility = View.VISIBLE
            binding.iFile.visibility = View.VISIBLE
        }else{
            binding.tFile.visibility = View.GONE
            binding.iFile.visibility = View.GONE
        }
        // Sending is offered only while the absence is in the NOT_JUSTIFY status; for any other
        // status the confirm button stays hidden.
        if(JustificationStatusTools.backValueToEnum(statusEnum) == JustificationStatusEnum.NOT_JUSTIFY){
            binding.bConfirm.visibility = View.VISIBLE
        }else{
            binding.bConfirm.visibility = View.GONE
        }
        binding.bConfirm.setOnClickListener {
            // The button is hidden and the progress shown for the length of the request, which
            // stops a second tap from sending twice.
            binding.bConfirm.visibility = View.INVISIBLE
            binding.pConfirm.visibility = View.VISIBLE
            // Adds the "null;base64," prefix to the proof before sending; with no proof chosen,
            // null is sent instead.
            val file64 = if(tmpFileBase64.isNullOrEmpty().not()){
                "null;base64,$tmpFileBase64"
            }else{null}
            disposableList["sendAbs"]?.dispose()
            // The reason is the spinner's selected item as text and the note defaults to an empty
            // string.
            disposableList["sendAbs"] = viewModel.sendAbs(currentTraineeAbsUI,file64,binding.sRaison.selectedItem.toString(),binding.eNote.text?.toString()?:"")
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(onError = {
                    binding.bConfirm.visibility = View.VISIBLE
                    binding.pConfirm.visibility = View.INVISIBLE
                    DialogTools.showDialogError(context, it)
                }, onComplete = {
                    DialogTools.showBasicDialogSuccess(context, R.string.success, R.string.abs_detail_send_success){
                        binding.bConfirm.visibility = View.VISIBLE
                        binding.pConfirm.visibility = View.INVISIBLE
                        backToList()
                    }
                })
        }
        binding.bCancel.setOnClickListener {
            backToList()
        }
        binding.bBack.setOnClickListener {
            backToList()
        }


        // These launchers are registered in onViewCreated, which still runs before the fragment
        // reaches STARTED.
        resultLauncherCamera = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            if (result.resultCode != Activity.RESULT_OK) {
                // A cancelled capture leaves the existing attachment and labels unchanged.
                return@registerForActivityResult
            }
            outputFileUri?.let {
                try {
                    // Reads the whole captured JPEG file as it was written, with no re-encoding.
                    val base64String = getbase64FromUri(it)
                    if(base64String.isNullOrEmpty().not()) {
                        tmpFileBase64 = base64String
                        binding.bFile.setText(R.string.abs_detail_update_file)
                        binding.tFile.text = getString(R.string.abs_detail_doc)
                        binding.tFile.visibility = View.VISIBLE
                        binding.iFile.visibility = View.VISIBLE
                    }else{
                        DialogTools.showDialogError(context)
                    }
                } catch (e: Exception) {
                    DialogTools.showDialogError(context,e)
                }
            }?:run{
                // Runs only when no target URI was set before the capture returned.
                DialogTools.showDialogError(context,Exception("null uri"))
            }
        }

        // Gallery result: the picked image is decoded to a Bitmap and re-encoded as JPEG, unlike
        // the camera and file paths, which keep the original bytes.
        resultLauncherImage = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                Timber.e(result.toString())
                // There are no request codes
                val data: Intent? = result.data
                data?.data?.let {
                    try {
                    val imageStream: InputStream? =
                        requireActivity().contentResolver.openInputStream(it)
                    // decodeStream returns null for content it cannot decode as an image, which
                    // leads to the generic error dialog below.
                    val selectedImage = BitmapFactory.decodeStream(imageStream)
                    imageStream?.close()
                    if (selectedImage != null) {
                        // This path uses Base64.DEFAULT, which inserts line breaks, while the file
                        // path uses NO_WRAP.
                        tmpFileBase64 = getBase64(selectedImage)
                        binding.bFile.setText(R.string.abs_detail_update_file)
                        binding.tFile.text = getString(R.string.abs_detail_doc)
                        binding.tFile.visibility = View.VISIBLE
                        binding.iFile.visibility = View.VISIBLE
                    }else{
                        DialogTools.showDialogError(context)
                    }
                    } catch (e: Exception) {
                        DialogTools.showDialogError(context,e)
                    }
                }
            }
        }
        // File result: the chosen document's raw bytes are Base64-encoded as they are, whatever
        // their type.
        resultLauncherFile = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                val data: Intent? = result.data
                data?.data?.let {
                    try {
                    val base64String = getbase64FromUri(it)
                    if(base64String.isNullOrEmpty().not()) {
                        tmpFileBase64 = base64String
                        binding.bFile.setText(R.string.abs_detail_update_file)
                        binding.tFile.text = getString(R.string.abs_detail_doc)
                        binding.tFile.visibility = View.VISIBLE
                        binding.iFile.visibility = View.VISIBLE
                    }else{
                        DialogTools.showDialogError(context)
                    }
                    } catch (e: Exception) {
                        DialogTools.showDialogError(context,e)
                    }
                }
            }
        }

        // Removes the attachment: with tmpFileBase64 back to null, confirm sends no proof and the
        // button returns to its submit label.
        binding.iFile.setOnClickListener {
            binding.tFile.text = ""
            binding.tFile.visibility = View.GONE
            binding.iFile.visibility = View.GONE
            tmpFileBase64 = null
            binding.bFile.setText(R.string.abs_detail_submit_file)
        }

    }
    /**
     * Opens the URI read-only as a file descriptor and hands it to encodeFileToBase64Binary; the
     * descriptor is closed only after encoding returns.
     */
    private fun getbase64FromUri(uri: Uri):String?{
        val parcelFileDescriptor = requireActivity().contentResolver.openFileDescriptor(uri, "r")
        val fileDescriptor = parcelFileDescriptor?.fileDescriptor
        // This throws if the resolver returns no descriptor. The camera and file callbacks wrap
        // the call in a try block that shows the error dialog.
        val base64String = encodeFileToBase64Binary(fileDescriptor!!)
        parcelFileDescriptor!!.close()
        return base64String
    }
    @Throws(IOException::class)
    private fun encodeFileToBase64Binary(yourFile: FileDescriptor): String? {
        // The length comes from the descriptor's channel, so a 300-byte file gives a 300-byte
        // buffer and a 400-character result (4 characters for every 3 bytes). An IOException here
        // is outside the try block and reaches the caller.
        val size = FileInputStream(yourFile).channel.size().toInt()
        val bytes = ByteArray(size)
        try {
            val buf = BufferedInputStream(FileInputStream(yourFile))
            // Issues one read into the buffer sized above.
            buf.read(bytes, 0, bytes.size)
            buf.close()
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
            // The open and read failures caught here return null, which the callers turn into an
            // error dialog.
            return null
        } catch (e: IOException) {
            e.printStackTrace()
            return null
        }
        // NO_WRAP gives a single line with no line breaks.
        return Base64.encodeToString(bytes, Base64.NO_WRAP)
    }
    // get bitmap to encoded string
    private fun getBase64(bmp: Bitmap): String? {
        val baos = ByteArrayOutputStream()
        // Quality 100 gives the least JPEG compression, so the output is as large as this format
        // gets for the bitmap.
        bmp.compress(Bitmap.CompressFormat.JPEG, 100, baos)
        val b: ByteArray = baos.toByteArray()
        val encImage: String = Base64.encodeToString(b, Base64.DEFAULT)
        return encImage
    }
    private fun selectImage() {
        // Returns early when the fragment is detached, because requireContext below would throw.
        if (context == null) {
            return
        }
        val items: MutableList<String> = mutableListOf()
        items.add(requireContext().getString(R.string.abs_detail_from_picture))
        items.add(requireContext().getString(R.string.abs_detail_from_gallery))
        items.add(requireContext().getString(R.string.abs_detail_from_file))
        items.add(requireContext().getString(R.string.cancel))

        val builder = AlertDialog.Builder(requireContext())
        builder.setTitle(requireContext().getString(R.string.abs_detail_submit_file))
        // Dispatch compares the tapped label text rather than its position, checking gallery, then
        // file, then camera, then cancel.
        builder.setItems(items.toTypedArray()) { dialog: DialogInterface, item: Int ->
            when {
                items[item] == requireContext().getString(R.string.abs_detail_from_gallery) -> {
                    openGallery()
                }
                items[item] == requireContext().getString(R.string.abs_detail_from_file) -> {
                    openFolder()
                }
                items[item] == requireContext().getString(R.string.abs_detail_from_picture) -> {
                    openCamera()
                }
                items[item] == requireContext().getString(R.string.cancel) -> {
                    dialog.dismiss()
                }
            }
        }
        builder.show()
    }
    private fun openGallery() {
        // Without storage read permission, the request is made and its grant callback reopens the
        // chooser rather than the gallery itself.
        if (ActivityCompat.checkSelfPermission(requireContext(), android.Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            val pickPhotoIntent = Intent()
            pickPhotoIntent.type = "image/*"
            pickPhotoIntent.action = Intent.ACTION_GET_CONTENT
            resultLauncherImage?.launch(pickPhotoIntent)
        }else{
            permissionDocLauncher?.launch(
                android.Manifest.permission.READ_EXTERNAL_STORAGE
            )
        }
    }
    private fun openFolder() {
        if (ActivityCompat.checkSelfPermission(requireContext(), android.Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            val intent = Intent(Intent.ACTION_GET_CONTENT)
            // Accepts any MIME type under application/. CATEGORY_OPENABLE limits the results to
            // items that can be opened as a stream, which getbase64FromUri relies on.
            intent.type = "application/*"
            intent.addCategory(Intent.CATEGORY_OPENABLE)
            resultLauncherFile?.launch(intent);
        }else{
            permissionDocLauncher?.launch(
                android.Manifest.permission.READ_EXTERNAL_STORAGE
            )
        }
    }

    private fun openCamera() {
        if (
            ActivityCompat.checkSelfPermission(requireContext(), android.Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
        ) {
            // A random UUID name gives each capture its own file in the external cache directory.
            val file = File(requireActivity().externalCacheDir, UUID.randomUUID().toString() + ".jpg")
            file.setWritable(true, false)
            file.setReadable(true, false)
            // The file is shared through a FileProvider content URI, using the authority from a
            // string resource, so the camera app can write to it.
            outputFileUri = FileProvider.getUriForFile(requireContext(), getString(R.string.authority_provide), file)
            val captureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            // With EXTRA_OUTPUT set, the camera writes the full-size photo into the file, so the
            // result intent carries no image data.
            captureIntent.putExtra(MediaStore.EXTRA_OUTPUT, outputFileUri)
            resultLauncherCamera?.launch(captureIntent)
        } else {
            permissionCameraLauncher?.launch(android.Manifest.permission.CAMERA)
        }
    }


    /**
     * Assumes the host is MainActivityTrainee; any other activity makes the cast throw.
     */
    fun backToList(){
        (activity as MainActivityTrainee).backToList()
    }

    override fun onDestroy() {
        // Cancels every pending request, so no callback touches the binding after the fragment is
        // gone.
        disposableList.entries.forEach { it.value.dispose() }
        super.onDestroy()

    }
}
