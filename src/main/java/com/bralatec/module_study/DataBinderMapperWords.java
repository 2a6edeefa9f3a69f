/*
 * Links the word-page layouts to their generated binding classes for the data-binding runtime. The
 * static block calls add() once per layout and fills the tables in step. One table holds the
 * factory for each id, one the root-view tag expected for each id, and one maps each tag back to
 * its id. getDataBinder reads the first two and getLayoutId reads the third. Once the class is
 * loaded, nothing writes to the tables again.
 */
package com.bralatec.module_study;

import android.util.SparseArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bralatec.module_study.databinding.ActivityEnglishTestBindingImpl;
import com.bralatec.module_study.databinding.ActivitySentencePickerTestBindingImpl;
import com.bralatec.module_study.databinding.ActivityWordListeningTestBindingImpl;
import com.bralatec.module_study.databinding.ActivityWordPickerTestBindingImpl;
import com.bralatec.module_study.databinding.ActivityWordReadingTestBindingImpl;
import com.bralatec.module_study.databinding.ActivityWordWritingTestBindingImpl;
import com.bralatec.module_study.databinding.FragmentEnglishTestOralTranslationBindingImpl;
import com.bralatec.module_study.databinding.FragmentEnglishTestWordMeaningPickerBindingImpl;
import com.bralatec.module_study.databinding.FragmentEnglishTestWordReadingBindingImpl;
import com.bralatec.module_study.databinding.LayoutRecordSectionForReadingTestBindingImpl;
import com.bralatec.module_study.databinding.StudyActivityEnglishTestReportBindingImpl;
import com.bralatec.module_study.databinding.StudyActivityMyWordsBindingImpl;
import com.bralatec.module_study.databinding.StudyActivitySearchWordBindingImpl;
import com.bralatec.module_study.databinding.StudyActivityVocabularyBindingImpl;
import com.bralatec.module_study.databinding.StudyActivityWordBookSettingsBindingImpl;
import com.bralatec.module_study.databinding.StudyActivityWordDetailV2BindingImpl;
import com.bralatec.module_study.databinding.StudyActivityWordErrorReportBindingImpl;
import com.bralatec.module_study.databinding.StudyActivityWordHomeV3BindingImpl;
import com.bralatec.module_study.databinding.StudyActivityWordTestResultsBindingImpl;
import com.bralatec.module_study.databinding.StudyFragmentLearnedWordsBindingImpl;
import com.bralatec.module_study.databinding.StudyFragmentSelectBooksBindingImpl;
import com.bralatec.module_study.databinding.StudyFragmentWordDetailV2BindingImpl;
import com.bralatec.module_study.databinding.StudyFragmentMonthRecordBindingImpl;
import com.bralatec.module_study.databinding.StudyFragmentRecentRecordBindingImpl;
import com.bralatec.module_study.databinding.StudyLayoutPosterQrCodeBindingImpl;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BiFunction;

/**
 * Study layouts of the word pages (word tests, level test, word books, word detail and search,
 * study calendar)
 * the study module's DataBinderMapperImpl does not list.
 */
public class DataBinderMapperWords extends DataBinderMapper {

    /**
     * These fields must stay above the static block. Java runs static initializers in the order
     * they appear in the source, so if the block came first, add() would find the tables still
     * null.
     */
    private static final SparseArray<BiFunction<DataBindingComponent, View, ViewDataBinding>> BINDINGS = new SparseArray<>();
    private static final SparseArray<String> LAYOUT_TAGS = new SparseArray<>();
    private static final Map<String, Integer> TAGS = new HashMap<>();

    /**
     * Must be called with a distinct id and tag each time. A repeated id replaces the factory and
     * tag stored by id, but the old tag keeps its own entry in TAGS.
     */
    private static void add(int layoutId, String tag, BiFunction<DataBindingComponent, View, ViewDataBinding> factory) {
        BINDINGS.put(layoutId, factory);
        LAYOUT_TAGS.put(layoutId, tag);
        TAGS.put(tag, layoutId);
    }

    static {
        // Each tag is "layout/" plus the layout's resource name plus "_0". This is the string that
        // getDataBinder compares with the root view's tag and that getLayoutId accepts.
        add(R.layout.activity_word_listening_test, "layout/activity_word_listening_test_0", ActivityWordListeningTestBindingImpl::new);
        add(R.layout.activity_word_picker_test, "layout/activity_word_picker_test_0", ActivityWordPickerTestBindingImpl::new);
        add(R.layout.activity_sentence_picker_test, "layout/activity_sentence_picker_test_0", ActivitySentencePickerTestBindingImpl::new);
        add(R.layout.activity_word_writing_test, "layout/activity_word_writing_test_0", ActivityWordWritingTestBindingImpl::new);
        add(R.layout.activity_word_reading_test, "layout/activity_word_reading_test_0", ActivityWordReadingTestBindingImpl::new);
        add(R.layout.layout_record_section_for_reading_test, "layout/layout_record_section_for_reading_test_0", LayoutRecordSectionForReadingTestBindingImpl::new);
        add(R.layout.activity_english_test, "layout/activity_english_test_0", ActivityEnglishTestBindingImpl::new);
        add(R.layout.fragment_english_test_word_meaning_picker, "layout/fragment_english_test_word_meaning_picker_0", FragmentEnglishTestWordMeaningPickerBindingImpl::new);
        add(R.layout.fragment_english_test_word_reading, "layout/fragment_english_test_word_reading_0", FragmentEnglishTestWordReadingBindingImpl::new);
        add(R.layout.fragment_english_test_oral_translation, "layout/fragment_english_test_oral_translation_0", FragmentEnglishTestOralTranslationBindingImpl::new);
        add(R.layout.study_activity_search_word, "layout/study_activity_search_word_0", StudyActivitySearchWordBindingImpl::new);
        add(R.layout.study_activity_vocabulary, "layout/study_activity_vocabulary_0", StudyActivityVocabularyBindingImpl::new);
        add(R.layout.study_activity_word_detail_v2, "layout/study_activity_word_detail_v2_0", StudyActivityWordDetailV2BindingImpl::new);
        add(R.layout.study_fragment_learned_words, "layout/study_fragment_learned_words_0", StudyFragmentLearnedWordsBindingImpl::new);
        add(R.layout.study_fragment_select_books, "layout/study_fragment_select_books_0", StudyFragmentSelectBooksBindingImpl::new);
        add(R.layout.study_activity_word_home_v3, "layout/study_activity_word_home_v3_0", StudyActivityWordHomeV3BindingImpl::new);
        add(R.layout.study_activity_word_test_results, "layout/study_activity_word_test_results_0", StudyActivityWordTestResultsBindingImpl::new);
        add(R.layout.study_activity_english_test_report, "layout/study_activity_english_test_report_0", StudyActivityEnglishTestReportBindingImpl::new);
        add(R.layout.study_fragment_word_detail_v2, "layout/study_fragment_word_detail_v2_0", StudyFragmentWordDetailV2BindingImpl::new);
        add(R.layout.study_activity_word_book_settings, "layout/study_activity_word_book_settings_0", StudyActivityWordBookSettingsBindingImpl::new);
        add(R.layout.study_activity_my_words, "layout/study_activity_my_words_0", StudyActivityMyWordsBindingImpl::new);
        add(R.layout.study_activity_word_error_report, "layout/study_activity_word_error_report_0", StudyActivityWordErrorReportBindingImpl::new);
        add(R.layout.study_fragment_month_record, "layout/study_fragment_month_record_0", StudyFragmentMonthRecordBindingImpl::new);
        add(R.layout.study_fragment_recent_record, "layout/study_fragment_recent_record_0", StudyFragmentRecentRecordBindingImpl::new);
        add(R.layout.study_layout_poster_qr_code, "layout/study_layout_poster_qr_code_0", StudyLayoutPosterQrCodeBindingImpl::new);
    }

    /**
     * Takes the layout id the runtime is inflating and looks up its factory. It then checks that
     * the view's tag matches the registered one and calls the binding constructor with the
     * component and the view.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        BiFunction<DataBindingComponent, View, ViewDataBinding> factory = BINDINGS.get(layoutId);
        // A null return means this mapper has no binding for the id, so the runtime can ask other
        // mappers.
        if (factory == null) {
            return null;
        }
        Object tag = view.getTag();
        // A registered layout whose root view has no tag cannot be matched to a binding, so the
        // call fails instead of returning null.
        if (tag == null) {
            throw new RuntimeException("view must have a tag");
        }
        // The tag is compared with equals, so a tag that is not a String, or is a String with any
        // other text, is rejected with the layout id and the tag received.
        if (!LAYOUT_TAGS.get(layoutId).equals(tag)) {
            throw new IllegalArgumentException("The tag for layout " + layoutId + " is invalid. Received: " + tag);
        }
        // A new binding object is made on every call. Nothing is cached between calls.
        return factory.apply(component, view);
    }

    /**
     * Returns null for every layout id, so this mapper never builds a binding from several root
     * views.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    /**
     * Turns a tag back into its layout id. For example, "layout/study_activity_vocabulary_0" gives
     * R.layout.study_activity_vocabulary, while a null or unknown tag gives 0.
     */
    @Override
    public int getLayoutId(String tag) {
        Integer id = tag == null ? null : TAGS.get(tag);
        return id == null ? 0 : id;
    }

    @Override
    public String convertBrIdToString(int localId) {
        return null;
    }

    /**
     * No other mappers are added through this one.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        return Collections.emptyList();
    }
}
