package com.bralatec.lib_base.bean.media;

/**
 * A film or a room showing one, as a list shows it.
 */
public interface FilmOrRoomInterface {
    String id();

    String name();

    String coverUrl();
}
