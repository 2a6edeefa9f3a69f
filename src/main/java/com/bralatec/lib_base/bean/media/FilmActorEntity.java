package com.bralatec.lib_base.bean.media;

import java.io.Serializable;

/**
 * An actor of a film.
 */
public class FilmActorEntity implements Serializable {
    public String name;
    public String nameEn;
    public String photo;
}
