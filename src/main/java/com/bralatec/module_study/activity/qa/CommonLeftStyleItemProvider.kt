/*
 * Binds the left-aligned conversation row: a message, a fixed teacher avatar and a column of
 * tappable question entries. convert resizes the question container to match the number of
 * questions, reusing existing text views, and stores each question entity in its view's tag. One
 * shared click listener reads that tag back. It then finds the row's adapter position in the
 * enclosing RecyclerView and passes both to the ConversationCallback given to the constructor.
 */
package com.bralatec.module_study.activity.qa

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.LinearLayoutCompat
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.ConvertUtils
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ruffian.library.widget.RTextView
import com.bralatec.lib_base.bean.qa.StudyGuideQAEntity
import com.bralatec.lib_base.util.AntiShakeHelper
import com.bralatec.lib_base.util.ToastUtil
import com.bralatec.module_study.R

class CommonLeftStyleItemProvider(callback: ConversationCallback) :
    BaseItemProvider<LeftStyleConversationItem>() {

    /**
     * Shared by every question view; taps the anti-shake check flags for the questionItemClick key
     * with interval 1000 show a centered toast and are dropped.
     */
    private val questionItemClickListener = View.OnClickListener { v ->
        if (AntiShakeHelper.newInstance().checkIfTooFast("questionItemClick",1000)) {
            ToastUtil.showCenter("点击太快了")
            return@OnClickListener
        }
        // A view whose tag is not a question entity is ignored.
        val questionEntity = v?.tag as? StudyGuideQAEntity.StudyGuideQAQuestionEntity

        if (questionEntity != null) {
            val adapter = getAdapter()
            // Uses the adapter's RecyclerView when present, otherwise walks up from the clicked
            // view; either way the view is expected to sit inside a RecyclerView row.
            val rv = adapter?.recyclerView ?: getParentRecyclerView(v)!!
            val view = rv.findContainingItemView(v)!!
            // This is the position of the row holding the entry, not the question's index within
            // the row.
            val pos = rv.getChildAdapterPosition(view)

            callback.onQAQuestionClick(pos, questionEntity)
        }
    }

    override val layoutId: Int get() {
        return R.layout.layout_item_study_qa_left
    }

    /**
     * Walks up the parents and returns the nearest RecyclerView ancestor, or null once the top of
     * the hierarchy is reached.
     */
    private fun getParentRecyclerView(view: View?): RecyclerView? {
        var parent = view?.parent

        while (parent != null) {
            if (parent is RecyclerView) {
                return parent
            } else {
                parent = parent.parent
            }
        }

        return null
    }

    override fun convert(helper: BaseViewHolder, item: LeftStyleConversationItem) {
        val questionContainer = helper.getView<ViewGroup>(R.id.layout_msg_action_container)
        val divider = helper.getView<View>(R.id.view_action_divider)

        helper.getViewOrNull<TextView>(R.id.tv_msg_content)?.text = item.messageContent
        helper.getViewOrNull<ImageView>(R.id.iv_user_avatar)?.setImageResource(R.mipmap.ic_qa_teacher_avatar)

        val questions = item.questions

        // With no questions the divider is hidden and every entry view is dropped.
        if (questions.isNullOrEmpty()) {
            divider.visibility = View.GONE
            questionContainer.removeAllViews()
        } else {
            divider.visibility = View.VISIBLE
            val toCount = questions.size
            val fromCount = questionContainer.childCount

            // Entry views are recycled: for example, 2 existing views and 5 questions adds 3,
            // while 5 views and 2 questions removes the 3 starting at index 2.
            if (fromCount < toCount) {
                while (questionContainer.childCount < toCount) {
                    questionContainer.addView(
                        createQuestionEntryView(
                            questionContainer.context
                        )
                    )
                }
            } else if (fromCount > toCount) {
                // 移除多余的
                questionContainer.removeViews(toCount, fromCount - toCount)
            }

            // After resizing, childCount equals questions.size, so questions[i] is always in
            // range.
            for (i in 0 until questionContainer.childCount) {
                (questionContainer.getChildAt(i) as TextView).apply {
                    text = questions[i].title
                    // The tag carries the entity that the shared click listener reads back.
                    tag = questions[i]
                    setOnClickListener(questionItemClickListener)
                }
            }

        }
    }

    /**
     * Builds one entry with wrap-content size, an 8dp top margin converted to pixels, 14sp text
     * and a fixed text color.
     */
    private fun createQuestionEntryView(context: Context): RTextView {
        val questionView = RTextView(context)
        val lp = LinearLayoutCompat.LayoutParams(
            LinearLayoutCompat.LayoutParams.WRAP_CONTENT,
            LinearLayoutCompat.LayoutParams.WRAP_CONTENT
        )
        lp.topMargin = ConvertUtils.dp2px(8f)
        questionView.layoutParams = lp
        questionView.setTextColor(0xFF6989E8.toInt())
        questionView.textSize = 14f

        return questionView
    }

    /**
     * Must equal the type ConversationAdapter.getItemType returns for LeftStyleConversationItem,
     * so that this provider is chosen for those rows.
     */
    override val itemViewType: Int get() {
        return ConversationAdapter.ITEM_TYPE_LEFT_STYLE
    }

}
