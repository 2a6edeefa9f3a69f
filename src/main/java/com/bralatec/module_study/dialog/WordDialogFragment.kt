/*
 * Opens an AlertDialog titled with the word, showing a placeholder until the repository lookup
 * ends. On success the message becomes the US phonetic line followed by one line per meaning; on
 * failure it says the word was not found. The found entity is kept in mWord, so "详情" navigates
 * only once a lookup has succeeded.
 */
package com.bralatec.module_study.dialog

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import com.bralatec.lib_base.base.Injection
import com.bralatec.lib_base.bean.study.EnglishWordEntity
import com.bralatec.lib_common.dialog.BaseDialogFragment
import com.bralatec.lib_common.router.RouterStudy
import com.rxjava.rxlife.RxLife

/**
 * A tapped word (key_word) with its sound marks and meanings from the dictionary; "详情" opens
 * the word's page once it is found.
 */
class WordDialogFragment : BaseDialogFragment() {
    private var mWord: EnglishWordEntity? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val text = arguments?.getString("key_word") ?: ""
        val dialog = AlertDialog.Builder(requireContext())
            .setTitle(text)
            .setMessage("查询中…")
            .setPositiveButton("详情") { _, _ -> mWord?.let { RouterStudy.navigateEnglishWordDetailPage(it) } }
            .setNegativeButton("关闭", null)
            .create()
        // The word is lowercased for the lookup while the title keeps the original case.
        // RxLife.toMain delivers the result on the main thread and ties the subscription to this
        // fragment's lifecycle.
        Injection.getDataRepository().getEnglishWordDetail(null, text.lowercase()).to(RxLife.toMain(this)).subscribe({ word ->
            mWord = word
            val content = word.detail
            // Each meaning becomes part of speech plus Chinese meaning, trimmed. For example, "n."
            // and "苹果" give "n. 苹果"; a null part of speech gives just "苹果".
            val meanings = content?.trans.orEmpty().joinToString("\n") { "${it.pos ?: ""} ${it.tranCn ?: ""}".trim() }
            // listOfNotNull drops the phonetic line when usphone is null, leaving only the
            // meanings.
            dialog.setMessage(listOfNotNull(content?.usphone?.let { "美 /$it/" }, meanings).joinToString("\n"))
        }, { dialog.setMessage("词典里没有找到“$text”") })
        return dialog
    }
}
