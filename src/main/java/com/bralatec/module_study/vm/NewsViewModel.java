package com.bralatec.module_study.vm;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import com.bralatec.lib_base.base.Injection;
import com.bralatec.lib_base.bean.common.Tuple5;
import com.bralatec.lib_base.bean.study.NewsDetailEntity;
import com.bralatec.lib_base.net.error.BusinessErrorException;
import com.bralatec.lib_base.vm.ArgsWrapper;
import com.bralatec.lib_base.vm.BaseRequestViewModel;

/**
 * An article's detail and its views.
 */
public class NewsViewModel extends BaseRequestViewModel {
    private static final String TAG_DETAIL = "tag_news_detail_";

    /** replace: the owner's earlier observers of this article go first. */
    public void observeNewsDetail(String newsId, boolean replace, LifecycleOwner owner, Observer<Tuple5<String, Boolean, ArgsWrapper<String>, NewsDetailEntity, BusinessErrorException>> callback) {
        if (replace) {
            removeObservers(TAG_DETAIL + newsId, owner);
        }
        observe(TAG_DETAIL + newsId, owner, callback);
    }

    /** refresh: asked of the server even when loaded before. */
    public void loadNewsDetail(String newsId, boolean refresh) {
        requestOrLoadData(Injection.INSTANCE.getDataRepository().getNewsDetail(newsId), false, TAG_DETAIL + newsId, 0,
                new ArgsWrapper<>(newsId, false), true, !refresh, null, true, null);
    }

    /** One more view of the article; the answer is not waited for. */
    public void addNewsViewCount(String newsId, boolean showLoading) {
        requestOrLoadData(Injection.INSTANCE.getDataRepository().addNewsViewCount(newsId), showLoading, "tag_news_view_" + newsId, 0,
                null, true, false, null, true, null);
    }
}
