package com.bralatec.lib_common.utils;

import android.widget.TextView;

import com.bralatec.lib_base.bean.study.FavWordInterface;
import com.bralatec.lib_base.bean.study.WordInterface;

/**
 * Shows a word's states on the views that control them.
 */
public class EnglishWordUiHelper {

    /** The favourite button reads 已收藏 and is selected while the word is a favourite. */
    public static void updateWordLikeStatus(WordInterface word, TextView view) {
        boolean isFav = word instanceof FavWordInterface && ((FavWordInterface) word).isInFavStatus();
        view.setSelected(isFav);
        view.setText(isFav ? "已收藏" : "收藏");
    }
}
