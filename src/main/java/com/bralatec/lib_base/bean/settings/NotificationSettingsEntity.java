/*
 * Mutable settings record: fourteen boolean switches and two reminder times, each with a getter
 * and a setter. copyEntity makes a field-by-field copy that includes the inherited id. Changes
 * made through the copy's setters therefore leave the original untouched, and the two can be
 * compared field by field. Nothing here validates or links the switches and times. A time is
 * stored even when its switch is off.
 */
package com.bralatec.lib_base.bean.settings;

import com.bralatec.lib_base.bean.base.BaseEntity;

/**
 * The user's notification switches (id from BaseEntity) and the daily study reminder times, in
 * milliseconds from midnight.
 */
public class NotificationSettingsEntity extends BaseEntity {
    private boolean strangerPrivateChat;
    private boolean friendsMoment;
    private boolean comment;
    private boolean favorite;
    private boolean follow;
    private boolean notice;
    private boolean recommendNews;
    private boolean courseStudy;
    private boolean wordStudy;
    private boolean couponExpire;
    /**
     * Four separate switches for challenge notices; each is set on its own, and turning one off
     * leaves the others as they are.
     */
    private boolean challengeExpire;
    private boolean challengeFail;
    private boolean challengeSuccess;
    private boolean unlockChallengeExpire;
    /**
     * Milliseconds since midnight, so 8:30 is 8 × 3,600,000 + 30 × 60,000 = 30,600,000. The
     * default 0 means midnight, not "unset".
     */
    private long courseStudyNoticeTime;
    private long wordStudyNoticeTime;

    /**
     * Copies every field declared here by value. All of them are primitives, so the copy shares no
     * mutable state with the original. A field added to the class must also be added here.
     * Otherwise the copy silently holds its default, false or 0, and differs from the source.
     */
    public NotificationSettingsEntity copyEntity() {
        NotificationSettingsEntity copy = new NotificationSettingsEntity();
        // The id comes from BaseEntity. Without this line the copy would keep the default id and
        // no longer name the same settings record.
        copy.id = id;
        copy.strangerPrivateChat = strangerPrivateChat;
        copy.friendsMoment = friendsMoment;
        copy.comment = comment;
        copy.favorite = favorite;
        copy.follow = follow;
        copy.notice = notice;
        copy.recommendNews = recommendNews;
        copy.courseStudy = courseStudy;
        copy.wordStudy = wordStudy;
        copy.couponExpire = couponExpire;
        copy.challengeExpire = challengeExpire;
        copy.challengeFail = challengeFail;
        copy.challengeSuccess = challengeSuccess;
        copy.unlockChallengeExpire = unlockChallengeExpire;
        copy.courseStudyNoticeTime = courseStudyNoticeTime;
        copy.wordStudyNoticeTime = wordStudyNoticeTime;
        return copy;
    }

    public boolean isStrangerPrivateChat() {
        return strangerPrivateChat;
    }

    public void setStrangerPrivateChat(boolean strangerPrivateChat) {
        this.strangerPrivateChat = strangerPrivateChat;
    }

    public boolean isFriendsMoment() {
        return friendsMoment;
    }

    public void setFriendsMoment(boolean friendsMoment) {
        this.friendsMoment = friendsMoment;
    }

    public boolean isComment() {
        return comment;
    }

    public void setComment(boolean comment) {
        this.comment = comment;
    }

    public boolean isFavorite() {
        return favorite;
    }

    public void setFavorite(boolean favorite) {
        this.favorite = favorite;
    }

    public boolean isFollow() {
        return follow;
    }

    public void setFollow(boolean follow) {
        this.follow = follow;
    }

    public boolean isNotice() {
        return notice;
    }

    public void setNotice(boolean notice) {
        this.notice = notice;
    }

    public boolean isRecommendNews() {
        return recommendNews;
    }

    public void setRecommendNews(boolean recommendNews) {
        this.recommendNews = recommendNews;
    }

    public boolean isCourseStudy() {
        return courseStudy;
    }

    public void setCourseStudy(boolean courseStudy) {
        this.courseStudy = courseStudy;
    }

    public boolean isWordStudy() {
        return wordStudy;
    }

    public void setWordStudy(boolean wordStudy) {
        this.wordStudy = wordStudy;
    }

    public boolean isCouponExpire() {
        return couponExpire;
    }

    public void setCouponExpire(boolean couponExpire) {
        this.couponExpire = couponExpire;
    }

    public boolean isChallengeExpire() {
        return challengeExpire;
    }

    public void setChallengeExpire(boolean challengeExpire) {
        this.challengeExpire = challengeExpire;
    }

    public boolean isChallengeFail() {
        return challengeFail;
    }

    public void setChallengeFail(boolean challengeFail) {
        this.challengeFail = challengeFail;
    }

    public boolean isChallengeSuccess() {
        return challengeSuccess;
    }

    public void setChallengeSuccess(boolean challengeSuccess) {
        this.challengeSuccess = challengeSuccess;
    }

    public boolean isUnlockChallengeExpire() {
        return unlockChallengeExpire;
    }

    public void setUnlockChallengeExpire(boolean unlockChallengeExpire) {
        this.unlockChallengeExpire = unlockChallengeExpire;
    }

    public long getCourseStudyNoticeTime() {
        return courseStudyNoticeTime;
    }

    /**
     * No range check: a value outside 0 to 86,399,999 milliseconds, or a negative one, is stored
     * as given.
     */
    public void setCourseStudyNoticeTime(long courseStudyNoticeTime) {
        this.courseStudyNoticeTime = courseStudyNoticeTime;
    }

    public long getWordStudyNoticeTime() {
        return wordStudyNoticeTime;
    }

    /**
     * No range check either; the same millisecond-from-midnight rule applies as for the course
     * reminder time.
     */
    public void setWordStudyNoticeTime(long wordStudyNoticeTime) {
        this.wordStudyNoticeTime = wordStudyNoticeTime;
    }
}
