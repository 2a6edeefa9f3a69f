package com.bralatec.module_publish.bean;

import java.io.Serializable;

/**
 * A user mentioned in a post.
 */
public class PublishUser implements Serializable {
    public String id;
    public String name;
    public String avatar;
}
