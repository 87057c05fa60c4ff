/*
 * Shows notifications as cards in three layouts, chosen per item from its type string: an offline
 * card, an online card, and a general card for every other type. getItemViewType picks the layout,
 * onCreateViewHolder inflates it and onBindViewHolder fills it from mList. Every holder reapplies
 * size rules that depend on isLandscape. Clicks go back out through the constructor callbacks.
 */
package fr.dallavan.bienvenueformation.ui.notification

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.recyclerview.widget.RecyclerView

import fr.dallavan.bienvenueformation.R
import fr.dallavan.bienvenueformation.databinding.NotificationOfflineItemBinding
import fr.dallavan.bienvenueformation.databinding.NotificationOnlineItemBinding
import fr.dallavan.bienvenueformation.databinding.NotificationPagerItemBinding
import fr.dallavan.bienvenueformation.model.data.Notification
import fr.dallavan.bienvenueformation.model.enums.NotificationEnum
import fr.dallavan.bienvenueformation.model.enums.NotificationStatusEnum

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class NotificationAdapter(
    private var isLandscape: Boolean,
    private var onNotificationClick: (notification: Notification) -> Unit,
    private var onNotificationOkClick: (notification: Notification, position: Int) -> Unit,
    private var onNotificationDelete: (position: Int) -> Unit
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * getItemCount, getItemViewType and onBindViewHolder all read this list by position. The
     * adapter does not call any notify method when the list is replaced.
     */
    var mList: List<Notification> = listOf()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            NotificationEnum.TRAINER_TYPE_OFFLINE.valueInt -> {
                // Each binding is inflated without its parent, so the root gets no layout params
                // from it. Every bind therefore sets them through changeLayoutDimension.
                val binding =
                    NotificationOfflineItemBinding.inflate(
                        LayoutInflater.from(parent.context)
                    )
                OfflineNotificationViewHolder(binding)
            }
            NotificationEnum.TRAINER_TYPE_ONLINE.valueInt -> {
                val binding = NotificationOnlineItemBinding.inflate(
                    LayoutInflater.from(parent.context)
                )
                OnlineNotificationViewHolder(binding)
            }
            else -> {
                // Reached for the -1 from getItemViewType and for every NotificationEnum entry
                // other than the two trainer status types.
                val binding =
                    NotificationPagerItemBinding.inflate(
                        LayoutInflater.from(parent.context)
                    )
                BaseNotificationViewHolder(binding)
            }
        }


    }

    /**
     * In landscape the card fills the parent's height and takes its width from
     * card_notification_width. In portrait it spans the full width and wraps its height. Both
     * branches overwrite the initial WRAP_CONTENT pair.
     */
    private fun changeLayoutDimension(context: Context): LinearLayout.LayoutParams {
        val params = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        if (isLandscape) {

            params.height = LinearLayout.LayoutParams.MATCH_PARENT
            params.width = context
                .resources.getDimension(R.dimen.card_notification_width).toInt()

        } else {
            params.height = LinearLayout.LayoutParams.WRAP_CONTENT
            params.width = LinearLayout.LayoutParams.MATCH_PARENT
        }
        return params

    }

    override fun getItemViewType(position: Int): Int {
        return try {
            // types must exactly match the name of an enum constant. For any other value, valueOf
            // throws, and the returned -1 routes the item to the general card.
            NotificationEnum.valueOf(mList[position].types).valueInt
        } catch (e: Exception) {
            -1
        }
    }

    override fun getItemCount(): Int = mList.size


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is BaseNotificationViewHolder -> {
                holder.bind(mList[position], position)
            }
            is OfflineNotificationViewHolder -> {
                holder.bind(mList[position])
            }
            is OnlineNotificationViewHolder->{
                holder.bind(mList[position])
            }
        }
    }

    inner class BaseNotificationViewHolder(private val binding: NotificationPagerItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        private var mNotification: Notification? = null


        // Bind to the whole data item when it is updated
        fun bind(notification: Notification, currentPosition: Int) {

            binding.root.layoutParams = changeLayoutDimension(binding.root.context)
            mNotification = notification
            // Formats the date as abbreviated weekday, day, full month, year and 24-hour time in
            // the device locale. When dateStart is null, the current time is shown instead.
            val formatter = SimpleDateFormat("EEE d MMMM yyyy - HH:mm", Locale.getDefault())
            binding.date.text = formatter.format(notification.dateStart ?: Date())
            binding.title.text = notification.title
            binding.content.text = notification.content

            // Landscape cards cut the content to 3 lines, and portrait cards allow up to 20.
            if (isLandscape) {
                binding.content.maxLines = 3
            } else {
                binding.content.maxLines = 20
            }


            binding.cardView.setOnClickListener {
                // A click reaches onNotificationClick only when targetId is non-null. Otherwise
                // the card ignores it.
                notification.targetId?.let { id ->
                    onNotificationClick(notification)
                }
            }

            // Unread shows the ok button and read hides it. Any other status keeps the visibility
            // left by this holder's previous bind.
            when (notification.status) {
                NotificationStatusEnum.STATUS_NOT_READ.value -> binding.bOk.visibility = View.VISIBLE
                NotificationStatusEnum.STATUS_READ.value -> binding.bOk.visibility = View.GONE
            }
            binding.bOk.setOnClickListener {
                // Passes the position as it was at bind time.
                onNotificationOkClick(notification, currentPosition)
            }


        }



    }


    inner class OfflineNotificationViewHolder(private val binding: NotificationOfflineItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(notification: Notification) {
            binding.root.layoutParams = changeLayoutDimension(binding.root.context)
            binding.tOfflineWaitItem.text = notification.content
            binding.cardView.setOnClickListener(null)
            // title carries the last-connection value here. When it is null, that line is hidden.
            notification.title?.let {
                binding.tLastSyncro.visibility = View.VISIBLE
                binding.tLastSyncro.text =
                    binding.root.context.getString(R.string.last_connection_text_notif, it)
            } ?: run {
                binding.tLastSyncro.visibility = View.GONE

            }

        }


    }
    inner class OnlineNotificationViewHolder(private val binding: NotificationOnlineItemBinding):
     RecyclerView.ViewHolder(binding.root){
        fun bind(notification: Notification) {
            binding.root.layoutParams = changeLayoutDimension(binding.root.context)

            binding.cardView.setOnClickListener(null)
            binding.tLastSyncro.text =
                binding.root.context.getString(R.string.last_connection_text_notif, notification.title)

        }
    }


}
