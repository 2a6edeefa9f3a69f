package com.bralatec.lib_base.bean.study;

import java.io.Serializable;

/**
 * A word as the study pages show it: its id and its English text.
 */
public interface WordInterface extends Serializable {
    String getWordId();

    String getWordText();
}
