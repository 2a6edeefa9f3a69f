/*
 * Holds one keyboard state notification: the detector that produced it, whether the screen was in
 * landscape, whether the keyboard was open, and a validity flag. Full equality and hashing use all
 * four fields, while valueEquals compares the state without validity, so a queued entry can still
 * be matched against new state after it was marked invalid.
 */
package com.bralatec.lib_common.utils;

import com.bralatec.lib_common.utils.keyboard.KeyboardDetector;

import java.util.Objects;

public class KeyboardNotifier {
    public KeyboardDetector keyboardDetector;
    public boolean isLandscapeMode;

    public boolean isKeyboardOpen;

    //提醒，一般是从键盘打开， 到键盘关闭，就会导致数据无效
    public boolean isValid = true;

    /**
     * Creates a notification for the given state; isValid keeps its default of true.
     */
    public KeyboardNotifier(KeyboardDetector keyboardDetector,
                            boolean isLandscapeMode, boolean isKeyboardOpen) {
        this.keyboardDetector = keyboardDetector;
        this.isLandscapeMode = isLandscapeMode;
        this.isKeyboardOpen = isKeyboardOpen;
    }

    /**
     * Carries only validity; the detector stays null and both state flags stay false.
     */
    public KeyboardNotifier(boolean isValid) {
        this.isValid = isValid;
    }

    public KeyboardNotifier(boolean isValid, KeyboardDetector keyboardDetector,
                            boolean isLandscapeMode, boolean isKeyboardOpen) {
        this.isValid = isValid;
        this.keyboardDetector = keyboardDetector;
        this.isLandscapeMode = isLandscapeMode;
        this.isKeyboardOpen = isKeyboardOpen;
    }

    /**
     * The detector is compared through its own equals, which needs a non-null detector on this
     * instance.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        KeyboardNotifier that = (KeyboardNotifier) o;
        return isLandscapeMode == that.isLandscapeMode && isKeyboardOpen == that.isKeyboardOpen
                && isValid == that.isValid && keyboardDetector.equals(that.keyboardDetector);
    }

    @Override
    public int hashCode() {
        // Hashes the same four fields that equals compares, so equal instances get equal hashes.
        return Objects.hash(keyboardDetector, isLandscapeMode, isKeyboardOpen, isValid);
    }

    /**
     * 判断是否和当前对象内部的相等，这是在队列中避免重复通知使用的
     */
    public boolean valueEquals(KeyboardDetector keyboardDetector, boolean isLandscapeMode,
                               boolean isKeyboardOpen) {
        // Leaves isValid out and calls equals on the passed detector, so that argument must not be
        // null.
        return isLandscapeMode == this.isLandscapeMode &&
                isKeyboardOpen == this.isKeyboardOpen &&
                keyboardDetector.equals(this.keyboardDetector);
    }

    @Override
    public String toString() {
        return "KeyboardNotifier{" + "keyboardDetector=" + keyboardDetector + ", isLandscapeMode="
                + isLandscapeMode + ", isKeyboardOpen=" + isKeyboardOpen + ", isValid=" + isValid
                + '}';
    }
}
