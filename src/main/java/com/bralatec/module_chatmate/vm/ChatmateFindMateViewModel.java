/*
 * Feeds the chat-mate finder. A match list, plain or filtered by selectedCondition, lands in
 * findMateListOnSuccess or findMateListOnFail. Likes and passes go to the server, and a like's
 * relation is published together with the card's user. Course lookups pair the courses with the
 * user asked about. Every request is tied to this model's lifetime through RxLife and delivered on
 * the main thread.
 */
package com.bralatec.module_chatmate.vm;

import androidx.lifecycle.MutableLiveData;

import com.blankj.utilcode.util.GsonUtils;
import com.bralatec.lib_base.base.BaseViewModel;
import com.bralatec.lib_base.bean.common.Tuple2;
import com.bralatec.lib_base.bean.common.Tuple3;
import com.bralatec.lib_base.bean.study.CourseEntity;
import com.bralatec.lib_base.bean.user.RelationUserEntity;
import com.bralatec.lib_base.bean.user.UserProfileEntity;
import com.bralatec.lib_base.net.error.ExceptionHandel;
import com.google.gson.reflect.TypeToken;
import com.rxjava.rxlife.RxLife;

import java.util.List;
import java.util.Map;

/**
 * The finder's cards: users to match (all, or those the filter's condition picks), liking or
 * passing over one, and the course a card's user is studying.
 */
public class ChatmateFindMateViewModel extends BaseViewModel {

    /**
     * Fixed size for the unfiltered list; the filtered list takes its size from the caller.
     */
    private static final int PAGE_SIZE = 10;

    /** Set by the filter's events; null until the user filters. */
    public ChatMateSearchConditionEntity selectedCondition;

    public final MutableLiveData<String> noInterestOrLikeFail = new MutableLiveData<>();
    public final MutableLiveData<List<UserProfileEntity>> findMateListOnSuccess = new MutableLiveData<>();
    public final MutableLiveData<String> findMateListOnFail = new MutableLiveData<>();
    /** The liked user, whether a greeting was asked for, and the relation with its greeting. */
    public final MutableLiveData<Tuple3<UserProfileEntity, Boolean, RelationUserEntity>> markLikeSuccessV2 = new MutableLiveData<>();
    public final MutableLiveData<Tuple2<UserProfileEntity, List<CourseEntity>>> getUserCoursesSuccess = new MutableLiveData<>();

    public void getMatchList() {
        getModel().getChatMateMatchList(PAGE_SIZE)
                .to(RxLife.toMain(this))
                .subscribe(findMateListOnSuccess::setValue, this::onListFail);
    }

    public void getMatchListByCondition(int size, boolean showLoading) {
        if (showLoading) {
            showLoading(null);
        }
        // Round-trips the entity through JSON to get a map keyed by its field names; Gson parses
        // numbers in an Object map as doubles, so endAge 30 goes out as 30.0.
        Map<String, Object> condition = GsonUtils.fromJson(GsonUtils.toJson(selectedCondition),
                new TypeToken<Map<String, Object>>() {
                }.getType());
        // doFinally dismisses the loading view on success, error or disposal, even when
        // showLoading was false.
        getModel().getChatMateMatchListByCondition(condition, size)
                .doFinally(this::dismissLoading)
                .to(RxLife.toMain(this))
                .subscribe(findMateListOnSuccess::setValue, this::onListFail);
    }

    private void onListFail(Throwable e) {
        findMateListOnFail.setValue(ExceptionHandel.handleException(e).getMessage());
    }

    public void markUnlike(long userId) {
        markUnlike(userId, false);
    }

    /** fromButton: passed over with the button rather than by a swipe; both are sent alike. */
    public void markUnlike(long userId, boolean fromButton) {
        // A successful pass publishes nothing; only a failure reaches the screen, through the same
        // LiveData as a failed like.
        getModel().markChatMateUnlike(userId)
                .to(RxLife.toMain(this))
                .subscribe(s -> {
                }, e -> noInterestOrLikeFail.setValue(ExceptionHandel.handleException(e).getMessage()));
    }

    public void markLikeV2(UserProfileEntity bean, boolean useGreeting) {
        // The tuple carries bean and useGreeting back, so the observer knows which card and which
        // mode the relation belongs to.
        getModel().markChatMateLike(bean.getUserIdLong(), useGreeting)
                .to(RxLife.toMain(this))
                .subscribe(relation -> markLikeSuccessV2.setValue(new Tuple3<>(bean, useGreeting, relation)),
                        e -> noInterestOrLikeFail.setValue(ExceptionHandel.handleException(e).getMessage()));
    }

    public void getStudyingCourses(UserProfileEntity bean) {
        // Errors are swallowed, so the observer hears only of lookups that succeed.
        getModel().getUserStudyingCourses(bean.getUserIdString())
                .to(RxLife.toMain(this))
                .subscribe(courses -> getUserCoursesSuccess.setValue(new Tuple2<>(bean, courses)), e -> {
                });
    }
}
