/*
 * Builds the lower part of a share dialog for one shared object: a horizontal row of external
 * share targets and a row of follow-up actions (report, delete, copy link). onCreateView first
 * runs initField, which reads the runtime type of object and the logged-in user's id to set
 * momentId and the flags isCurrentUser, showDelete, showCopyLink and showContact. The two row
 * builders then read those flags, so they must run after it. Share clicks go to ThirdShareHelper,
 * report and copy-link clicks go to ShareActionHelper, and delete calls the view model. The delete
 * result, observed in initViewObservable, closes the dialog through an event bus and broadcasts
 * the deleted id.
 */
package com.bralatec.lib_common.share.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.bralatec.lib_base.base.BaseFragment;
import com.bralatec.lib_base.base.UserManager;
import com.bralatec.lib_base.bean.common.ImageResourceEntity;
import com.bralatec.lib_base.bean.common.Tuple2;
import com.bralatec.lib_base.bean.dynamic.CommonMomentWrapperEntity;
import com.bralatec.lib_base.bean.dynamic.DynamicWrapperEntity;
import com.bralatec.lib_base.bean.dynamic.MomentDetailEntity;
import com.bralatec.lib_base.bean.dynamic.SimpleMomentEntity;
import com.bralatec.lib_base.bean.im.BaseChatGroupEntity;
import com.bralatec.lib_base.bean.im.SearchChatGroupEntity;
import com.bralatec.lib_base.bean.media.DramaEntity;
import com.bralatec.lib_base.bean.media.SimpleDramaEntity;
import com.bralatec.lib_base.bean.media.VLogMediaInterface;
import com.bralatec.lib_base.bean.room.RoomEntity;
import com.bralatec.lib_base.bean.share.ShareImageEntity;
import com.bralatec.lib_base.bean.study.CourseEntity;
import com.bralatec.lib_base.bean.study.ReciteWordTaskEntity;
import com.bralatec.lib_base.bean.study.TeacherEntity;
import com.bralatec.lib_base.bean.study.WordTaskExEntity;
import com.bralatec.lib_base.bean.user.ChatmateUserEntity;
import com.bralatec.lib_base.bean.user.SimpleUserEntity;
import com.bralatec.lib_base.bean.user.UserProfileEntity;
import com.bralatec.lib_base.data.pojo.DramaItemEntity;
import com.bralatec.lib_base.data.pojo.Moment;
import com.bralatec.lib_base.data.pojo.VideoLinesWithShared;
import com.bralatec.lib_base.logger.LogUtils;
import com.bralatec.lib_base.util.ChannelConfigHelper;
import com.bralatec.lib_common.R;
import com.bralatec.lib_common.databinding.ShareFragmentOtherBinding;
import com.bralatec.lib_common.share.SharePlatformAdapter;
import com.bralatec.lib_common.share.utils.BaseShareHelper;
import com.bralatec.lib_common.share.utils.ShareActionHelper;
import com.bralatec.lib_common.share.utils.ThirdShareHelper;
import com.bralatec.lib_common.share.vm.ShareViewModel;

import java.util.ArrayList;
import java.util.List;

public class ShareThirdFragment extends BaseFragment<ShareFragmentOtherBinding, ShareViewModel> {
    String TAG="ShareThirdFragment";
    /**
     * Id sent to deleteMoment and to the delete-success broadcast. It stays empty for types with
     * no deletable item, and then a delete click does nothing.
     */
    String momentId="";
    /**
     * The item being shared. It is never reassigned after construction, and initField branches on
     * its runtime type.
     */
    Object object;
    /**
     * Delete only appears when this is true and isCurrentUser is also true; the default hides
     * delete for any type initField does not handle.
     */
    protected boolean showDelete =false;
    /**
     * False means the report entry is shown; true means report is hidden and delete may be shown
     * instead.
     */
    protected boolean isCurrentUser =false;
    protected boolean showCopyLink=true;//是否展示复制链接
    protected boolean showContact=true;//是否展示通讯录选项
    public ShareThirdFragment(Object object){
        this.object=object;
    }

    /**
     * Leaves object null, so initField returns at once and all four flags keep their defaults:
     * report and copy link shown, contacts shown, no delete.
     */
    public ShareThirdFragment() {
    }
    @Override
    public int layoutId() {
        return R.layout.share_fragment_other;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // The parent call must come first because both row builders below use binding.
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        LogUtils.e(TAG,"onCreateView====>");
        // The order matters: initSharePlatform reads showContact and initBusinessAction reads the
        // other flags, and both are only correct after initField has set them.
        initField();
        initSharePlatform();
        initBusinessAction();
        return rootView;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        LogUtils.e(TAG,"initView(@Nullable Bundle savedInstanceState)");

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }
    private void initField() {
        LogUtils.e(TAG,"initField()--start");
        String currentUserIdString = UserManager.getInstance().getUserIdString();
        // With no object or no logged-in user, the defaults stand. The viewer is treated as
        // someone else and gets the report entry.
        if (null == object || null == currentUserIdString) return;

        if (object instanceof VLogMediaInterface) {
            VLogMediaInterface vMedia = (VLogMediaInterface) object;
            isCurrentUser = vMedia.videoUser() != null && vMedia.videoUser().userId() != null
                    && currentUserIdString.equals(vMedia.videoUser().userId());

            // Advertisements keep an empty momentId and showDelete false, so the owner of an ad
            // gets neither delete nor report.
            if (!vMedia.isAdvertisement()) {
                momentId = vMedia.id();
                showDelete = true;
            }

        } else if (object instanceof Moment) {
            Moment data = (Moment) object;
            momentId = data.getId();
            // Ids are compared as strings, so a numeric user id such as 42 matches the current
            // user string "42".
            isCurrentUser = currentUserIdString.equals(String.valueOf(data.getUserId()));
            showDelete = true;
        } else if (object instanceof UserProfileEntity) {
            UserProfileEntity data = (UserProfileEntity) object;
            momentId = "";
            showDelete=false;
            isCurrentUser = currentUserIdString.equals(String.valueOf(data.getUserIdString()));
        } else if (object instanceof SimpleMomentEntity) {
            SimpleMomentEntity data = (SimpleMomentEntity) object;
            isCurrentUser = data.getUser() != null
                    && currentUserIdString.equals(String.valueOf(data.getUser().getId()));
            momentId = data.getIdString();
            showDelete = true;
        } else if (object instanceof CommonMomentWrapperEntity) {
            CommonMomentWrapperEntity data = (CommonMomentWrapperEntity) object;
            if(null!=data.getSubject()){
                // When a subject is present, only the three moment types make the item deletable.
                // SNIPPET and ROOM set ownership only, so an owner sees neither report nor delete.
                switch (data.getDynamicType()) {
                    case MOMENT_TEXT:
                    case MOMENT_IMAGE:
                    case MOMENT_VIDEO:
                        if(null!=data.moment){
                            momentId = data.moment.getId();
                            isCurrentUser = data.moment!=null && data.moment.getUser() != null && currentUserIdString.equals(String.valueOf(data.moment.getUser().getId()));
                            showDelete =true;
                        }else{
                            // showDelete is not reset here; it keeps whatever value it already
                            // had, false by default.
                            momentId = "";
                            isCurrentUser =false;
                        }
                        break;
                    case SNIPPET:
                        DramaEntity snippet = data.getSnippet();
                        isCurrentUser = snippet.getUser() != null &&
                                currentUserIdString.equals(String.valueOf(snippet.getUser().getIdString()));
                        break;
                    case ROOM:
                        isCurrentUser = currentUserIdString.equals(String.valueOf((data.getRoom().getUser().getId())));
                        break;
                }
            }else{
                // Without a subject, item types 1 to 3 get the same moment handling as the
                // MOMENT_* cases above, and any other type leaves every flag at its default.
                int type=data.getItemType();
                if(type==1||type==2||type==3){
                    if(null!=data.moment){
                        momentId = data.moment.getId();
                        isCurrentUser = data.moment!=null && data.moment.getUser() != null && currentUserIdString.equals(String.valueOf(data.moment.getUser().getId()));
                        showDelete =true;
                    }else{
                        momentId = "";
                        isCurrentUser =false;
                        showDelete=false;
                    }
                }
            }


        } else if (object instanceof DynamicWrapperEntity) {
            DynamicWrapperEntity data = (DynamicWrapperEntity) object;
            // For subject "MOMENT" this is the moment's own media type, so a moment with media
            // type "IMAGE" reaches the IMAGE case and gets a momentId.
            String mediaType = extractDynamicMediaType(data);
            showDelete =true;
            // A Java switch on a null String throws, so null, meaning an unknown subject, is
            // mapped to "" and matches no case.
            switch (mediaType == null ? "" : mediaType) {
                // showDelete is already true, but momentId stays empty for snippets, rooms and
                // courses, so their delete entry sends no request.
                case "SNIPPET":
                    DramaEntity snippet = data.getSnippet();
                    isCurrentUser = snippet.getUser() != null &&
                            currentUserIdString.equals(String.valueOf(snippet.getUser().getIdString()));
                    break;
                // Ownership of a room is judged by its admin user, not by its creator.
                case "ROOM":
                    RoomEntity room = data.getRoom();
                    isCurrentUser = room.getRoomAdminUser() != null &&
                            currentUserIdString.equals(String.valueOf(room.getRoomAdminUser().getIdString()));
                    break;
                case "TEXT":
                case "IMAGE":
                case "VIDEO":
                    MomentDetailEntity momentDetailEntity = data.getMoment();
                    momentId = momentDetailEntity.getIdString();
                    isCurrentUser = momentDetailEntity.getUser() != null &&
                            currentUserIdString.equals(String.valueOf(momentDetailEntity.getUser().getIdString()));
                    break;
            }
        } else if (object instanceof DramaItemEntity) {

            DramaItemEntity data = (DramaItemEntity) object;
            isCurrentUser = data.getUser() != null
                    && currentUserIdString.equals(String.valueOf(data.getUser().getId()));
        } else if (object instanceof SimpleDramaEntity) {
            SimpleDramaEntity data = (SimpleDramaEntity) object;
            isCurrentUser = data.getUser() != null
                    && currentUserIdString.equals(String.valueOf(data.getUser().getIdString()));
        } else if (object instanceof CourseEntity) {

            CourseEntity data = ((CourseEntity) object);
            isCurrentUser =false;
            List<ChatmateUserEntity> teachers = data.getTeachers();
            // The viewer counts as the owner when any non-null teacher's user id equals theirs, so
            // teachers of the course get no report entry.
            if (null != teachers && teachers.size() > 0 ) {
                for (ChatmateUserEntity teacher : teachers) {
                    if (null!=teacher && currentUserIdString.equals(String.valueOf(teacher.getUserId()))) {
                        isCurrentUser = true;
                        break;
                    }
                }
            }

            showDelete =false;
        } else if (object instanceof ChatmateUserEntity) {
            // Set to true whatever the user id is, which hides report. With showDelete false, copy
            // link is the only action left.
            isCurrentUser = true;
            showDelete =false;
        } else if (object instanceof SimpleUserEntity) {
            SimpleUserEntity data = (SimpleUserEntity) object;
            momentId = "";
            showDelete = false;
            isCurrentUser = currentUserIdString.equals(String.valueOf(data.getUserIdString()));
        } else if (object instanceof TeacherEntity) {

            isCurrentUser = false;
        } else if (object instanceof SearchChatGroupEntity) {

            SearchChatGroupEntity data = (SearchChatGroupEntity) object;
            isCurrentUser = currentUserIdString.equals(String.valueOf(data.getAdminUserId()));
        } else if (object instanceof BaseChatGroupEntity) {

            BaseChatGroupEntity data = (BaseChatGroupEntity) object;
            isCurrentUser = currentUserIdString.equals(String.valueOf(data.getAdminUserId()));
        } else if(object instanceof VideoLinesWithShared){

            isCurrentUser=true;
        }else if(object instanceof WordTaskExEntity || object instanceof ReciteWordTaskEntity){

            //自己创建的不可举报
            isCurrentUser=true;
            showCopyLink = false;
        }else if(object instanceof ShareImageEntity){
            // A ShareImageEntity that asks for report gets isCurrentUser false and so shows it.
            // Copy link and contacts are hidden either way, and delete never appears because
            // showDelete is left false.
            boolean showReport = ((ShareImageEntity) object).getShowReport();
            //自己创建的不可举报
            isCurrentUser=!showReport;
            showCopyLink = false;
            showContact=false;
        }

    }

    protected void initSharePlatform() {
        // Each entry's third argument is its channel id, 0 to 5. Clicks look the entry up by
        // position and pass its id on, so leaving out entries does not shift the ids. For example,
        // with the first check failing, position 0 is the id-1 entry.
        List<ImageResourceEntity> data = new ArrayList<>();

        if (!ChannelConfigHelper.shouldDisableThirdShare(12)) {
            data.add(new ImageResourceEntity(R.mipmap.share_icon_wechat, "微信好友", 0));
        }
        data.add(new ImageResourceEntity(R.mipmap.share_icon_qq, "QQ好友", 1));
        if (!ChannelConfigHelper.shouldDisableThirdShare(12)) {
            data.add(new ImageResourceEntity(R.mipmap.share_icon_friend, "朋友圈", 2));
        }
        // Set to false only for ShareImageEntity in initField.
        if(showContact) {
            data.add(new ImageResourceEntity(R.mipmap.share_icon_contact, "通讯录", 3));
        }
        if (!ChannelConfigHelper.shouldDisableThirdShare(13)) {
            data.add(new ImageResourceEntity(R.mipmap.share_icon_sina, "微博", 4));
        }
        if (!ChannelConfigHelper.shouldDisableThirdShare(11)) {
            data.add(new ImageResourceEntity(R.mipmap.share_icon_qq_friend, "QQ空间", 5));
        }

        SharePlatformAdapter adapter = new SharePlatformAdapter(R.layout.share_fragment_platform, data);
        binding.rvPlatForm.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        binding.rvPlatForm.setAdapter(adapter);
        adapter.setOnItemClickListener((adapter1, view, position) -> handleSharePlatformClick(data.get(position)));
    }


    protected void initBusinessAction() {
        List<ImageResourceEntity> data = new ArrayList<>();
        // Report and delete never appear together. Report needs a non-owner, and delete needs an
        // owner plus showDelete.
        if (!isCurrentUser) {
            data.add(new ImageResourceEntity(R.mipmap.share_icon_report, "举报", 0));
        } else {
            if (showDelete){
                data.add(new ImageResourceEntity(R.mipmap.share_icon_delete, "删除", 3));
            }
        }
        if (showCopyLink) {
            data.add(new ImageResourceEntity(R.mipmap.share_icon_copy_link, "复制链接", 1));
        }

        // The action rows reuse the same adapter and item layout as the share targets.
        SharePlatformAdapter adapter = new SharePlatformAdapter(R.layout.share_fragment_platform, data);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        binding.recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener((adapter1, view, position) -> {
        // Id 3 is handled here and never reaches handleBusinessActionClick. The request is sent
        // only when there is an object and a non-empty momentId, and the dialog stays open until
        // the view model reports back.
        if(data.get(position).getId() ==3){//删除
            if(null!=object && !TextUtils.isEmpty(momentId)) {
                viewModel.deleteMoment(momentId, UserManager.getInstance().getUserId());
            }
        }else{
            handleBusinessActionClick(data.get(position));
        }
    });
    }


    /**
     * Returns the moment's media type for "MOMENT" and the subject itself for "SNIPPET", "ROOM"
     * and "COURSE". Any other subject, including null, gives null; equals is called on the
     * constant, so a null subject does not throw.
     */
    public static String extractDynamicMediaType(DynamicWrapperEntity item) {
        String subject = item.subject;

        if ("MOMENT".equals(subject)) {
            return item.moment.getMediaType();
        } else if ("SNIPPET".equals(subject)) {
            return "SNIPPET";
        } else if ("ROOM".equals(subject)) {
            return "ROOM";
        } else if ("COURSE".equals(subject)) {
            return "COURSE";
        } else {
            return null;
        }
    }


    private void handleSharePlatformClick(ImageResourceEntity imageResourceEntity) {
        // The entry's channel id is turned into a SHARE_MEDIA value and also passed on unchanged
        // as the action type.
        SHARE_MEDIA platform = BaseShareHelper.convertShareChannelToShareMedia(imageResourceEntity.getId());
        doShareContent(platform,imageResourceEntity.getId());
    }

    protected void handleBusinessActionClick(ImageResourceEntity imageResourceEntity) {

        // Only ids 0 and 1 reach this switch, since delete is handled in the click listener.
        switch (imageResourceEntity.getId()) {
            case 0://举报
                if(null!=object){
                    ShareActionHelper shareActionHelper = new ShareActionHelper(this);
                    shareActionHelper.shareContentAction(object, imageResourceEntity.getId());
                }
                // Report closes the dialog right after starting the action, even when object is
                // null.
                LiveEventBus.get("share_dialog_fragment", String.class).post("share_finish");
                break;
            case 1://复制链接
                // The copy-link action uses the same ShareActionHelper path as report, told apart
                // by action id 1.
                doShareContentAction(SHARE_MEDIA.MORE, imageResourceEntity.getId());
                break;
        }
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // Tied to the view lifecycle, so results that arrive after the view is destroyed are not
        // delivered here.
        viewModel.momentDeleteNotifier.observe(getViewLifecycleOwner(), new Observer<Tuple2<String, Boolean>>() {
            @Override
            public void onChanged(Tuple2<String, Boolean> tuple) {
                LogUtils.e(TAG,"删除成功，关闭dialog");
                //发出信号，关闭弹窗
                LiveEventBus.get("share_dialog_fragment", String.class).post("share_finish");

                // The dialog closes on any result, but the deleted id is only broadcast when the
                // result is true and a momentId was set.
                if (tuple.second && !TextUtils.isEmpty(momentId)) {
                    LiveEventBus.get("delete_moment_success", String.class).post(momentId);
                }
            }
        });

    }

    private void doShareContentAction(SHARE_MEDIA shareMedia,int actionType) {

        // A new helper is made for each click and given this fragment along with the shared
        // object.
        ShareActionHelper shareActionHelper = new ShareActionHelper(this);
        shareActionHelper.shareContentAction(object, actionType);

    }

    private void doShareContent(SHARE_MEDIA shareMedia,int actionType) {

        // A new share helper is made for each click and receives the object, the target platform
        // and the channel id.
        ThirdShareHelper thirdShareHelper = new ThirdShareHelper(this);
        thirdShareHelper.shareContent(object, shareMedia,actionType);

    }
}
