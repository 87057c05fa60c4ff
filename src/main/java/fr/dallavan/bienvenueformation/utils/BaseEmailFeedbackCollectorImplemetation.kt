/*
 * Supplies the subject and body of the feedback email sent through the amplify library, both built
 * from string resources.
 */
package fr.dallavan.bienvenueformation.utils

import android.content.Context
import android.os.Build

import com.github.stkent.amplify.IApp
import com.github.stkent.amplify.IDevice
import com.github.stkent.amplify.IEnvironment
import com.github.stkent.amplify.feedback.BaseEmailFeedbackCollector

import fr.dallavan.bienvenueformation.R

class BaseEmailFeedbackCollectorImplemetation constructor(private val applicationContext: Context) :
    BaseEmailFeedbackCollector("support@company.example") {
    override fun getSubjectLine(app: IApp, environment: IEnvironment, device: IDevice): String {
        return applicationContext.getString(R.string.contact_title)
    }

    /**
     * Organisation and user email are unknown here, so empty strings fill those placeholders.
     */
    override fun getBody(app: IApp, environment: IEnvironment, device: IDevice): String {
        return getContentMail(
            applicationContext,
            device.model,
            "",
            ""
        )
    }

    companion object {
        /**
         * Fills the contact_message resource with, in order, the SDK level, a fixed app version
         * label, the device name, the organisation and the user email, so the resource must take
         * five arguments.
         */
        fun getContentMail(context: Context, deviceName: String, organizationName: String, userMail: String): String {

            return context.getString(
                R.string.contact_message, Build.VERSION.SDK_INT.toString(), "1.11.2 152", deviceName,
                organizationName, userMail
            )
        }
    }
}
