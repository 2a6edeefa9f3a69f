package com.bralatec.lib_base.bean.media;

import com.bralatec.lib_base.bean.base.BaseEntity;

/**
 * Drama collections: each collection groups the snippets of one drama under its name.
 */
public class DramaCollectionsEntity {

    public static class DramaEntity extends BaseEntity {
        private String name;
        private long playCount;
        private int snippetCount;

        public String getName() {
            return name;
        }

        public long getPlayCount() {
            return playCount;
        }

        public int getSnippetCount() {
            return snippetCount;
        }
    }
}
