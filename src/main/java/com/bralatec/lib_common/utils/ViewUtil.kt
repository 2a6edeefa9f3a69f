/*
 * Builds small tag chips in code as RTextView instances, from a LabelEntity, a
 * SimpleLabelOrCategoryEntity or a plain string. All three give the same look: wrap-content width,
 * 16dp height, 8dp right and 4dp bottom margins, 6dp side padding, 10sp light-grey text, 4dp
 * corners and background colors from common_label_bg. They differ in two ways. In the text, the
 * entity and string forms replace the leading '#' with an icon. On a click, the entity forms open
 * the topic page, while the string form shows a toast.
 */
package com.bralatec.lib_common.utils

import android.content.Context
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ImageSpan
import android.view.Gravity
import android.view.ViewGroup
import android.widget.Toast
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.ConvertUtils
import com.ruffian.library.widget.RTextView
import com.ruffian.library.widget.helper.RTextViewHelper
import com.bralatec.lib_base.bean.common.SimpleLabelOrCategoryEntity
import com.bralatec.lib_base.bean.label.LabelEntity
import com.bralatec.lib_base.route.RouteCenter
import com.bralatec.lib_common.R

object ViewUtil {

    /**
     * Returns a detached view that the caller adds to a parent, and that parent's layout must
     * accept MarginLayoutParams for the margins to take effect.
     */
    fun getLabel(context: Context, label: LabelEntity): RTextView {
        val color = Color.parseColor("#EBEBEB")
        val rTextView = RTextView(context)
        val marginLayoutParams =
            ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ConvertUtils.dp2px(16f))
        marginLayoutParams.setMargins(
            0,
            0, ConvertUtils.dp2px(8f), ConvertUtils.dp2px(4f)
        )
        rTextView.setPadding(ConvertUtils.dp2px(6f), 0, ConvertUtils.dp2px(6f), 0)
        rTextView.layoutParams = marginLayoutParams
        rTextView.gravity = Gravity.CENTER
        // setTextSize(float) reads the value in sp.
        rTextView.textSize = 10f
        rTextView.setTextColor(color)
        // Shows the name after a literal '#', with no icon.
        rTextView.text = "#${label.name}"
        val rTextViewHelper: RTextViewHelper = rTextView.helper
        // The resource int array is passed to RTextViewHelper as the normal-state background
        // colors.
        rTextViewHelper.setBackgroundColorNormalArray(context.resources.getIntArray(R.array.common_label_bg))
        ColorUtils.setAlphaComponent(Color.parseColor("#292929"), 0.4f)
        rTextViewHelper.setCornerRadius(ConvertUtils.dp2px(4f).toFloat())
        // A tap opens the /dynamic/topic route, with the label's id passed as topic_id.
        rTextView.setOnClickListener {
            RouteCenter.getPostcard("/dynamic/topic")
                .withString("topic_id", label.id)
                .navigation()
        }
        return rTextView
    }

    fun getLabel(context: Context, label: SimpleLabelOrCategoryEntity): RTextView {
        val color = Color.parseColor("#EBEBEB")
        val rTextView = RTextView(context)
        val marginLayoutParams =
            ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ConvertUtils.dp2px(16f))
        marginLayoutParams.setMargins(
            0,
            0, ConvertUtils.dp2px(8f), ConvertUtils.dp2px(4f)
        )
        rTextView.setPadding(ConvertUtils.dp2px(6f), 0, ConvertUtils.dp2px(6f), 0)
        rTextView.layoutParams = marginLayoutParams
        rTextView.gravity = Gravity.CENTER
        rTextView.textSize = 10f
        rTextView.setTextColor(color)
        val ss = SpannableString("#${label.name}")
        // The span covers only index 0, the '#' character, so the icon replaces that character and
        // sits on the text baseline.
        ss.setSpan(
            ImageSpan(
                context,
                R.drawable.common_adapter_icon_juji,
                ImageSpan.ALIGN_BASELINE
            ),
            0, // start
            1, // end
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        rTextView.text = ss
        val rTextViewHelper: RTextViewHelper = rTextView.helper
        rTextViewHelper.setBackgroundColorNormalArray(context.resources.getIntArray(R.array.common_label_bg))
        ColorUtils.setAlphaComponent(Color.parseColor("#292929"), 0.4f)
        rTextViewHelper.setCornerRadius(ConvertUtils.dp2px(4f).toFloat())
        // Uses the same route as the LabelEntity form, passing this entity's id.
        rTextView.setOnClickListener {
            RouteCenter.getPostcard("/dynamic/topic")
                .withString("topic_id", label.id)
                .navigation()
        }
        return rTextView
    }

    fun getLabel(context: Context, label: String): RTextView {
        val color = Color.parseColor("#EBEBEB")
        val rTextView = RTextView(context)
        val marginLayoutParams =
            ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ConvertUtils.dp2px(16f))
        marginLayoutParams.setMargins(
            0,
            0, ConvertUtils.dp2px(8f), ConvertUtils.dp2px(4f)
        )
        rTextView.setPadding(ConvertUtils.dp2px(6f), 0, ConvertUtils.dp2px(6f), 0)
        rTextView.layoutParams = marginLayoutParams
        rTextView.gravity = Gravity.CENTER
        rTextView.textSize = 10f
        rTextView.setTextColor(color)
        // With an empty label the text is just "#", which still gives the span its one character.
        val ss = SpannableString("#${label}")
        ss.setSpan(
            ImageSpan(
            context,
            R.drawable.common_adapter_icon_juji,
            ImageSpan.ALIGN_BASELINE
        ),
            0, // start
            1, // end
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        rTextView.text = ss
        val rTextViewHelper: RTextViewHelper = rTextView.helper
        rTextViewHelper.setBackgroundColorNormalArray(context.resources.getIntArray(R.array.common_label_bg))
        ColorUtils.setAlphaComponent(Color.parseColor("#292929"), 0.4f)
        rTextViewHelper.setCornerRadius(ConvertUtils.dp2px(4f).toFloat())
        rTextView.setOnClickListener {
            // Strings carry no id, so a tap only toasts the label text instead of navigating.
            Toast.makeText(context,label,Toast.LENGTH_SHORT).show()
        }
        return rTextView
    }

}
