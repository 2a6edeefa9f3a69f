/*
 * Builds a padded, scrolling text view in code, subscribes to key-word change events for this
 * activity, and only then asks WordMarkHelper to load the words for the article id in arg_id.
 * Events for other subjects are ignored, and each matching event replaces the text with one word
 * per line.
 */
package com.bralatec.module_study.activity.news

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.ScrollView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.bralatec.lib_common.common.WordMarkHelper

/**
 * The key words of an article with their meanings.
 */
class NewsKeyWordsActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title = "重点单词"
        // A missing id becomes empty and is still loaded and matched.
        val newsId = intent.getStringExtra(KEY_ID) ?: ""
        val words = TextView(this).apply {
            setPadding(48, 48, 48, 48)
            textSize = 16f
            setTextColor(0xFF333333.toInt())
        }
        setContentView(ScrollView(this).apply { addView(words) })
        WordMarkHelper.observeKeyWordsChanged(this) { event ->
            if (event.subjectId == newsId) {
                // Each line is the word's name, two spaces, and its tranCn text (blank when null);
                // a null or empty word list shows the placeholder instead.
                words.text = event.words.orEmpty().joinToString("\n") { "${it.name}  ${it.tranCn ?: ""}" }.ifEmpty { "暂无重点单词" }
            }
        }
        WordMarkHelper.loadMediaKeyWords(newsId)
    }

    companion object {
        private const val KEY_ID = "arg_id"

        /**
         * The id is stored under KEY_ID, the same key onCreate reads.
         */
        fun getLaunchIntent(context: Context, newsId: String): Intent =
            Intent(context, NewsKeyWordsActivity::class.java).putExtra(KEY_ID, newsId)
    }
}
