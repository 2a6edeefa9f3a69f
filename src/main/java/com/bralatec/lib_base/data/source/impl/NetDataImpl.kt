/*
 * Implements NetDataSource as a single shared object that turns each data request into one RxHttp
 * call and hands back an RxJava Observable of the parsed payload. Every path passes through url(),
 * which runs NetworkRequestConfig.init again whenever NetworkConstants reports a different base
 * address, so the prefix is fixed when a method is called. Requests use GET through get(),
 * form-encoded POST through post(), or, in four methods, a JSON POST built directly. Login and
 * token refresh also store the returned tokens and user id before passing them on. Several methods
 * only reshape a result or forward to another method here.
 */
package com.bralatec.lib_base.data.source.impl

import com.bralatec.lib_base.bean.study.StudyTargetCommentEntity
import com.bralatec.lib_base.bean.study.TeacherEntity
import com.bralatec.lib_base.bean.study.CalendarMonthStatisticEntity
import com.bralatec.lib_base.bean.study.CalendarRecentRecordEntity
import com.bralatec.lib_base.bean.label.CommonCategoryEntity
import com.bralatec.lib_base.bean.study.ChallengePackageEntity
import com.bralatec.lib_base.bean.study.ChallengeRulesAndPosterEntity
import com.bralatec.lib_base.bean.study.UserShopEntity
import com.bralatec.lib_base.bean.study.UserChallengeSummaryEntity
import com.bralatec.lib_base.bean.study.OrderPrepareEntity
import com.bralatec.lib_base.bean.study.PayCourseJoinGroupEntity
import com.bralatec.lib_base.bean.statistic.StudyStatisticsEntity
import com.bralatec.lib_base.bean.user.CustomServiceEntity
import com.bralatec.lib_base.bean.study.SimpleCourseOrderCalEntity
import com.bralatec.lib_base.bean.study.OrderDetailEntity
import com.bralatec.lib_base.bean.study.CourseEntity
import com.bralatec.lib_base.bean.study.StudyBannerEntity
import com.bralatec.lib_base.bean.payment.RechargeOrderEntity
import com.bralatec.lib_base.bean.payment.PingxxPayEntity
import com.bralatec.lib_base.bean.payment.CoinEntity
import com.bralatec.lib_base.bean.study.CourseHandoutEntity
import com.bralatec.lib_base.bean.study.CourseAdContainerEntity
import com.bralatec.lib_base.bean.study.CoursePeriodEntity
import com.bralatec.lib_base.bean.study.CourseStudyRecordEntity
import com.bralatec.lib_base.bean.study.ChallengeTaskEntity
import com.bralatec.lib_base.bean.study.CourseListEntity
import com.bralatec.lib_base.bean.study.CoursePaymentOrderEntity
import com.bralatec.lib_base.bean.member.VipCardEntity
import com.bralatec.lib_base.util.JsonUtil
import com.bralatec.lib_base.bean.settings.NotificationSettingsEntity
import com.bralatec.lib_base.data.pojo.SnippetGatherEntity
import com.bralatec.lib_base.bean.app.AppSettingsEntity
import com.bralatec.lib_base.bean.app.AppVersionEntity
import com.bralatec.lib_base.bean.study.CourseCartWrapperEntity
import com.bralatec.lib_base.bean.common.LanguageLevelEntity
import com.bralatec.lib_base.bean.common.Tuple2
import com.bralatec.lib_base.bean.friend.UserAllFriendsWrapperEntity
import com.bralatec.lib_base.bean.im.ChatGroupBackgroundOptionResponseEntity
import com.bralatec.lib_base.bean.im.ChatGroupEntity
import com.bralatec.lib_base.bean.share.ShareMetaEntity
import com.bralatec.lib_base.bean.dynamic.CommonMomentWrapperEntity
import com.bralatec.lib_base.bean.dynamic.DynamicWrapperEntity
import com.bralatec.lib_base.bean.dynamic.MomentCommentEntity
import com.bralatec.lib_base.bean.dynamic.DynamicDetailWrapperEntity
import com.bralatec.lib_base.bean.label.SearchLabelEntity
import com.bralatec.lib_base.bean.im.SearchChatGroupEntity
import com.bralatec.lib_base.bean.media.FilmEntity
import com.bralatec.lib_base.bean.room.RoomEntity
import com.bralatec.lib_base.bean.search.CommonSearchResultWrapperEntity
import com.bralatec.lib_base.bean.search.CommonSearchResultWrapperEntityV2
import com.bralatec.lib_base.bean.address.LbsLocation
import com.bralatec.lib_base.bean.publish.PublishLines
import com.bralatec.lib_base.data.pojo.MomentAddResponse
import com.bralatec.lib_base.bean.user.CommonFriendUserEntity
import com.bralatec.lib_base.data.pojo.DramaItemEntity
import com.bralatec.lib_base.data.pojo.VlogVideoItemEntity
import com.bralatec.lib_base.bean.media.DramaCollectionsEntity
import com.bralatec.lib_base.bean.study.NewsDetailEntity
import com.bralatec.lib_base.bean.study.NewsEntryEntity
import com.bralatec.lib_base.bean.share.ShareRecordRespEntity
import com.bralatec.lib_base.bean.study.StudyChallengeWithdrawRecordEntity
import com.bralatec.lib_base.bean.study.StudyEarnChallengeEntity
import com.bralatec.lib_base.bean.study.StudyTargetEntity
import com.bralatec.lib_base.bean.user.RealNameVerifyMetaEntity
import com.bralatec.lib_base.bean.study.TargetStudyPlanEntity
import com.bralatec.lib_base.bean.qa.StudyGuideQAEntity
import com.bralatec.lib_base.bean.user.ImGroupUserWrapperEntity
import com.bralatec.lib_base.bean.user.ImUserEntity
import com.bralatec.lib_base.bean.user.ChatmateUserEntity
import com.bralatec.lib_base.bean.user.ChatmateUserWrapperEntity
import com.bralatec.lib_base.bean.settings.SchoolEntity
import com.bralatec.lib_base.bean.user.RelationUserEntity
import com.bralatec.lib_base.bean.user.SimpleUserRelationEntity
import com.bralatec.lib_base.bean.user.TokenEntity
import com.bralatec.lib_base.bean.user.UserProfileEntity
import com.bralatec.lib_base.bean.user.UserProfileWrapperEntity
import com.bralatec.lib_base.constant.NetworkConstants
import com.bralatec.lib_base.data.source.NetDataSource
import com.bralatec.lib_base.net.NetworkRequestConfig
import com.bralatec.lib_base.net.TokenProvider
import com.bralatec.lib_base.net.parser.ResponseParser
import com.bralatec.lib_base.store.SharedPrefs
import com.bralatec.lib_base.util.UserEntityHelper
import com.bralatec.lib_base.bean.app.GiftPackageEntity
import com.bralatec.lib_base.bean.message.BaseUserMessageEntity
import com.bralatec.lib_base.bean.message.ImMessageSummaryEntity
import com.bralatec.lib_base.bean.message.UserAtMessageEntity
import com.bralatec.lib_base.bean.message.UserCommentMessageEntity
import com.bralatec.lib_base.bean.message.UserViewMessageEntity
import com.bralatec.lib_base.bean.message.GroupChatNoticeEntity
import com.bralatec.lib_base.bean.message.UserFollowMessageEntity
import com.bralatec.lib_base.bean.payment.CouponEntity
import com.bralatec.lib_base.bean.gpt.ChatgptEntity
import com.bralatec.lib_base.bean.gpt.ChatgptReplyEntity
import com.bralatec.lib_base.bean.gpt.GptVipCardEntity
import com.bralatec.lib_base.bean.parttime.PartTimeSettingsEntity
import com.bralatec.lib_base.bean.parttime.PartTimeSummaryEntity
import com.bralatec.lib_base.bean.points.PointsFlowRecordEntity
import com.bralatec.lib_base.bean.settings.PrivacySettingsEntity
import com.bralatec.lib_base.bean.points.PointsRankingUserEntity
import com.bralatec.lib_base.bean.points.PointsTaskEntity
import com.bralatec.lib_base.bean.points.UserCheckInInfoEntity
import com.bralatec.lib_base.bean.points.UserPointsEntity
import com.bralatec.lib_base.bean.points.UserPointsTaskContainerEntity
import com.bralatec.lib_base.bean.comment.CommentEntity
import com.bralatec.lib_base.bean.dynamic.DynamicCollectEntity
import com.bralatec.lib_base.bean.media.DramaWithAdvertiseEntity
import com.bralatec.lib_base.bean.media.MediaKeyWordsWrapperEntity
import com.bralatec.lib_base.bean.media.UserRelatedFilmDetailEntity
import com.bralatec.lib_base.bean.media.WatchFilmsBeanV2
import com.bralatec.lib_base.bean.room.RoomWrapperEntity
import com.bralatec.lib_base.bean.statistic.CommonStatisticsEntity
import com.bralatec.lib_base.data.pojo.VideoCategories
import com.bralatec.lib_base.data.pojo.VideoDetail
import com.bralatec.lib_base.data.pojo.VideoLinesEntity
import com.bralatec.lib_base.bean.label.LabelEntity
import com.bralatec.lib_base.bean.search.SearchSuggestionEntryEntity
import com.bralatec.lib_base.bean.statistic.StudyWordPlanStatisticEntity
import com.bralatec.lib_base.bean.study.CommonWordTestEntity
import com.bralatec.lib_base.bean.study.EnglishLevelTestResultEntity
import com.bralatec.lib_base.bean.study.EnglishWordEntity
import com.bralatec.lib_base.bean.study.ReciteWordTaskEntity
import com.bralatec.lib_base.bean.study.SingleWordTestStaticsEntity
import com.bralatec.lib_base.bean.study.StudyWordPlanEntity
import com.bralatec.lib_base.bean.study.TeacherPlanEntity
import com.bralatec.lib_base.bean.study.WordTestResultEntity
import com.bralatec.lib_base.bean.study.WordsBookEntity
import com.bralatec.lib_base.bean.label.CommonCategoryEntityV2
import com.bralatec.lib_base.bean.study.CategoryCourseEntity
import com.bralatec.lib_base.bean.study.BenefitEntity
import com.bralatec.lib_base.bean.study.QuickStudyCourseEntity
import com.bralatec.lib_base.bean.payment.UserWalletEntity
import com.bralatec.lib_base.bean.oral.OralCampLabelEntity
import com.bralatec.lib_base.bean.oral.OralCampCourseEntity
import io.reactivex.rxjava3.core.Observable
import rxhttp.wrapper.param.RxHttp

/**
 * Each call is one request to the backend; its {code, msg, data} answer is read by a
 * ResponseParser, so an error code arrives as a BusinessErrorException.
 */
class NetDataImpl private constructor() : NetDataSource {

    /**
     * Holds the base-URL setting that NetworkRequestConfig was last set up with, and is null until
     * the first request. It is volatile so that the unlocked check in url() sees a value another
     * thread wrote under the lock. It is written only after init returns, so a thread that sees
     * the new value also finds the config already set up.
     */
    @Volatile
    private var configuredBaseUrl: String? = null

    /**
     * Requests go to the address the setting names; when the setting changes the request setup is
     * made again for the new address.
     */
    private fun url(path: String): String {
        // The setting is read again on every request, so a change takes effect on the next call
        // without rebuilding this singleton.
        val setting = NetworkConstants.getBaseUrl()
        // Unlocked first check: while the setting still matches the one last applied, the lock is
        // skipped. Because configuredBaseUrl starts as null, the first call with any non-null
        // setting goes on to init.
        if (setting != configuredBaseUrl) {
            // The lock is on this instance, so two threads that see the same change cannot both
            // run init at once.
            synchronized(this) {
                // Second check inside the lock. Example: threads A and B both read setting S2
                // while S1 is applied. A gets the lock, runs init and stores S2. B then enters,
                // finds S2 equal to S2 and leaves without a second init.
                if (setting != configuredBaseUrl) {
                    // init runs before the field is updated. If init throws, configuredBaseUrl
                    // keeps its old value, the exception leaves url(), and the next call tries
                    // again.
                    NetworkRequestConfig.init(setting)
                    configuredBaseUrl = setting
                }
            }
        }
        // The prefix is taken from NetworkRequestConfig.BASE_URL as init left it, not from the
        // local setting. Paths here start without a slash, so the result is that prefix followed
        // directly by, for example, api/sms/code.
        return NetworkRequestConfig.BASE_URL + path
    }

    /**
     * Stores a login result: the access and refresh tokens go to the TokenProvider first, then the
     * user id goes to SharedPrefs. It is called from doOnNext, so it runs on the thread that emits
     * the token and finishes before subscribers receive it.
     */
    private fun saveLogin(token: TokenEntity) {
        TokenProvider.getTokenProvider().saveToken(token.token, token.refreshToken)
        SharedPrefs.setCurrentUserId(token.userId)
    }

    /**
     * Builds a GET request; parameters added to the returned builder go into the query string of
     * url(path).
     */
    private fun get(path: String) = RxHttp.get(url(path))

    /**
     * Builds a form-encoded POST. Callers join list arguments into one comma-separated field
     * before adding them.
     */
    private fun post(path: String) = RxHttp.postForm(url(path))

    /**
     * Each object : ResponseParser<T>() {} is an anonymous subclass, which records the full type
     * argument, here String, in its generic supertype where it can be read at run time. The same
     * pattern gives each call below its payload type. This call stores nothing locally.
     */
    override fun sendVerifyCode(mobile: String): Observable<String> =
        post("api/sms/code").add("mobile", mobile).asParser(object : ResponseParser<String>() {})

    /**
     * doOnNext saves the tokens and user id for each emitted token before it reaches subscribers,
     * so code reacting to the result finds them already stored. An error from the parser skips
     * doOnNext, so a failed login saves nothing.
     */
    override fun loginByVerifyCode(mobile: String, code: String): Observable<TokenEntity> =
        post("api/auth/login").add("mobile", mobile).add("code", code)
            .asParser(object : ResponseParser<TokenEntity>() {})
            .doOnNext { saveLogin(it) }

    /**
     * Checks a code without logging in; unlike loginByVerifyCode, it has no doOnNext and stores
     * nothing.
     */
    override fun verifySmsCode(mobile: String, code: String): Observable<String> =
        post("api/sms/verify").add("mobile", mobile).add("code", code).asParser(object : ResponseParser<String>() {})

    /**
     * Exchanges the refresh token for a new pair. As with login, saveLogin overwrites the stored
     * tokens and user id before subscribers see the new TokenEntity.
     */
    override fun refreshToken(refreshToken: String): Observable<TokenEntity> =
        post("api/auth/refresh").add("refreshToken", refreshToken)
            .asParser(object : ResponseParser<TokenEntity>() {})
            .doOnNext { saveLogin(it) }

    /**
     * Plain GET with no parameters. The server decides whether the token is still good, and the
     * caller learns it only through the parsed String or a parser error.
     */
    override fun checkToken(): Observable<String> =
        get("api/auth/check").asParser(object : ResponseParser<String>() {})

    /**
     * Only notifies the server; this method does not clear the stored tokens or user id.
     */
    override fun logout(): Observable<String> =
        post("api/auth/logout").asParser(object : ResponseParser<String>() {})

    /**
     * userId and enterRoomId are nullable and added as given; refresh goes as a boolean query
     * value. updateUserProfile uses the same path with POST.
     */
    override fun getUserProfile(userId: String?, refresh: Boolean, enterRoomId: Long?): Observable<UserProfileWrapperEntity> =
        get("api/user/profile").add("userId", userId).add("refresh", refresh).add("enterRoomId", enterRoomId)
            .asParser(object : ResponseParser<UserProfileWrapperEntity>() {})

    /**
     * Each entry of fields becomes one form field under its own key, so the caller chooses which
     * profile fields to send. The answer has the same wrapper type as getUserProfile.
     */
    override fun updateUserProfile(fields: Map<String, Any>): Observable<UserProfileWrapperEntity> =
        post("api/user/profile").addAll(fields).asParser(object : ResponseParser<UserProfileWrapperEntity>() {})

    /**
     * Reads a single profile entity by userId, without the wrapper that getUserProfile returns.
     */
    override fun getUserInf(userId: String): Observable<UserProfileEntity> =
        get("api/user/info").add("userId", userId).asParser(object : ResponseParser<UserProfileEntity>() {})

    /**
     * Asks only for the relation between the caller and userId.
     */
    override fun getUserRelation(userId: String): Observable<SimpleUserRelationEntity> =
        get("api/user/relation").add("userId", userId).asParser(object : ResponseParser<SimpleUserRelationEntity>() {})

    /**
     * Looks the user up by messaging id rather than by app user id.
     */
    override fun getImUserInfo(imId: String): Observable<ImUserEntity> =
        get("api/im/user").add("imId", imId).asParser(object : ResponseParser<ImUserEntity>() {})

    /**
     * myUserId is sent under the key userId, next to targetUserId, and the answer is parsed as a
     * Boolean.
     */
    override fun checkCanSendImMessage(myUserId: String, targetUserId: String): Observable<Boolean> =
        get("api/im/can-send").add("userId", myUserId).add("targetUserId", targetUserId)
            .asParser(object : ResponseParser<Boolean>() {})

    /**
     * Members of a chat group, keyed by groupId; getFilmRoomsMembers returns the same type for a
     * film room.
     */
    override fun getChatGroupMembers(groupId: String): Observable<List<ImGroupUserWrapperEntity>> =
        get("api/group/members").add("groupId", groupId)
            .asParser(object : ResponseParser<List<ImGroupUserWrapperEntity>>() {})

    /**
     * Same payload type as getChatGroupMembers, addressed by roomId on a separate path.
     */
    override fun getFilmRoomsMembers(roomId: String): Observable<List<ImGroupUserWrapperEntity>> =
        get("api/film-room/members").add("roomId", roomId)
            .asParser(object : ResponseParser<List<ImGroupUserWrapperEntity>>() {})

    /**
     * Takes the same parameter pair as checkCanSendImMessage, and the result is parsed as an Int
     * count.
     */
    override fun getMaxImMessageCount(myUserId: String, targetUserId: String): Observable<Int> =
        get("api/im/max-message-count").add("userId", myUserId).add("targetUserId", targetUserId)
            .asParser(object : ResponseParser<Int>() {})

    /**
     * All ids travel in one imIds parameter joined with commas, so [a, b] is sent as a,b. An empty
     * list still sends the parameter with no ids in it. The map comes back keyed as the server
     * sends it.
     */
    override fun getUserImOnlineState(imIds: List<String>): Observable<Map<String, Boolean>> =
        get("api/im/online-state").add("imIds", imIds.joinToString(","))
            .asParser(object : ResponseParser<Map<String, Boolean>>() {})

    /**
     * Form POST with the numeric id. followUserV2 reduces the RelationUserEntity returned here to
     * a tuple.
     */
    override fun followUser(userId: Long): Observable<RelationUserEntity> =
        post("api/user/follow").add("userId", userId).asParser(object : ResponseParser<RelationUserEntity>() {})

    /**
     * This single-argument overload is the one the two-argument cancelFollowUser below calls.
     */
    override fun cancelFollowUser(userId: Long): Observable<RelationUserEntity> =
        post("api/user/unfollow").add("userId", userId).asParser(object : ResponseParser<RelationUserEntity>() {})

    /**
     * Gives {userId, relation}: the relation the server answers, or with detailedRelation false
     * only followed or not.
     */
    override fun followUserV2(userId: Long, detailedRelation: Boolean): Observable<Tuple2<String, Int>> =
        followUser(userId).map { relationOf(userId, it, detailedRelation) }

    /**
     * Calls the single-argument overload above, not itself, then maps the result as followUserV2
     * does. Example: cancelFollowUser(7, false), with isFollow false in the answer, gives
     * Tuple2("7", RELATION_NONE).
     */
    override fun cancelFollowUser(userId: Long, detailedRelation: Boolean): Observable<Tuple2<String, Int>> =
        cancelFollowUser(userId).map { relationOf(userId, it, detailedRelation) }

    /**
     * Builds the key from the id the caller passed, never from the response. With detailed true,
     * the server's userRelation is used unchanged. Otherwise only isFollow is read.
     */
    private fun relationOf(userId: Long, user: RelationUserEntity, detailed: Boolean): Tuple2<String, Int> {
        val relation = when {
            detailed -> user.userRelation
            // Example: with detailed false and isFollow true, the result is RELATION_FOLLOW
            // whatever userRelation holds.
            user.isFollow -> UserEntityHelper.RELATION_FOLLOW
            else -> UserEntityHelper.RELATION_NONE
        }
        return Tuple2(userId.toString(), relation)
    }

    /**
     * Here userId is a String, while the follow calls take a Long.
     */
    override fun moveUserToBlacklist(userId: String): Observable<String> =
        post("api/user/blacklist/add").add("userId", userId).asParser(object : ResponseParser<String>() {})

    /**
     * Sends both the target id and the caller's own id, while moveUserToBlacklist sends only the
     * target.
     */
    override fun moveUserFromBlacklist(userId: String, myUserId: String): Observable<String> =
        post("api/user/blacklist/remove").add("userId", userId).add("myUserId", myUserId)
            .asParser(object : ResponseParser<String>() {})

    /**
     * Parameterless GET for the app-wide settings entity.
     */
    override fun getAppSettings(): Observable<AppSettingsEntity> =
        get("api/app/settings").asParser(object : ResponseParser<AppSettingsEntity>() {})

    /**
     * A property with a getter and no backing field. Each read builds a new request builder and
     * Observable, and nothing is cached between reads.
     */
    override val appVersion: Observable<AppVersionEntity>
        get() = get("api/app/version").asParser(object : ResponseParser<AppVersionEntity>() {})

    /**
     * Reads the cart wrapper; addCourseCart and removeCourseCart further down change the cart and
     * return a plain course list.
     */
    override fun getCourseCart(): Observable<CourseCartWrapperEntity> =
        get("api/course/cart").asParser(object : ResponseParser<CourseCartWrapperEntity>() {})

    /**
     * Posts the code as a single form field and returns the server's String reply.
     */
    override fun postInviteCode(code: String): Observable<String> =
        post("api/user/invite-code").add("code", code).asParser(object : ResponseParser<String>() {})

    /**
     * Reads another user's chat-partner info by userId; getMyChatmateInfo reads the caller's own
     * from a separate path.
     */
    override fun getChatmatesInfo(userId: String): Observable<ChatmateUserEntity> =
        get("api/chatmate/info").add("userId", userId).asParser(object : ResponseParser<ChatmateUserEntity>() {})

    /**
     * Each promotion call is a parameterless GET, and the server alone decides which coupon or
     * package comes back.
     */
    override fun getZeroCourseCoupon(): Observable<CouponEntity> =
        get("api/promotion/zero-course-coupon").asParser(object : ResponseParser<CouponEntity>() {})

    /**
     * Same coupon type as getZeroCourseCoupon, from a separate path.
     */
    override fun getBrowseCoupon(): Observable<CouponEntity> =
        get("api/promotion/browse-coupon").asParser(object : ResponseParser<CouponEntity>() {})

    /**
     * Parsed as a GiftPackageEntity, not a coupon.
     */
    override fun getGiftPackage(): Observable<GiftPackageEntity> =
        get("api/promotion/gift-package").asParser(object : ResponseParser<GiftPackageEntity>() {})

    /**
     * getChatMessageSummary forwards here, so both interface methods make this same request.
     */
    override fun getMessageSummary(): Observable<ImMessageSummaryEntity> =
        get("api/message/summary").asParser(object : ResponseParser<ImMessageSummaryEntity>() {})

    /**
     * Both ids are nullable and both are added, so a group can be found by app group id, by
     * messaging group id, or by both together.
     */
    override fun getChatGroupInfo(groupId: String?, imGroupId: String?): Observable<ChatGroupEntity> =
        get("api/group/info").add("groupId", groupId).add("imGroupId", imGroupId)
            .asParser(object : ResponseParser<ChatGroupEntity>() {})

    /**
     * Joins with only the group id; applyJoinChatGroup sends a message as well.
     */
    override fun joinOpenChatGroup(groupId: String): Observable<String> =
        post("api/group/join").add("groupId", groupId).asParser(object : ResponseParser<String>() {})

    /**
     * Uses a named parser class instead of an anonymous ResponseParser, as several later news,
     * label, topic, film, word-test and customer calls also do.
     */
    override fun getNewsList(page: Int, size: Int): Observable<List<NewsEntryEntity>> =
        get("api/news/list").add("page", page).add("size", size).asParser(NetDataImplGetNewsListResponseParser())

    /**
     * newsId goes under the key id, with its own parser class.
     */
    override fun getNewsDetail(newsId: String): Observable<NewsDetailEntity> =
        get("api/news/detail").add("id", newsId).asParser(NetDataImplGetNewsDetailResponseParser())

    /**
     * POST whose payload is a plain String; nothing comes back but the server's reply.
     */
    override fun addNewsViewCount(newsId: String): Observable<String> =
        post("api/news/view").add("id", newsId).asParser(object : ResponseParser<String>() {})

    /**
     * Answers with a NewsDetailEntity rather than a String, read by its own parser class.
     */
    override fun deleteNews(newsId: String): Observable<NewsDetailEntity> =
        post("api/news/delete").add("id", newsId).asParser(NetDataImplDeleteNewsResponseParser())

    /**
     * keyword may be null. The result is a plain list, while getHotLabels returns a wrapper.
     */
    override fun getHomeLabels(page: Int, size: Int, keyword: String?): Observable<List<SearchLabelEntity>> =
        get("api/labels").add("page", page).add("size", size).add("keyword", keyword)
            .asParser(NetDataImplGetHomeLabelsResponseParser())

    /**
     * Same request as getMessageSummary; the two interface methods share one endpoint.
     */
    override fun getChatMessageSummary(): Observable<ImMessageSummaryEntity> = getMessageSummary()

    /**
     * type chooses the message category and userId is sent as a number.
     */
    override fun markMessageRead(type: String, userId: Long): Observable<String> =
        post("api/message/read").add("type", type).add("userId", userId).asParser(object : ResponseParser<String>() {})

    /**
     * The paged message lists share page and size parameters, and each category has its own path
     * and payload type.
     */
    override fun messageAtMe(page: Int, size: Int): Observable<List<UserAtMessageEntity>> =
        get("api/message/at").add("page", page).add("size", size)
            .asParser(object : ResponseParser<List<UserAtMessageEntity>>() {})

    /**
     * Likes come back as the base message type, not a subclass of their own.
     */
    override fun messageLike(page: Int, size: Int): Observable<List<BaseUserMessageEntity>> =
        get("api/message/like").add("page", page).add("size", size)
            .asParser(object : ResponseParser<List<BaseUserMessageEntity>>() {})

    /**
     * Same paging as messageAtMe, parsed as UserViewMessageEntity.
     */
    override fun messageViewMe(page: Int, size: Int): Observable<List<UserViewMessageEntity>> =
        get("api/message/view").add("page", page).add("size", size)
            .asParser(object : ResponseParser<List<UserViewMessageEntity>>() {})

    /**
     * Same paging as the other message lists, parsed as UserCommentMessageEntity.
     */
    override fun messageComment(page: Int, size: Int): Observable<List<UserCommentMessageEntity>> =
        get("api/message/comment").add("page", page).add("size", size)
            .asParser(object : ResponseParser<List<UserCommentMessageEntity>>() {})

    /**
     * The ids are joined with commas into one form field, so one request deletes the whole batch.
     */
    override fun deleteMessageComment(ids: List<String>): Observable<String> =
        post("api/message/comment/delete").add("ids", ids.joinToString(",")).asParser(object : ResponseParser<String>() {})

    /**
     * parentId, commentId, subject and subjectId are nullable and added as given. atUserIds is
     * joined with commas when it is present, and it is passed to add as null when it is absent.
     */
    override fun replyComment(content: String, parentId: String?, commentId: String?, userId: Long, subject: String?, subjectId: String?,
                              atUserIds: List<Long>?): Observable<String> =
        post("api/comment/reply").add("content", content).add("parentId", parentId).add("commentId", commentId)
            .add("userId", userId).add("subject", subject).add("subjectId", subjectId)
            .add("atUserIds", atUserIds?.joinToString(",")).asParser(object : ResponseParser<String>() {})

    /**
     * One path serves both directions: like is sent as a boolean, and commentId may be null.
     */
    override fun likeComment(commentId: String?, like: Boolean): Observable<String> =
        post("api/comment/like").add("commentId", commentId).add("like", like).asParser(object : ResponseParser<String>() {})

    /**
     * The dictionary lists under api/dict take no parameters except getSchools, which filters by
     * keyword.
     */
    override fun getLanguageLevel(): Observable<List<LanguageLevelEntity>> =
        get("api/dict/language-levels").asParser(object : ResponseParser<List<LanguageLevelEntity>>() {})

    /**
     * getStudyTargetV2 reads the same payload type from a separate path.
     */
    override fun getStudyTarget(): Observable<List<StudyTargetEntity>> =
        get("api/dict/study-targets").asParser(object : ResponseParser<List<StudyTargetEntity>>() {})

    /**
     * Parameterless GET for the study guide's Q&A entity.
     */
    override fun getStudyGuideQA(): Observable<StudyGuideQAEntity> =
        get("api/study/qa").asParser(object : ResponseParser<StudyGuideQAEntity>() {})

    /**
     * Returns a TargetStudyPlanEntity for the given label id, not a course list.
     */
    override fun getStudyTargetCourses(targetLabelId: String): Observable<TargetStudyPlanEntity> =
        get("api/study/target/plan").add("targetLabelId", targetLabelId)
            .asParser(object : ResponseParser<TargetStudyPlanEntity>() {})

    /**
     * type is sent as an Int and selects which records the server lists.
     */
    override fun getChallengeRecords(type: Int): Observable<List<StudyEarnChallengeEntity>> =
        get("api/study/challenge/records").add("type", type)
            .asParser(object : ResponseParser<List<StudyEarnChallengeEntity>>() {})

    /**
     * Uses pageSize as the parameter name, where the other paged calls here use size.
     */
    override fun getChallengeWithdrawRecords(page: Int, pageSize: Int): Observable<List<StudyChallengeWithdrawRecordEntity>> =
        get("api/study/challenge/withdraw/records").add("page", page).add("pageSize", pageSize)
            .asParser(object : ResponseParser<List<StudyChallengeWithdrawRecordEntity>>() {})

    /**
     * Starts verification with the name and id number as form fields. getRealNameVerifyResult
     * later sends a certifyId together with the same two values.
     */
    override fun initRealNameVerify(realName: String, idNo: String): Observable<RealNameVerifyMetaEntity> =
        post("api/user/real-name/verify").add("realName", realName).add("idNo", idNo)
            .asParser(object : ResponseParser<RealNameVerifyMetaEntity>() {})

    /**
     * certifyId may be null; the name and id number are sent again as query parameters.
     */
    override fun getRealNameVerifyResult(certifyId: String?, realName: String, idNo: String): Observable<RealNameVerifyMetaEntity> =
        get("api/user/real-name/verify/result").add("certifyId", certifyId).add("realName", realName).add("idNo", idNo)
            .asParser(object : ResponseParser<RealNameVerifyMetaEntity>() {})

    /**
     * type and id together name the item whose share data is wanted.
     */
    override fun getShareMeta(type: String, id: String): Observable<ShareMetaEntity> =
        get("api/share/meta").add("type", type).add("id", id).asParser(object : ResponseParser<ShareMetaEntity>() {})

    /**
     * keyword is nullable, so the same call lists all friends or filters them.
     */
    override fun getAllFriends(userId: Long, keyword: String?): Observable<List<RelationUserEntity>> =
        get("api/user/friends").add("userId", userId).add("keyword", keyword)
            .asParser(object : ResponseParser<List<RelationUserEntity>>() {})

    /**
     * keyword is nullable, as in getAllFriends.
     */
    override fun getMyChatGroups(keyword: String?): Observable<List<ChatGroupEntity>> =
        get("api/group/mine").add("keyword", keyword).asParser(object : ResponseParser<List<ChatGroupEntity>>() {})

    /**
     * Every argument is required and becomes one form field; userId is sent as a number.
     */
    override fun shareRecordAdd(channel: Int, deviceId: String, subject: String, subjectId: String, extra: String, userId: Long): Observable<ShareRecordRespEntity> =
        post("api/share/record").add("channel", channel).add("deviceId", deviceId).add("subject", subject)
            .add("subjectId", subjectId).add("extra", extra).add("userId", userId)
            .asParser(object : ResponseParser<ShareRecordRespEntity>() {})

    /**
     * Sends both the moment id and the user id.
     */
    override fun deleteMoment(momentId: String, userId: Long): Observable<String> =
        post("api/moment/delete").add("momentId", momentId).add("userId", userId)
            .asParser(object : ResponseParser<String>() {})

    /**
     * Plain paged list of square moments.
     */
    override fun getSquareMoments(page: Int, size: Int): Observable<List<CommonMomentWrapperEntity>> =
        get("api/moment/square").add("page", page).add("size", size)
            .asParser(object : ResponseParser<List<CommonMomentWrapperEntity>>() {})

    /**
     * topicId and addressName are both nullable and added as given, next to the paging values.
     */
    override fun getTopicMoments(topicId: String?, addressName: String?, page: Int, size: Int): Observable<List<CommonMomentWrapperEntity>> =
        get("api/moment/topic").add("topicId", topicId).add("addressName", addressName).add("page", page).add("size", size)
            .asParser(object : ResponseParser<List<CommonMomentWrapperEntity>>() {})

    /**
     * labelId goes under the key id.
     */
    override fun getLabelInfo(labelId: String): Observable<SearchLabelEntity> =
        get("api/label/info").add("id", labelId).asParser(object : ResponseParser<SearchLabelEntity>() {})

    /**
     * Reads one moment wrapper by momentId.
     */
    override fun getMomentDetail(momentId: String): Observable<CommonMomentWrapperEntity> =
        get("api/moment/detail").add("momentId", momentId).asParser(object : ResponseParser<CommonMomentWrapperEntity>() {})

    /**
     * Comments on one moment, paged with page and size.
     */
    override fun getMomentComments(momentId: String, page: Int, size: Int): Observable<List<MomentCommentEntity>> =
        get("api/moment/comments").add("momentId", momentId).add("page", page).add("size", size)
            .asParser(object : ResponseParser<List<MomentCommentEntity>>() {})

    /**
     * Returns the created comment entity, not a String.
     */
    override fun commentMoment(momentId: String, content: String): Observable<MomentCommentEntity> =
        post("api/moment/comment").add("momentId", momentId).add("content", content)
            .asParser(object : ResponseParser<MomentCommentEntity>() {})

    /**
     * Shares api/like with doLikeOrCancel. This one sends a single subjectId and parses a Boolean,
     * while that one sends comma-joined ids and parses a String.
     */
    override fun markLikeOrUnLike(subject: String, subjectId: String, like: Boolean): Observable<Boolean> =
        post("api/like").add("subject", subject).add("subjectId", subjectId).add("like", like)
            .asParser(object : ResponseParser<Boolean>() {})

    /**
     * type is sent as an Int next to userId and the paging values.
     */
    override fun getUserMoments(userId: String, type: Int, page: Int, size: Int): Observable<List<DynamicWrapperEntity>> =
        get("api/moment/user").add("userId", userId).add("type", type).add("page", page).add("size", size)
            .asParser(object : ResponseParser<List<DynamicWrapperEntity>>() {})

    /**
     * Parameterless GET returning plain city names.
     */
    override fun getChatmateHotCities(): Observable<List<String>> =
        get("api/chatmate/hot-cities").asParser(object : ResponseParser<List<String>>() {})

    /**
     * Only size is sent; no paging.
     */
    override fun getHotTopics(size: Int): Observable<List<SearchLabelEntity>> =
        get("api/search/hot-topics").add("size", size).asParser(object : ResponseParser<List<SearchLabelEntity>>() {})

    /**
     * Items are the nested DramaCollectionsEntity.DramaEntity type.
     */
    override fun getHotDramas(size: Int): Observable<List<DramaCollectionsEntity.DramaEntity>> =
        get("api/search/hot-dramas").add("size", size)
            .asParser(object : ResponseParser<List<DramaCollectionsEntity.DramaEntity>>() {})

    /**
     * Label search with keyword and paging; the other keyword searches go through search() below.
     */
    override fun searchLabels(keyword: String, page: Int, size: Int): Observable<List<SearchLabelEntity>> =
        get("api/search/labels").add("keyword", keyword).add("page", page).add("size", size)
            .asParser(object : ResponseParser<List<SearchLabelEntity>>() {})

    /**
     * Parsed by its own parser class, not an anonymous ResponseParser.
     */
    override fun getRecommendedTopics(keyword: String, size: Int): Observable<List<SearchLabelEntity>> =
        get("api/search/recommended-topics").add("keyword", keyword).add("size", size)
            .asParser(NetDataImplGetRecommendedTopicResponseParser())

    /**
     * gatherName goes under the key name.
     */
    override fun getSnippetGather(gatherName: String): Observable<List<SnippetGatherEntity>> =
        get("api/snippet/gather").add("name", gatherName).asParser(object : ResponseParser<List<SnippetGatherEntity>>() {})

    /**
     * Hot vlogs come back as detail wrappers, limited by size.
     */
    override fun getHotVlogs(size: Int): Observable<List<DynamicDetailWrapperEntity>> =
        get("api/search/hot-vlogs").add("size", size).asParser(object : ResponseParser<List<DynamicDetailWrapperEntity>>() {})

    /**
     * Same path as getRecommendedMoments, which fixes page at 0.
     */
    override fun getSearchRecommend(page: Int, size: Int): Observable<List<CommonMomentWrapperEntity>> =
        get("api/search/recommend").add("page", page).add("size", size)
            .asParser(object : ResponseParser<List<CommonMomentWrapperEntity>>() {})

    /**
     * Shared builder for the keyword searches: kind fills the last path segment, then keyword,
     * page and size are added. Example: search("users", "abc", 2, 20) is a GET to api/search/users
     * with keyword=abc, page=2 and size=20.
     */
    private fun search(kind: String, keyword: String, page: Int, size: Int) =
        get("api/search/$kind").add("keyword", keyword).add("page", page).add("size", size)

    /**
     * kind "all" answers with one combined wrapper rather than a list.
     */
    override fun searchMultiple(keyword: String, page: Int, size: Int): Observable<CommonSearchResultWrapperEntity> =
        search("all", keyword, page, size).asParser(object : ResponseParser<CommonSearchResultWrapperEntity>() {})

    /**
     * Always sends page 0, so only size varies between calls.
     */
    override fun getRecommendedMoments(size: Int): Observable<List<CommonMomentWrapperEntity>> =
        get("api/search/recommend").add("page", 0).add("size", size)
            .asParser(object : ResponseParser<List<CommonMomentWrapperEntity>>() {})

    /**
     * Users from a keyword search, parsed as CommonFriendUserEntity.
     */
    override fun searchUsers(keyword: String, page: Int, size: Int): Observable<List<CommonFriendUserEntity>> =
        search("users", keyword, page, size).asParser(object : ResponseParser<List<CommonFriendUserEntity>>() {})

    override fun searchGroups(keyword: String, page: Int, size: Int): Observable<List<SearchChatGroupEntity>> =
        search("groups", keyword, page, size).asParser(object : ResponseParser<List<SearchChatGroupEntity>>() {})

    /**
     * Moment results are parsed as VlogVideoItemEntity.
     */
    override fun searchMoments(keyword: String, page: Int, size: Int): Observable<List<VlogVideoItemEntity>> =
        search("moments", keyword, page, size).asParser(object : ResponseParser<List<VlogVideoItemEntity>>() {})

    /**
     * Snippet results are parsed as DramaItemEntity.
     */
    override fun searchSnippets(keyword: String, page: Int, size: Int): Observable<List<DramaItemEntity>> =
        search("snippets", keyword, page, size).asParser(object : ResponseParser<List<DramaItemEntity>>() {})

    /**
     * Film results, searched by keyword; searchFilm further down filters by category and uses
     * another path.
     */
    override fun searchFilms(keyword: String, page: Int, size: Int): Observable<List<FilmEntity>> =
        search("films", keyword, page, size).asParser(object : ResponseParser<List<FilmEntity>>() {})

    /**
     * Room results, using the same search() builder.
     */
    override fun searchRooms(keyword: String, page: Int, size: Int): Observable<List<RoomEntity>> =
        search("rooms", keyword, page, size).asParser(object : ResponseParser<List<RoomEntity>>() {})

    /**
     * joinPrivateChatGroup also reaches this method, and it takes message before groupId.
     */
    override fun applyJoinChatGroup(groupId: String, message: String): Observable<String> =
        post("api/group/apply").add("groupId", groupId).add("message", message).asParser(object : ResponseParser<String>() {})
    override fun getChatgpt(): Observable<ChatgptEntity> =
        get("api/gpt/account").asParser(object : ResponseParser<ChatgptEntity>() {})

    /**
     * Parameterless GET for the part-time summary.
     */
    override fun getPartTimeSummary(): Observable<PartTimeSummaryEntity> =
        get("api/part-time/summary").asParser(object : ResponseParser<PartTimeSummaryEntity>() {})

    /**
     * Settings come from a separate path and type from the summary.
     */
    override fun getPartTimeSettings(): Observable<PartTimeSettingsEntity> =
        get("api/part-time/settings").asParser(object : ResponseParser<PartTimeSettingsEntity>() {})

    /**
     * Both this call and markPartTimeResultViewed answer with the same summary type as
     * getPartTimeSummary.
     */
    override fun applyPartTime(name: String, mobile: String): Observable<PartTimeSummaryEntity> =
        post("api/part-time/apply").add("name", name).add("mobile", mobile).asParser(object : ResponseParser<PartTimeSummaryEntity>() {})

    /**
     * POST with no parameters.
     */
    override fun markPartTimeResultViewed(): Observable<PartTimeSummaryEntity> =
        post("api/part-time/viewed").asParser(object : ResponseParser<PartTimeSummaryEntity>() {})

    /**
     * Parameterless GET for the caller's points.
     */
    override fun getMyPoints(): Observable<UserPointsEntity> =
        get("api/points/mine").asParser(object : ResponseParser<UserPointsEntity>() {})

    /**
     * Same path as checkIn: GET reads the current state, POST performs the check-in, and both
     * return UserCheckInInfoEntity.
     */
    override fun getUserCheckInInfo(): Observable<UserCheckInInfoEntity> =
        get("api/points/check-in").asParser(object : ResponseParser<UserCheckInInfoEntity>() {})

    /**
     * POST with no parameters; the answer is the check-in state after the call.
     */
    override fun checkIn(): Observable<UserCheckInInfoEntity> =
        post("api/points/check-in").asParser(object : ResponseParser<UserCheckInInfoEntity>() {})

    /**
     * Parameterless GET for the task container.
     */
    override fun getPointsTaskCategories(): Observable<UserPointsTaskContainerEntity> =
        get("api/points/tasks").asParser(object : ResponseParser<UserPointsTaskContainerEntity>() {})

    /**
     * taskCategoryType goes under the key type, and the answer has the same container type as
     * getPointsTaskCategories.
     */
    override fun takeTaskPoints(taskCategoryType: Int): Observable<UserPointsTaskContainerEntity> =
        post("api/points/tasks/take").add("type", taskCategoryType)
            .asParser(object : ResponseParser<UserPointsTaskContainerEntity>() {})

    /**
     * Also sends taskCategoryType as type, but returns a flat task list.
     */
    override fun getPointsTasks(taskCategoryType: Int): Observable<List<PointsTaskEntity>> =
        get("api/points/tasks/list").add("type", taskCategoryType)
            .asParser(object : ResponseParser<List<PointsTaskEntity>>() {})

    /**
     * Parameterless ranking list.
     */
    override fun getPointsRanking(): Observable<List<PointsRankingUserEntity>> =
        get("api/points/ranking").asParser(object : ResponseParser<List<PointsRankingUserEntity>>() {})

    /**
     * type, page and size are all sent as query numbers.
     */
    override fun getPointsFlow(type: Int, page: Int, size: Int): Observable<List<PointsFlowRecordEntity>> =
        get("api/points/flow").add("type", type).add("page", page).add("size", size)
            .asParser(object : ResponseParser<List<PointsFlowRecordEntity>>() {})

    /**
     * updatePrivacySetting posts to this same path.
     */
    override fun getPrivacySettings(): Observable<PrivacySettingsEntity> =
        get("api/settings/privacy").asParser(object : ResponseParser<PrivacySettingsEntity>() {})

    /**
     * Blacklisted users come back as full profile entities.
     */
    override fun getBlackList(): Observable<List<UserProfileEntity>> =
        get("api/user/blacklist").asParser(object : ResponseParser<List<UserProfileEntity>>() {})

    /**
     * Changes one setting by id and answers with the whole settings entity.
     */
    override fun updatePrivacySetting(id: String, bookFriends: Boolean): Observable<PrivacySettingsEntity> =
        post("api/settings/privacy").add("id", id).add("bookFriends", bookFriends)
            .asParser(object : ResponseParser<PrivacySettingsEntity>() {})

    /**
     * Unlike getHomeLabels, answers with a search-result wrapper rather than a list.
     */
    override fun getHotLabels(page: Int, size: Int, keyword: String?): Observable<CommonSearchResultWrapperEntityV2> =
        get("api/labels/hot").add("page", page).add("size", size).add("keyword", keyword)
            .asParser(object : ResponseParser<CommonSearchResultWrapperEntityV2>() {})

    /**
     * Built with postJson instead of post(), so lists such as cosUrls, labelIds and subtitleLines,
     * and the LbsLocation, are added as objects without joining. url() is still called so the
     * base-URL check runs. Nullable arguments are added as given.
     */
    override fun publishUserDynamic(
        atUserIds: List<String>?, cosUrls: List<String>?, courseIds: List<String>?, cover: String?, coverHeight: Int,
        coverWidth: Int, duration: Int, labelIds: List<String>?, location: LbsLocation?, showWith: String?,
        summary: String?, toUserIds: List<Long>?, type: String?, userId: Long?, subtitleLines: List<PublishLines>?
    ): Observable<MomentAddResponse> =
        RxHttp.postJson(url("api/moment/add")).add("atUserIds", atUserIds).add("cosUrls", cosUrls)
            .add("courseIds", courseIds).add("cover", cover).add("coverHeight", coverHeight).add("coverWidth", coverWidth)
            .add("duration", duration).add("labelIds", labelIds).add("location", location).add("showWith", showWith)
            .add("summary", summary).add("toUserIds", toUserIds).add("type", type).add("userId", userId)
            .add("subtitleLines", subtitleLines)
            .asParser(object : ResponseParser<MomentAddResponse>() {})

    /**
     * The text goes as one form field, and the translation comes back as a String.
     */
    override fun translateToEnglish(text: String): Observable<String> =
        post("api/translate/en").add("text", text).asParser(object : ResponseParser<String>() {})

    /**
     * Parameterless GET for the caller's relation wrapper.
     */
    override fun getAllMyRelations(): Observable<UserAllFriendsWrapperEntity> =
        get("api/user/relations").asParser(object : ResponseParser<UserAllFriendsWrapperEntity>() {})

    /**
     * memberIds are joined with commas. Here cover is an Int, while editChatGroupInfo takes cover
     * as a String.
     */
    override fun createChatGroup(name: String, showWith: String, summary: String, cover: Int, memberIds: List<String>): Observable<ChatGroupEntity> =
        post("api/group/create").add("name", name).add("showWith", showWith).add("summary", summary).add("cover", cover)
            .add("memberIds", memberIds.joinToString(",")).asParser(object : ResponseParser<ChatGroupEntity>() {})

    /**
     * editType is sent together with every optional field, and nullable ones are passed as given.
     * The answer is the updated group.
     */
    override fun editChatGroupInfo(editType: String, id: String, announcement: String?, background: String?, cover: String?, name: String?,
                                   showWith: String?, summary: String?, userId: Long, viewHistory: Boolean): Observable<ChatGroupEntity> =
        post("api/group/edit").add("editType", editType).add("id", id).add("announcement", announcement).add("background", background)
            .add("cover", cover).add("name", name).add("showWith", showWith).add("summary", summary).add("userId", userId)
            .add("viewHistory", viewHistory).asParser(object : ResponseParser<ChatGroupEntity>() {})

    /**
     * Paged list of background options.
     */
    override fun getGroupBackGroundImage(page: Int, size: Int): Observable<List<ChatGroupBackgroundOptionResponseEntity>> =
        get("api/group/backgrounds").add("page", page).add("size", size)
            .asParser(object : ResponseParser<List<ChatGroupBackgroundOptionResponseEntity>>() {})

    /**
     * Swaps argument order: this method takes message first, applyJoinChatGroup takes groupId
     * first. Example: joinPrivateChatGroup("hi", "g1") sends groupId=g1 and message=hi.
     */
    override fun joinPrivateChatGroup(message: String, groupId: String): Observable<String> = applyJoinChatGroup(groupId, message)

    /**
     * Sends the group id and the caller's numeric user id.
     */
    override fun dismissChatGroup(groupId: String, userId: Long): Observable<String> =
        post("api/group/dismiss").add("groupId", groupId).add("userId", userId).asParser(object : ResponseParser<String>() {})

    /**
     * Same parameters as dismissChatGroup, sent to a separate path.
     */
    override fun exitChatGroup(groupId: String, userId: Long): Observable<String> =
        post("api/group/exit").add("groupId", groupId).add("userId", userId).asParser(object : ResponseParser<String>() {})

    /**
     * cancel is sent as a boolean on this one path, for both directions.
     */
    override fun gagChatGroupUser(groupId: String, userId: String, cancel: Boolean): Observable<String> =
        post("api/group/gag").add("groupId", groupId).add("userId", userId).add("cancel", cancel).asParser(object : ResponseParser<String>() {})

    /**
     * userId here is a String, unlike the Long in dismissChatGroup and exitChatGroup.
     */
    override fun kickOutChatGroupUser(groupId: String, userId: String): Observable<String> =
        post("api/group/kick").add("groupId", groupId).add("userId", userId).asParser(object : ResponseParser<String>() {})

    /**
     * Answers with the updated group entity rather than a String.
     */
    override fun transferChatGroupAdmin(groupId: String, userId: String): Observable<ChatGroupEntity> =
        post("api/group/transfer").add("groupId", groupId).add("userId", userId).asParser(object : ResponseParser<ChatGroupEntity>() {})

    /**
     * type is sent as a String.
     */
    override fun getVideoCategories(type: String): Observable<List<VideoCategories>> =
        get("api/video/categories").add("type", type).asParser(object : ResponseParser<List<VideoCategories>>() {})

    /**
     * Same parameters and payload type as getRecommendedSnippets; only the path differs.
     */
    override fun getSnippetList(categoryId: String, page: Int, size: Int): Observable<List<DramaWithAdvertiseEntity>> =
        get("api/snippet/list").add("categoryId", categoryId).add("page", page).add("size", size)
            .asParser(object : ResponseParser<List<DramaWithAdvertiseEntity>>() {})

    /**
     * See getSnippetList; same shape on a separate path.
     */
    override fun getRecommendedSnippets(categoryId: String, page: Int, size: Int): Observable<List<DramaWithAdvertiseEntity>> =
        get("api/snippet/recommended").add("categoryId", categoryId).add("page", page).add("size", size)
            .asParser(object : ResponseParser<List<DramaWithAdvertiseEntity>>() {})

    /**
     * Reads one snippet as a DramaItemEntity.
     */
    override fun getSnippetDetail(id: String): Observable<DramaItemEntity> =
        get("api/snippet/detail").add("id", id).asParser(object : ResponseParser<DramaItemEntity>() {})

    /**
     * Same id as getSnippetDetail, but parsed as a VideoDetail.
     */
    override fun getSnippetDesc(id: String): Observable<VideoDetail> =
        get("api/snippet/desc").add("id", id).asParser(object : ResponseParser<VideoDetail>() {})

    /**
     * Returns updated statistics rather than an acknowledgement.
     */
    override fun likeSnippet(id: String, like: Boolean): Observable<CommonStatisticsEntity> =
        post("api/snippet/like").add("id", id).add("like", like).asParser(object : ResponseParser<CommonStatisticsEntity>() {})

    /**
     * All lines of a video.
     */
    override fun getVideoLines(videoId: String): Observable<List<VideoLinesEntity>> =
        get("api/video/lines").add("videoId", videoId).asParser(object : ResponseParser<List<VideoLinesEntity>>() {})

    /**
     * Same payload type as getVideoLines, from the favourites path.
     */
    override fun getFavLines(videoId: String): Observable<List<VideoLinesEntity>> =
        get("api/video/fav-lines").add("videoId", videoId).asParser(object : ResponseParser<List<VideoLinesEntity>>() {})

    /**
     * add chooses the direction on one path, and subject and subjectId are sent with the line id.
     */
    override fun addOrRemoveFavLine(add: Boolean, subject: String, subjectId: String, lineId: String): Observable<String> =
        post("api/video/fav-line").add("add", add).add("subject", subject).add("subjectId", subjectId).add("lineId", lineId)
            .asParser(object : ResponseParser<String>() {})

    /**
     * Reads the keyword wrapper for a media id.
     */
    override fun getMediaKeyWords(mediaId: String): Observable<MediaKeyWordsWrapperEntity> =
        get("api/media/key-words").add("mediaId", mediaId).asParser(object : ResponseParser<MediaKeyWordsWrapperEntity>() {})

    /**
     * Paged list filtered by subject.
     */
    override fun getLikeLinesCollections(subject: String, page: Int, size: Int): Observable<List<DynamicCollectEntity>> =
        get("api/collect/lines").add("subject", subject).add("page", page).add("size", size)
            .asParser(object : ResponseParser<List<DynamicCollectEntity>>() {})

    /**
     * Comment list for any subject and subjectId pair, paged.
     */
    override fun getComments(subject: String, subjectId: String, page: Int, size: Int): Observable<List<CommentEntity>> =
        get("api/comment/list").add("subject", subject).add("subjectId", subjectId).add("page", page).add("size", size)
            .asParser(object : ResponseParser<List<CommentEntity>>() {})

    /**
     * Returns the created CommentEntity.
     */
    override fun addComment(subject: String, subjectId: String, content: String): Observable<CommentEntity> =
        post("api/comment/add").add("subject", subject).add("subjectId", subjectId).add("content", content)
            .asParser(object : ResponseParser<CommentEntity>() {})

    /**
     * Deletes one comment by id.
     */
    override fun deleteComment(commentId: String): Observable<String> =
        post("api/comment/delete").add("commentId", commentId).asParser(object : ResponseParser<String>() {})

    /**
     * categoryId and keyword are nullable, and the result is read by its own parser class.
     */
    override fun searchFilm(categoryId: String?, keyword: String?, page: Int, size: Int): Observable<List<WatchFilmsBeanV2>> =
        get("api/film/list").add("categoryId", categoryId).add("keyword", keyword).add("page", page).add("size", size)
            .asParser(NetDataImplSearchFilmResponseParser())

    /**
     * Reads one film detail by id.
     */
    override fun getFilmDetail(id: String): Observable<UserRelatedFilmDetailEntity> =
        get("api/film/detail").add("id", id).asParser(object : ResponseParser<UserRelatedFilmDetailEntity>() {})

    /**
     * Same payload type as getFilmDetail, paged.
     */
    override fun getViewedFilms(page: Int, size: Int): Observable<List<UserRelatedFilmDetailEntity>> =
        get("api/film/viewed").add("page", page).add("size", size).asParser(object : ResponseParser<List<UserRelatedFilmDetailEntity>>() {})

    /**
     * Only size is sent.
     */
    override fun getRecommendedRooms(size: Int): Observable<List<RoomWrapperEntity>> =
        get("api/room/recommended").add("size", size).asParser(object : ResponseParser<List<RoomWrapperEntity>>() {})

    /**
     * Parameterless list of study rooms.
     */
    override fun getStudyRooms(): Observable<List<RoomEntity>> =
        get("api/room/study").asParser(object : ResponseParser<List<RoomEntity>>() {})

    /**
     * filmIds are joined with commas, and isStudyRoom goes under the key studyRoom.
     */
    override fun createRoom(userId: Long, filmIds: List<String>, isStudyRoom: Boolean, openType: String, capacityType: String,
                            imId: String): Observable<RoomWrapperEntity> =
        post("api/room/create").add("userId", userId).add("filmIds", filmIds.joinToString(",")).add("studyRoom", isStudyRoom)
            .add("openType", openType).add("capacityType", capacityType).add("imId", imId)
            .asParser(object : ResponseParser<RoomWrapperEntity>() {})

    /**
     * Looks the room up by owner id rather than room id.
     */
    override fun getUserRoom(userId: Long): Observable<RoomWrapperEntity> =
        get("api/room/user").add("userId", userId).asParser(object : ResponseParser<RoomWrapperEntity>() {})

    /**
     * Reads one room by roomId.
     */
    override fun getRoom(roomId: String): Observable<RoomWrapperEntity> =
        get("api/room/detail").add("roomId", roomId).asParser(object : ResponseParser<RoomWrapperEntity>() {})

    /**
     * Returns the room wrapper after joining.
     */
    override fun joinRoom(roomId: String): Observable<RoomWrapperEntity> =
        post("api/room/join").add("roomId", roomId).asParser(object : ResponseParser<RoomWrapperEntity>() {})

    /**
     * filmId is nullable and added as given.
     */
    override fun exitRoom(roomId: String, filmId: String?): Observable<String> =
        post("api/room/exit").add("roomId", roomId).add("filmId", filmId).asParser(object : ResponseParser<String>() {})

    /**
     * Paged vlog list.
     */
    override fun getVlogList(page: Int, size: Int): Observable<List<DynamicWrapperEntity>> =
        get("api/vlog/list").add("page", page).add("size", size).asParser(object : ResponseParser<List<DynamicWrapperEntity>>() {})

    /**
     * Reads one vlog by id.
     */
    override fun getVlogDetail(id: String): Observable<DynamicWrapperEntity> =
        get("api/vlog/detail").add("id", id).asParser(object : ResponseParser<DynamicWrapperEntity>() {})

    /**
     * Posts to the vlog like path and returns statistics, as likeSnippet does.
     */
    override fun likeMoment(id: String, like: Boolean): Observable<CommonStatisticsEntity> =
        post("api/vlog/like").add("id", id).add("like", like).asParser(object : ResponseParser<CommonStatisticsEntity>() {})

    /**
     * Posts the film id and returns a String.
     */
    override fun markFilmViewed(filmId: String): Observable<String> =
        post("api/film/view").add("filmId", filmId).asParser(object : ResponseParser<String>() {})
    /**
     * Shared builder for word-test questions. type selects the test kind, and wordIds are joined
     * with commas when present. markDate is sent only when it is positive; zero or a negative
     * value becomes null. Example: markDate 0 with wordIds [w1, w2] sends wordIds=w1,w2 and a null
     * markDate.
     */
    private fun wordQuestions(type: String, wordIds: List<String>?, markDate: Long) =
        get("api/word/test/questions").add("type", type).add("wordIds", wordIds?.joinToString(","))
            .add("markDate", if (markDate > 0) markDate else null)

    /**
     * Passes both filters through unchanged, so ids and a date can go together; only the reading
     * test chooses between them.
     */
    override fun getWordListeningTestQuestions(wordIds: List<String>?, markDate: Long): Observable<List<CommonWordTestEntity>> =
        wordQuestions("listening", wordIds, markDate).asParser(NetDataImplGetWordListeningTestQuestionsResponseParser1())

    /** Chosen words, the words learned on a day, or today's words of the plan. */
    override fun getWordReadingTestQuestions(wordIds: List<String>?, markDate: Long): Observable<List<CommonWordTestEntity>> =
        when {
            // Given ids take priority: markDate is replaced by -1 so no date is sent. Example: ids
            // [w1] with markDate 20 sends only wordIds.
            !wordIds.isNullOrEmpty() -> wordQuestions("reading", wordIds, -1).asParser(NetDataImplGetWordReadingTestQuestionsResponseParser1())
            // No ids, either null or empty, and a positive date: only the date is sent, read by
            // the second parser class. With neither filter, the third branch sends no filter at
            // all.
            markDate > 0 -> wordQuestions("reading", null, markDate).asParser(NetDataImplGetWordReadingTestQuestionsResponseParser2())
            else -> wordQuestions("reading", null, -1).asParser(NetDataImplGetWordReadingTestQuestionsResponseParser3())
        }

    /**
     * Same pattern as the listening test, with type picker.
     */
    override fun getWordPickerTestQuestions(wordIds: List<String>?, markDate: Long): Observable<List<CommonWordTestEntity>> =
        wordQuestions("picker", wordIds, markDate).asParser(NetDataImplGetWordPickerTestQuestionsResponseParser1())

    /**
     * Same pattern, with type sentence.
     */
    override fun getWordSentencePickerTestQuestions(wordIds: List<String>?, markDate: Long): Observable<List<CommonWordTestEntity>> =
        wordQuestions("sentence", wordIds, markDate).asParser(NetDataImplGetWordSentencePickerTestQuestionsResponseParser1())

    /**
     * Same pattern, with type writing.
     */
    override fun getWordWritingTestQuestions(wordIds: List<String>?, markDate: Long): Observable<List<CommonWordTestEntity>> =
        wordQuestions("writing", wordIds, markDate).asParser(NetDataImplGetWordWritingTestQuestionsResponseParser1())

    /**
     * studyTargetId is nullable, and its own parser class reads the result.
     */
    override fun getEnglishLevelTestQuestions(studyTargetId: String?): Observable<List<CommonWordTestEntity>> =
        get("api/word/level-test/questions").add("studyTargetId", studyTargetId)
            .asParser(NetDataImplGetEnglishLevelTestQuestionsResponseParser())

    /**
     * Sends one answer per request, keyed by exam id and question id.
     */
    override fun postWordTestAnswer(examId: String, questionId: String, answer: String): Observable<WordTestResultEntity> =
        post("api/word/test/answer").add("examId", examId).add("questionId", questionId).add("answer", answer)
            .asParser(object : ResponseParser<WordTestResultEntity>() {})

    /**
     * province, city and area are nullable and added as given.
     */
    override fun getSingleWordTestStatics(examId: String, province: String?, city: String?, area: String?): Observable<SingleWordTestStaticsEntity> =
        get("api/word/test/result").add("examId", examId).add("province", province).add("city", city).add("area", area)
            .asParser(object : ResponseParser<SingleWordTestStaticsEntity>() {})

    /**
     * Reads the level-test result for an exam id.
     */
    override fun getEnglishLevelTestResult(examId: String): Observable<EnglishLevelTestResultEntity> =
        get("api/word/level-test/result").add("examId", examId).asParser(object : ResponseParser<EnglishLevelTestResultEntity>() {})

    /**
     * ids are joined with commas; see markLikeOrUnLike for the single-subject form of this path.
     */
    override fun doLikeOrCancel(like: Boolean, ids: List<String>, subject: String): Observable<String> =
        post("api/like").add("like", like).add("ids", ids.joinToString(",")).add("subject", subject)
            .asParser(object : ResponseParser<String>() {})

    /**
     * Paged course list.
     */
    override fun getWordRecommendedCourses(page: Int, size: Int): Observable<List<CourseEntity>> =
        get("api/word/recommended-courses").add("page", page).add("size", size).asParser(object : ResponseParser<List<CourseEntity>>() {})

    /**
     * Parameterless GET for today's tasks.
     */
    override fun getStudyTasksToday(): Observable<ReciteWordTaskEntity> =
        get("api/word/task/today").asParser(object : ResponseParser<ReciteWordTaskEntity>() {})

    /**
     * categoryId and subjectId are nullable; page and size follow them.
     */
    override fun getWordsBooks(categoryId: String?, subjectId: String?, page: Int, size: Int): Observable<List<WordsBookEntity>> =
        get("api/word/books").add("categoryId", categoryId).add("subjectId", subjectId).add("page", page).add("size", size)
            .asParser(object : ResponseParser<List<WordsBookEntity>>() {})

    /**
     * Categories come back as LabelEntity items.
     */
    override fun getWordsBooksCategory(): Observable<List<LabelEntity>> =
        get("api/word/book/categories").asParser(object : ResponseParser<List<LabelEntity>>() {})

    /**
     * Returns the selected book.
     */
    override fun selectWordsBook(bookId: String): Observable<WordsBookEntity> =
        post("api/word/book/select").add("bookId", bookId).asParser(object : ResponseParser<WordsBookEntity>() {})

    /**
     * planId may be null. dayWordStudyCount is sent as given, with no range check here.
     */
    override fun saveWordPlan(bookId: String, dayWordStudyCount: Int, planId: String?): Observable<StudyWordPlanEntity> =
        post("api/word/plan").add("bookId", bookId).add("dayWordStudyCount", dayWordStudyCount).add("planId", planId)
            .asParser(object : ResponseParser<StudyWordPlanEntity>() {})

    /**
     * finished picks the path: true reads api/word/finished, false reads api/word/likes. page,
     * size and order are the same for both.
     */
    override fun getWords(finished: Boolean, page: Int, size: Int, order: String): Observable<List<EnglishWordEntity>> =
        get(if (finished) "api/word/finished" else "api/word/likes").add("page", page).add("size", size).add("order", order)
            .asParser(object : ResponseParser<List<EnglishWordEntity>>() {})

    /**
     * Parameterless GET for the caller's word statistics.
     */
    override fun getMyWordsStatistic(): Observable<StudyWordPlanStatisticEntity> =
        get("api/word/statistic").asParser(object : ResponseParser<StudyWordPlanStatisticEntity>() {})

    /**
     * A null location, or a null province or city inside it, still sends that parameter with an
     * empty value instead of leaving it out.
     */
    override fun getCalendarMonthStatistic(month: String, location: LbsLocation?): Observable<CalendarMonthStatisticEntity> =
        get("api/word/calendar/month").add("month", month).add("province", location?.province ?: "").add("city", location?.city ?: "")
            .asParser(object : ResponseParser<CalendarMonthStatisticEntity>() {})

    /**
     * Parameterless GET for recent records.
     */
    override fun getCalendarRecentRecords(): Observable<List<CalendarRecentRecordEntity>> =
        get("api/word/calendar/recent").asParser(object : ResponseParser<List<CalendarRecentRecordEntity>>() {})

    /**
     * keyword is the only parameter.
     */
    override fun getSearchStudySuggest(keyword: String): Observable<List<SearchSuggestionEntryEntity>> =
        get("api/word/suggest").add("keyword", keyword).asParser(object : ResponseParser<List<SearchSuggestionEntryEntity>>() {})

    /**
     * Either wordId or wordText may be null, and wordText goes under the key word.
     */
    override fun getEnglishWordDetail(wordId: String?, wordText: String?): Observable<EnglishWordEntity> =
        get("api/word/detail").add("wordId", wordId).add("word", wordText).asParser(object : ResponseParser<EnglishWordEntity>() {})

    /**
     * Same payload type as getStudyTarget, from the v2 path.
     */
    override fun getStudyTargetV2(): Observable<List<StudyTargetEntity>> =
        get("api/dict/study-targets/v2").asParser(object : ResponseParser<List<StudyTargetEntity>>() {})

    /**
     * Parameterless GET for the teacher plan.
     */
    override fun getTeacherPlan(): Observable<TeacherPlanEntity> =
        get("api/study/teacher-plan").asParser(object : ResponseParser<TeacherPlanEntity>() {})

    /**
     * type is sent as an Int next to the free-text reason.
     */
    override fun reportWordQuestionError(examId: String, questionId: String, type: Int, reason: String): Observable<String> =
        post("api/word/test/error-report").add("examId", examId).add("questionId", questionId).add("type", type).add("reason", reason)
            .asParser(object : ResponseParser<String>() {})
    /**
     * Paged list of group join notices.
     */
    override fun getChatGroupApplyNotify(page: Int, size: Int): Observable<List<GroupChatNoticeEntity>> =
        get("api/group/notices").add("page", page).add("size", size)
            .asParser(object : ResponseParser<List<GroupChatNoticeEntity>>() {})

    /**
     * status is a String here, while handleChatMateRequest takes an Int.
     */
    override fun handleChatGroupApply(id: String, status: String): Observable<String> =
        post("api/group/notice/handle").add("id", id).add("status", status).asParser(object : ResponseParser<String>() {})

    /**
     * isFirstPage goes under the key first, and no page number is sent.
     */
    override fun getMoreChatGroups(isFirstPage: Boolean, size: Int): Observable<List<SearchChatGroupEntity>> =
        get("api/group/recommended").add("first", isFirstPage).add("size", size)
            .asParser(object : ResponseParser<List<SearchChatGroupEntity>>() {})

    /**
     * The four my-group lists differ only in the kind value passed to myGroups.
     */
    override fun getMyGroupApplies(page: Int, size: Int): Observable<List<ChatGroupEntity>> = myGroups("applied", page, size)

    /**
     * kind created.
     */
    override fun getMyCreatedChatGroups(page: Int, size: Int): Observable<List<ChatGroupEntity>> = myGroups("created", page, size)

    /**
     * kind joined.
     */
    override fun getMyJoinedGroups(page: Int, size: Int): Observable<List<ChatGroupEntity>> = myGroups("joined", page, size)

    /**
     * kind all.
     */
    override fun getAllMyChatGroups(page: Int, size: Int): Observable<List<ChatGroupEntity>> = myGroups("all", page, size)

    /**
     * Example: getMyJoinedGroups(1, 20) is a GET to api/group/my with kind=joined, page=1 and
     * size=20.
     */
    private fun myGroups(kind: String, page: Int, size: Int): Observable<List<ChatGroupEntity>> =
        get("api/group/my").add("kind", kind).add("page", page).add("size", size)
            .asParser(object : ResponseParser<List<ChatGroupEntity>>() {})

    /**
     * Latitude and longitude go as form numbers together with the password.
     */
    override fun faceToFaceCreateChatGroup(latitude: Double, longitude: Double, password: String): Observable<ChatGroupEntity> =
        post("api/group/face-to-face").add("latitude", latitude).add("longitude", longitude).add("password", password)
            .asParser(object : ResponseParser<ChatGroupEntity>() {})

    /**
     * Paged follow messages.
     */
    override fun messageFollow(page: Int, size: Int): Observable<List<UserFollowMessageEntity>> =
        get("api/message/follow").add("page", page).add("size", size)
            .asParser(object : ResponseParser<List<UserFollowMessageEntity>>() {})

    /**
     * Paged recommended users.
     */
    override fun getRecommendedUsers(page: Int, size: Int): Observable<List<CommonFriendUserEntity>> =
        get("api/user/recommended").add("page", page).add("size", size)
            .asParser(object : ResponseParser<List<CommonFriendUserEntity>>() {})

    /**
     * All numbers are joined with commas into one mobiles field.
     */
    override fun getUsersByMobiles(mobiles: List<String>): Observable<List<RelationUserEntity>> =
        post("api/user/contacts").add("mobiles", mobiles.joinToString(","))
            .asParser(object : ResponseParser<List<RelationUserEntity>>() {})

    /**
     * status is sent as an Int.
     */
    override fun handleChatMateRequest(id: String, status: Int): Observable<String> =
        post("api/chatmate/invitation/handle").add("id", id).add("status", status)
            .asParser(object : ResponseParser<String>() {})

    /**
     * The question goes as one form field.
     */
    override fun askChatgpt(question: String): Observable<ChatgptReplyEntity> =
        post("api/gpt/ask").add("question", question).asParser(object : ResponseParser<ChatgptReplyEntity>() {})

    /**
     * Parameterless card list.
     */
    override fun getChatgptCards(): Observable<List<GptVipCardEntity>> =
        get("api/gpt/cards").asParser(object : ResponseParser<List<GptVipCardEntity>>() {})

    /**
     * Returns an order detail for the chosen card.
     */
    override fun createGptVipCardOrder(cardId: String): Observable<OrderDetailEntity> =
        post("api/gpt/order/create").add("cardId", cardId).asParser(object : ResponseParser<OrderDetailEntity>() {})
    /**
     * Only size is sent.
     */
    override fun getChatMateMatchList(size: Int): Observable<List<UserProfileEntity>> =
        get("api/chatmate/match").add("size", size).asParser(object : ResponseParser<List<UserProfileEntity>>() {})

    /**
     * JSON post: each entry of condition becomes a body field, and size is added after them.
     */
    override fun getChatMateMatchListByCondition(condition: Map<String, Any?>, size: Int): Observable<List<UserProfileEntity>> =
        RxHttp.postJson(url("api/chatmate/match/condition")).addAll(condition).add("size", size)
            .asParser(object : ResponseParser<List<UserProfileEntity>>() {})

    /**
     * Sends only the user id.
     */
    override fun markChatMateUnlike(userId: Long): Observable<String> =
        post("api/chatmate/unlike").add("userId", userId).asParser(object : ResponseParser<String>() {})

    /**
     * useGreeting is sent as a boolean, and the answer is the relation entity.
     */
    override fun markChatMateLike(userId: Long, useGreeting: Boolean): Observable<RelationUserEntity> =
        post("api/chatmate/like").add("userId", userId).add("useGreeting", useGreeting)
            .asParser(object : ResponseParser<RelationUserEntity>() {})

    /**
     * Courses another user is studying, by userId.
     */
    override fun getUserStudyingCourses(userId: String): Observable<List<CourseEntity>> =
        get("api/chatmate/studying-courses").add("userId", userId).asParser(object : ResponseParser<List<CourseEntity>>() {})

    /**
     * Parsed by its own parser class.
     */
    override fun getChatPartnerLabels(): Observable<List<SearchLabelEntity>> =
        get("api/chatmate/labels").asParser(NetDataImplGetChatPartnerLabelsResponseParser())

    /**
     * JSON post of the whole request map.
     */
    override fun submitChatPartnerApply(request: Map<String, Any?>): Observable<String> =
        RxHttp.postJson(url("api/chatmate/apply")).addAll(request).asParser(object : ResponseParser<String>() {})

    /**
     * Same JSON pattern as submitChatPartnerApply, on the edit path.
     */
    override fun editChatPartnerInfo(request: Map<String, Any?>): Observable<String> =
        RxHttp.postJson(url("api/chatmate/edit")).addAll(request).asParser(object : ResponseParser<String>() {})

    /**
     * The caller's own chat-partner info.
     */
    override fun getMyChatmateInfo(): Observable<ChatmateUserEntity> =
        get("api/chatmate/mine").asParser(object : ResponseParser<ChatmateUserEntity>() {})

    /**
     * Parameterless list.
     */
    override fun getHotChatMates(): Observable<List<ChatmateUserEntity>> =
        get("api/chatmate/hot").asParser(object : ResponseParser<List<ChatmateUserEntity>>() {})

    /**
     * sort is a String and is sent next to page and size.
     */
    override fun getRecommendedChatMates(sort: String, page: Int, size: Int): Observable<List<ChatmateUserEntity>> =
        get("api/chatmate/recommended").add("sort", sort).add("page", page).add("size", size)
            .asParser(object : ResponseParser<List<ChatmateUserEntity>>() {})

    /**
     * Answers with wrapper entities, not plain chat-partner entities.
     */
    override fun getMyAppliedChatMates(page: Int, size: Int): Observable<List<ChatmateUserWrapperEntity>> =
        get("api/chatmate/bookings").add("page", page).add("size", size)
            .asParser(object : ResponseParser<List<ChatmateUserWrapperEntity>>() {})

    /**
     * chatmateId goes under the key id.
     */
    override fun bookChatMate(chatmateId: String): Observable<ChatmateUserEntity> =
        post("api/chatmate/book").add("id", chatmateId).asParser(object : ResponseParser<ChatmateUserEntity>() {})

    /**
     * School list filtered by keyword.
     */
    override fun getSchools(keyword: String): Observable<List<SchoolEntity>> =
        get("api/dict/schools").add("keyword", keyword).asParser(object : ResponseParser<List<SchoolEntity>>() {})

    /**
     * Moments for a city name, paged.
     */
    override fun getCityMoments(city: String, page: Int, size: Int): Observable<List<CommonMomentWrapperEntity>> =
        get("api/chatmate/moments/city").add("city", city).add("page", page).add("size", size)
            .asParser(object : ResponseParser<List<CommonMomentWrapperEntity>>() {})

    /**
     * Same payload type as getCityMoments, with no city filter.
     */
    override fun getTimelineMoments(page: Int, size: Int): Observable<List<CommonMomentWrapperEntity>> =
        get("api/chatmate/moments/timeline").add("page", page).add("size", size)
            .asParser(object : ResponseParser<List<CommonMomentWrapperEntity>>() {})

    /**
     * Holds the single instance. The constructor is private, so getInstance is the only way to get
     * one.
     */
    companion object {
        // by lazy uses the synchronized mode by default, so concurrent first calls create only one
        // NetDataImpl.
        private val sInstance by lazy { NetDataImpl() }

        // @JvmStatic lets Java code call NetDataImpl.getInstance() without going through
        // Companion.
        @JvmStatic
        fun getInstance(): NetDataImpl = sInstance
    }

    // courses and orders
    override fun calculateCourseOrder(couponId: String, prepareId: String, useIntegration: Int, exchangeIntegral: Boolean): Observable<SimpleCourseOrderCalEntity> =
        post("api/course/order/calculate").add("couponId", couponId).add("prepareId", prepareId)
            .add("useIntegration", useIntegration).add("exchangeIntegral", exchangeIntegral)
            .asParser(object : ResponseParser<SimpleCourseOrderCalEntity>() {})

    /**
     * amount is sent as a Float together with the course id.
     */
    override fun getOrderCoupons(amount: Float, courseId: String): Observable<List<CouponEntity>> =
        get("api/course/order/coupons").add("amount", amount).add("courseId", courseId)
            .asParser(object : ResponseParser<List<CouponEntity>>() {})

    /**
     * Parameterless coupon GET.
     */
    override fun getPersuadeCoupon(): Observable<CouponEntity> =
        get("api/course/order/persuade-coupon").asParser(object : ResponseParser<CouponEntity>() {})

    /**
     * Parameterless list of cards.
     */
    override fun getVipCards(): Observable<List<VipCardEntity>> =
        get("api/vip/cards").asParser(object : ResponseParser<List<VipCardEntity>>() {})

    /**
     * Sends the same couponId, prepareId, useIntegration and exchangeIntegral fields as
     * calculateCourseOrder, plus courseId and source.
     */
    override fun createCourseOrder(courseId: String, couponId: String, prepareId: String, source: Int, useIntegration: Int,
                                   exchangeIntegral: Boolean): Observable<OrderDetailEntity> =
        post("api/course/order/create").add("courseId", courseId).add("couponId", couponId).add("prepareId", prepareId)
            .add("source", source).add("useIntegration", useIntegration).add("exchangeIntegral", exchangeIntegral)
            .asParser(object : ResponseParser<OrderDetailEntity>() {})

    /**
     * courseIds are joined with commas.
     */
    override fun createVipCardOrder(vipCardId: String, source: Int, courseIds: List<String>): Observable<OrderDetailEntity> =
        post("api/vip/order/create").add("vipCardId", vipCardId).add("source", source).add("courseIds", courseIds.joinToString(","))
            .asParser(object : ResponseParser<OrderDetailEntity>() {})

    /**
     * courseIds are joined with commas, and payWay is sent as an Int.
     */
    override fun payCourseOrder(orderId: String, courseIds: List<String>, payWay: Int): Observable<OrderDetailEntity> =
        post("api/course/order/wallet-pay").add("orderId", orderId).add("courseIds", courseIds.joinToString(","))
            .add("payWay", payWay).asParser(object : ResponseParser<OrderDetailEntity>() {})

    /**
     * Shares its path with createCoinRechargeOrder. This one sends an amount String, that one a
     * coinId, and both send payWay and type.
     */
    override fun createRechargeOrder(payWay: Int, amount: String, type: Int): Observable<RechargeOrderEntity> =
        post("api/wallet/recharge/create").add("payWay", payWay).add("amount", amount).add("type", type)
            .asParser(object : ResponseParser<RechargeOrderEntity>() {})

    /**
     * Sends both the recharge order id and the order id with payWay.
     */
    override fun getRechargePayment(rechargeOrderId: String, orderId: String, payWay: Int): Observable<PingxxPayEntity> =
        post("api/wallet/recharge/payment").add("rechargeOrderId", rechargeOrderId).add("orderId", orderId).add("payWay", payWay)
            .asParser(object : ResponseParser<PingxxPayEntity>() {})

    /**
     * Handouts for one course.
     */
    override fun getCourseHandouts(courseId: String): Observable<List<CourseHandoutEntity>> =
        get("api/course/handouts").add("courseId", courseId).asParser(object : ResponseParser<List<CourseHandoutEntity>>() {})

    /**
     * Chat groups linked to a course.
     */
    override fun getCourseChatGroups(courseId: String): Observable<List<SearchChatGroupEntity>> =
        get("api/course/chat-groups").add("courseId", courseId).asParser(object : ResponseParser<List<SearchChatGroupEntity>>() {})

    /**
     * fromPage goes under the key from.
     */
    override fun getCoursePeriods(courseId: String, fromPage: Int): Observable<List<CoursePeriodEntity>> =
        get("api/course/periods").add("courseId", courseId).add("from", fromPage).asParser(object : ResponseParser<List<CoursePeriodEntity>>() {})

    /**
     * playRecordId goes under the key recordId, and process and duration are sent as Longs.
     */
    override fun uploadCourseProcess(periodId: String, playRecordId: String, process: Long, duration: Long, userId: String): Observable<CourseStudyRecordEntity> =
        post("api/course/period/process").add("periodId", periodId).add("recordId", playRecordId).add("process", process)
            .add("duration", duration).asParser(object : ResponseParser<CourseStudyRecordEntity>() {})

    /**
     * from is a String here.
     */
    override fun getCourseAd(courseId: String, from: String): Observable<CourseAdContainerEntity> =
        get("api/course/ad").add("courseId", courseId).add("from", from).asParser(object : ResponseParser<CourseAdContainerEntity>() {})

    /**
     * This overload takes page and size first and forwards to getCategoryCoursePage with
     * categoryId first. The overload with categoryId first returns a plain list from another path.
     */
    override fun getCategoryCourses(page: Int, size: Int, categoryId: String): Observable<CourseListEntity> =
        getCategoryCoursePage(categoryId, page, size)

    /**
     * A GET despite confirming payment; orderSn and payWay are both Strings.
     */
    override fun ordersConfirmPaySuccess(orderSn: String, payWay: String): Observable<CoursePaymentOrderEntity> =
        get("api/course/order/confirm-paid").add("orderSn", orderSn).add("payWay", payWay)
            .asParser(object : ResponseParser<CoursePaymentOrderEntity>() {})

    /**
     * Parameterless GET.
     */
    override fun getCourseChallengeTask(): Observable<ChallengeTaskEntity> =
        get("api/course/challenge-task").asParser(object : ResponseParser<ChallengeTaskEntity>() {})

    /**
     * The answer is parsed as a Boolean.
     */
    override fun sendCourseAdMessage(courseId: String): Observable<Boolean> =
        post("api/course/ad-message").add("courseId", courseId).asParser(object : ResponseParser<Boolean>() {})

    /**
     * groupType is an Int and id is a String.
     */
    override fun countJoinGroupPop(groupType: Int, id: String): Observable<String> =
        post("api/course/join-group/pop").add("groupType", groupType).add("id", id).asParser(object : ResponseParser<String>() {})

    /**
     * Parameterless list of coins.
     */
    override fun getRewardCoins(): Observable<List<CoinEntity>> =
        get("api/reward/coins").asParser(object : ResponseParser<List<CoinEntity>>() {})

    /**
     * Returns an order detail for the reward.
     */
    override fun createRewardOrder(subject: String, subjectId: String, coinId: String): Observable<OrderDetailEntity> =
        post("api/reward/order/create").add("subject", subject).add("subjectId", subjectId).add("coinId", coinId)
            .asParser(object : ResponseParser<OrderDetailEntity>() {})

    /**
     * See createRechargeOrder: same path, with coinId in place of amount.
     */
    override fun createCoinRechargeOrder(payWay: Int, coinId: String, type: Int): Observable<RechargeOrderEntity> =
        post("api/wallet/recharge/create").add("payWay", payWay).add("coinId", coinId).add("type", type)
            .asParser(object : ResponseParser<RechargeOrderEntity>() {})

    /**
     * Confirmation is a GET with the recharge order id and payWay.
     */
    override fun confirmRechargeOrder(rechargeOrderId: String, payWay: Int): Observable<RechargeOrderEntity> =
        get("api/wallet/recharge/confirm").add("rechargeOrderId", rechargeOrderId).add("payWay", payWay)
            .asParser(object : ResponseParser<RechargeOrderEntity>() {})

    /**
     * Reads one order detail by id.
     */
    override fun getCourseOrderDetail(orderId: String): Observable<OrderDetailEntity> =
        get("api/course/order/detail").add("orderId", orderId).asParser(object : ResponseParser<OrderDetailEntity>() {})

    /**
     * cancelCourseOrder and deleteCourseOrder both send a reason, on separate paths.
     */
    override fun cancelCourseOrder(orderId: String, reason: String): Observable<String> =
        post("api/course/order/cancel").add("orderId", orderId).add("reason", reason).asParser(object : ResponseParser<String>() {})

    /**
     * Same parameters as cancelCourseOrder.
     */
    override fun deleteCourseOrder(orderId: String, reason: String): Observable<String> =
        post("api/course/order/delete").add("orderId", orderId).add("reason", reason).asParser(object : ResponseParser<String>() {})

    /**
     * Recommended courses for a course id, paged.
     */
    override fun getRecommendedCourses(courseId: String, page: Int, size: Int): Observable<List<CourseEntity>> =
        get("api/course/recommended").add("courseId", courseId).add("page", page).add("size", size)
            .asParser(object : ResponseParser<List<CourseEntity>>() {})

    /**
     * Parsed by its own parser class.
     */
    override fun fetchCourseCustomer(): Observable<CustomServiceEntity> =
        get("api/course/customer").asParser(NetDataImplFetchCourseCustomerResponseParser())

    /**
     * Parameterless statistics GET.
     */
    override fun getStudyStatistic(): Observable<StudyStatisticsEntity> =
        get("api/study/statistic").asParser(object : ResponseParser<StudyStatisticsEntity>() {})

    /**
     * Needs both the course id and the order id.
     */
    override fun getCourseJoinGroup(courseId: String, orderId: String): Observable<PayCourseJoinGroupEntity> =
        get("api/course/join-group").add("courseId", courseId).add("orderId", orderId)
            .asParser(object : ResponseParser<PayCourseJoinGroupEntity>() {})

    /**
     * courseIds are joined with commas. calculateCourseOrder and createCourseOrder each send a
     * prepareId.
     */
    override fun prepareCourseOrder(courseIds: List<String>): Observable<OrderPrepareEntity> =
        post("api/course/order/prepare").add("courseIds", courseIds.joinToString(","))
            .asParser(object : ResponseParser<OrderPrepareEntity>() {})

    /**
     * Parameterless order list.
     */
    override fun getCourseOrders(): Observable<List<OrderDetailEntity>> =
        get("api/course/orders").asParser(object : ResponseParser<List<OrderDetailEntity>>() {})

    /**
     * The two update methods below change these settings.
     */
    override fun getNotificationSettings(): Observable<NotificationSettingsEntity> =
        get("api/settings/notification").asParser(object : ResponseParser<NotificationSettingsEntity>() {})

    /**
     * Changes one switch, addressed by id and flag; updateNotificationSettings sends the whole
     * entity instead.
     */
    override fun updateNotificationSetting(id: String, flag: Int, status: Boolean): Observable<NotificationSettingsEntity> =
        post("api/settings/notification/switch").add("id", id).add("flag", flag).add("status", status)
            .asParser(object : ResponseParser<NotificationSettingsEntity>() {})

    /**
     * JsonUtil turns the entity into a JSON string, sent as the single form field settings rather
     * than as a JSON body.
     */
    override fun updateNotificationSettings(settings: NotificationSettingsEntity): Observable<NotificationSettingsEntity> =
        post("api/settings/notification").add("settings", JsonUtil.toJson(settings))
            .asParser(object : ResponseParser<NotificationSettingsEntity>() {})

    /**
     * Same path as getMyCoupons(status), without the status filter.
     */
    override fun getMyCoupons(): Observable<List<CouponEntity>> =
        get("api/coupon/mine").asParser(object : ResponseParser<List<CouponEntity>>() {})

    /**
     * Returns the coupon the code redeemed.
     */
    override fun redeemCoupon(code: String): Observable<CouponEntity> =
        post("api/coupon/redeem").add("code", code).asParser(object : ResponseParser<CouponEntity>() {})

    /**
     * images are joined with commas, and subjectId is nullable.
     */
    override fun report(desc: String, images: List<String>, reasons: String, subject: String, subjectId: String?,
                        subjectName: String): Observable<String> =
        post("api/report").add("desc", desc).add("images", images.joinToString(",")).add("reasons", reasons)
            .add("subject", subject).add("subjectId", subjectId).add("subjectName", subjectName)
            .asParser(object : ResponseParser<String>() {})

    // challenge earnings
    override fun getChallengeSummary(): Observable<UserChallengeSummaryEntity> =
        get("api/study/challenge/summary").asParser(object : ResponseParser<UserChallengeSummaryEntity>() {})

    /**
     * Parameterless shop GET.
     */
    override fun getUserShop(): Observable<UserShopEntity> =
        get("api/user/shop").asParser(object : ResponseParser<UserShopEntity>() {})

    /**
     * getChallengeRulesAndPoster forwards here.
     */
    override fun getChallengePoster(): Observable<ChallengeRulesAndPosterEntity> =
        get("api/study/challenge/poster").asParser(object : ResponseParser<ChallengeRulesAndPosterEntity>() {})

    /**
     * Parameterless list of challenges waiting for withdrawal.
     */
    override fun getWaitWithdrawChallenges(): Observable<List<StudyEarnChallengeEntity>> =
        get("api/study/challenge/wait-withdraw").asParser(object : ResponseParser<List<StudyEarnChallengeEntity>>() {})

    /**
     * amount is a String and channel is an Int.
     */
    override fun postChallengeWithdraw(amount: String, challengeId: String, channel: Int): Observable<String> =
        post("api/study/challenge/withdraw").add("amount", amount).add("challengeId", challengeId).add("channel", channel)
            .asParser(object : ResponseParser<String>() {})

    /**
     * Parameterless package GET.
     */
    override fun getChallengePackage(): Observable<ChallengePackageEntity> =
        get("api/study/challenge/package").asParser(object : ResponseParser<ChallengePackageEntity>() {})

    /**
     * Returns an order detail, as the other order-creating calls here do.
     */
    override fun createPackageOrder(packageId: String, source: Int): Observable<OrderDetailEntity> =
        post("api/study/challenge/package/order").add("packageId", packageId).add("source", source)
            .asParser(object : ResponseParser<OrderDetailEntity>() {})

    /**
     * Shares its path with getCourseCategoryList, which adds page and size and parses another
     * type.
     */
    override fun getCourseCategories(): Observable<List<CommonCategoryEntity>> =
        get("api/course/categories").asParser(object : ResponseParser<List<CommonCategoryEntity>>() {})

    /**
     * The categoryId-first overload; it returns a plain list, unlike the page-first one.
     */
    override fun getCategoryCourses(categoryId: String, page: Int, size: Int): Observable<List<CourseEntity>> =
        get("api/course/category/courses").add("categoryId", categoryId).add("page", page).add("size", size)
            .asParser(object : ResponseParser<List<CourseEntity>>() {})

    /**
     * Adds a course to a study room.
     */
    override fun addStudyRoomCourse(roomId: String, courseId: String): Observable<String> =
        post("api/study-room/course/add").add("roomId", roomId).add("courseId", courseId)
            .asParser(object : ResponseParser<String>() {})

    /**
     * Reads one teacher by id.
     */
    override fun getTeacher(teacherId: String): Observable<TeacherEntity> =
        get("api/teacher/info").add("teacherId", teacherId).asParser(object : ResponseParser<TeacherEntity>() {})

    /**
     * Courses of that teacher, with no paging.
     */
    override fun getTeacherCourses(teacherId: String): Observable<List<CourseEntity>> =
        get("api/teacher/courses").add("teacherId", teacherId).asParser(object : ResponseParser<List<CourseEntity>>() {})

    /**
     * Both cart changes answer with a list of courses.
     */
    override fun addCourseCart(courseId: String): Observable<List<CourseEntity>> =
        post("api/course/cart/add").add("courseId", courseId).asParser(object : ResponseParser<List<CourseEntity>>() {})

    /**
     * courseIds are joined with commas.
     */
    override fun removeCourseCart(courseIds: List<String>): Observable<List<CourseEntity>> =
        post("api/course/cart/remove").add("courseIds", courseIds.joinToString(","))
            .asParser(object : ResponseParser<List<CourseEntity>>() {})

    /**
     * Uses offset instead of page; userMode is sent as a boolean.
     */
    override fun getStudyPlanComments(offset: Int, size: Int, userMode: Boolean): Observable<List<StudyTargetCommentEntity>> =
        get("api/study/plan/comments").add("offset", offset).add("size", size).add("userMode", userMode)
            .asParser(object : ResponseParser<List<StudyTargetCommentEntity>>() {})

    /**
     * Paged list of the caller's courses.
     */
    override fun getMyStudyingCourses(page: Int, size: Int): Observable<List<CourseEntity>> =
        get("api/course/studying").add("page", page).add("size", size).asParser(object : ResponseParser<List<CourseEntity>>() {})
    /**
     * Same path as getCourseCategories, with paging and CommonCategoryEntityV2 items.
     */
    override fun getCourseCategoryList(page: Int, size: Int): Observable<List<CommonCategoryEntityV2>> =
        get("api/course/categories").add("page", page).add("size", size)
            .asParser(object : ResponseParser<List<CommonCategoryEntityV2>>() {})

    /**
     * Also reached through the page-first getCategoryCourses overload.
     */
    override fun getCategoryCoursePage(categoryId: String, page: Int, size: Int): Observable<CourseListEntity> =
        get("api/course/category/course-page").add("categoryId", categoryId).add("page", page).add("size", size)
            .asParser(object : ResponseParser<CourseListEntity>() {})

    /**
     * Same payload type as getMajorCourses.
     */
    override fun getGroupedCategoryCourses(categoryId: String): Observable<List<CategoryCourseEntity>> =
        get("api/course/category/grouped-courses").add("categoryId", categoryId)
            .asParser(object : ResponseParser<List<CategoryCourseEntity>>() {})

    /**
     * Parameterless GET.
     */
    override fun getMajorCourses(): Observable<List<CategoryCourseEntity>> =
        get("api/course/major").asParser(object : ResponseParser<List<CategoryCourseEntity>>() {})

    /**
     * Answers with one BenefitEntity, not a list.
     */
    override fun getWelfareCourses(page: Int, size: Int): Observable<BenefitEntity> =
        get("api/course/welfare").add("page", page).add("size", size).asParser(object : ResponseParser<BenefitEntity>() {})

    /**
     * Parameterless label list.
     */
    override fun getOralCampLabels(): Observable<List<OralCampLabelEntity>> =
        get("api/oral-camp/labels").asParser(object : ResponseParser<List<OralCampLabelEntity>>() {})

    /**
     * Courses for one label id.
     */
    override fun getOralCampCourses(labelId: String): Observable<List<OralCampCourseEntity>> =
        get("api/oral-camp/courses").add("labelId", labelId).asParser(object : ResponseParser<List<OralCampCourseEntity>>() {})

    /**
     * Returns the nested Wrapper type.
     */
    override fun getQuickStudyCourses(studyTargetId: String): Observable<QuickStudyCourseEntity.Wrapper> =
        get("api/course/quick-study").add("studyTargetId", studyTargetId)
            .asParser(object : ResponseParser<QuickStudyCourseEntity.Wrapper>() {})

    /**
     * Parameterless wallet GET.
     */
    override fun getUserWallet(): Observable<UserWalletEntity> =
        get("api/wallet").asParser(object : ResponseParser<UserWalletEntity>() {})

    /**
     * Paged history list.
     */
    override fun getHistoryCourses(page: Int, size: Int): Observable<List<CourseEntity>> =
        get("api/course/history").add("page", page).add("size", size).asParser(object : ResponseParser<List<CourseEntity>>() {})

    /**
     * Parameterless GET for one card.
     */
    override fun vipCardRecommend(): Observable<VipCardEntity> =
        get("api/vip/card/recommend").asParser(object : ResponseParser<VipCardEntity>() {})

    /**
     * Forwards to getChallengePoster, so both make the same request.
     */
    override fun getChallengeRulesAndPoster(): Observable<ChallengeRulesAndPosterEntity> =
        getChallengePoster()

    /**
     * Reads one course by id.
     */
    override fun getCourseDetail(courseId: String): Observable<CourseEntity> =
        get("api/course/detail").add("courseId", courseId).asParser(object : ResponseParser<CourseEntity>() {})

    /**
     * Paged banner list.
     */
    override fun getStudyBanners(page: Int, size: Int): Observable<List<StudyBannerEntity>> =
        get("api/study/banners").add("page", page).add("size", size).asParser(object : ResponseParser<List<StudyBannerEntity>>() {})

    /**
     * Parameterless list.
     */
    override fun getGoldMedalCourses(): Observable<List<CourseEntity>> =
        get("api/course/gold-medal").asParser(object : ResponseParser<List<CourseEntity>>() {})

    /**
     * Same path as the parameterless getMyCoupons, with status added as a filter.
     */
    override fun getMyCoupons(status: Int): Observable<List<CouponEntity>> =
        get("api/coupon/mine").add("status", status).asParser(object : ResponseParser<List<CouponEntity>>() {})
}
