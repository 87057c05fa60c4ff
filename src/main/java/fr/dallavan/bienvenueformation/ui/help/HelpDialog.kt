/*
 * Shows a help screen whose title and body text come from string resource ids passed as fragment
 * arguments, with three buttons: close, open the online help centre in a browser, or open a Crisp
 * chat. openHelpDialog puts the two ids in the argument Bundle and shows the fragment. onCreate
 * reads them back into fields and sets the style, and onViewCreated binds them to the inflated
 * views. The arguments must therefore be in place before onCreate runs, which openHelpDialog
 * ensures by setting them before show.
 */
package fr.dallavan.bienvenueformation.ui.help

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

import fr.dallavan.bienvenueformation.databinding.DialogHelpBinding

import im.crisp.client.ChatActivity
import im.crisp.client.Crisp

class HelpDialog : DialogFragment() {
    private lateinit var binding: DialogHelpBinding

    private var argTitle: Int = 0
    private var argContent: Int = 0

    companion object {
        const val TAG = "HelpDialog"
        const val ARG_TITLE = "ARG_TITLE"
        const val ARG_CONTENT = "ARG_CONTENT"

        /**
         * The ids go into the arguments Bundle rather than a constructor, because the framework
         * recreates fragments with their no-argument constructor and keeps only the arguments.
         */
        fun openHelpDialog(fragmentManager: FragmentManager, title: Int, content: Int) {
            HelpDialog().apply {
                val args = Bundle()
                args.putInt(ARG_TITLE, title)
                args.putInt(ARG_CONTENT, content)
                this.arguments = args
                this.show(fragmentManager, TAG)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        this.binding = DialogHelpBinding.inflate(inflater, container, false)
        return this.binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The ids are read from the arguments, which are kept when the dialog is recreated. A
        // missing key gives -1.
        argTitle = (arguments?.getInt(
            ARG_TITLE,
            -1
        ) ?: -1)
        argContent = arguments?.getInt(
            ARG_CONTENT,
            -1
        ) ?: -1
        // setStyle only takes effect before the dialog is built, so it belongs in onCreate. The
        // DialogWhenLarge theme floats as a dialog on large screens and fills the window on
        // smaller ones.
        setStyle(
            STYLE_NORMAL,
            android.R.style.Theme_DeviceDefault_Light_DialogWhenLarge_NoActionBar
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The stored values are used as string resource ids, so callers must pass ids of existing
        // strings.
        this.binding.tTitle.setText(argTitle)
        this.binding.tText.setText(argContent)
        this.binding.bBack.setOnClickListener {
            dismiss()
        }
        this.binding.bHelp.setOnClickListener {
            val i = Intent(
                Intent.ACTION_VIEW,
                Uri.parse("https://help-center.example/fr/category/application-android-1ecwd62/")
            )
            startActivity(i)
        }
        this.binding.bCrisp.setOnClickListener {
            // These values are written to the Crisp session before ChatActivity starts, so they
            // are attached to the conversation it opens.
            Crisp.setSessionString("Application Version", "1.11.2")
            Crisp.setSessionInt("Android Version id", Build.VERSION.SDK_INT)
            Crisp.setSessionString("View", "main login")
            startActivity(
                Intent(
                    context,
                    ChatActivity::class.java
                )
            )
        }
    }
}
