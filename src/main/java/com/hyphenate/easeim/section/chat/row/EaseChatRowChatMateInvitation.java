/*
 * Renders a received custom message that carries an invitation, and lets the recipient accept or
 * reject it. onSetUpView reads the invitation JSON from the message ext attribute, falling back to
 * the custom body params, then fills the user card and picks the action views from the JSON
 * "status" through updateViewByInviteStatus. Accept and reject both go through updateApplyStatus,
 * which sends the decision through a view model. On success it writes the new status back into the
 * body params and the ext attribute and saves the message, so later binds show the settled state.
 * setViewVisible is the one place that switches the four action views together.
 */
package com.hyphenate.easeim.section.chat.row;

import android.content.Context;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.LifecycleOwner;

import com.blankj.utilcode.util.GsonUtils;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMCustomMessageBody;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.R;
import com.hyphenate.easeui.helper.ImUserCacheHelper;
import com.hyphenate.easeui.helper.ImUserCacheHelperV2;
import com.hyphenate.easeui.manager.EaseDingMessageHelper;
import com.hyphenate.easeui.widget.chatrow.EaseChatRow;
import com.ruffian.library.widget.RLinearLayout;
import com.ruffian.library.widget.RTextView;
import com.bralatec.lib_base.bean.user.ImUserEntity;
import com.bralatec.lib_base.net.error.ErrorHandler;
import com.bralatec.lib_base.util.SingleClickListener;
import com.bralatec.lib_base.util.ToastUtil;
import com.bralatec.lib_base.util.ViewsKt;
import com.bralatec.lib_common.dialog.LoadingObserverAdapter;
import com.bralatec.lib_common.im.CommonImHelper;
import com.bralatec.lib_common.router.RouterUserCenter;
import com.bralatec.lib_common.utils.LifeCycleUtils;
import com.bralatec.lib_common.vm.CommonChatMateViewModel;
import com.bralatec.lib_common.widget.PendantAvatarWrapperLayout;
import com.bralatec.module_im.utils.UpdateView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 对方发送给我的同学邀请
 */
public class EaseChatRowChatMateInvitation extends EaseChatRow {
    /**
     * The four action views that setViewVisible treats as one group; for each status exactly the
     * views passed to it are shown and the rest of these four are set to GONE.
     */
    private RTextView imTvAccept;
    private RTextView imTvReject;
    private TextView imTvRejectTip;
    private RTextView imTvHi;

    /**
     * User card views, filled only when the invitation JSON contains a parsable "user" object.
     */
    private TextView imTvName;
    private ImageView imTvSex;
    private RTextView imTvCity;
    private RTextView imTvLvl;
    private PendantAvatarWrapperLayout imIvAvatar;
    private RLinearLayout imLinUser;


    public EaseChatRowChatMateInvitation(Context context, EMMessage message, int position, BaseAdapter adapter) {
        super(context, message, position, adapter);
    }

    public EaseChatRowChatMateInvitation(Context context, boolean isSender) {
        super(context, isSender);
    }

    @Override
    protected void onInflateView() {
        // Always uses the received-side layout; showSenderStyle is not consulted here.
        inflater.inflate(R.layout.ease_row_received_read_partner_invite, this);
    }

    @Override
    protected void onFindViewById() {
        imLinUser = (RLinearLayout) findViewById(R.id.imLinUser);
        imTvRejectTip = (TextView) findViewById(R.id.imTvRejectTip);
        imTvHi = (RTextView) findViewById(R.id.imTvHi);
        imTvAccept = (RTextView) findViewById(R.id.imTvAccept);
        imTvReject = (RTextView) findViewById(R.id.imTvReject);

        imTvName = (TextView) findViewById(R.id.imTvName);
        imIvAvatar = (PendantAvatarWrapperLayout) findViewById(R.id.imIvAvatar);
        imTvSex = (ImageView) findViewById(R.id.imTvSex);
        imTvCity = (RTextView) findViewById(R.id.imTvCity);
        imTvLvl = (RTextView) findViewById(R.id.imTvLvl);

    }

    @Override
    public void onSetUpView() {
        try {
            if (message.getType() == EMMessage.Type.CUSTOM) {
                EMCustomMessageBody body = (EMCustomMessageBody) message.getBody();
                String event = body.event();

                // Messages with any other event are left as inflated: no views are filled and no
                // listeners are set.
                if ("DT:chatMateTeacherMsg".equals(event)) {
                    // The ext attribute wins over the body params. A non-String value in either
                    // place throws ClassCastException, which the catch at the end turns into the
                    // error toast.
                    String document = (String) message.ext().get("chatMateTeacher");
                    if (document == null) {
                        document = (String) body.getParams().get("chatMateTeacher");
                    }

                    if (document != null)
                    {
                        // Malformed JSON throws JSONException here and ends the bind with the same
                        // error toast.
                        JSONObject applyJsonObject = new JSONObject(document);
                        // optString yields an empty string when "id" is absent, and that value is
                        // still sent with the accept or reject request.
                        String id = applyJsonObject.optString("id");
                        ImUserEntity userEntity = GsonUtils.fromJson(applyJsonObject.optString("user"), ImUserEntity.class);
                        // When the user object is missing, the card, the greeting button and the
                        // profile tap are skipped, but accept and reject below are still wired.
                        if (userEntity != null) {
                            imIvAvatar.displayAvatar(userEntity.getAvatar());
                            imTvName.setText(userEntity.getName());

                            UpdateView.IvSex(imTvSex, userEntity);
                            UpdateView.TvCity(imTvCity, userEntity);
                            UpdateView.tvLevel(imTvLvl, userEntity);

                            // A missing status defaults to 0, which shows accept and reject. For
                            // example, status 1 shows only the greeting button and status 2 shows
                            // only the rejection tip.
                            updateViewByInviteStatus(applyJsonObject.optInt("status",0));

                            imTvHi.setOnClickListener(new SingleClickListener() {
                                @Override
                                public void onRealClick(View v) {
                                    // Prefers the holder's lifecycle owner and otherwise looks one
                                    // up from the clicked view. Without either, it falls back to a
                                    // one-shot cache lookup that shows no loading dialog.
                                    LifecycleOwner lifecycleOwner = holderLifecycleOwner;
                                    if (lifecycleOwner == null) {
                                        lifecycleOwner = LifeCycleUtils.getLifecycleOwner(v, true);
                                    }
                                    if (lifecycleOwner != null) {
                                        // Assumes the view's context is an AppCompatActivity,
                                        // because the loading observer needs its fragment manager.
                                        AppCompatActivity activity = (AppCompatActivity) v.getContext();
                                        ImUserCacheHelperV2.loadUser(userEntity.getRongYunId(), false, lifecycleOwner, new LoadingObserverAdapter<ImUserEntity>(activity.getSupportFragmentManager()) {
                                            @Override
                                            public void onNext(ImUserEntity user) {
                                                super.onNext(user);
                                                CommonImHelper.startSingleChat(user);
                                            }
                                        });
                                    } else {
                                        ImUserCacheHelper.getUserReturnOnce(userEntity.getRongYunId(), CommonImHelper::startSingleChat);
                                    }
                                }
                            });

                            imLinUser.setOnClickListener(new SingleClickListener() {
                                @Override
                                public void onRealClick(View v) {
                                    // The user id must be a numeric string for Long.parseLong, and
                                    // the click runs outside the bind's try block.
                                    RouterUserCenter.navigateUserCenterScreen(null,Long.parseLong(userEntity.getId()),false);
                                }
                            });
                        }


                        imTvAccept.setOnClickListener(new SingleClickListener() {
                            @Override
                            public void onRealClick(View v) {
                                // Status 1 means accepted and 2 means rejected, the same values
                                // that updateViewByInviteStatus maps to views.
                                updateApplyStatus(applyJsonObject, body, id, 1);
                            }
                        });

                        imTvReject.setOnClickListener(new SingleClickListener() {
                            @Override
                            public void onRealClick(View v) {
                                updateApplyStatus(applyJsonObject, body, id, 2);
                            }
                        });
                    }

                }
            }
        } catch (Exception e) {
            ToastUtil.showCenter("数据异常");
        }
    }

    private void updateViewByInviteStatus(int state)
    {
        // Maps 1 to the greeting button, 2 to the rejection tip and 0 to accept plus reject.
        if (state == 1)
        {
            setViewVisible(imTvHi);
        }
        else if (state == 2)
        {
            setViewVisible(imTvRejectTip);
        }
        else if (state == 0)
        {
            setViewVisible(imTvAccept,imTvReject);
        }
        else {
            // Any other status passes a view that is not in setViewVisible's array, so all four
            // action views end up GONE and the city view is not changed.
            setViewVisible(imTvCity);
        }
    }

    private void updateApplyStatus(JSONObject applyJsonObject, EMCustomMessageBody body, String id, int newState)
    {
        // Captures the bound message now, because the row's message field may point to another
        // message by the time the server responds.
        final EMMessage targetMessage = message;
        AppCompatActivity activity = (AppCompatActivity) ViewsKt.scanForActivity(getContext());
        // With no live activity to own the observers, nothing is sent and the click has no effect.
        if (activity != null && !activity.isFinishing() && !activity.isDestroyed())
        {
            // A fresh view model is created on each click, and its observers are tied to the
            // activity's lifecycle.
            CommonChatMateViewModel viewModel = new CommonChatMateViewModel();
            viewModel.chatMateRespSuccessNotifier.observe(activity, successMsg -> {
                ToastUtil.showCenter(successMsg);
                try {
                    // Changes the same JSONObject that both click listeners hold, so any later
                    // click sends from the updated object.
                    applyJsonObject.put("status", newState);
                    String document = applyJsonObject.toString();

                    // Replaces the body params with a single-entry map, so any other keys the body
                    // carried are dropped.
                    Map<String, String> params = new HashMap<>();
                    params.put("chatMateTeacher",document);

                    body.setParams(params);

                    targetMessage.setBody(body);
                    // Written to both places because onSetUpView reads ext first and falls back to
                    // the params.
                    targetMessage.setAttribute("chatMateTeacher", document);

                    // Saves the change to the local message store so the new status survives
                    // rebinding.
                    EMClient.getInstance().chatManager().updateMessage(targetMessage);

                    // The row is only redrawn if it still shows the message that was answered; a
                    // recycled row bound to another message is left alone.
                    if (message == targetMessage) {
                        imTvAccept.setVisibility(View.INVISIBLE);
                        updateViewByInviteStatus(newState);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            });
            // On failure an error is shown and the message JSON is not changed.
            viewModel.chatMateRespErrorNotifier.observe(activity, ErrorHandler::showErrorMessage);
            // Sent after both observers are registered so the response is not missed.
            viewModel.handleChatMateRequest(id, newState);
        }
    }


    private void setViewVisible(View ... vs)
    {
        // Each of these four views is VISIBLE only if the same instance appears in vs and GONE
        // otherwise; views in vs outside this array are ignored.
        View[] views = {imTvReject,imTvAccept,imTvRejectTip,imTvHi};
        for (View v : views)
        {
            boolean bValid = false;
            for (View item : vs)
                if (item == v)
                {
                    bValid = true;
                    break;
                }
            if (bValid)
                v.setVisibility(View.VISIBLE);
            else
                v.setVisibility(View.GONE);
        }
    }



    @Override
    public void onAckUserUpdate(final int count) {
        // Read counts are only shown on sender rows, and only when the layout has the read
        // container.
        if(linMsgRead == null || !isSender()) {
            return;
        }
        // Posting moves the update onto the view's UI thread, so the ack listener can call this
        // from any thread.
        linMsgRead.post(new Runnable() {
            @Override
            public void run() {
                linMsgRead.setVisibility(VISIBLE);
                ackedView.setText(String.format(getContext().getString(R.string.group_ack_read_count), count));
            }
        });
    }

    @Override
    protected void onMessageStatusCreated(List<Object> payloads) {
        if(progressBar != null) {
            progressBar.setVisibility(VISIBLE);
        }
        if(statusView != null) {
            statusView.setVisibility(GONE);
        }
    }

    @Override
    protected void onMessageStatusSuccessInternal() {
        if(progressBar != null) {
            progressBar.setVisibility(GONE);
        }
        if(statusView != null) {
            statusView.setVisibility(GONE);
        }

        // Sent ding messages show the group ack count right away, before any later ack updates.
        if(isSender() && EaseDingMessageHelper.get().isDingMessage(message)) {
            if(linMsgRead != null) {
                linMsgRead.setVisibility(VISIBLE);
                int count = message.groupAckCount();
                ackedView.setText(String.format(getContext().getString(R.string.group_ack_read_count), count));
            }
        }
        // Registers the listener so later ack lists reach onAckUserUpdate as a count.
        EaseDingMessageHelper.get().setUserUpdateListener(message, userUpdateListener);
    }

    @Override
    protected void onMessageStatusErrorInternal() {
        // The base handling runs first, then the progress bar is hidden and the error status is
        // shown.
        super.onMessageStatusErrorInternal();
        if(progressBar != null) {
            progressBar.setVisibility(GONE);
        }
        if(statusView != null) {
            statusView.setVisibility(VISIBLE);
        }
    }

    @Override
    protected void onMessageStatusInProgressInternal() {
        if(progressBar != null) {
            progressBar.setVisibility(VISIBLE);
        }
        if(statusView != null) {
            statusView.setVisibility(GONE);
        }
    }

    /**
     * Converts each ack user list into its size for onAckUserUpdate.
     */
    private EaseDingMessageHelper.IAckUserUpdateListener userUpdateListener = new EaseDingMessageHelper.IAckUserUpdateListener() {
        @Override
        public void onUpdate(List<String> userList) {
            onAckUserUpdate(userList.size());
        }
    };
}
