/*
 * Three independent requests, each delivering through its own LiveData: word books by category and
 * subject, the list of categories, and choosing a book. No page state is kept here. The caller
 * passes page and size on every call.
 */
package com.bralatec.module_study.vm

import androidx.lifecycle.MutableLiveData
import com.bralatec.lib_base.bean.label.LabelEntity
import com.bralatec.lib_base.bean.study.WordsBookEntity
import com.bralatec.lib_base.net.error.BusinessErrorException
import com.bralatec.lib_base.net.error.ExceptionHandel
import com.bralatec.lib_base.util.ToastUtil
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers

/**
 * Word books by category, page by page, and choosing the book to study.
 */
class SelectBooksViewModel : BaseStudyViewModel() {

    val getWordsBooksSuccess = MutableLiveData<List<WordsBookEntity>>()
    val getWordsBooksFail = MutableLiveData<BusinessErrorException>()
    val getWordsBooksCategorySuccess = MutableLiveData<List<LabelEntity>>()
    val getWordsBooksCategoryFail = MutableLiveData<BusinessErrorException>()
    val getSelectBookSuccess = MutableLiveData<WordsBookEntity>()

    fun getWordsBooks(categoryId: String, subjectId: String, page: Int, size: Int) {
        // Answers are switched to the main thread because LiveData's value setter must run there.
        addSubscribe(model.getWordsBooks(categoryId, subjectId, page, size)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ getWordsBooksSuccess.value = it }, { getWordsBooksFail.value = ExceptionHandel.handleException(it) }))
    }

    fun getWordsBooksCategory() {
        addSubscribe(model.getWordsBooksCategory()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ getWordsBooksCategorySuccess.value = it }, { getWordsBooksCategoryFail.value = ExceptionHandel.handleException(it) }))
    }

    /** Makes the book the one the user studies. */
    fun selectBook(book: WordsBookEntity) {
        // Paired with the doFinally below, so the loading display closes after success, failure or
        // disposal alike.
        showLoading(null)
        // A failure is not posted to LiveData; its message is shown as a centred toast.
        addSubscribe(model.selectWordsBook(book.id)
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally { dismissLoading() }
            .subscribe({ getSelectBookSuccess.value = it }, { ToastUtil.showCenter(ExceptionHandel.handleException(it).msg) }))
    }
}
