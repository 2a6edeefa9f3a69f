/*
 * Renders a custom chat message that reports a finished word task: a date line, the sender's name
 * and avatar, and three counters. These come from the "wordTask" extension JSON when the custom
 * body event is "DT:wordTaskMsg". The date and counters come straight from the parsed entity. The
 * sender's name and avatar are fetched by user ID through one of two cache helpers, so they may be
 * filled after the rest of the row. Any exception thrown inside onSetUpView's try block is caught
 * and reported with a centered toast.
 */
package com.hyphenate.easeim.section.chat.row;

import android.content.Context;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;

import com.hyphenate.chat.EMCustomMessageBody;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.R;
import com.hyphenate.easeui.helper.ImUserCacheHelper;
import com.hyphenate.easeui.helper.ImUserCacheHelperV2;
import com.hyphenate.easeui.widget.chatrow.EaseChatRow;
import com.ruffian.library.widget.RImageView;
import com.bralatec.lib_base.bean.study.WordTaskExEntity;
import com.bralatec.lib_base.bean.user.ImUserEntity;
import com.bralatec.lib_base.net.RxJavas;
import com.bralatec.lib_base.util.ToastUtil;
import com.bralatec.lib_common.utils.BaseGlideRequestHelper;
import com.bralatec.lib_common.utils.EnglishTimeUtils;
import com.bralatec.lib_common.utils.LifeCycleUtils;
import com.bralatec.lib_common.utils.TextViewUtils;

import rxhttp.wrapper.utils.GsonUtil;

public class EaseChatRowReciteWordTaskFinished extends EaseChatRow {

    private TextView studyTvDate;
    private TextView studyTvName;
    private TextView studyTvLearnedCount;
    private TextView studyTvTodayCount;
    private TextView studyTvDays;
    private RImageView studyIvAvatar;

    public EaseChatRowReciteWordTaskFinished(Context context, boolean isSender) {
        super(context, isSender);
    }

    public EaseChatRowReciteWordTaskFinished(Context context, EMMessage message, int position, BaseAdapter adapter){
        super(context, message, position, adapter);
    }

    @Override
    protected void onInflateView() {
        inflater.inflate(showSenderStyle ? R.layout.ease_row_sent_recite_word_finish : R.layout.ease_row_received_recite_word_finish, this);
    }

    @Override
    protected void onFindViewById() {
        studyTvDate = (TextView)findViewById(R.id.studyTvDate);
        studyTvName = findViewById(R.id.studyTvName);
        studyTvLearnedCount = findViewById(R.id.studyTvLearnedCount);
        studyTvTodayCount = findViewById(R.id.studyTvTodayCount);
        studyTvDays = findViewById(R.id.studyTvDays);
        studyIvAvatar = findViewById(R.id.studyIvAvatar);

        TextViewUtils.setMidBold(studyTvName);
        TextViewUtils.setMidBold(studyTvLearnedCount);
        TextViewUtils.setMidBold(studyTvTodayCount);
        TextViewUtils.setMidBold(studyTvDays);
    }

    @Override
    public void onSetUpView() {
        try {
            if(message.getType() == EMMessage.Type.CUSTOM) {
                if ("DT:wordTaskMsg".equals(((EMCustomMessageBody) message.getBody()).event())){
                    String json =  (String) message.ext().get("wordTask");
                    if (json!=null){
                        WordTaskExEntity entity = GsonUtil.fromJson(json,WordTaskExEntity.class);
                        if (entity!=null){
                            long timeInMills = entity.getUpdateTime();
                            String week = EnglishTimeUtils.getWeek(timeInMills);
                            String month = EnglishTimeUtils.getMonthShort(timeInMills);
                            String day = EnglishTimeUtils.getDayNumber(timeInMills);
                            // The date text joins three parts with single spaces, in the order
                            // week, short month, day number, all derived from the same updateTime
                            // millisecond value.
                            studyTvDate.setText(week +" " + month+" "+day);

                            // Prefers the owner handed in by the holder; only when that is null is
                            // an owner looked up from the name view.
                            LifecycleOwner finalLifecycleOwner = holderLifecycleOwner != null ? holderLifecycleOwner: LifeCycleUtils.getLifecycleOwner(studyTvName, true);

                            if (finalLifecycleOwner != null) {
                                // Called with this row before the new observer, which is itself
                                // built from this row and the message, is handed to the loader.
                                RxJavas.ObserverAdapter.takeAndDisposableRequest(this);
                                // The second argument is false and the load is tied to
                                // finalLifecycleOwner; onNext writes the returned name and avatar
                                // into this row's views.
                                ImUserCacheHelperV2.loadUser(message.getFrom(), false, finalLifecycleOwner, new RxJavas.ObserverAdapter<ImUserEntity>(this, message) {
                                    @Override
                                    public void onNext(ImUserEntity imUserEntity) {
                                        super.onNext(imUserEntity);
                                        if (message != null) {
                                            message.equals(getRequestSnapshotTag());
                                        }
                                        studyTvName.setText(imUserEntity.getName());
                                        BaseGlideRequestHelper.showAvatar(studyIvAvatar, imUserEntity.getAvatar(), 2);
                                    }
                                });
                            } else {

                                // With no lifecycle owner available, the other cache helper is
                                // used instead, and its callback fills the same two views.
                                ImUserCacheHelper.getUserReturnOnce(message.getFrom(), imUserEntity -> {
                                    studyTvName.setText(imUserEntity.getName());
                                    BaseGlideRequestHelper.showAvatar(studyIvAvatar,imUserEntity.getAvatar(),2);
                                });
                            }
                            // These counters are set right after the user load is started, not
                            // inside its callback; a null study statistic throws here and lands in
                            // the catch.
                            studyTvLearnedCount.setText(String.valueOf(entity.getStudyStatistic().getFinishWordCount()));
                            studyTvTodayCount.setText(String.valueOf(entity.getTodayFinishWordCount()));
                            studyTvDays.setText(String.valueOf(entity.getStudyStatistic().getStudyDayCount()));
                        }
                    }
                }
            }
        } catch (Exception e) {
            ToastUtil.showCenter("数据异常");
        }
    }
}
