// Stand-in for Amplify's rating prompt view (com.github.stkent.amplify.prompt): the prompt is never
// due here (see tracking/Amplify.kt), so the view stays empty.
package com.github.stkent.amplify.prompt

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

class CustomLayoutPromptView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs)
