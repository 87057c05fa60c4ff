/*
 * Shows the existing comments of a section in a list and lets the user post a new comment, either
 * for a section on a given day or for one trainee's attendance. Callers open it through
 * showDialogComment, which checks the ids the chosen type needs, copies them into the public
 * fields and shows the dialog. onSaveInstanceState and onCreate carry those fields across
 * recreation. onViewCreated loads the list and prefills the text through the shared
 * CommentViewModel, then wires confirm to post the text and dismiss on completion. Each Rx
 * subscription is stored in disposableList under a key, and the previous one under that key is
 * disposed first.
 */
package fr.dallavan.bienvenueformation.ui.day

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import fr.dallavan.bienvenueformation.R
import fr.dallavan.bienvenueformation.databinding.DialogCommentBinding
import fr.dallavan.bienvenueformation.ui.base.BaseDialogFragment
import fr.dallavan.bienvenueformation.utils.DialogTools

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.kotlin.subscribeBy

import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class CommentDialog: BaseDialogFragment() {

    lateinit var binding: DialogCommentBinding

    /**
     * These fields are filled by showDialogComment before show() and restored in onCreate. Confirm
     * unwraps dayNumber, and for TRAINEE also traineeAttendanceId, with !!, so they must be
     * non-null by the time the button is pressed.
     */
    var needComment: Boolean = false
    var currentComment: String? = null
    var type: CommentType = CommentType.SECTION
    var sectionId: Int? = null
    var dayNumber: Int? = null
    var traineeAttendanceId: Int? = null

    /**
     * Koin's sharedViewModel resolves the view model from the hosting activity, so this instance
     * is shared with that activity rather than scoped to the dialog.
     */
    private val viewModel: CommentViewModel by sharedViewModel()

    /**
     * Starts empty; its list is replaced only when the comment load succeeds.
     */
    private var adapter: CommentAdapter = CommentAdapter(emptyList())


    companion object{
        enum class CommentType{
            TRAINEE,
            SECTION
        }
        const val TAG = "CommentDialog"
        fun showDialogComment(fm: FragmentManager,
                              needComment: Boolean,
                              currentComment: String,
                              type : CommentType,
                              sectionId: Int? = null,
                              currentDayNumber: Int? = null,
                              traineeAttendanceId: Int? = null) {

            // Missing ids make the function return silently without showing anything. For example,
            // a SECTION call with currentDayNumber null opens no dialog and reports no error, and
            // a TRAINEE call needs all three ids.
            when(type){
                CommentType.TRAINEE -> { traineeAttendanceId ?: return;sectionId ?: return;currentDayNumber ?: return }
                CommentType.SECTION -> { sectionId ?: return;currentDayNumber ?: return }
            }

            val dialog = CommentDialog()
            dialog.needComment = needComment
            dialog.currentComment = currentComment
            dialog.type = type
            dialog.sectionId = sectionId
            dialog.dayNumber = currentDayNumber
            dialog.traineeAttendanceId = traineeAttendanceId

            dialog.show(fm, TAG)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only runs on recreation. Null ids were saved by omitting their key, so containsKey tells
        // null apart from a stored 0. If the type string is absent, type keeps its current value.
        savedInstanceState?.let {
            needComment = it.getBoolean("needComment")
            currentComment = it.getString("currentComment")
            type = CommentType.valueOf(it.getString("type") ?: type.name)
            sectionId = if (it.containsKey("sectionId")) it.getInt("sectionId") else null
            dayNumber = if (it.containsKey("dayNumber")) it.getInt("dayNumber") else null
            traineeAttendanceId = if (it.containsKey("traineeAttendanceId")) it.getInt("traineeAttendanceId") else null
        }
        setStyle(STYLE_NORMAL, android.R.style.Theme_DeviceDefault_Light_DialogWhenLarge_NoActionBar)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean("needComment", needComment)
        outState.putString("currentComment", currentComment)
        outState.putString("type", type.name)
        // A null id is simply not written, which onCreate reads back as null.
        sectionId?.let { outState.putInt("sectionId", it) }
        dayNumber?.let { outState.putInt("dayNumber", it) }
        traineeAttendanceId?.let { outState.putInt("traineeAttendanceId", it) }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DialogCommentBinding.inflate(inflater,container,false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.rComments.adapter = adapter
        binding.rComments.layoutManager = LinearLayoutManager(context,RecyclerView.VERTICAL, false)
        binding.rComments.addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL))

        binding.listProgressBar.visibility = View.VISIBLE
        // Disposing first keeps a recreated view from leaving two loads writing to the same
        // adapter. Results are observed on the main thread because both callbacks touch views. An
        // error only hides the spinner, so the list stays empty.
        disposableList["getCommentSection"]?.dispose()
        disposableList["getCommentSection"] =  viewModel.getCommentSection(sectionId)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = {
                    binding.listProgressBar.visibility = View.GONE
                },
                onSuccess = {
                    binding.listProgressBar.visibility = View.GONE
                    adapter.list = it
                    adapter.notifyDataSetChanged()
                }
            )

        binding.eComment.setText(currentComment ?: "")

        // The required-comment error is shown on the field from the start. It is only a visual
        // hint and does not stop confirm from posting empty text.
        if(needComment) {
            binding.editText.error = getString(R.string.erreur_comment_need)
            binding.editText.isErrorEnabled = true
        }else {
            binding.editText.error = ""
            binding.editText.isErrorEnabled = false
        }

        // The button is hidden while posting so it cannot be pressed twice. Both branches restore
        // it in onError and onComplete, and a failure shows an error dialog while the dialog stays
        // open.
        binding.bConfirm.setOnClickListener {
            binding.bConfirm.visibility = View.INVISIBLE
            binding.progressBar.visibility = View.VISIBLE
            // SECTION posts with a null trainee attendance id, while TRAINEE passes its id. Empty
            // or null text is sent as an empty string.
            if(type == CommentType.SECTION){
                disposableList["postComment"]?.dispose()
                disposableList["postComment"] =  viewModel.postComment(binding.eComment.text?.toString() ?: ""
                            ,sectionId
                            , dayNumber!!
                            , null)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeBy(
                        onError = {
                            binding.progressBar.visibility = View.GONE
                            binding.bConfirm.visibility = View.VISIBLE
                            DialogTools.showDialogError(context,it)
                                  },
                        onComplete = {
                            binding.progressBar.visibility = View.GONE
                            binding.bConfirm.visibility = View.VISIBLE
                            dialog?.dismiss()

                        }
                    )

            }else if(type == CommentType.TRAINEE){
                disposableList["postComment"]?.dispose()
                disposableList["postComment"] =  viewModel.postComment(binding.eComment.text?.toString() ?: ""
                            ,sectionId
                            , dayNumber!!
                            , traineeAttendanceId!!)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeBy(
                        onError = {
                            binding.progressBar.visibility = View.GONE
                            binding.bConfirm.visibility = View.VISIBLE
                            DialogTools.showDialogError(context, it)
                                  },
                        onComplete = {
                            binding.progressBar.visibility = View.GONE
                            binding.bConfirm.visibility = View.VISIBLE
                            dialog?.dismiss()
                        }
                    )
            }
        }
        // Cancel dismisses without posting. It does not dispose any request still running under
        // "postComment".
        binding.bCancel.setOnClickListener {
            dialog?.dismiss()
        }
    }
}
