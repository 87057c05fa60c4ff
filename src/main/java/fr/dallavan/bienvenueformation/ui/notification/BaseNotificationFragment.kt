package fr.dallavan.bienvenueformation.ui.notification

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.tabs.TabLayout
import fr.dallavan.bienvenueformation.data.UserPreferenceManager
import fr.dallavan.bienvenueformation.databinding.NotificationFragmentBinding
import fr.dallavan.bienvenueformation.model.data.Notification
import fr.dallavan.bienvenueformation.model.enums.NotificationStatusEnum
import fr.dallavan.bienvenueformation.ui.base.BaseFragment
import fr.dallavan.bienvenueformation.utils.DialogTools
import fr.dallavan.bienvenueformation.utils.SpaceItemDecoration
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.kotlin.subscribeBy
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

abstract class BaseNotificationFragment : BaseFragment() {

    companion object {
        const val TAG = "NotificationFragment"
        const val VIEW_STATUS_NOT_READ = 0
        const val VIEW_STATUS_ALL = 2;
    }

    private lateinit var binding: NotificationFragmentBinding

    protected val viewModel: NotificationViewModel by sharedViewModel()
    protected val userPreferenceManager: UserPreferenceManager by inject()

    private var adapter: NotificationAdapter? = null;

    private var currentStatus = NotificationStatusEnum.STATUS_NOT_READ.value;

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        binding = NotificationFragmentBinding.inflate(inflater, container, false);
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding = NotificationFragmentBinding.bind(view);

        adapter = NotificationAdapter(
            isLandscape = false,
            onNotificationClick = { onNotificationClick(it) },
            onNotificationOkClick = { notification, position ->
                onNotificationOkClick(notification, position)
            },
            onNotificationDelete = {
                onNotificationDelete(it)
            }
        );
        currentStatus = VIEW_STATUS_NOT_READ;
        binding.dashboardNotificationList.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        binding.dashboardNotificationList.adapter = adapter;
        binding.dashboardNotificationList.addItemDecoration(SpaceItemDecoration(16));

        initData();
        // Tab 1 shows all notifications, tab 0 the unread ones; each badge holds the list size
        viewModel.listAll?.observe(viewLifecycleOwner) {
            if (it != null) {
                if (it.isNotEmpty()){
                    binding.mType.getTabAt(1)?.orCreateBadge?.number = it.size
                }
                else {
                    binding.mType.getTabAt(1)?.removeBadge()
                }
                if (currentStatus == VIEW_STATUS_ALL) {
                    updateList(it);
                }
            }
        }
        viewModel.listNotRead?.observe(viewLifecycleOwner) {
            if (it != null) {
                if (it.isNotEmpty()){
                    binding.mType.getTabAt(0)?.orCreateBadge?.number = it.size
                }
                else {
                    binding.mType.getTabAt(0)?.removeBadge()
                }
                if (currentStatus == VIEW_STATUS_NOT_READ) {
                    updateList(it)
                }
            }
        }

        binding.mType.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {

                val page = tab?.position;
                if (page == 0) {
                    currentStatus =  VIEW_STATUS_NOT_READ;
                    updateList(viewModel.listNotRead?.value ?: emptyList());
                } else if (page == 1) {
                    currentStatus =  VIEW_STATUS_ALL;
                    updateList(viewModel.listAll?.value ?: emptyList());
                }

            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {

            }

        })
    }

    private fun updateList(notifications: List<Notification>) {
        if (notifications.isEmpty()){
            binding.dashboardNotificationList.visibility = View.GONE;
            binding.listEmpty.visibility = View.VISIBLE;
        }
        else {
            binding.listEmpty.visibility = View.GONE;
            binding.dashboardNotificationList.visibility = View.VISIBLE;
            adapter?.mList = notifications;
            adapter?.notifyDataSetChanged();
        }
    }

    private fun onNotificationDelete(notificationId: Int) {
        if (disposableList["dellNotificationRx$notificationId"] != null) {
            disposableList["dellNotificationRx$notificationId"]?.dispose()
        }
        disposableList["dellNotificationRx$notificationId"] =
            viewModel.dellNotificationRx(notificationId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                    onError = { DialogTools.showDialogError(context, it) },
                    onComplete = {
                    }
                );
    }

    private fun onNotificationOkClick(notification: Notification, position: Int) {
        adapter?.notifyItemRemoved(position);
        // An unread notification is marked as read; a read one is deleted
        if (notification.status == NotificationStatusEnum.STATUS_NOT_READ.value) {
            if (disposableList["changeStatusNotification${notification.id}"] != null) {
                disposableList["changeStatusNotification${notification.id}"]?.dispose()
            }
            disposableList["changeStatusNotification${notification.id}"] =
                viewModel.changeStatusNotification(
                    notification.id,
                    NotificationStatusEnum.STATUS_READ.value
                )
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeBy(
                        onError = { DialogTools.showDialogError(context, it) },
                        onComplete = {
                        }
                    );
        } else if (notification.status == NotificationStatusEnum.STATUS_READ.value) {
            if (disposableList["dellNotificationRx${notification.id}"] != null) {
                disposableList["dellNotificationRx${notification.id}"]?.dispose()
            }
            disposableList["dellNotificationRx${notification.id}"] =
                viewModel.dellNotificationRx(notification.id)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeBy(
                        onError = { DialogTools.showDialogError(context, it) },
                        onComplete = {
                        }
                    );
        }
    }

    abstract fun initData();

    abstract fun onNotificationClick(notification: Notification);

}
