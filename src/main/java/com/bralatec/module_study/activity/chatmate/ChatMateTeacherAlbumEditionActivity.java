/*
 * Edits a chat-mate's album as a grid of up to eight pictures, starting from the albums of the
 * entity passed in. The photos list is the state that the grid and save() read, and it is also
 * given to SelectImageUtils. Picks and deletions change it, and the grid is redrawn from it.
 * Confirm shows a loading popup and starts the upload. When SelectImageUtils reports the upload
 * finished, save() turns each picture into an IMAGE attachment keyed by its cut path and submits
 * the whole set.
 */
package com.bralatec.module_study.activity.chatmate;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bralatec.lib_base.base.AppViewModelFactory;
import com.bralatec.lib_base.bean.AttachmentAddRequest;
import com.bralatec.lib_base.bean.media.RichMediaEntity;
import com.bralatec.lib_base.bean.user.ChatmateUserEntity;
import com.bralatec.lib_base.net.NetCallback;
import com.bralatec.lib_base.net.error.BusinessErrorException;
import com.bralatec.lib_base.util.ToastUtil;
import com.bralatec.lib_base.util.UrlUtils;
import com.bralatec.lib_common.dialog.LoadingPopupWindow;
import com.bralatec.lib_common.utils.SelectImageUtils;
import com.bralatec.lib_common.utils.SelectVideoUtils;
import com.bralatec.module_study.R;
import com.bralatec.module_study.adapter.StudyUploadImageAdapter;
import com.bralatec.module_study.vm.ChatMateTeacherViewModel;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A chat-mate's album (/study/chat-mate/profile/album, the record under "arg_entity"): pictures
 * added or deleted, then uploaded and saved as ALBUM_SET; result 1 tells the profile page to reload.
 */
public class ChatMateTeacherAlbumEditionActivity extends AppCompatActivity {

    /**
     * This list is what the grid shows and what save() sends. Every change to the pictures has to
     * go through it.
     */
    private final List<LocalMedia> photos = new ArrayList<>();
    private final SelectImageUtils selectUtils = new SelectImageUtils();
    private StudyUploadImageAdapter adapter;
    private ChatMateTeacherViewModel viewModel;
    private ChatmateUserEntity bean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.study_activity_chat_partner_teacher_edit_album);
        viewModel = new ViewModelProvider(this, AppViewModelFactory.Companion.getInstance()).get(ChatMateTeacherViewModel.class);
        // The extra must be present, because a null entity fails at the next line.
        bean = (ChatmateUserEntity) getIntent().getSerializableExtra("arg_entity");
        if (bean.getAlbums() != null) {
            for (RichMediaEntity album : bean.getAlbums()) {
                LocalMedia media = new LocalMedia();
                // An existing picture keeps its stored uri as its cut path, so save() sends it
                // back as its own key. The real path holds the uri as returned by
                // UrlUtils.fixImageUrl.
                media.setCutPath(album.getUri());
                media.setRealPath(UrlUtils.fixImageUrl(album.getUri()));
                photos.add(media);
            }
        }
        adapter = new StudyUploadImageAdapter(R.layout.study_item_apply1v1_photo, new ArrayList<>());
        // This cap should equal setMaxSelectNum(8) below, so the grid and the picker allow the
        // same count.
        adapter.maxSelectCount = 8;
        RecyclerView list = findViewById(R.id.studyRvAlbum);
        list.setLayoutManager(new GridLayoutManager(this, 4));
        list.setAdapter(adapter);
        adapter.setDataAndUpdate(photos, true);
        adapter.setOnItemClickListener((a, view, position) -> {
            // Positions past the last photo are treated as the add cell and open the picker.
            if (position >= photos.size()) {
                selectUtils.start();
            }
        });
        adapter.setOnItemChildClickListener((a, view, position) -> {
            if (view.getId() == R.id.studyIvDel) {
                // Removing from photos also takes the picture out of the next save(). The grid is
                // then redrawn from the list.
                photos.remove(position);
                adapter.setDataAndUpdate(photos, true);
            } else if (view.getId() == R.id.studyLinReupload) {
                selectUtils.reupload();
            }
        });
        selectUtils.setMaxSelectNum(8);
        selectUtils.setSelectedList(photos);
        // onSelected redraws the grid after a pick. onUploadFinish is the only path that leads to
        // save().
        selectUtils.setCallback(new SelectVideoUtils.Callback() {
            @Override
            public void onSelected() {
                adapter.setDataAndUpdate(photos, true);
            }

            @Override
            public void onUploadFinish() {
                save();
            }
        });
        findViewById(R.id.studyTvConfirm).setOnClickListener(v -> {
            // The popup shown here is cancelled on every path through save(): a missing key,
            // success or error.
            LoadingPopupWindow.show();
            selectUtils.startUpload();
        });
    }

    private void save() {
        List<AttachmentAddRequest> albums = new ArrayList<>();
        for (LocalMedia media : photos) {
            // A picture that still has no cut path after the upload stops the whole save, and
            // nothing is submitted. The grid is redrawn and the user is asked to check the
            // network.
            if (TextUtils.isEmpty(media.getCutPath())) {
                LoadingPopupWindow.cancel();
                adapter.setDataAndUpdate(photos, false);
                ToastUtil.showCenter(getString(R.string.study_badnetworK_and_check));
                return;
            }
            AttachmentAddRequest item = new AttachmentAddRequest();
            item.setContentType("IMAGE");
            item.setTempKey(media.getCutPath());
            albums.add(item);
        }
        Map<String, Object> request = new HashMap<>();
        // The request sends the full set of pictures left in the list, in grid order, under the
        // "ALBUM_SET" edit type.
        request.put("id", bean.getId());
        request.put("editType", "ALBUM_SET");
        request.put("albums", albums);
        viewModel.submitEditInfo(request, new NetCallback<String>() {
            @Override
            public void onSuccess(String data) {
                LoadingPopupWindow.cancel();
                ToastUtil.showCenter("修改成功");
                // Result 1 is set only after the server accepts the album. On error the page stays
                // open with no result, so confirm can be tried again.
                setResult(1);
                finish();
            }

            @Override
            public void onErr(BusinessErrorException error) {
                LoadingPopupWindow.cancel();
                ToastUtil.showCenter(getString(R.string.study_submit_fail_retry));
            }
        });
    }
}
