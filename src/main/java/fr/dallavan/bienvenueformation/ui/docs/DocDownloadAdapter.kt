/*
 * Feeds a RecyclerView with a paged list of SectionPdf rows, plus one optional trailing row that
 * shows loading progress or an error with a retry button. The extra row exists whenever the
 * network state is set and is not LOADED; getItemCount, getItemViewType and onBindViewHolder all
 * rely on that rule and on layout ids used as view types. setNetworkState compares the row's
 * presence before and after a change and sends the matching insert, remove or change notification.
 * Section rows are highlighted from selectedItem and pass their section id to click callbacks set
 * by the owner.
 */
package fr.dallavan.bienvenueformation.ui.docs

import android.os.Build
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import fr.dallavan.bienvenueformation.R
import fr.dallavan.bienvenueformation.databinding.DocSectionItemBinding
import fr.dallavan.bienvenueformation.databinding.LoadingMoreItemBinding
import fr.dallavan.bienvenueformation.di.NetworkState
import fr.dallavan.bienvenueformation.di.Status
import fr.dallavan.bienvenueformation.model.mapper.SectionPdf
import fr.dallavan.bienvenueformation.utils.toStringWitchSeconde
import java.util.Date

class DocDownloadAdapter(
    val retryCallback: () -> Unit
) : PagedListAdapter<SectionPdf, RecyclerView.ViewHolder>(diffCallback) {

    companion object{
        /**
         * Rows count as the same item when their ids match and are redrawn only when the full
         * objects are not equal.
         */
        private val diffCallback = object : DiffUtil.ItemCallback<SectionPdf>(){
            override fun areItemsTheSame(
                oldItem: SectionPdf,
                newItem: SectionPdf
            ): Boolean {
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(
                oldItem: SectionPdf,
                newItem: SectionPdf
            ): Boolean {
                return oldItem == newItem
            }
        }

        fun toVisibility(constraint: Boolean): Int {
            return if(constraint) View.VISIBLE else View.GONE
        }
    }

    /**
     * Ids of highlighted sections; setting it does not redraw rows, so the owner must notify the
     * adapter itself.
     */
    var selectedItem : List<Int>? = null
    var onClickAction : ((Int) -> Unit)? = null
    var longClickAction : ((Int) -> Unit)? = null

    /**
     * View types are the layout resource ids returned by getItemViewType, so any other value is
     * rejected.
     */
    override fun onCreateViewHolder(parent : ViewGroup, viewType : Int) : RecyclerView.ViewHolder =
        when(viewType){
            R.layout.doc_section_item -> {
                val binding = DocSectionItemBinding.inflate(LayoutInflater.from(parent.context))
                SectionViewHolder(binding)
            }
            R.layout.loading_more_item -> {
                val binding = LoadingMoreItemBinding.inflate(LayoutInflater.from(parent.context))
                LoadingViewHolder(binding)
            }
            else -> throw IllegalArgumentException("unknown view type $viewType")
        }

    override fun getItemCount(): Int {
        // For example, 20 loaded sections with a FAILED state give 21 rows; with LOADED or null
        // they give 20.
        return super.getItemCount() + if (hasExtraRow()) 1 else 0
    }

    private var networkState : NetworkState? = null
    /**
     * Worked example with 20 sections: LOADED to RUNNING inserts row 20, RUNNING to FAILED changes
     * row 20, and FAILED to LOADED removes row 20.
     */
    fun setNetworkState(newNetworkState : NetworkState?){
        val previousState = this.networkState
        val hadExtraRow = hasExtraRow()
        this.networkState = newNetworkState
        val hasExtraRow = hasExtraRow()
        if(hadExtraRow != hasExtraRow){
            if (hadExtraRow)
                // super.getItemCount() is the number of paged items, which is also the position of
                // the extra row.
                notifyItemRemoved(super.getItemCount())
            else
                notifyItemInserted(super.getItemCount())
        } else if (hasExtraRow && previousState != newNetworkState) {
            notifyItemChanged(itemCount -1)
        }
    }

    private fun hasExtraRow() : Boolean =  networkState != null && networkState != NetworkState.LOADED

    override fun getItemViewType(position: Int): Int =
        if(hasExtraRow() && position == itemCount - 1)
            R.layout.loading_more_item
        else R.layout.doc_section_item

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when(getItemViewType(position)){
            // getItem can return null for a row that is not loaded yet; bind then leaves the row
            // unchanged.
            R.layout.doc_section_item -> (holder as SectionViewHolder).bind(getItem(position))
            R.layout.loading_more_item -> (holder as LoadingViewHolder).bindTo(networkState)
        }
    }

    /////////////////////////////////////////////////////////////////////////////
    //View Holder
    /////////////////////////////////////////////////////////////////////////////
    inner class SectionViewHolder(var binding : DocSectionItemBinding) :
            RecyclerView.ViewHolder(binding.root){

        fun bind(sectionPdf : SectionPdf?){
            sectionPdf?.let {
                binding.tName.text = sectionPdf.session.training.title
                binding.numSession.text = sectionPdf.session.training.code
                binding.numSection.text = sectionPdf.session.code
                binding.numDay.text = sectionPdf.code
                // startAt is treated as seconds and multiplied by 1000 to get the milliseconds
                // Date expects.
                binding.tDate.text = binding.root.context.getString(R.string.doc_section_date,
                    Date(sectionPdf.startAt * 1000).toStringWitchSeconde())

                // Views are recycled, so the background is reset for unselected rows; without it a
                // highlight would stay on a reused view.
                if(selectedItem != null && selectedItem!!.contains(sectionPdf.id)) {
                    binding.mainContent.setBackgroundColor(ContextCompat.getColor(binding.root.context, R.color.select_multy))
                }
                else
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        val outValue = TypedValue()
                        binding.root.context.theme.resolveAttribute(R.attr.selectableItemBackground,
                            outValue, true)
                        binding.mainContent.setBackgroundResource(outValue.resourceId)
                    } else {
                        binding.mainContent.setBackgroundColor(ContextCompat.getColor(binding.root.context, R.color.transparent))
                    }

                // The listeners are set again on each bind so they capture the id of the section
                // now shown in this view.
                binding.mainContent.setOnClickListener {
                    onClickAction?.invoke(sectionPdf.id)

                }
                binding.mainContent.setOnLongClickListener {
                    longClickAction?.invoke(sectionPdf.id)
                    // Returning true consumes the long press, so it does not also count as a plain
                    // click.
                    true
                }
            }

        }
    }

    inner class LoadingViewHolder(var binding : LoadingMoreItemBinding) :
        RecyclerView.ViewHolder(binding.root){

        init {
            // The listener is attached once per holder, since the retry action is the same for
            // every bind.
            binding.retryButton.setOnClickListener {
                retryCallback()
            }
        }

        fun bindTo(networkState: NetworkState?){
            binding.progressBar.visibility = toVisibility(networkState?.status == Status.RUNNING)
            binding.retryButton.visibility = toVisibility(networkState?.status == Status.FAILED)
            if (networkState?.status == Status.FAILED) {
                // The message is shown only when msg is set, but its text comes from the HTTP
                // status, not from msg.
                binding.errorMsg.visibility = toVisibility(networkState.msg != null)
                val error = networkState.apiException?.apiError?.status
                // Status 401 or 500 shows the no-connection message; any other or missing status
                // shows the unknown-error text.
                if(error == 401 || error == 500){
                    binding.errorMsg.text = binding.root.context.getString(R.string.error_no_connection)
                } else {
                    binding.errorMsg.text = binding.root.context.getString(R.string.error_unknown)
                }


            } else {
                // For non-failed states only the text is cleared; the message's visibility is left
                // as it was.
                binding.errorMsg.text = ""
            }
        }
    }
}
