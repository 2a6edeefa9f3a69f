/*
 * Shows a paged list of word books for one category and subject and lets the user pick one.
 * Loading starts in initView with a reset request for page 0, and each load-more request asks for
 * the next page. The success observer either replaces or appends items, and it advances mPage.
 * Tapping a book that is already selected just closes the host activity. Tapping any other book
 * asks the view model to select it, and the activity closes only after that call succeeds and
 * WordMarkHelper has been told about the change.
 */
package com.bralatec.module_study.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.bralatec.lib_base.bean.study.WordsBookEntity
import com.bralatec.lib_common.base.BaseStateFragment
import com.bralatec.lib_common.common.WordMarkHelper
import com.bralatec.module_study.R
import com.bralatec.module_study.adapter.SelectBooksAdapter
import com.bralatec.module_study.databinding.StudyFragmentSelectBooksBinding
import com.bralatec.module_study.vm.SelectBooksViewModel

class SelectBooksFragment constructor() :
    BaseStateFragment<StudyFragmentSelectBooksBinding, SelectBooksViewModel>() {

    /**
     * Index of the next page to request. It goes up only when a page arrives successfully, so a
     * failed load-more asks for the same page again.
     */
    private var mPage: Int = 0
    private var mCategoryId: String = ""
    var mSubjectId: String = ""

    private val mAdapter: SelectBooksAdapter by lazy { SelectBooksAdapter() }

    override fun initParam() {
        // Missing arguments become empty strings, which the retry handler below treats as "no
        // category".
        mCategoryId = arguments?.getString(CATEGORY_Id) ?: ""
        mSubjectId = arguments?.getString(SUBJECT_Id) ?: ""
    }

    override fun layoutId(): Int {
        return R.layout.study_fragment_select_books
    }

    override fun getLoadingUiRoot(): View {
        return binding.smartRefreshLayout
    }

    override fun initView(savedInstanceState: Bundle?) {
        initWords()
        getWordsBooks(true)
    }

    private fun initWords() {
        binding.smartRefreshLayout.setEnableRefresh(false)
        binding.smartRefreshLayout.setEnableLoadMore(true)
        // Refresh is off, so load-more is the only gesture that pulls in further pages.
        binding.smartRefreshLayout.setOnLoadMoreListener(OnLoadMoreListener {
            getWordsBooks(false)
        })
        binding.rvBooks.layoutManager = LinearLayoutManager(binding.rvBooks.context)
        binding.rvBooks.adapter = mAdapter
        mAdapter.setOnItemClickListener { adapter, view, position ->
            val book = mAdapter.getItem(position)
            if (book.isSelected) {//已选择，直接返回
                requireActivity().finish()
            } else {//未选择，调接口选择
                selectBook(book)
            }
        }
    }

    override fun initViewObservable() {
        // When mPage is 0, the result replaces the list and decides between the empty page and the
        // content page. Any later page is appended. Example: the first result is stored and mPage
        // becomes 1, and the next load-more then requests page 1.
        viewModel.getWordsBooksSuccess.observe(this) {
            binding.smartRefreshLayout.finishLoadMore()
            if (0 == mPage) {
                mAdapter.data.clear()
                mAdapter.data.addAll(it)
                if (mAdapter.data.isEmpty()) {
                    showPageEmpty(null)
                } else {
                    showPageContent()
                }
            } else {
                mAdapter.data.addAll(it)
            }
            mAdapter.notifyDataSetChanged()
            mPage++
        }

        viewModel.getWordsBooksFail.observe(viewLifecycleOwner, Observer {
            binding.smartRefreshLayout.finishLoadMore()
            // The error page appears only when nothing is shown yet. A failed load-more leaves the
            // loaded items in place.
            if (mAdapter.data.isEmpty()) {
                showPageError(null, View.OnClickListener {
                    // With no category id, retry reloads the categories rather than the books.
                    if (TextUtils.isEmpty(mCategoryId)) {
                        getWordsBooksCategory()
                    } else {
                        getWordsBooks(true)
                    }
                })
            }
        })

        viewModel.getSelectBookSuccess.observe(viewLifecycleOwner, Observer {
            // Other screens are notified with the selected-book result before the activity closes.
            WordMarkHelper.notifyWordBookChanged(it)
            activity?.finish()
        })
    }

    private fun getWordsBooksCategory() {
        viewModel.getWordsBooksCategory()
    }

    /**
     * 获取当前分类下的词书
     */
    private fun getWordsBooks(isRefresh: Boolean) {
        if (isRefresh) {
            showPageLoading(null)
            // A reset shows the loading page and restarts from page 0, so the next success
            // replaces the list instead of adding to it.
            mPage = 0
        }
        // Pages hold 20 books. The current mPage is sent unchanged, and only the success observer
        // moves it forward.
        viewModel.getWordsBooks(mCategoryId, mSubjectId, mPage, 20)
    }

    private fun selectBook(book: WordsBookEntity) {
        viewModel.selectBook(book)
    }

    companion object {
        private const val CATEGORY_Id = "_categoryId_"
        private const val SUBJECT_Id = "_subjectId_"
        /**
         * The ids travel in the arguments bundle, and initParam reads them back.
         */
        fun newInstance(
            categoryId: String, subjectId: String
        ): SelectBooksFragment {
            val fragment = SelectBooksFragment()
            val bundle = Bundle()
            bundle.putString(CATEGORY_Id, categoryId)
            bundle.putString(SUBJECT_Id, subjectId)
            fragment.arguments = bundle
            return fragment
        }
    }
}
