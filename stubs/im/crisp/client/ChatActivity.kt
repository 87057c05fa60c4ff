// Stand-in for the Crisp SDK's chat screen (im.crisp.client.ChatActivity): the support chat is not
// available on this machine, and the screen says so.
package im.crisp.client

import android.app.Activity
import android.os.Bundle
import android.view.Gravity
import android.widget.TextView

class ChatActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(TextView(this).apply {
            text = "Support chat is not available here."
            gravity = Gravity.CENTER
        })
    }
}
