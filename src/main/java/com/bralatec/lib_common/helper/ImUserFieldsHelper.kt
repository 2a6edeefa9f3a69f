/*
 * Static helpers that bind user profile fields to views: extractors turn a possibly null user into
 * text or a drawable id, and the update methods show a view only when that value is present.
 */
package com.bralatec.lib_common.helper

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.bralatec.lib_base.bean.user.ImUserEntity
import com.bralatec.lib_common.R

class ImUserFieldsHelper {

    companion object {

        /**
         * Sets the text before choosing visibility, so a hidden view is also cleared; null and
         * empty text both hide it.
         */
        @JvmStatic
        fun updateTextViewContent(view: TextView, text: CharSequence?) {
            view.text = text
            if (text == null || text.isEmpty()) {
                view.visibility = View.GONE
            } else {
                view.visibility = View.VISIBLE
            }
        }

        /**
         * Any id of zero or below hides the view, which matches the -1 that extractUserGenderImage
         * returns when the user or sex is missing.
         */
        @JvmStatic
        fun updateImageViewContent(view: ImageView, imageRes: Int) {
            if (imageRes <= 0) {
                view.visibility = View.GONE
            } else {
                view.visibility = View.VISIBLE
            }

            view.setImageResource(imageRes)
        }

        /**
         * Only the exact, case-sensitive string WOMAN picks the female badge; every other non-null
         * value gets the male one.
         */
        @JvmStatic
        fun extractUserGenderImage(user: ImUserEntity?): Int {
            val sex = user?.sex ?: return -1
            return if ("WOMAN" == sex) {
               R.drawable.common_gender_female_with_bg
            } else {
                R.drawable.common_gender_male_with_bg
            }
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
            // Adds one to the stored level and appends the name with no separator, e.g. level 2
            // with name Advanced gives Lv3Advanced.
            return if (user?.languageLevel?.name != null){
                "Lv" + (user.languageLevel.level + 1) + user.languageLevel.name
            }else{
                null
            }
        }
    }
}
