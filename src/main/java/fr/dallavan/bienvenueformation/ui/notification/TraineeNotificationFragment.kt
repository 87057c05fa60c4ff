/*
 * Trainee notification screen: it loads the lists by the stored UUID, or an empty string if none
 * is stored, and forwards clicks to a MainActivityTrainee host.
 */
package fr.dallavan.bienvenueformation.ui.notification

import fr.dallavan.bienvenueformation.model.data.Notification
import fr.dallavan.bienvenueformation.ui.main.MainActivityTrainee

class TraineeNotificationFragment : BaseNotificationFragment() {


    override fun initData() {

        viewModel.initFromTrainee(userPreferenceManager.userTraineeUuid ?: "")

    }

    override fun onNotificationClick(notification: Notification) {
        (activity as MainActivityTrainee).onNotificationClick(notification)
    }

}
