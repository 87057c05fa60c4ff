/*
 * Trainer notification screen: it loads the lists by the stored trainer id, or -1 if none is
 * stored, and forwards clicks to a MainActivityTrainer host.
 */
package fr.dallavan.bienvenueformation.ui.notification

import fr.dallavan.bienvenueformation.model.data.Notification
import fr.dallavan.bienvenueformation.ui.main.MainActivityTrainer

class TrainerNotificationFragment : BaseNotificationFragment() {

    override fun initData() {

        viewModel.initFromTrainer(userPreferenceManager.trainerId ?: -1)
    }

    override fun onNotificationClick(notification: Notification) {
        (activity as MainActivityTrainer).onNotificationClick(notification)
    }

}
