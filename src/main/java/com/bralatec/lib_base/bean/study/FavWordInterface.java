package com.bralatec.lib_base.bean.study;

/**
 * A word the user can add to or remove from the favourite words.
 */
public interface FavWordInterface extends WordInterface {
    boolean isInFavStatus();

    void updateFavStatus(boolean isFav);
}
