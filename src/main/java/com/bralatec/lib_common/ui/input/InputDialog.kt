/*
 * Builds its input row in code, an EditText beside a send button, and stretches it across the
 * bottom of the screen when started. Send trims the text and ignores it when blank; otherwise it
 * passes the text with an empty id list to the submit callback and closes. Every close, after a
 * send or any other, passes the untrimmed text and a copy of the held mentions to the dismiss
 * callback. All newInstance overloads go through the two-argument form. The longer ones add start
 * text to the arguments and mentions to a field, and unlike arguments a field is not kept across
 * recreation.
 */
package com.bralatec.lib_common.ui.input

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.content.DialogInterface
import androidx.fragment.app.DialogFragment
import com.bralatec.lib_common.ui.input.method.AtUserModelInterface

/**
 * Bottom input for a comment or a reply: the hint names whom the text answers; sending hands the
 * text (and the ids of users mentioned) to the caller and closes.
 */
class InputDialog : DialogFragment() {

    private var onTextSubmitCallbackWithAt: ((String, List<Long>) -> Unit)? = null
    private var dismissCallback: ((String, ArrayList<AtUserModelInterface>) -> Unit)? = null
    private val mentionUsers = ArrayList<AtUserModelInterface>()

    /**
     * Assigned in onCreateView; reading it before the view exists throws
     * UninitializedPropertyAccessException.
     */
    lateinit var editText: EditText
        private set

    fun setOnTextSubmitCallbackWithAt(callback: (String, List<Long>) -> Unit) {
        onTextSubmitCallbackWithAt = callback
    }

    /**
     * Told what was typed, and whom it mentions, when the dialog closes.
     */
    fun setDismissCallback(callback: (String, ArrayList<AtUserModelInterface>) -> Unit) {
        dismissCallback = callback
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        val name = arguments?.getString(ARG_NAME)
        editText = EditText(context).apply {
            // A null or empty name both give the default hint.
            hint = if (name.isNullOrEmpty()) "说点什么..." else "回复 $name"
            // Restores text left from an earlier dialog; without ARG_TEXT the field starts empty.
            setText(arguments?.getString(ARG_TEXT))
        }
        val send = Button(context).apply {
            text = "发送"
            setOnClickListener { submit() }
        }
        return LinearLayout(context).apply {
            orientation = LinearLayout.HORIZONTAL
            gravity = Gravity.CENTER_VERTICAL
            // Width 0 with weight 1 gives the field all the width the button leaves.
            addView(editText, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
            addView(send)
        }
    }

    override fun onStart() {
        super.onStart()
        // Set in onStart because by then the dialog's window exists.
        dialog?.window?.setGravity(Gravity.BOTTOM)
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // This also runs after a send, so the dismiss callback hears the sent text too. It gets a
        // copy of the mentions, so changes it makes do not reach this dialog's list.
        dismissCallback?.invoke(editText.text.toString(), ArrayList(mentionUsers))
    }

    private fun submit() {
        val text = editText.text.toString().trim()
        // Text of only whitespace counts as empty: nothing is sent and the dialog stays open.
        if (text.isEmpty()) {
            return
        }
        onTextSubmitCallbackWithAt?.invoke(text, emptyList())
        // The close goes through even after the host's state was saved.
        dismissAllowingStateLoss()
    }

    companion object {
        private const val ARG_NAME = "arg_name"
        private const val ARG_TYPE = "arg_type"
        private const val ARG_TEXT = "arg_text"

        @JvmStatic
        fun newInstance(name: String?, type: Int): InputDialog {
            return InputDialog().apply {
                arguments = Bundle().apply {
                    putString(ARG_NAME, name)
                    putInt(ARG_TYPE, type)
                }
            }
        }

        /**
         * Opens with the text and mentions left from an earlier dialog.
         */
        /**
         * The flag is taken as callers give it; this dialog has a single form.
         */
        @JvmStatic
        fun newInstance(name: String?, type: Int, flag: Boolean): InputDialog = newInstance(name, type)

        /**
         * The flag is dropped here as well; the text and mentions pass on to the four-argument
         * form.
         */
        @JvmStatic
        fun newInstance(name: String?, type: Int, flag: Boolean, text: String?, mentions: ArrayList<AtUserModelInterface>?): InputDialog =
            newInstance(name, type, text, mentions)

        @JvmStatic
        fun newInstance(name: String?, type: Int, text: String?, mentions: ArrayList<AtUserModelInterface>?): InputDialog {
            return newInstance(name, type).apply {
                // The arguments were just set by the two-argument form, so the text is added to
                // them and survives recreation.
                arguments?.putString(ARG_TEXT, text)
                mentions?.let { mentionUsers.addAll(it) }
            }
        }
    }
}
