/*
 * Shows a PDF loaded either by document id or by a survey and trainee pair, and lets the user
 * mail, print or share it from a floating menu. The companion starters put the ids into the
 * intent, and onCreate restores them from saved state or intent extras. onPostCreate picks the
 * source, subscribes to the view model and passes the resulting stream to showInputStream, which
 * writes the file that the three share actions read. The share button is made visible only after
 * that file is written. The menu's open flag is shared by the toggle, the open and close
 * animations and the listener that hides the buttons.
 */
package fr.dallavan.bienvenueformation.ui.pdfView

import android.animation.Animator
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.net.Uri
import android.os.Bundle
import android.print.PrintManager
import android.view.View
import androidx.core.content.FileProvider
import fr.dallavan.bienvenueformation.R
import fr.dallavan.bienvenueformation.databinding.PdfViewActivityBinding
import fr.dallavan.bienvenueformation.ui.base.BaseTrainerActivity
import fr.dallavan.bienvenueformation.utils.DialogTools
import fr.dallavan.bienvenueformation.utils.Util
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.schedulers.Schedulers
import java.io.File
import java.io.InputStream
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Holds the source ids and the cached PDF file; onPostCreate treats null or -1 in an id as not
 * supplied.
 */
class PdfViewActivity : BaseTrainerActivity() {
    private val viewModel: PdfViewModel by viewModel()
    /**
     * True between showFABMenu and closeFABMenu; the share toggle reads it, and so does
     * animListener when it decides whether to hide the buttons.
     */
    private var isFABOpen: Boolean = false
    private var docId: Int? = null
    private var surveyId: Int? = null
    private var traineeId: Int? = null
    /**
     * Set by showInputStream; the mail and share actions assert it is non-null, and print checks
     * it first.
     */
    private var file: File? = null
    private lateinit var binding: PdfViewActivityBinding

    companion object {
        const val EXTRA_DOC_ID = "extra.doc_id"
        const val SAVE_DOC_ID = "save.doc_id"
        const val EXTRA_TRAINEE_ID = "extra.trainee_id"
        const val SAVE_TRAINEE_ID = "save.trainee_id"
        const val EXTRA_SURVEY_ID = "extra.survey_id"
        const val SAVE_SURVEY_ID = "save.survey_id"

        /**
         * Only the doc id extra is set, so the survey and trainee ids fall back to -1 and
         * onPostCreate takes the document branch.
         */
        fun startActivity(context: Context, docId: Int) {
            val intent = Intent(context, PdfViewActivity::class.java)
            intent.putExtra(EXTRA_DOC_ID, docId)
            context.startActivity(intent)
        }

        /**
         * No doc id extra is put, so docId becomes -1 and the survey branch runs, which needs both
         * of these ids.
         */
        fun startActivityFromDocSurvey(context: Context, traineeId: Int, surveyId: Int) {
            val intent = Intent(context, PdfViewActivity::class.java)
            intent.putExtra(EXTRA_TRAINEE_ID, traineeId)
            intent.putExtra(EXTRA_SURVEY_ID, surveyId)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = PdfViewActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The null-safe call skips the delete when no external cache directory is available.
        this.externalCacheDir?.delete()
        // With a saved bundle the value is read from it; without one the intent extra is used,
        // defaulting to -1 when missing.
        docId =
            savedInstanceState?.getInt(SAVE_DOC_ID) ?: intent.getIntExtra(EXTRA_DOC_ID, -1)
        surveyId =
            savedInstanceState?.getInt(SAVE_SURVEY_ID) ?: intent.getIntExtra(EXTRA_SURVEY_ID, -1)
        traineeId =
            savedInstanceState?.getInt(SAVE_TRAINEE_ID) ?: intent.getIntExtra(EXTRA_TRAINEE_ID, -1)
    }

    /**
     * Only non-null ids are written, each under its save key, before the base class saves its own
     * state.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        docId?.let {
            outState.putInt(SAVE_DOC_ID, it)
        }
        surveyId?.let {
            outState.putInt(SAVE_SURVEY_ID, it)
        }
        traineeId?.let {
            outState.putInt(SAVE_TRAINEE_ID, it)
        }
        super.onSaveInstanceState(outState)
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        // The spinner stays until a load ends; both error handlers and showInputStream hide it.
        binding.progressBar.visibility = View.VISIBLE
        // The document id wins, and the survey branch runs only when docId is null or -1. Doc 7 is
        // cached as attendenceN7.pdf, and survey 3 with trainee 12 as pdf3_12.pdf. If neither set
        // of ids is valid, no request is made and the spinner stays.
        if ((docId != null) && (docId != -1)) {
            // Any earlier subscription under the same key is disposed before the new one replaces
            // it, so at most one request per key stays active.
            disposableList["getPdfRx"]?.dispose()
            disposableList["getPdfRx"] =
                viewModel.getPdfRx(docId!!)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeBy(
                        onError = {
                            it.printStackTrace()
                            binding.progressBar.visibility = View.GONE
                            DialogTools.showDialogError(this, it)
                        },
                        onSuccess = {
                            showInputStream("attendenceN${docId!!}.pdf", it)
                        }
                    )
        } else if ((surveyId != null) && (surveyId != -1) && (traineeId != null) && (traineeId != -1)) {
            disposableList["getPdfSurveyInputStream"]?.dispose()
            disposableList["getPdfSurveyInputStream"] =
                viewModel.getPdfSurveyInputStream(surveyId!!, traineeId!!)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeBy(
                        onError = {
                            it.printStackTrace()
                            binding.progressBar.visibility = View.GONE
                            DialogTools.showDialogError(this, it)
                        },
                        onSuccess = {
                            showInputStream("pdf${surveyId}_$traineeId.pdf", it)
                        }
                    )
        }
        binding.bBack.setOnClickListener {
            finish()
        }
        // One button toggles the menu open or closed, depending on isFABOpen.
        binding.share.setOnClickListener {
            if (!isFABOpen) {
                showFABMenu()
            } else {
                closeFABMenu()
            }
        }
        binding.shareMail.setOnClickListener {
            // A content URI from the app's FileProvider authority lets other apps read the cached
            // file.
            val uri = FileProvider.getUriForFile(
                applicationContext,
                applicationContext.getString(R.string.authority_provide),
                file!!
            )
            // SENDTO with a mailto URI narrows the resolved activities to mail clients.
            val intent = Intent(
                Intent.ACTION_SENDTO,
                Uri.fromParts(
                    "mailto",
                    "",
                    null
                )
            )
            intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.share_mail_subject, docId))
            intent.putExtra(Intent.EXTRA_STREAM, uri)
            val resInfoList: List<ResolveInfo> =
                packageManager.queryIntentActivities(
                    intent,
                    PackageManager.MATCH_DEFAULT_ONLY
                )
            // Every mail app able to handle the intent needs access to the file
            for (resolveInfo in resInfoList) {
                val packageName: String = resolveInfo.activityInfo.packageName
                grantUriPermission(
                    packageName,
                    uri,
                    Intent.FLAG_GRANT_WRITE_URI_PERMISSION or Intent.FLAG_GRANT_READ_URI_PERMISSION
                )
            }
            startActivity(Intent.createChooser(intent,getString(R.string.share_mail)))
        }
        binding.sharePrint.setOnClickListener {
            if (file != null) {
                (getSystemService(PRINT_SERVICE) as PrintManager).run {
                    print(
                        getString(R.string.app_name) + " " + "pdf print",
                        PrintPdfAdatpter(file!!, getString(R.string.share_mail_subject, docId?:0)),
                        null
                    )
                }
            } else {
                // Without a written file nothing is printed, and a generic error dialog is shown
                // instead.
                DialogTools.showDialogErrorUncknow(this)
            }
        }
        binding.shareShare.setOnClickListener {
            // A generic send with type application/pdf, offered through a chooser to any app that
            // accepts that type.
            Intent().apply {
                action = Intent.ACTION_SEND
                type = "application/pdf"
                putExtra(
                    Intent.EXTRA_STREAM,
                    FileProvider.getUriForFile(
                        applicationContext,
                        applicationContext.getString(R.string.authority_provide),
                        file!!
                    )
                )
            }.also { intent ->
                startActivity(
                    Intent.createChooser(
                        intent,
                        getString(R.string.share_share)
                    )
                )
            }
        }
    }


    /**
     * Each document or survey/trainee pair gets its own file name in the external cache, so
     * different PDFs never overwrite each other. On any failure the progress bar is hidden, an
     * error dialog is shown and the share button stays hidden.
     */
    private fun showInputStream(fileName: String, inputStream: InputStream) {
        try {
            // The file is assigned before the copy, so it stays set even if the copy or the load
            // throws.
            file = File(this.externalCacheDir, fileName)
            Util.copyStreamToFile(inputStream, file!!)
            // Renders the cached file with vertical scrolling and double-tap zoom.
            binding.pdfView.fromFile(file).swipeHorizontal(false).enableDoubletap(true).load()
            binding.progressBar.visibility = View.GONE
            binding.share.visibility = View.VISIBLE
        } catch (e: Exception) {
            e.printStackTrace()
            binding.progressBar.visibility = View.GONE
            DialogTools.showDialogError(this, e)
        }
    }

    private fun showFABMenu() {
        isFABOpen = true
        binding.shareMail.visibility = View.VISIBLE
        binding.sharePrint.visibility = View.VISIBLE
        binding.shareShare.visibility = View.VISIBLE
        // rotationBy adds 180 degrees to the current angle, while closeFABMenu animates back to an
        // absolute 0.
        binding.share.animate().rotationBy(180F)
        // Starts the mail button from the share button's vertical position before it slides.
        binding.shareMail.y = binding.share.y
        // The buttons stack upward, each offset by the heights of those below it plus 100 px. If
        // every button is 56 px high, mail moves to -156, share to -212 and print to -268.
        binding.shareMail.animate().translationY(-(binding.shareMail.height + 100F))
        binding.shareShare.animate()
            .translationY(-(binding.shareMail.height + binding.shareShare.height + 100F))
        binding.sharePrint.animate()
            .translationY(-(binding.shareMail.height + binding.shareShare.height + binding.sharePrint.height + 100F))
            .setListener(null)
    }

    /**
     * Back simply finishes the activity.
     */
    override fun onBackPressed() {
        finish()
    }

    private fun closeFABMenu() {
        isFABOpen = false
        binding.share.animate().rotation(0F)
        binding.shareMail.animate().translationY(0F)
        binding.sharePrint.animate().translationY(0F)
        // Only shareShare's animator carries the listener, so the three buttons are hidden when
        // its slide ends.
        binding.shareShare.animate().translationY(0F).setListener(animListener)
    }

    // Hides the share buttons once the closing animation has finished
    private val animListener = object : Animator.AnimatorListener {
        override fun onAnimationStart(animation: Animator) {
        }

        override fun onAnimationEnd(animation: Animator) {
            // If the menu was reopened before the closing slide ended, isFABOpen is true again and
            // the buttons stay visible.
            if (!isFABOpen) {
                binding.shareMail.visibility = View.INVISIBLE
                binding.sharePrint.visibility = View.INVISIBLE
                binding.shareShare.visibility = View.INVISIBLE
            }
        }

        override fun onAnimationCancel(animation: Animator) {
        }

        override fun onAnimationRepeat(animation: Animator) {
        }

    }
}
