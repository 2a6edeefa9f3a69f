/*
 * Holds typed references to the refresh-slide container, list and smart refresh layout of the
 * search-chat-partner fragment layout. Its factory inflates the layout through DataBindingUtil,
 * which builds the Impl subclass that fills these fields.
 */
package com.bralatec.module_study.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bralatec.module_study.R;

public abstract class StudyFragmentSearchChatPartnerBinding extends ViewDataBinding {

    /**
     * A RefreshSlideLayout from the shared common library, distinct from the SmartRefreshLayout
     * below.
     */
    @NonNull
    public final com.bralatec.lib_common.widget.RefreshSlideLayout refreshSlideLayout;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rv;

    @NonNull
    public final com.scwang.smart.refresh.layout.SmartRefreshLayout smartRefreshLayout;

    /**
     * Argument order must match the subclass's slot order: slide layout, list, then refresh
     * layout.
     */
    protected StudyFragmentSearchChatPartnerBinding(Object _bindingComponent, View _root, int _localFieldCount, com.bralatec.lib_common.widget.RefreshSlideLayout refreshSlideLayout, androidx.recyclerview.widget.RecyclerView rv, com.scwang.smart.refresh.layout.SmartRefreshLayout smartRefreshLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.refreshSlideLayout = refreshSlideLayout;
        this.rv = rv;
        this.smartRefreshLayout = smartRefreshLayout;
    }

    /**
     * With attachToRoot false, root only supplies layout params to the inflated view.
     */
    @NonNull
    public static StudyFragmentSearchChatPartnerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.study_fragment_search_chat_partner, root, attachToRoot);
    }
}
