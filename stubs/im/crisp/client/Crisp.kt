// Stand-in for the Crisp support-chat SDK (im.crisp.client), which no registry here serves: the chat
// service is not reached, so these calls only keep the app's code running.
package im.crisp.client

import android.content.Context

object Crisp {
    @JvmStatic
    fun configure(context: Context, websiteId: String) {}

    @JvmStatic
    fun setTokenID(tokenId: String) {}

    @JvmStatic
    fun setSessionString(key: String, value: String) {}

    @JvmStatic
    fun setSessionInt(key: String, value: Int) {}

    @JvmStatic
    fun setUserEmail(email: String) {}
}
