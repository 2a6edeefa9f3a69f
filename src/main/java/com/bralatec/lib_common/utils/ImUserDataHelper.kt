/*
 * Turns fields of an ImUserEntity into display values, and shows or hides TextViews and ImageViews
 * depending on whether there is anything to show. The extractors return null or -1 when data is
 * missing, and the update methods treat those values as a signal to hide the view.
 */
package com.bralatec.lib_common.utils

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import com.bralatec.lib_base.bean.user.ImUserEntity
import com.bralatec.lib_common.R

class ImUserDataHelper {
    companion object {

        @JvmStatic
        fun updateTextViewContent(view: TextView, text: CharSequence?) {
            // The text is assigned even when it is null or empty, so a hidden view is also
            // cleared.
            view.text = text
            if (text.isNullOrEmpty()) {
                view.visibility = View.GONE
            } else {
                view.visibility = View.VISIBLE
            }
        }

        @JvmStatic
        fun updateImageViewContent(view: ImageView, @DrawableRes imageRes: Int) {
            // Any id of zero or below hides the view, such as the -1 from extractUserGenderImage.
            if (imageRes <= 0) {
                view.visibility = View.GONE
            } else {
                view.visibility = View.VISIBLE
            }

            view.setImageResource(imageRes)
        }

        @JvmStatic
        @DrawableRes
        fun extractUserGenderImage(user: ImUserEntity?): Int {
            val sex = user?.sex ?: return -1

            // Any value other than "WOMAN" gets the male drawable.
            return if ("WOMAN" == sex) R.drawable.common_gender_female_with_bg else R.drawable.common_gender_male_with_bg
        }

         fun extractUserGender(user: ImUserEntity?) {
            val sex = user?.sex ?: return
            "MAN" == sex
        }

        @JvmStatic
        fun extractUserCity(user: ImUserEntity?): String? {
            return user?.location?.city
        }

        @JvmStatic
         fun extractUserEnglishLevel(user: ImUserEntity?): String? {
            val englishLevel = user?.languageLevel
            if (user == null || englishLevel == null || englishLevel.name == null) {
                return null
            } else {
                // The level is shown one-based: level 0 with name "A" gives "Lv1A".
                return "Lv${englishLevel.level + 1}${englishLevel.name}"
            }
        }
    }
}
