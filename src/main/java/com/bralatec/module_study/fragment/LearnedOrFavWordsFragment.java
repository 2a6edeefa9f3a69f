/*
 * Shows a paged list of English words the user has either learned or favourited, chosen by the
 * type argument, with per-row audio, per-row and global toggles between definition and phonetic,
 * and for favourites an edit mode for multi-select deletion. requestData picks the page and the
 * view-model call; the view-model notifiers then fill or trim wordDocuments, which the adapter
 * displays directly. Selection lives in two places that are kept together: each entity's selected
 * flag and the selectedIndex list of adapter positions. A successful delete removes rows locally,
 * then reloads from page 0.
 */
package com.bralatec.module_study.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.kingja.loadsir.core.LoadService;
import com.ruffian.library.widget.helper.RTextViewHelper;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.bralatec.lib_base.base.BaseFragment;
import com.bralatec.lib_base.bean.study.EnglishWordEntity;
import com.bralatec.lib_common.utils.CommonToastHelper;
import com.bralatec.lib_common.utils.EnglishWordVoiceHelper;
import com.bralatec.lib_common.utils.LoadSirHelper;
import com.bralatec.module_study.R;
import com.bralatec.module_study.adapter.LearnedWordsAdapter;
import com.bralatec.module_study.databinding.StudyFragmentLearnedWordsBinding;
import com.bralatec.module_study.vm.LearnedWordsModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * @description 已学习或收藏
 */
public class LearnedOrFavWordsFragment extends BaseFragment<StudyFragmentLearnedWordsBinding,
        LearnedWordsModel> {
    private LoadService loadService;
    private LearnedWordsAdapter learnedWordsAdapter;

    /**
     * Backing list handed to the adapter, so changes here are what the RecyclerView shows.
     */
    private final List<EnglishWordEntity> wordDocuments = new ArrayList<>();
    /**
     * Adapter positions of checked rows; they are positions, not ids, so they stay valid only
     * until the list changes.
     */
    private final List<Integer> selectedIndex = new ArrayList<>();
    /**
     * Ids sent to the delete call, filled from selectedIndex.
     */
    private final List<String> deleteId = new ArrayList<>();
    private int page = 0;
    private int size = 20;
    /**
     * 全选按钮是否选择
     **/
    private boolean checkedAll = false;
    /**
     * 是否显示释义
     */
    private boolean showValue = false;
    /**
     * 0:已学习  1:已收藏
     */
    private int type;
    /**
     * 0或1的总数
     */
    private int number;

    /**
     * Packs type and total count into the arguments; initView reads them back, and if no arguments
     * are set both stay 0, meaning the learned list with a count of 0.
     */
    public static LearnedOrFavWordsFragment newInstant(int type, int number) {
        LearnedOrFavWordsFragment learnedOrFavWordsFragment = new LearnedOrFavWordsFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putInt("number", number);
        learnedOrFavWordsFragment.setArguments(bundle);
        return learnedOrFavWordsFragment;
    }

    @Override
    public int layoutId() {
        return R.layout.study_fragment_learned_words;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        loadService = LoadSirHelper.inject(binding.loadSirView);
        Bundle bundle = getArguments();
        if (bundle != null) {
            type = bundle.getInt("type");
            number = bundle.getInt("number");
        }
        binding.tvNumber.setText("单词数：" + number);
        // Only the favourites list (type 1) shows the edit button, so only favourites can be
        // selected and deleted.
        if (type == 1) {//已收藏是可以编辑的
            binding.tvEdit.setVisibility(View.VISIBLE);
        } else {
            binding.tvEdit.setVisibility(View.GONE);
        }

        learnedWordsAdapter = new LearnedWordsAdapter(R.layout.study_adapter_learned_words,
                wordDocuments);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclerView.setAdapter(learnedWordsAdapter);
        requestData(true);
    }

    /**
     * On refresh, page resets to 0 and the global toggle returns to hidden; on load more, page is
     * advanced before the call and the fail observer steps it back. Example: pages 0 and 1 loaded,
     * page is 1, load more asks for 2; if that fails page returns to 1. A type other than 0 or 1
     * sends no request.
     */
    private void requestData(boolean isRefresh) {
        if (isRefresh) {
            page = 0;
            setTextViewColor(R.color.color_ffff7385, R.color.color_999);
            showValue = false;
        } else {
            page++;
        }
        if (type == 0) {
            viewModel.getWordsFinish(page, size, "DESC");
        } else if (type == 1) {
            viewModel.getWordsLikes(page, size, "DESC");

        }
    }

    @Override
    public void initViewObservable() {
        //编辑
        binding.tvEdit.setOnClickListener(v -> {
            // The edit bar's visibility is flipped first; the button text, the paraphrase bar and
            // the adapter's edit flag all derive from that new value. The paraphrase bar goes
            // INVISIBLE rather than GONE, so it keeps its space.
            binding.clEdit.setVisibility(binding.clEdit.getVisibility() == View.VISIBLE ?
                    View.GONE : View.VISIBLE);
            binding.tvEdit.setText(getString(binding.clEdit.getVisibility() == View.VISIBLE ?
                    R.string.study_finish : R.string.study_edit));
            binding.clParaphrase.setVisibility(binding.clEdit.getVisibility() == View.VISIBLE ?
                    View.INVISIBLE : View.VISIBLE);
            learnedWordsAdapter.setEdit(binding.clEdit.getVisibility() == View.VISIBLE);
            learnedWordsAdapter.notifyDataSetChanged();
        });

        //全选
        binding.tvCheckAll.setOnClickListener(v -> {
            // Select-all rebuilds selectedIndex as 0..n-1 after clearing it, so positions already
            // checked one by one are not added twice.
            checkedAll = !checkedAll;
            if (checkedAll) {
                selectedIndex.clear();
                for (int i = 0; i < wordDocuments.size(); i++) {
                    wordDocuments.get(i).setSelected(true);
                    selectedIndex.add(i);
                }
                binding.tvCheckAll.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.icon_check), null, null, null);
            } else {
                for (int i = 0; i < wordDocuments.size(); i++) {
                    wordDocuments.get(i).setSelected(false);
                }
                selectedIndex.clear();
                binding.tvCheckAll.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.icon_nochecked), null, null, null);
            }
            learnedWordsAdapter.notifyDataSetChanged();
            setTvDeleteColor();
        });

        //删除
        binding.tvDelete.setOnClickListener(v -> {
            // Nothing selected means nothing to send.
            if (selectedIndex.size() == 0) return;
            deleteId.clear();

            // Ids are gathered from the highest position down. Example: selectedIndex [5, 1, 3]
            // sorts to [1, 3, 5], giving deleteId ids of positions 5, 3, 1.
            Collections.sort(selectedIndex);
            //处理完还是逆序存储的，防止删除时索引值不对
            for (int i = selectedIndex.size() - 1; i >= 0; i--) {
                Integer integer =  selectedIndex.get(i);
                deleteId.add(wordDocuments.get(integer).getId());
            }
            setTvDeleteColor();
            //调用删除接口
            viewModel.deleteLikes(deleteId);
        });

        learnedWordsAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            //点击音频播放
            EnglishWordEntity wordDoc = wordDocuments.get(position);
            if (view.getId() == R.id.checkBox) {
                wordDoc.setSelected(!wordDoc.isSelected());
                if (wordDoc.isSelected()) {
                    selectedIndex.add(position);
                } else {
                    // Integer.valueOf makes this remove the element equal to position; remove(int)
                    // would remove by index instead. Example: with [3, 7] and position 3, this
                    // removes the 3 rather than indexing out of range.
                    selectedIndex.remove(Integer.valueOf(position));
                }
                learnedWordsAdapter.notifyItemChanged(position);

                setTvDeleteColor();
            } else if (view.getId() == R.id.ivPlay) {
                EnglishWordVoiceHelper.playVoice(wordDoc, "US", view);
            } else if (view.getId() == R.id.tvValue) { // 显示释义还是音标
                wordDoc.setShowValue(!wordDoc.isShowValue());
                learnedWordsAdapter.notifyItemChanged(position);
            }
        });

        //隐藏释义
        binding.tvHideParaphrase.setOnClickListener(v -> {
            for (int i = 0; i < wordDocuments.size(); i++) {
                wordDocuments.get(i).setShowValue(false);
                learnedWordsAdapter.notifyItemChanged(i);
            }
            // The first colour goes to the hide button and the second to the show button; the pink
            // one marks the active mode.
            setTextViewColor(R.color.color_ffff7385, R.color.color_999);
            showValue = false;
        });

        //显示释义
        binding.tvShowDefinition.setOnClickListener(v -> {
            for (int i = 0; i < wordDocuments.size(); i++) {
                wordDocuments.get(i).setShowValue(true);
                learnedWordsAdapter.notifyItemChanged(i);
                setTextViewColor(R.color.color_999, R.color.color_ffff7385);
            }
            showValue = true;
        });

        //加载更多
        binding.smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                requestData(false);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                requestData(true);
            }
        });

        // data.first is the page that was loaded and data.second its words. Page 0 means a
        // refresh, so old rows, selection and the select-all state are reset before appending.
        viewModel.wordSuccessNotifier.observe(this, data -> {
            binding.smartRefreshLayout.closeHeaderOrFooter();
            if (data.first == 0) {
                wordDocuments.clear();
                selectedIndex.clear();
                checkedAll = false;
                binding.tvCheckAll.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.icon_nochecked), null, null, null);
                setTvDeleteColor();
            }
            List<EnglishWordEntity> list = data.second;
            for (EnglishWordEntity d : list) {
                // New rows take the current global mode, so appended pages match what the user
                // chose for the earlier ones.
                d.setShowValue(showValue);
            }
            learnedWordsAdapter.addData(list);

            // wordDocuments is the list passed to the adapter and is read after addData, so an
            // empty refresh shows the empty state.
            if (wordDocuments.size() == 0) {
                LoadSirHelper.showEmpty(loadService);
            } else {
                loadService.showSuccess();
            }
        });

        viewModel.wordFailNotifier.observe(this, exception -> {
            binding.smartRefreshLayout.closeHeaderOrFooter();
            if (page > 0) {
                page--;
            }
            LoadSirHelper.showError(loadService, v -> {
                CommonToastHelper.showReloading();
                requestData(true);
            });
        });

        viewModel.delSuccessNotifier.observe(this, data -> {
            if (type == 1) {
                // data is subtracted from the shown total, so it is treated as the number of words
                // deleted.
                number = number - data;
                binding.tvNumber.setText("单词数：" + number);

                Collections.sort(selectedIndex);
                //逆序删除
                for (int i = selectedIndex.size() - 1; i >= 0; i--) {
                    EnglishWordEntity doc = wordDocuments.get(selectedIndex.get(i));
                    wordDocuments.remove(doc);
                }
                learnedWordsAdapter.notifyDataSetChanged();
                selectedIndex.clear();
                deleteId.clear();
                checkedAll = false;
                binding.tvCheckAll.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.icon_nochecked), null, null, null);
                setTvDeleteColor();
            }

            // The list is reloaded from page 0 after every delete success, whatever the type.
            requestData(true);
        });

        viewModel.delFailNotifier.observe(this, exception -> {

        });
    }

    private void setTextViewColor(int id1, int id2) {
        binding.tvHideParaphrase.setTextColor(getResources().getColor(id1));
        binding.tvShowDefinition.setTextColor(getResources().getColor(id2));
    }

    /**
     * The delete button turns pink while any row is selected and grey when none is.
     */
    private void setTvDeleteColor() {
        RTextViewHelper rTextViewHelper = binding.tvDelete.getHelper();
        if (selectedIndex.size() > 0) {
            rTextViewHelper.setBorderColorNormal(getResources().getColor(R.color.color_ffff7385));
            binding.tvDelete.setTextColor(getResources().getColor(R.color.color_ffff7385));
        } else {
            rTextViewHelper.setBorderColorNormal(getResources().getColor(R.color.color_999));
            binding.tvDelete.setTextColor(getResources().getColor(R.color.color_999));
        }
    }
}
