/*
 * Turns a sentence with blank markers into a SpannableStringBuilder. Each marker stays in the
 * text, covered by its own UnderlineReplaceSpan, with ids 0, 1, 2 in text order. At most one span
 * is activated at a time. Its text is typed in the EditText, which the caller lays over it using
 * getSpanLocationRect and updateFakeEditTextPosition; the other spans draw their stored text.
 * saveState writes the edit text only into the activated span, so it has to run before
 * activateSpan moves on. When editable, taps on the TextView are mapped to a span and reported to
 * the listener.
 */
package com.bralatec.lib_common.widget.text;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Rect;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Fills the blanks of a sentence: each FillBlankHelper.BLANK of the text becomes an
 * UnderlineReplaceSpan; the activated blank is typed into the edit text laid over it, the others
 * keep what was typed in them.
 */
public class SpanManager {

    private final TextView textView;
    private final EditText editText;
    /**
     * Kept in text order, so a span's position in the list equals its spanId.
     */
    private final List<UnderlineReplaceSpan> spans = new ArrayList<>();
    private SpannableStringBuilder text = new SpannableStringBuilder();
    private UnderlineReplaceSpan activatedSpan;
    private UnderlineReplaceSpan.OnClickListener listener;
    /**
     * Stays false until makeEditable(true). Until then the touch listener returns false, so the
     * TextView handles touches as usual.
     */
    private boolean editable;

    @SuppressLint("ClickableViewAccessibility")
    public SpanManager(Context context, TextView textView, EditText editText) {
        this.textView = textView;
        this.editText = editText;
        textView.setOnTouchListener((v, event) -> {
            // When editable, every event is consumed, even without a listener or before the up
            // event, so the TextView itself does not react. When not editable, false passes the
            // event on.
            if (!editable || listener == null || event.getAction() != MotionEvent.ACTION_UP) {
                return editable;
            }
            UnderlineReplaceSpan span = spanAt(event.getX(), event.getY());
            if (span != null) {
                listener.onSpanClick(textView, span.getSpanId(), span);
            }
            return true;
        });
    }

    public void initialize(String rawText, UnderlineReplaceSpan.OnClickListener listener) {
        clear();
        this.listener = listener;
        text = new SpannableStringBuilder();
        int copied = 0;
        int index;
        while ((index = rawText.indexOf(FillBlankHelper.BLANK, copied)) >= 0) {
            text.append(rawText, copied, index);
            // The id is the count of spans so far, so the first blank gets 0.
            UnderlineReplaceSpan span = new UnderlineReplaceSpan(spans.size());
            int start = text.length();
            // The marker characters stay under the span, and the span draws in their place.
            // SPAN_EXCLUSIVE_EXCLUSIVE keeps text appended next to the marker outside the span.
            text.append(FillBlankHelper.BLANK);
            text.setSpan(span, start, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spans.add(span);
            // Example: "I {_} it {_}." keeps the same text, with span 0 over 2..5 and span 1 over
            // 9..12.
            copied = index + FillBlankHelper.BLANK.length();
        }
        text.append(rawText.substring(copied));
        refreshText();
    }

    public List<UnderlineReplaceSpan> getSpans() {
        // Returns a copy so callers cannot change the manager's list; the span objects themselves
        // are shared.
        return new ArrayList<>(spans);
    }

    public void refreshText() {
        // Setting the text again lays it out anew, so the spans are measured again from their
        // current text.
        textView.setText(text);
    }

    public void makeEditable(boolean editable) {
        this.editable = editable;
        // The EditText is enabled and disabled together with tap handling.
        editText.setEnabled(editable);
    }

    public void updateEditViewVisibility(int visibility) {
        editText.setVisibility(visibility);
    }

    public UnderlineReplaceSpan getActivatedSpan() {
        return activatedSpan;
    }

    /** Keeps what was typed in the given blank (the activated one when null). */
    public void saveState(UnderlineReplaceSpan span) {
        UnderlineReplaceSpan target = span == null ? activatedSpan : span;
        // Only the activated span is written. Passing any other span does nothing.
        if (target != null && target == activatedSpan) {
            target.updateSpanText(editText.getText().toString());
            refreshText();
        }
    }

    /** Moves the blank's text into the edit text, with the cursor at its end when asked. */
    public void restoreTextFromSpan(UnderlineReplaceSpan span, boolean cursorAtEnd) {
        // Only fills the edit text; activateSpan is what makes the span the activated one.
        editText.setText(span.getSpanText());
        if (cursorAtEnd) {
            editText.setSelection(editText.getText().length());
        }
    }

    /** The blank's place in the text view's parent, or null before the text is laid out. */
    public Rect getSpanLocationRect(UnderlineReplaceSpan span) {
        Layout layout = textView.getLayout();
        // Returns -1 when the span is not in the current text, for example after initialize or
        // clear replaced it.
        int start = text.getSpanStart(span);
        if (layout == null || start < 0) {
            return null;
        }
        int line = layout.getLineForOffset(start);
        // Coordinates are in the text view's parent: the view's position, plus its padding, plus
        // the offset inside the layout.
        int left = textView.getLeft() + textView.getTotalPaddingLeft() + (int) layout.getPrimaryHorizontal(start);
        int top = textView.getTop() + textView.getTotalPaddingTop() + layout.getLineTop(line);
        // This is the same width the span draws: the larger of its text and the six-letter
        // minimum.
        int width = span.getSize(textView.getPaint(), text, start, text.getSpanEnd(span), null);
        int bottom = textView.getTop() + textView.getTotalPaddingTop() + layout.getLineBottom(line);
        return new Rect(left, top, left + width, bottom);
    }

    /** Lays the edit text over the given place. */
    public void updateFakeEditTextPosition(Rect rect) {
        // Translation is measured from the edit text's laid-out position. The rect only lines up
        // when the edit text shares the text view's parent.
        editText.setTranslationX(rect.left - editText.getLeft());
        editText.setTranslationY(rect.top - editText.getTop());
        // Sets only a minimum width; longer input can make the edit text wider than the blank.
        editText.setMinWidth(rect.width());
    }

    public void activateSpan(int spanId) {
        // An unknown id leaves the activated span and the focus unchanged.
        for (UnderlineReplaceSpan span : spans) {
            if (span.getSpanId() == spanId) {
                activatedSpan = span;
                editText.requestFocus();
                return;
            }
        }
    }

    /** The text of each blank in order, the activated one's as typed, trimmed; empty ones only when keepEmpty. */
    public List<String> extractedAnswers(boolean keepEmpty) {
        List<String> answers = new ArrayList<>();
        for (UnderlineReplaceSpan span : spans) {
            // The activated blank is read live from the edit text, because its span text changes
            // only when saveState runs.
            String answer = (span == activatedSpan ? editText.getText().toString() : span.getSpanText()).trim();
            if (keepEmpty || !answer.isEmpty()) {
                answers.add(answer);
            }
        }
        return answers;
    }

    public void clear() {
        // The listener is kept here; initialize sets a new one.
        spans.clear();
        activatedSpan = null;
        text = new SpannableStringBuilder();
        editText.setText("");
        textView.setText("");
    }

    private UnderlineReplaceSpan spanAt(float x, float y) {
        Layout layout = textView.getLayout();
        if (layout == null) {
            return null;
        }
        // The touch point is shifted by the padding before the layout turns it into a line and an
        // offset on that line.
        int line = layout.getLineForVertical((int) y - textView.getTotalPaddingTop());
        int offset = layout.getOffsetForHorizontal(line, x - textView.getTotalPaddingLeft());
        for (UnderlineReplaceSpan span : spans) {
            // The end is inclusive, so a tap just right of a blank still counts. When two blanks
            // touch, the earlier one wins.
            if (offset >= text.getSpanStart(span) && offset <= text.getSpanEnd(span)) {
                return span;
            }
        }
        return null;
    }
}
