// Stand-in for Amplify's prompt tracker (com.github.stkent.amplify.tracking): it takes the app's
// collectors and rules and keeps none. The real library prompts for a rating only when its rules
// pass; the app's GooglePlayStoreRule needs the Play Store, which this machine lacks, so no prompt
// is ever due.
package com.github.stkent.amplify.tracking

import android.app.Application
import com.github.stkent.amplify.feedback.IFeedbackCollector
import com.github.stkent.amplify.tracking.rules.IEnvironmentBasedRule
import com.github.stkent.amplify.tracking.rules.IEventBasedRule

interface IEvent

enum class PromptInteractionEvent : IEvent {
    USER_INDICATED_POSITIVE_OPINION,
    USER_INDICATED_CRITICAL_OPINION,
    USER_GAVE_POSITIVE_FEEDBACK,
    USER_GAVE_CRITICAL_FEEDBACK,
    USER_DECLINED_POSITIVE_FEEDBACK,
    USER_DECLINED_CRITICAL_FEEDBACK,
    USER_DECLINED_FEEDBACK,
    USER_GAVE_FEEDBACK
}

class Amplify private constructor(val application: Application) {
    fun setPositiveFeedbackCollectors(vararg collectors: IFeedbackCollector) = this

    fun setCriticalFeedbackCollectors(vararg collectors: IFeedbackCollector) = this

    fun addEnvironmentBasedRule(rule: IEnvironmentBasedRule) = this

    fun setInstallTimeCooldownDays(days: Int) = this

    fun addTotalEventCountRule(event: IEvent, rule: IEventBasedRule<Int>) = this

    companion object {
        @JvmStatic
        fun initSharedInstance(application: Application) = Amplify(application)
    }
}
