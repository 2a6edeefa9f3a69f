package com.bralatec.module_chatmate.interfacee;

/**
 * Told a piece of text, e.g. that a voice clip finished.
 */
public interface CallbackString {
    void call(String text);
}
