/*
 * A dictionary word that can be marked as a favourite. getDetail walks content, then word, then
 * that word's content to reach the phonetics, voice addresses, meanings and example sentences, and
 * returns null when any level is missing. The FavWordInterface methods map the word id to the
 * inherited id, the text to headWord and the favourite state to isLike, so setLike and
 * updateFavStatus change the same field. isSelected and showValue are transient, so Java
 * serialization drops them and they read false afterwards.
 */
package com.bralatec.lib_base.bean.study;

import com.bralatec.lib_base.bean.base.BaseEntity;

import java.io.Serializable;
import java.util.List;

/**
 * A dictionary word: the head word and, under content.word.content, its phonetics, voices,
 * meanings and example sentences. selected and showValue are list states of the page showing it.
 */
public class EnglishWordEntity extends BaseEntity implements FavWordInterface {
    private String headWord;
    private boolean isLike;
    private Content content;
    private transient boolean isSelected;
    private transient boolean showValue;

    public String getHeadWord() {
        return headWord;
    }

    public boolean isLike() {
        return isLike;
    }

    public void setLike(boolean like) {
        isLike = like;
    }

    public Content getContent() {
        return content;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public boolean isShowValue() {
        return showValue;
    }

    public void setShowValue(boolean showValue) {
        this.showValue = showValue;
    }

    /** The word's detail, or null when it has none. */
    public WordDetail getDetail() {
        // Each level is checked before the code steps into it. For example, a non-null content
        // whose word is null yields null rather than throwing. When both are present, the result
        // is the word's content, which may itself be null.
        return content == null || content.word == null ? null : content.word.content;
    }

    @Override
    public String getWordId() {
        return id;
    }

    @Override
    public String getWordText() {
        return headWord;
    }

    @Override
    public boolean isInFavStatus() {
        return isLike;
    }

    @Override
    public void updateFavStatus(boolean isFav) {
        isLike = isFav;
    }

    /**
     * Content, Word and WordDetail mirror the nesting content.word.content. They are Serializable
     * so that the nested tree can be serialized along with the word.
     */
    public static class Content implements Serializable {
        private Word word;

        public Word getWord() {
            return word;
        }
    }

    public static class Word implements Serializable {
        private WordDetail content;

        public WordDetail getContent() {
            return content;
        }
    }

    public static class WordDetail implements Serializable {
        private String usphone;
        private String ukphone;
        private String usspeech;
        private String ukspeech;
        private List<Translation> trans;
        private List<Sentence> sentences;

        public String getUsphone() {
            return usphone;
        }

        public String getUkphone() {
            return ukphone;
        }

        public String getUsspeech() {
            return usspeech;
        }

        public String getUkspeech() {
            return ukspeech;
        }

        public List<Translation> getTrans() {
            return trans;
        }

        public List<Sentence> getSentences() {
            return sentences;
        }
    }

    /**
     * Pairs a part of speech (pos) with its Chinese meaning.
     */
    public static class Translation implements Serializable {
        private String pos;
        private String tranCn;

        public String getPos() {
            return pos;
        }

        public String getTranCn() {
            return tranCn;
        }
    }

    /**
     * Pairs an example sentence with its Chinese translation.
     */
    public static class Sentence implements Serializable {
        private String sContent;
        private String sCn;

        public String getSContent() {
            return sContent;
        }

        public String getSCn() {
            return sCn;
        }
    }
}
