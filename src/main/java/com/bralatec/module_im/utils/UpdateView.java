/*
 * Fills single views of a user card or a chat-mate card from entity fields, one view per helper.
 * Gender, city, level, teacher badge and album are hidden when their value is missing. The two
 * count texts are always set. Callers pass the view and the entity, and the helpers can be called
 * in any order.
 */
package com.bralatec.module_im.utils;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bralatec.lib_base.bean.user.ChatmateUserEntity;
import com.bralatec.lib_base.bean.user.ImUserEntity;
import com.bralatec.lib_common.utils.BaseGlideRequestHelper;
import com.hyphenate.easeim.R;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;

import java.util.ArrayList;

/**
 * Fills the small views of user and chat-mate cards; a view with nothing to show is hidden.
 */
public class UpdateView {

    public static void IvSex(ImageView view, ImUserEntity user) {
        // Any sex value other than exactly "MAN" or "WOMAN", null included, hides the icon.
        if ("MAN".equals(user.getSex())) {
            view.setImageResource(R.drawable.common_gender_male_with_bg);
            view.setVisibility(View.VISIBLE);
        } else if ("WOMAN".equals(user.getSex())) {
            view.setImageResource(R.drawable.common_gender_female_with_bg);
            view.setVisibility(View.VISIBLE);
        } else {
            view.setVisibility(View.GONE);
        }
    }

    public static void TvCity(TextView view, ImUserEntity user) {
        // The location's city wins whenever a location is present, even if that city is empty; the
        // plain city field is read only when there is no location.
        String city = user.getLocation() != null ? user.getLocation().getCity() : user.city;
        setTextOrHide(view, city);
    }

    public static void tvLevel(TextView view, ImUserEntity user) {
        setTextOrHide(view, user.getLanguageLevel() != null ? user.getLanguageLevel().name : null);
    }

    public static void tvChatMateTeachYear(TextView view, ChatmateUserEntity user) {
        // The resource string is formatted with the year count, so the text always shows, even for
        // zero.
        view.setText(view.getContext().getString(R.string.im_chatmate_teach_years, user.teachingYears));
    }

    public static void tvChatMateStudentCount(TextView view, ChatmateUserEntity user) {
        view.setText(view.getContext().getString(R.string.im_chatmate_student_count, user.studentCount));
    }

    /**
     * The teacher's level badge: its image level is the teacher level, hidden below level 1.
     */
    public static void ivChatMateLevel(ImageView view, ChatmateUserEntity user) {
        view.setImageLevel(user.teacherLevel);
        view.setVisibility(user.teacherLevel > 0 ? View.VISIBLE : View.GONE);
    }

    public static void bannerChatMateAlbum(Banner banner, ChatmateUserEntity user) {
        // A null album is swapped for an empty list so the adapter never holds null.
        banner.setAdapter(new BannerImageAdapter<String>(user.album == null ? new ArrayList<>() : user.album) {
            @Override
            public void onBindView(BannerImageHolder holder, String url, int position, int size) {
                BaseGlideRequestHelper.showPic(holder.imageView, url, 4);
            }
        });
        // Hidden for a null or empty album, so an empty banner takes no space.
        banner.setVisibility(user.album == null || user.album.isEmpty() ? View.GONE : View.VISIBLE);
    }

    private static void setTextOrHide(TextView view, String text) {
        // The text is set even when empty, so a hidden view holds no stale text if it is shown
        // later.
        view.setText(text);
        view.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
    }
}
