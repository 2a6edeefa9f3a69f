/*
 * Loads challenge-earnings data and posts withdrawals through the base class, which delivers each
 * result to the observers registered under a string tag. meta() merges three repository answers
 * into one summary, and that merged summary is used by the withdraw meta load, the summary load
 * and the refresh after a withdrawal. Each public method first binds the caller's observer to its
 * tag and then starts the request under that same tag. postWithdraw chains the post with a fresh
 * meta() so that its answer carries the summary as it stands after the withdrawal.
 */
package com.bralatec.module_study.vm;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import com.bralatec.lib_base.base.Injection;
import com.bralatec.lib_base.bean.common.Tuple2;
import com.bralatec.lib_base.bean.common.Tuple5;
import com.bralatec.lib_base.bean.study.StudyEarnChallengeEntity;
import com.bralatec.lib_base.bean.study.UserChallengeSummaryEntity;
import com.bralatec.lib_base.bean.study.UserShopEntity;
import com.bralatec.lib_base.data.DataRepository;
import com.bralatec.lib_base.net.error.BusinessErrorException;
import com.bralatec.lib_base.vm.BaseRequestViewModel;

import java.util.List;

import io.reactivex.rxjava3.core.Observable;

/**
 * Withdrawing challenge earnings: the summary (earned, withdrawable, real-name and blacklist
 * state), the finished challenges still to withdraw, and posting a withdrawal.
 */
public class ChallengeWithdrawViewModel extends BaseRequestViewModel {

    /**
     * The observe and requestOrLoadData calls below meet through these tags, so an observer only
     * gets results that were requested under the same tag.
     */
    private static final String TAG_META = "tag_withdraw_meta";
    private static final String TAG_CHALLENGES = "tag_withdraw_challenges";
    private static final String TAG_SUMMARY = "tag_challenge_summary";
    private static final String TAG_WITHDRAW = "tag_withdraw_post";

    /**
     * The repository is looked up on every call, not cached, so each request uses whatever
     * Injection holds at that moment.
     */
    private static DataRepository repository() {
        return Injection.INSTANCE.getDataRepository();
    }

    /**
     * The summary joined with the earnings account (withdrawable amount, blacklist) and the
     * poster (real-name state).
     */
    private static Observable<Tuple2<UserShopEntity, UserChallengeSummaryEntity>> meta() {
        // zip waits for one item from each of the three sources and combines them in order. If any
        // source errors, meta() errors as a whole, and if any source completes without an item, no
        // tuple is emitted.
        return Observable.zip(repository().getChallengeSummary(), repository().getUserShop(), repository().getChallengePoster(),
                (summary, shop, poster) -> {
                    // The shop is applied before the poster. The summary is changed in place and
                    // handed on as the tuple's second item, while the first item keeps the shop
                    // itself.
                    summary.updateDataFromShop(shop);
                    summary.updateDataFromPoster(poster);
                    return new Tuple2<>(shop, summary);
                });
    }

    /**
     * Clears the owner's existing observers of the tag before observing again, so calling a load
     * method twice does not stack two observers on one owner.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private void observeOnce(String tag, LifecycleOwner owner, Observer observer) {
        removeObservers(tag, owner);
        observe(tag, owner, observer);
    }

    public void observeWithdrawMeta(boolean replace, LifecycleOwner owner,
                                    Observer<Tuple5<String, Boolean, Object, Tuple2<UserShopEntity, UserChallengeSummaryEntity>, BusinessErrorException>> observer) {
        // replace true drops the owner's earlier meta observers first; false adds this observer
        // alongside them, so every observer of that owner gets the meta.
        if (replace) {
            observeOnce(TAG_META, owner, observer);
        } else {
            observe(TAG_META, owner, observer);
        }
    }

    public void loadWithdrawMeta() {
        // The second argument, which the other methods fill with showLoading, is false here, and
        // the result goes only to observers set up through observeWithdrawMeta.
        requestOrLoadData(meta(), false, TAG_META, 0, null, true, false, null, false, null);
    }

    /**
     * Finished challenges whose earnings are not withdrawn yet, newest first.
     */
    public void loadWaitWithdrawChallenges(boolean showLoading, LifecycleOwner owner,
                                           Observer<Tuple5<String, Boolean, Object, List<StudyEarnChallengeEntity>, BusinessErrorException>> observer) {
        observeOnce(TAG_CHALLENGES, owner, observer);
        requestOrLoadData(repository().getWaitWithdrawChallenges(), showLoading, TAG_CHALLENGES, 0, null, true, false, null, false, null);
    }

    public void loadChallengeSummary(boolean showLoading, LifecycleOwner owner,
                                     Observer<Tuple5<String, Boolean, Object, UserChallengeSummaryEntity, BusinessErrorException>> observer) {
        observeOnce(TAG_SUMMARY, owner, observer);
        // This reuses the merged meta() but keeps only the summary, so the summary already holds
        // the shop and poster fields; it arrives under its own tag, separate from
        // loadWithdrawMeta.
        requestOrLoadData(meta().map(t -> t.second), showLoading, TAG_SUMMARY, 0, null, true, false, null, false, null);
    }

    /**
     * Withdraws the amount (of one challenge when challengeId is given) to a channel: 1 Alipay,
     * 2 WeChat. The answer carries the withdrawal's id and the summary after it.
     */
    public void postWithdraw(String amount, String challengeId, int channel, LifecycleOwner owner,
                             Observer<Tuple5<String, Boolean, Object, Tuple2<String, UserChallengeSummaryEntity>, BusinessErrorException>> observer) {
        observeOnce(TAG_WITHDRAW, owner, observer);
        // A null challengeId is sent as "". flatMap calls meta() only after the post answers with
        // the withdrawal id, so a failed post never refreshes the summary, and a failed meta()
        // fails the whole request even after the post went through.
        Observable<Tuple2<String, UserChallengeSummaryEntity>> request = repository()
                .postChallengeWithdraw(amount, challengeId == null ? "" : challengeId, channel)
                .flatMap(id -> meta().map(t -> new Tuple2<>(id, t.second)));
        // Passes true for loading, whereas the load methods let the caller choose.
        requestOrLoadData(request, true, TAG_WITHDRAW, 0, null, true, false, null, false, null);
    }

    public void postWithdraw(double amount, String challengeId, int channel, LifecycleOwner owner,
                             Observer<Tuple5<String, Boolean, Object, Tuple2<String, UserChallengeSummaryEntity>, BusinessErrorException>> observer) {
        // String.valueOf on a double gives text such as "12.5" or "10.0", and scientific notation
        // such as "1.0E7" for 10,000,000 and above; that text is what the string overload posts.
        postWithdraw(String.valueOf(amount), challengeId, channel, owner, observer);
    }
}
