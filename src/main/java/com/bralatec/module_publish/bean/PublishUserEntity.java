package com.bralatec.module_publish.bean;

/**
 * Where one "@name" stands in the post's text: [start, end); ordered by start.
 */
public class PublishUserEntity implements Comparable<PublishUserEntity> {
    public final int start;
    public final int end;

    public PublishUserEntity(int start, int end) {
        this.start = start;
        this.end = end;
    }

    @Override
    public int compareTo(PublishUserEntity o) {
        return Integer.compare(start, o.start);
    }
}
