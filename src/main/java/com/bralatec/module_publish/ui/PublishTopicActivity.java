/*
 * Lets the user pick up to five topic labels and returns them to the caller as JSON in the result
 * intent. The caller's earlier picks arrive through intent() or a Serializable extra and seed the
 * view model's picked list. Three lists share that list: the picked strip, a hot list fetched six
 * per page, and search results fetched up to 100 at a time. Text changes and the IME search key
 * route through search(), while LiveData observers switch panels and fill adapters. Each add or
 * remove mutates pickedList in place, then refreshes adapters and the "n/5" counter.
 */
package com.bralatec.module_publish.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;

import com.blankj.utilcode.util.BarUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.bralatec.lib_base.base.BaseActivity;
import com.bralatec.lib_base.bean.label.SearchLabelEntity;
import com.bralatec.lib_base.logger.LogUtils;
import com.bralatec.lib_base.util.FixedNetworkUtils;
import com.bralatec.lib_base.util.JsonUtil;
import com.bralatec.lib_base.util.OnSingleClickListener;
import com.bralatec.lib_base.util.StatusBarUtil;
import com.bralatec.lib_common.ui.viewholder.BindingViewHolder;
import com.bralatec.lib_common.utils.ToastUtil;
import com.bralatec.module_publish.R;
import com.bralatec.module_publish.adapter.PublishTopicAdapter;
import com.bralatec.module_publish.adapter.PublishTopicAddedAdapter;
import com.bralatec.module_publish.databinding.PublishActivityTopicBinding;
import com.bralatec.module_publish.databinding.PublishItemTopicBinding;
import com.bralatec.module_publish.layoutmanager.MaxCountLayoutManager;
import com.bralatec.module_publish.vm.PublishTopicModel;

import java.lang.ref.WeakReference;
import java.util.List;

public class PublishTopicActivity extends BaseActivity<PublishActivityTopicBinding, PublishTopicModel> {
    /**
     * Cap on picked topics, checked before every add and shown as the denominator of the counter.
     */
    public final int pickedLimit = 5;
    public final int pickedMaxSize = 6;
    public static String TAG = "PublishTopicActivity";
    /**
     * Hot-list page index sent to getHotData. ChangeClickListener increments it; the hot observer
     * resets it to 0 on a short or empty page.
     */
    public int currentPage = 0;

    BaseQuickAdapter hotAdapter;
    ChangeClickListener changeClickListener;
    /**
     * Last search term sent to getHomeLabels, or "" when the hot list is being requested.
     */
    String keyword = "";

    static final String KEY_DATA = "data";

    /**
     * Serializes the list as JSON under KEY_DATA, so read() can decode both the launch intent and
     * the result intent. A null context leaves the target class unset and only carries the data.
     */
    public static Intent intent(Context context, List<SearchLabelEntity> original) {
        Intent intent = new Intent();
        if (context != null) {
            intent.setClass(context, PublishTopicActivity.class);
        }
        intent.putExtra(KEY_DATA, JsonUtil.toJson(original));
        return intent;
    }

    /**
     * Counterpart of intent(): decodes the JSON under KEY_DATA back into entities.
     */
    public static List<SearchLabelEntity> read(Intent intent) {
        return JsonUtil.toList(intent == null ? null : intent.getStringExtra(KEY_DATA),
                SearchLabelEntity.class);
    }

    /**
     * An empty keyword restores the hot panel; any other keyword shows the search panel and
     * queries labels.
     */
    private void search(String keyWord) {
        if (TextUtils.isEmpty(keyWord)) {
            searchAdapter.getData().clear();
            binding.publishTopicSearchState.setVisibility(View.GONE);
            binding.publishTopicSearchLayout.setVisibility(View.GONE);
            // The picked strip is only shown here, never hidden, so an empty selection keeps
            // whatever visibility it had.
            if (viewModel.pickedList.getValue().size() > 0) {
                binding.llSelected.setVisibility(View.VISIBLE);
            }
            binding.publishHotLayout.setVisibility(View.VISIBLE);
            binding.publishHotSearchTitle.setVisibility(View.VISIBLE);
            binding.publishTopicHotList.setVisibility(View.VISIBLE);
            // Hot topics are refetched only when the hot adapter holds nothing. Otherwise the
            // cached page is reused and only the change button is revealed.
            if (hotAdapter != null && hotAdapter.getData().size() == 0) {
                keyword = "";
                viewModel.getHotData(this, currentPage, 6, "");
            } else {
                binding.publishBottomChangeParent.setVisibility(View.VISIBLE);
            }
        } else {
            binding.publishTopicSearchLayout.setVisibility(View.VISIBLE);
            binding.publishTopicSearchState.setVisibility(View.GONE);
            searchAdapter.setKeyword(keyWord);
            keyword = TextUtils.isEmpty(keyWord) ? "" : keyWord;
            // Search always requests page 0 with up to 100 results; the page counter is not used
            // for searches.
            viewModel.getHomeLabels(0, 100, keyword);
        }
    }

    @SuppressWarnings("deprecation")
    @Override
    public void initParam() {
        super.initParam();
        if (getIntent() != null) {
            // Picks passed as a Serializable under "arg_entity" are appended to the picked list
            // before initView appends the JSON extra.
            List<SearchLabelEntity> transferDatas = (List<SearchLabelEntity>) getIntent().getSerializableExtra("arg_entity");
            if (transferDatas != null) {
                viewModel.pickedList.getValue().addAll(transferDatas);
            }
        }
    }

    @Override
    public int layoutId() {
        return R.layout.publish_activity_topic;
    }

    PublishTopicAddedAdapter pickedAdapter;
    PublishTopicAdapter searchAdapter;

    @Override
    public void initView(Bundle savedInstanceState) {
        BarUtils.transparentStatusBar(this);
        StatusBarUtil.setStatusBarTextColor(getWindow(), false);
        binding.widgetTopBar.setTitleColorResource(R.color.white);
        // Runs before the adapters below take the view model's list values.
        viewModel.initData();

        // When offline, the content is swapped for the error panel. Retry calls initData, which
        // checks connectivity again before loading.
        if (!FixedNetworkUtils.isConnected()) {
            binding.neterror.setVisibility(View.VISIBLE);
            binding.commentParent.setVisibility(View.GONE);
            binding.neterror.findViewById(R.id.common_layout_error_retry).setOnClickListener(new OnSingleClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    initData();
                }
            }, 1200));
        } else {
            binding.neterror.setVisibility(View.GONE);
            binding.commentParent.setVisibility(View.VISIBLE);
        }

        List<SearchLabelEntity> transferDatas = read(getIntent());
        if (transferDatas != null) {
            viewModel.pickedList.getValue().addAll(transferDatas);

            if (transferDatas != null && transferDatas.size() > 0) {
                // For example, two incoming topics give the label "已选话题 2/5".
                binding.tvSelected.setText("已选话题 " + transferDatas.size() + "/" + pickedLimit);
                binding.tvSelected.setVisibility(View.VISIBLE);
                binding.llSelected.setVisibility(View.VISIBLE);
            } else {
                binding.llSelected.setVisibility(View.GONE);
                binding.tvSelected.setVisibility(View.GONE);
            }
        } else {
            binding.tvSelected.setVisibility(View.GONE);
        }

        binding.etSearch.setOnFocusChangeListener(new MyOnFocusChangeListener());
        // The adapter wraps the same list instance that every add and remove mutates, so a notify
        // is enough to redraw it.
        pickedAdapter = new PublishTopicAddedAdapter(viewModel.pickedList.getValue());
        pickedAdapter.setListener(new PublishTopicAddedAdapter.RemoveItemClickListener() {
            @Override
            public void onClick(View v, SearchLabelEntity item) {
                clickAddedTopic(item);
            }
        });
        binding.publishTopicPickedList.setAdapter(pickedAdapter);

        searchAdapter = new PublishTopicAdapter(R.layout.publish_item_topic2, viewModel.homeLabelSuccess.getValue());
        binding.publishTopicSearchRecycler.setAdapter(searchAdapter);
        // Looks up the clicked item by adapter position in the view model's current search value.
        // A negative position or an inactive UI ignores the click.
        searchAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (!isUiActive() || position < 0)
                return;
            clickSearchedToppic(viewModel.homeLabelSuccess.getValue().get(position));
        });

        // Each hot row is bound with its entity, its position, and a checked flag. That flag comes
        // from matching id and name against the picked list, so it changes only after the row is
        // redrawn.
        hotAdapter = new BaseQuickAdapter<SearchLabelEntity, BindingViewHolder<PublishItemTopicBinding>>(R.layout.publish_item_topic, viewModel.hotDataList.getValue()) {
            @Override
            protected void convert(@NonNull BindingViewHolder<PublishItemTopicBinding> holder, SearchLabelEntity item) {
                if (item == null) return;

                PublishItemTopicBinding binding = holder.getDataBinding();
                binding.setIt(item);
                binding.setIndex(holder.getAbsoluteAdapterPosition());
                binding.setChecked(labelBeanListContainsPublishTopic(viewModel.pickedList.getValue(), item));
                // Clicks are throttled to 2000 ms, and the activity is reached through a weak
                // reference held by the listener.
                holder.itemView.setOnClickListener(new OnSingleClickListener(new View.OnClickListener() {
                    WeakReference<PublishTopicActivity> weakReference;

                    {
                        weakReference = new WeakReference<>(PublishTopicActivity.this);
                    }

                    @Override
                    public void onClick(View v) {
                        if(weakReference.get() != null){
                            weakReference.get().clickTopic(item);
                        }
                    }
                }, 2000));
            }
        };
        // Shows at most six rows, matching the page size of six used in every getHotData call.
        MaxCountLayoutManager manager = new MaxCountLayoutManager(getContext());
        manager.setMaxCount(6);
        binding.publishTopicHotList.setLayoutManager(manager);
        binding.publishTopicHotList.setAdapter(hotAdapter);
        viewModel.hotDataList.observe(this, new Observer<List<SearchLabelEntity>>() {
            @Override
            public void onChanged(List<SearchLabelEntity> publishTopics) {
                // A page shorter than six is taken as the last one. For example, if page 3 returns
                // 4 items, currentPage becomes 0 and the next change click asks for page 1.
                if (publishTopics != null && publishTopics.size() != 0) {
                    if (viewModel.hotDataList.getValue().size() < 6) {
                        currentPage = 0;
                    }
                    binding.publishTopicHotList.setVisibility(View.VISIBLE);
                    binding.publishTopicSearchLayout.setVisibility(View.GONE);
                    binding.publishTopicSearchRecycler.setVisibility(View.GONE);
                    binding.publishTopicHotList.setVisibility(View.VISIBLE);
                    binding.publishHotLayout.setVisibility(View.VISIBLE);
                    binding.publishHotSearchTitle.setVisibility(View.VISIBLE);
                    binding.publishBottomChangeParent.setVisibility(View.VISIBLE);
                    hotAdapter.setList(publishTopics);
                    hotAdapter.notifyDataSetChanged();
                } else {
                    Log.e(TAG, "publishTopics没数据，换一批不可见");
                    if (hotAdapter.getData() == null || hotAdapter.getData().size() == 0) {
                        binding.publishTopicSearchLayout.setVisibility(View.VISIBLE);
                        binding.publishTopicSearchState.setVisibility(View.VISIBLE);
                        binding.publishTopicHotList.setVisibility(View.GONE);
                        binding.publishTopicSearchRecycler.setVisibility(View.GONE);
                        binding.publishHotSearchTitle.setVisibility(View.GONE);
                        binding.publishBottomChangeParent.setVisibility(View.GONE);
                        hotAdapter.setList(publishTopics);
                        hotAdapter.notifyDataSetChanged();
                    } else {
                        if (currentPage > 0) {
                            LogUtils.e(TAG, "重新从第一页查");
                            currentPage = 0;
                            viewModel.getHotData(PublishTopicActivity.this, currentPage, 6, "");
                        }
                    }
                }
            }
        });

        // The search panel starts hidden, and the change button and the reload button share one
        // listener.
        binding.publishTopicSearchLayout.setVisibility(View.GONE);
        changeClickListener = new ChangeClickListener();
        binding.publishBottomChangeParent.setOnClickListener(changeClickListener);
        binding.publishTopicReload.setOnClickListener(changeClickListener);
    }

    /**
     * Repeats the connectivity check, then loads hot topics or reruns the search depending on the
     * trimmed text in the search box.
     */
    @Override
    public void initData() {
        super.initData();
        if (!FixedNetworkUtils.isConnected()) {
            binding.neterror.setVisibility(View.VISIBLE);
            binding.commentParent.setVisibility(View.GONE);
            ToastUtil.getInstance().showToast("网络不给力，请检查连接");
        } else {
            binding.neterror.setVisibility(View.GONE);
            binding.commentParent.setVisibility(View.VISIBLE);
            String search = binding.etSearch.getText().toString().trim();
            if (TextUtils.isEmpty(search))
                viewModel.getHotData(this, currentPage, 6, "");
            else {
                searchAdapter.setKeyword(search);
                keyword = search;
                viewModel.getHomeLabels(0, 100, search);
            }
        }
    }

    public void clickSubmit() {
        // Returns the picked list as JSON under KEY_DATA, for the caller to decode with read().
        setResult(Activity.RESULT_OK, intent(this, viewModel.pickedList.getValue()));
        finish();
    }

    /**
     * A match needs both id and name to be equal; null list or null item yields false.
     */
    public boolean labelBeanListContainsPublishTopic(List<SearchLabelEntity> list, SearchLabelEntity item) {
        if (list == null || item == null) return false;
        for (SearchLabelEntity labelBean : list) {
            if (labelBean.getId().equals(item.getId()) && labelBean.getName().equals(item.getName())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Duplicate detection uses contains, which relies on SearchLabelEntity's equals. With five
     * picks already, a sixth is rejected with a toast.
     */
    private void clickSearchedToppic(SearchLabelEntity labelBean) {
        if (viewModel.pickedList.getValue().contains(labelBean)) {
            com.bralatec.lib_base.util.ToastUtil.showCenter("已添加过此话题");
            return;
        }
        if (viewModel.pickedList.getValue().size() >= pickedLimit) {
            com.bralatec.lib_base.util.ToastUtil.showCenter("最多只能选择" + pickedLimit + "个话题哦");
            return;
        }
        viewModel.pickedList.getValue().add(labelBean);
        pickedAdapter.notifyDataSetChanged();
        // Redraws the matching hot row, if any, so its checked state reflects the new pick.
        updateItem(labelBean, hotAdapter);
        if (viewModel.pickedList.getValue().size() == 0) {
            binding.llSelected.setVisibility(View.GONE);
            binding.tvSelected.setVisibility(View.GONE);
        } else {
            binding.llSelected.setVisibility(View.VISIBLE);
            binding.tvSelected.setVisibility(View.VISIBLE);
        }
        // For example, a third pick sets the label to "已选话题 3/5".
        binding.tvSelected.setText("已选话题 " + viewModel.pickedList.getValue().size() + "/" + pickedLimit);

    }

    /**
     * Handles picks from the hot list and applies the same duplicate and limit rules as search
     * picks. It redraws the whole hot adapter before updating the picked strip and counter.
     */
    public void clickTopic(SearchLabelEntity labelBean) {
        if (viewModel.pickedList.getValue().contains(labelBean)) {
            ToastUtil.getInstance().showSuccessToastNoIcon("已添加过此话题");
            return;
        }
        if (viewModel.pickedList.getValue().size() >= pickedLimit) {
            ToastUtil.getInstance().showSuccessToastNoIcon("最多只能选择" + pickedLimit + "个话题哦");
            return;
        }
        viewModel.pickedList.getValue().add(labelBean);
        hotAdapter.notifyDataSetChanged();
        refreshUI();
    }

    /**
     * Removal also uses equals on SearchLabelEntity. The matching hot row is then redrawn so its
     * check clears.
     */
    private void clickAddedTopic(SearchLabelEntity labelBean) {
        viewModel.pickedList.getValue().remove(labelBean);
        updateItem(labelBean, hotAdapter);
        refreshUI();
    }

    /**
     * Redraws the picked strip, hides it together with the counter when empty, and rewrites the
     * counter text.
     */
    private void refreshUI() {
        pickedAdapter.notifyDataSetChanged();
        if (viewModel.pickedList.getValue().size() == 0) {
            binding.llSelected.setVisibility(View.GONE);
            binding.tvSelected.setVisibility(View.GONE);
        } else {
            binding.llSelected.setVisibility(View.VISIBLE);
            binding.tvSelected.setVisibility(View.VISIBLE);
        }
        binding.tvSelected.setText("已选话题 " + viewModel.pickedList.getValue().size() + "/" + pickedLimit);
    }

    /**
     * With an empty box this advances the hot page and fetches it. With text it reruns the same
     * 100-result search; the incremented page has no effect on the search.
     */
    class ChangeClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            currentPage++;
            String search = binding.etSearch.getText().toString().trim();
            if (TextUtils.isEmpty(search))
                viewModel.getHotData(PublishTopicActivity.this, currentPage, 6, "");
            else {
                searchAdapter.setKeyword(search);
                viewModel.getHomeLabels(0, 100, search);
            }
        }
    }

    /**
     * Notifies only the first row whose name and id both match, avoiding a full redraw. Rows with
     * a null name or id are skipped, and an empty adapter returns at once.
     */
    void updateItem(SearchLabelEntity item, BaseQuickAdapter adapter) {
        if (adapter == null) return;
        List<SearchLabelEntity> data = adapter.getData();
        if (data.isEmpty()) return;
        for (int i = 0; i < data.size(); i++) {
            SearchLabelEntity labelBean = data.get(i);
            if (labelBean.getName() != null && labelBean.getId() != null) {
                if (labelBean.getName().equals(item.getName()) && labelBean.getId().equals(item.getId())) {
                    adapter.notifyItemChanged(i);
                    return;
                }
            }
        }
    }

    @Override
    public void initViewObservable() {
        binding.publishBtnAddLabel.setOnClickListener(new OnSingleClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickSubmit();
            }
        }, 2000));

        // The search key resets the page and runs search() on the raw text, then hides the
        // keyboard. Returning true consumes every editor action, not only search.
        binding.etSearch.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                currentPage = 1;
                search(binding.etSearch.getText().toString());
                hideKeyboard();
            }
            return true;
        });

        // The watcher also calls search() on every edit, so the list follows typing without the
        // search key.
        binding.etSearch.addTextChangedListener(new MyTextWatcher(this));
        // Each result hides the hot panel and change button, then shows either the results or the
        // empty state. It copies the results into the adapter's own data list rather than
        // replacing that list.
        viewModel.homeLabelSuccess.observe(this, new Observer<List<SearchLabelEntity>>() {
            @Override
            public void onChanged(List<SearchLabelEntity> labelBeans) {
                binding.publishHotLayout.setVisibility(View.GONE);
                binding.publishTopicSearchLayout.setVisibility(View.VISIBLE);
                binding.publishBottomChangeParent.setVisibility(View.GONE);
                if (labelBeans != null && labelBeans.size() > 0) {
                    binding.publishTopicSearchState.setVisibility(View.GONE);
                    binding.publishTopicSearchLayout.setVisibility(View.VISIBLE);
                    binding.publishTopicSearchRecycler.setVisibility(View.VISIBLE);
                } else {
                    binding.publishTopicSearchState.setVisibility(View.VISIBLE);
                    binding.publishTopicSearchRecycler.setVisibility(View.GONE);
                }
                if (labelBeans != null && searchAdapter.getData() != null) {
                    searchAdapter.getData().clear();
                    searchAdapter.getData().addAll(labelBeans);
                    searchAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * Static, holding only a weak reference, so the EditText listener does not keep the activity
     * alive.
     */
    static class MyTextWatcher implements TextWatcher {
        WeakReference<PublishTopicActivity> wrf;

        public MyTextWatcher(PublishTopicActivity activity) {
            wrf = new WeakReference<>(activity);
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (wrf == null || wrf.get() == null) {
                return;
            }
            PublishTopicActivity activity = wrf.get();
            if (activity != null) {
                // Every edit resets paging and searches with the trimmed text; deleting all text
                // returns to the hot panel.
                activity.currentPage = 1;
                activity.search(s.toString().trim());
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    }

    /**
     * On focus the hint text is stored in the view tag and cleared. On blur it is restored from
     * that tag, so focus must have been gained through this listener first.
     */
    static class MyOnFocusChangeListener implements View.OnFocusChangeListener {
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            EditText editText = (EditText) v;
            if (hasFocus) {
                editText.setTag(editText.getHint().toString());
                editText.setHint("");
            } else {
                editText.setHint(editText.getTag().toString());
            }
        }
    }
}
