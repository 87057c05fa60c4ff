// Stand-in for Amplify's feedback collectors (com.github.stkent.amplify.feedback): the store and
// mail targets that a rating prompt hands the user on to. The prompt never shows here (see
// tracking/Amplify.kt), so nothing collects.
package com.github.stkent.amplify.feedback

import com.github.stkent.amplify.IApp
import com.github.stkent.amplify.IDevice
import com.github.stkent.amplify.IEnvironment

interface IFeedbackCollector

class GooglePlayStoreFeedbackCollector : IFeedbackCollector

abstract class BaseEmailFeedbackCollector(vararg val recipients: String) : IFeedbackCollector {
    abstract fun getSubjectLine(app: IApp, environment: IEnvironment, device: IDevice): String

    abstract fun getBody(app: IApp, environment: IEnvironment, device: IDevice): String
}
