/*
 * Shows one RSS update in a dialog, chosen by an integer id that openRssUpdateDialog places in the
 * fragment arguments. onCreate resolves the id, and onViewCreated asks the view model to load the
 * item while a progress bar hides the content. On completion the view model's currentRssUpdate
 * fills the HTML body and title. On error the failure is logged and the dialog closes.
 */
package fr.dallavan.bienvenueformation.ui.rssUpdate

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import fr.dallavan.bienvenueformation.databinding.DialogRssUpdateBinding
import fr.dallavan.bienvenueformation.ui.base.BaseDialogFragment
import fr.dallavan.bienvenueformation.utils.BugsnagTools
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.kotlin.subscribeBy
import org.koin.android.ext.android.inject

class RssUpdateDialog : BaseDialogFragment() {
    companion object {
        const val TAG = "RssUpdateDialog"

        /**
         * Builds a fresh dialog with the id in its arguments and shows it under TAG, so an id of 5
         * is read back as 5 in onCreate.
         */
        fun openRssUpdateDialog(fragmentManager: FragmentManager, rssUpdateId: Int) {
            val dialog = RssUpdateDialog()
            val args = Bundle()
            args.putInt(ARG_RSS_UPDATE_ID, rssUpdateId)
            dialog.arguments = args
            dialog.show(fragmentManager, TAG)
        }

        const val ARG_RSS_UPDATE_ID = "rss_update_id"
    }
    /**
     * Passed to the view model as is, so a null here makes the load fail and the dialog dismiss.
     */
    var currentRssUpdate: Int? = null
    private lateinit var binding: DialogRssUpdateBinding
    private val rssUpdateViewModel : RssUpdateViewModel by inject()

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        binding = DialogRssUpdateBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A saved state takes precedence over the launch arguments when it holds the id. If neither
        // bundle holds the key, the id becomes -1, or null when there are no arguments.
        currentRssUpdate = savedInstanceState?.takeIf { it.containsKey(ARG_RSS_UPDATE_ID) }
            ?.getInt(ARG_RSS_UPDATE_ID) ?: arguments?.getInt(ARG_RSS_UPDATE_ID, -1)
        // The theme must be set before the dialog is built, so it is set here in onCreate rather
        // than once the view exists.
        setStyle(DialogFragment.STYLE_NORMAL, android.R.style.Theme_DeviceDefault_Light_DialogWhenLarge_NoActionBar);
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // The id is written only once an item has loaded. On restore, onCreate prefers this bundle
        // over the arguments when it holds the id.
        rssUpdateViewModel.currentRssUpdate?.let {
            outState.putInt(ARG_RSS_UPDATE_ID, it.id)
        }
        super.onSaveInstanceState(outState)
    }

    /**
     * Reads binding, so it may only be called after onCreateView. INVISIBLE keeps the content's
     * space in the layout while loading, whereas GONE drops the progress bar's space.
     */
    fun viewLoading(loading: Boolean) {
        if (loading) {
            binding.progressBar.visibility = View.VISIBLE
            binding.updateContent.visibility = View.INVISIBLE
        } else {
            binding.progressBar.visibility = View.GONE
            binding.updateContent.visibility = View.VISIBLE
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.bBack.setOnClickListener { dismiss() }
        binding.bConfirm.setOnClickListener { dismiss() }
        viewLoading(true)
        // Disposes any load still held under this key before starting a new one, so a recreated
        // view does not also get callbacks from an earlier subscription.
        disposableList["initRssUpdate"]?.dispose()
        // Results move to the main thread because the completion handler touches views; a null id
        // and a missing item both end in onError.
        disposableList["initRssUpdate"] = rssUpdateViewModel.initRssUpdate(
                    rssUpdateId = currentRssUpdate).observeOn(AndroidSchedulers.mainThread())
                    .subscribeBy(
                        onComplete = {
                            viewLoading(false)
                            updateView()
                        }, onError = {
                            BugsnagTools.logErrorException(it)
                            dismiss()
                        }
                    )
    }

    private fun updateView() {
        // A missing item gives an empty page rather than passing null to loadData.
        binding.updateContent.loadData(rssUpdateViewModel.currentRssUpdate?.contentUTML ?: "", "text/html", "UTF-8")
        binding.tTitle.text = rssUpdateViewModel.currentRssUpdate?.title
    }
}
