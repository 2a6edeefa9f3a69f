/*
 * Shows a paged, single-column list of visit messages, loaded ten per request through
 * VisitMeViewModel. Pull-to-refresh resets the page to 1 and load-more advances it before asking
 * the view model again. The observers then replace or append results in dataList, depending on
 * whether the page is 1. The page number is shared between the gesture callbacks and the
 * observers, so a failed load steps it back. Follow taps go to the view model, a mutual-follow
 * result opens a dialog, and follow events from elsewhere update the matching row in place.
 */
package com.bralatec.module_im.ui.activity;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.Utils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hyphenate.easeim.R;
import com.hyphenate.easeim.databinding.ImVisitmeActivityBinding;
import com.kingja.loadsir.core.LoadService;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.bralatec.lib_base.base.BasePageActivity;
import com.bralatec.lib_base.bean.message.UserViewMessageEntity;
import com.bralatec.lib_base.bean.user.ImUserEntity;
import com.bralatec.lib_base.bean.user.RelationUserEntity;
import com.bralatec.lib_base.event.UserFollowEventHelper;
import com.bralatec.lib_base.event.business.UserFollowEvent;
import com.bralatec.lib_base.logger.LogUtils;
import com.bralatec.lib_base.util.StatusBarUtil;
import com.bralatec.lib_base.util.UrlUtils;
import com.bralatec.lib_common.dialog.FollowDialogListener;
import com.bralatec.lib_common.dialog.FollowedDialog;
import com.bralatec.lib_common.utils.LoadSirHelper;
import com.bralatec.module_im.adapter.VisitMeAdapter;
import com.bralatec.module_im.vm.VisitMeViewModel;

import java.util.ArrayList;
import java.util.List;

public class MessageVisitMeActivity
        extends BasePageActivity<ImVisitmeActivityBinding, VisitMeViewModel>
        implements VisitMeAdapter.OnFollowClickListener {

    /**
     * Used only as the tag for log output in this activity.
     */
    private String TAG = "MessageVisitMe";
    private VisitMeAdapter mAdapter;
    /**
     * Holds every page loaded so far; it is cleared only when a page-1 result arrives, and then
     * handed whole to the adapter.
     */
    private List<UserViewMessageEntity> dataList = new ArrayList<>();
    private LoadService loadService;

    @Override
    public int layoutId() {
        return R.layout.im_visitme_activity;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        StatusBarUtil.setTransparentForWindow(this);
        // Wraps the list so the empty and success states can replace it; loadService must exist
        // before any observer uses it.
        loadService = LoadSirHelper.inject(binding.imMessageRecyclerview);
        // Starting at page 1 makes the first result replace rather than append.
        setPage(1);
        mAdapter = new VisitMeAdapter(viewModel);
        binding.imMessageRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        binding.imMessageRecyclerview.setAdapter(mAdapter);
        mAdapter.setOnFollowClickListener(this);
        binding.imRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Advances the page before fetching, e.g. page 2 becomes 3, so initData asks for
                // page 3.
                setPage(getPage() + 1);
                initData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                setPage(1);
                initData();
            }
        });
    }

    @Override
    public void initData() {
        LogUtils.e(TAG,"getPage()="+getPage());
        // Requests the current page with a page size of 10; the answer arrives through the two
        // observers in initViewObservable.
        viewModel.getMessageVisitMe(getPage(),10);
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        binding.topbar.getLeftImageView().setOnClickListener(v -> finish());
        viewModel.mUserViewMessageResponse.observe(this, userViewMessageEntities -> {
            // A page-1 result, as after a refresh, replaces the list; any later page is added
            // after the rows already held.
            if (getPage() == 1){
                dataList.clear();
            }
            dataList.addAll(userViewMessageEntities);
            mAdapter.setList(dataList);
            // Ends whichever refresh or load-more animation started this request.
            binding.imRefresh.closeHeaderOrFooter();
            // An empty list shows a placeholder whose tap routes to the matching screen instead of
            // leaving a blank list.
            if (dataList.size() == 0) {
                LoadSirHelper.showEmptyImStyle(loadService,"匹配语伴", R.drawable.common_empty_follow, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        LogUtils.e(TAG,"匹配语伴点击跳转了");
                        ARouter.getInstance().build("/chatmate/find").navigation();
                    }
                });
            }else {
                loadService.showSuccess();
            }
        });

        viewModel.mUserViewMessageResponseOnFail.observe(this, s -> {
            binding.imRefresh.closeHeaderOrFooter();
            // Undoes the increment made in onLoadMore so the same page is asked for again, e.g. a
            // failed page 3 sets the page back to 2 and the next load-more retries 3; page 1 is
            // never lowered.
            if (getPage() > 1) {
                setPage(getPage() - 1);
            }
            // The placeholder appears only when nothing has loaded yet, so rows from earlier pages
            // stay visible after a failed load-more.
            if (dataList.size() == 0) {
                LoadSirHelper.showEmptyImStyle(loadService,"匹配语伴", R.drawable.common_empty_follow, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ARouter.getInstance().build("/chatmate/find").navigation();
                    }
                });
            }
        });
        viewModel.mFollowLivedata.observe(this, new Observer<RelationUserEntity>() {
            @Override
            public void onChanged(RelationUserEntity data) {
                LogUtils.e(TAG,"关注对方成功，看是否相关关注："+data.isMutual());
                // Only a mutual follow opens the dialog; a one-way follow result does nothing
                // here.
                if (data.isMutual()) {
                    //创建相关关注弹窗
                    String nickName = data.getBaseNickname();
                    String avatar = UrlUtils.fixUrl(data.getBaseAvatar());
                    // Builds the user the dialog listener acts on, marked as followed and carrying
                    // the same greeting the dialog shows.
                    ImUserEntity entity = new ImUserEntity();
                    entity.setFollow(true);
                    entity.setAvatar(avatar);
                    entity.setName(nickName);
                    entity.setRongYunId(data.getBaseImId());
                    entity.setId(data.getId());
                    entity.setGreeting(data.getGreeting());
                    FollowedDialog.showSinglePhotoDialog(getSupportFragmentManager(),nickName,avatar,data.getGreeting(),Utils.getApp().getString(com.bralatec.lib_common.R.string.button_send),new FollowDialogListener(entity));
                }
            }
        });

        UserFollowEventHelper.observeUserFollowEvent(this, (UserFollowEvent event) -> {
            // Scans the adapter's current rows for the user named in the event, updates that row's
            // follow flag and redraws only that position.
            for (int i = 0; i < mAdapter.getData().size(); i++) {
                UserViewMessageEntity entity = mAdapter.getData().get(i);
                ImUserEntity userSimpleResponse = entity.getUserSimpleResponse();
                if (event.getUserIdString() != null && event.getUserIdString().equals(userSimpleResponse.getUserIdString())) {
                    userSimpleResponse.setFollow(event.isFollowed());
                    entity.setUserSimpleResponse(userSimpleResponse);
                    mAdapter.notifyItemChanged(i);
                    // Stops at the first match, so at most one row changes per event.
                    return;
                }
            }
        });
    }


    @Override
    public void onFollowClick(BaseQuickAdapter adapter, View view, UserViewMessageEntity item) {
        // Passes the adapter along with the tapped item so the view model can reach the list it
        // came from.
        viewModel.follow(adapter,item);
    }
}
