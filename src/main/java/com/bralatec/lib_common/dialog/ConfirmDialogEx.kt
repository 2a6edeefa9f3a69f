/*
 * Extends ConfirmDialog with an optional bottom text and an optional custom layout that replaces
 * both text views. IntentBuilder writes these into the arguments Bundle under the two companion
 * keys and creates the dialog in show or showNow. init reads them back and picks one of two
 * branches. A Callback hears onDialogWillShow from onStart and onDialogShown from the dialog's
 * show listener.
 */
package com.bralatec.lib_common.dialog

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.fragment.app.FixLeakDialogFragmentV2
import androidx.fragment.app.FragmentManager
import com.bralatec.lib_common.R

class ConfirmDialogEx : ConfirmDialog() {

    interface Callback {

        fun onDialogWillShow(dialog: ConfirmDialogEx)

        fun onDialogShown(dialog: ConfirmDialogEx)
    }

    private var textContentView: TextView? = null
    private var bottomTextContentView: TextView? = null
    private var customContentContainer: FrameLayout? = null

    private var callback: Callback? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    /**
     * Looks up the custom container and both text views; rootView must be non-null or the !!
     * throws.
     */
    override fun extractView(rootView: View?) {
        super.extractView(rootView)
        customContentContainer = rootView!!.findViewById(R.id.layout_custom_content)
        textContentView = rootView.findViewById(R.id.txtContent)
        bottomTextContentView = rootView.findViewById(R.id.txtBottomContent)
    }

    override fun init() {
        super.init()

        val intent = requireArguments()
        // getInt returns 0 when the key is absent, so a dialog built without setCustomContent
        // falls through to the text branch.
        val customContentId = intent.getInt(KEY_CUSTOM_CONTENT)
        // A layout id above 0 wins: it is inflated with attachToRoot false, added to the container
        // by hand, and both text views are hidden.
        if (customContentId > 0 && customContentContainer != null) {

            val customContentView = layoutInflater.inflate(
                customContentId,
                customContentContainer,
                false
            )
            textContentView?.isVisible = false
            bottomTextContentView?.isVisible = false
            customContentContainer?.addView(customContentView)

        } else {
            val txt = intent.getCharSequence(ConfirmDialog.KEY_CONTENT)
            // Shown only when KEY_CONTENT holds non-empty text; this branch only toggles its
            // visibility.
            textContentView?.isVisible = !(txt == null || txt.isEmpty())

            val bottomTxt = intent.getCharSequence(KEY_BOTTOM_CONTENT)
            bottomTextContentView?.isVisible = !(bottomTxt == null || bottomTxt.isEmpty())
            bottomTextContentView?.text = bottomTxt
        }


        val onShowListener = DialogInterface.OnShowListener {
            callback?.onDialogShown(this)
        }
        // dialog may be null here, in which case no show listener is set and onDialogShown is
        // never sent.
        dialog?.setOnShowListener(FixLeakDialogFragmentV2.Weak.proxy(onShowListener))
    }

    override fun onStart() {
        super.onStart()
        callback?.onDialogWillShow(this)
    }

    class IntentBuilder(launchingContext: Context) :
        ConfirmDialog.IntentBuilder(launchingContext) {

        private var bottomContent: CharSequence? = null
        /**
         * 0 means no custom layout, matching the check in init.
         */
        private var contentRes: Int = 0

        fun setCustomContent(contentRes: Int): IntentBuilder {
            this.contentRes = contentRes
            return this
        }

        fun setBottomContent(content: CharSequence?): IntentBuilder {
            this.bottomContent = content
            return this
        }

        /**
         * Adds the two extra values to the parent's Bundle; a null bottom content is stored as
         * null and hides the bottom view.
         */
        override fun getIntent(): Bundle {
            val intent = super.getIntent()
            intent.putCharSequence(KEY_BOTTOM_CONTENT, bottomContent)
            intent.putInt(KEY_CUSTOM_CONTENT, contentRes)
            return intent
        }

        /**
         * Builds a ConfirmDialogEx rather than the parent type so the extra arguments are read,
         * and hands the builder's callback over as the yes/no listener.
         */
        override fun show(manager: FragmentManager, tag: String?) {
            val dialog = ConfirmDialogEx()
            dialog.setOnYesOrNoClickListener(callback)
            dialog.arguments = getIntent()
            dialog.show(manager, tag)
        }

        override fun showNow(manager: FragmentManager, tag: String?) {
            val dialog = ConfirmDialogEx()
            dialog.setOnYesOrNoClickListener(callback)
            dialog.arguments = getIntent()
            dialog.showNow(manager, tag)
        }
    }

    companion object {

        const val KEY_BOTTOM_CONTENT = "_bottom_content_"
        const val KEY_CUSTOM_CONTENT = "_custom_content_"
    }
}
