/*
 * Reads the US and UK phonetics from either word entity type, and any other WordInterface counts
 * as having neither. Each side is written into its own row by the same show method, and the spacer
 * depends on both sides.
 */
package com.bralatec.module_study.activity.word

import android.view.View
import android.widget.TextView
import com.bralatec.lib_base.bean.study.EnglishWordEntity
import com.bralatec.lib_base.bean.study.SimpleEnglishWordEntity
import com.bralatec.lib_base.bean.study.WordInterface

/**
 * Shows a word's US and UK phonetics, each with its play button; a side without phonetics is
 * hidden, and the space between them shows only when both do.
 */
class WordPhoneticLayoutHelper(
    private val phoneticRootUs: View,
    private val phoneticRootUk: View,
    private val phoneticTextViewUs: TextView,
    private val phoneticTextViewUk: TextView,
    private val phoneticPlayViewUs: View,
    private val phoneticPlayViewUk: View,
    private val spaceView: View
) {

    fun updateUi(word: WordInterface) {
        // EnglishWordEntity keeps them in its detail, and a null detail gives null for both.
        val (us, uk) = when (word) {
            is EnglishWordEntity -> word.detail?.usphone to word.detail?.ukphone
            is SimpleEnglishWordEntity -> word.phoneticsUs to word.phoneticsUk
            else -> null to null
        }
        show(phoneticRootUs, phoneticTextViewUs, phoneticPlayViewUs, "美", us)
        show(phoneticRootUk, phoneticTextViewUk, phoneticPlayViewUk, "英", uk)
        // Only when both sides are non-empty does the spacer show: with "ʃɪp" and an empty UK
        // value, only the US row shows and the spacer is gone.
        spaceView.visibility = if (us.isNullOrEmpty() || uk.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    private fun show(root: View, text: TextView, play: View, side: String, phonetic: String?) {
        root.visibility = if (phonetic.isNullOrEmpty()) View.GONE else View.VISIBLE
        play.visibility = root.visibility
        // The text is set even when its row is hidden, with a null value written between empty
        // slashes.
        text.text = "$side /${phonetic ?: ""}/"
    }
}
