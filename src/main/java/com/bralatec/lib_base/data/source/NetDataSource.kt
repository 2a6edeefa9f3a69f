/*
 * Declares the app's remote calls as one interface. Each method takes plain ids, flags and paging
 * numbers and returns an RxJava 3 Observable that emits a parsed entity, a list of entities, or a
 * bare String, Boolean or Int where no structured reply is needed. Errors arrive through that same
 * Observable. The interface itself keeps no state and enforces no call order; any session or token
 * handling belongs to the implementation. Declarations run roughly from sign-in and profile,
 * through messages, moments, search, chat groups, videos and rooms, to word study, courses,
 * orders, points and coupons.
 */
package com.bralatec.lib_base.data.source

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
import com.bralatec.lib_base.bean.settings.NotificationSettingsEntity
import com.bralatec.lib_base.bean.app.AppSettingsEntity
import com.bralatec.lib_base.data.pojo.SnippetGatherEntity
import com.bralatec.lib_base.bean.app.AppVersionEntity
import com.bralatec.lib_base.bean.study.CourseCartWrapperEntity
import com.bralatec.lib_base.bean.common.LanguageLevelEntity
import com.bralatec.lib_base.bean.common.Tuple2
import com.bralatec.lib_base.bean.friend.UserAllFriendsWrapperEntity
import com.bralatec.lib_base.bean.im.ChatGroupBackgroundOptionResponseEntity
import com.bralatec.lib_base.bean.im.ChatGroupEntity
import com.bralatec.lib_base.bean.share.ShareMetaEntity
import com.bralatec.lib_base.bean.dynamic.CommonMomentWrapperEntity
import com.bralatec.lib_base.bean.dynamic.DynamicDetailWrapperEntity
import com.bralatec.lib_base.bean.dynamic.DynamicWrapperEntity
import com.bralatec.lib_base.bean.dynamic.MomentCommentEntity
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
import com.bralatec.lib_base.bean.user.ImGroupUserWrapperEntity
import com.bralatec.lib_base.bean.user.ImUserEntity
import com.bralatec.lib_base.bean.study.NewsDetailEntity
import com.bralatec.lib_base.bean.study.NewsEntryEntity
import com.bralatec.lib_base.bean.share.ShareRecordRespEntity
import com.bralatec.lib_base.bean.study.StudyChallengeWithdrawRecordEntity
import com.bralatec.lib_base.bean.study.StudyEarnChallengeEntity
import com.bralatec.lib_base.bean.study.StudyTargetEntity
import com.bralatec.lib_base.bean.user.RealNameVerifyMetaEntity
import com.bralatec.lib_base.bean.study.TargetStudyPlanEntity
import com.bralatec.lib_base.bean.qa.StudyGuideQAEntity
import com.bralatec.lib_base.bean.user.ChatmateUserEntity
import com.bralatec.lib_base.bean.user.ChatmateUserWrapperEntity
import com.bralatec.lib_base.bean.settings.SchoolEntity
import com.bralatec.lib_base.bean.user.RelationUserEntity
import com.bralatec.lib_base.bean.user.SimpleUserRelationEntity
import com.bralatec.lib_base.bean.user.TokenEntity
import com.bralatec.lib_base.bean.user.UserProfileEntity
import com.bralatec.lib_base.bean.user.UserProfileWrapperEntity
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

interface NetDataSource {

    /**
     * Takes only the mobile number, and the reply is a bare String rather than an entity.
     */
    fun sendVerifyCode(mobile: String): Observable<String>

    /**
     * Takes the mobile number and the code as two Strings and yields a TokenEntity, the same type
     * refreshToken yields, so both paths produce one token shape.
     */
    fun loginByVerifyCode(mobile: String, code: String): Observable<TokenEntity>

    /** Checks a code sent to the signed-in user's own mobile (the code is spent). */
    fun verifySmsCode(mobile: String, code: String): Observable<String>

    /**
     * Takes the refresh token string itself, not a user id, and yields a new TokenEntity.
     */
    fun refreshToken(refreshToken: String): Observable<TokenEntity>

    /**
     * checkToken and logout take no arguments, so the session they act on is not passed here and
     * has to be supplied by the implementation.
     */
    fun checkToken(): Observable<String>

    fun logout(): Observable<String>

    /**
     * userId and enterRoomId may be null, and refresh is required; it yields the wrapper, unlike
     * getUserInf, which needs a non-null id and yields the bare UserProfileEntity.
     */
    fun getUserProfile(userId: String?, refresh: Boolean, enterRoomId: Long?): Observable<UserProfileWrapperEntity>

    /**
     * Sends only the fields to change, as a map from field name to a non-null value, and yields
     * the same wrapper type as getUserProfile.
     */
    fun updateUserProfile(fields: Map<String, Any>): Observable<UserProfileWrapperEntity>

    fun getUserInf(userId: String): Observable<UserProfileEntity>

    fun getUserRelation(userId: String): Observable<SimpleUserRelationEntity>

    /**
     * Looks a user up by IM id, a different key from the userId strings that most other user calls
     * take.
     */
    fun getImUserInfo(imId: String): Observable<ImUserEntity>

    /**
     * This call and getMaxImMessageCount both take the caller's own id first and the target's id
     * second; one yields a Boolean, the other an Int.
     */
    fun checkCanSendImMessage(myUserId: String, targetUserId: String): Observable<Boolean>

    /**
     * Chat group members and film room members come back as the same wrapper type, so one list can
     * show either.
     */
    fun getChatGroupMembers(groupId: String): Observable<List<ImGroupUserWrapperEntity>>

    fun getFilmRoomsMembers(roomId: String): Observable<List<ImGroupUserWrapperEntity>>

    fun getMaxImMessageCount(myUserId: String, targetUserId: String): Observable<Int>

    /**
     * Asks about several IM ids in one call; the reply is a single map from String keys to
     * Boolean.
     */
    fun getUserImOnlineState(imIds: List<String>): Observable<Map<String, Boolean>>

    /**
     * Follow calls take the user id as a Long, while the blacklist calls below take a String.
     */
    fun followUser(userId: Long): Observable<RelationUserEntity>

    fun cancelFollowUser(userId: Long): Observable<RelationUserEntity>

    /**
     * The two-argument form of cancelFollowUser pairs with this call: both yield a Tuple2 of
     * String and Int instead of a RelationUserEntity.
     */
    fun followUserV2(userId: Long, detailedRelation: Boolean): Observable<Tuple2<String, Int>>

    fun cancelFollowUser(userId: Long, detailedRelation: Boolean): Observable<Tuple2<String, Int>>

    fun moveUserToBlacklist(userId: String): Observable<String>

    /**
     * Unlike moveUserToBlacklist, this call also needs the caller's own id.
     */
    fun moveUserFromBlacklist(userId: String, myUserId: String): Observable<String>

    fun getAppSettings(): Observable<AppSettingsEntity>

    /**
     * Declared as a property, not a function, so Kotlin reads appVersion and Java calls
     * getAppVersion().
     */
    val appVersion: Observable<AppVersionEntity>

    fun getCourseCart(): Observable<CourseCartWrapperEntity>

    fun postInviteCode(code: String): Observable<String>

    fun getChatmatesInfo(userId: String): Observable<ChatmateUserEntity>

    fun getZeroCourseCoupon(): Observable<CouponEntity>

    fun getBrowseCoupon(): Observable<CouponEntity>

    fun getGiftPackage(): Observable<GiftPackageEntity>

    fun getMessageSummary(): Observable<ImMessageSummaryEntity>

    /**
     * Both ids may be null, so a group can be fetched by its server id or by its IM group id.
     */
    fun getChatGroupInfo(groupId: String?, imGroupId: String?): Observable<ChatGroupEntity>

    fun joinOpenChatGroup(groupId: String): Observable<String>

    /**
     * Paged by page number and page size, as are most list calls here.
     */
    fun getNewsList(page: Int, size: Int): Observable<List<NewsEntryEntity>>

    fun getNewsDetail(newsId: String): Observable<NewsDetailEntity>

    fun addNewsViewCount(newsId: String): Observable<String>

    /**
     * The reply is a NewsDetailEntity, not the bare String that most delete calls return.
     */
    fun deleteNews(newsId: String): Observable<NewsDetailEntity>

    fun getHomeLabels(page: Int, size: Int, keyword: String?): Observable<List<SearchLabelEntity>>

    /**
     * Yields the same ImMessageSummaryEntity type as getMessageSummary.
     */
    fun getChatMessageSummary(): Observable<ImMessageSummaryEntity>

    /**
     * The message type is a String, while the user is a Long id.
     */
    fun markMessageRead(type: String, userId: Long): Observable<String>

    fun messageAtMe(page: Int, size: Int): Observable<List<UserAtMessageEntity>>

    /**
     * Likes come back as the base message type, while the other message lists use their own
     * subtypes.
     */
    fun messageLike(page: Int, size: Int): Observable<List<BaseUserMessageEntity>>

    fun messageViewMe(page: Int, size: Int): Observable<List<UserViewMessageEntity>>

    fun messageComment(page: Int, size: Int): Observable<List<UserCommentMessageEntity>>

    /**
     * Deletes a batch of comment messages in one call, keyed by String ids.
     */
    fun deleteMessageComment(ids: List<String>): Observable<String>

    /**
     * Only content and the Long userId are required; parent, comment, subject ids and the at-user
     * list may be null, and the at-user ids are Longs.
     */
    fun replyComment(content: String, parentId: String?, commentId: String?, userId: Long, subject: String?, subjectId: String?,
                     atUserIds: List<Long>?): Observable<String>

    /**
     * One call covers both directions: like true adds the like and false removes it.
     */
    fun likeComment(commentId: String?, like: Boolean): Observable<String>

    fun getLanguageLevel(): Observable<List<LanguageLevelEntity>>

    fun getStudyTarget(): Observable<List<StudyTargetEntity>>

    fun getStudyGuideQA(): Observable<StudyGuideQAEntity>

    fun getStudyTargetCourses(targetLabelId: String): Observable<TargetStudyPlanEntity>

    /**
     * Selected by an Int type with no paging, unlike the withdraw records below, which are paged.
     */
    fun getChallengeRecords(type: Int): Observable<List<StudyEarnChallengeEntity>>

    fun getChallengeWithdrawRecords(page: Int, pageSize: Int): Observable<List<StudyChallengeWithdrawRecordEntity>>

    fun initRealNameVerify(realName: String, idNo: String): Observable<RealNameVerifyMetaEntity>

    /**
     * certifyId may be null, and the same real name and id number given to initRealNameVerify are
     * passed again.
     */
    fun getRealNameVerifyResult(certifyId: String?, realName: String, idNo: String): Observable<RealNameVerifyMetaEntity>

    fun getShareMeta(type: String, id: String): Observable<ShareMetaEntity>

    fun getAllFriends(userId: Long, keyword: String?): Observable<List<RelationUserEntity>>

    fun getMyChatGroups(keyword: String?): Observable<List<ChatGroupEntity>>

    /**
     * All six values are required; channel is an Int, userId a Long, and the rest are Strings.
     */
    fun shareRecordAdd(channel: Int, deviceId: String, subject: String, subjectId: String, extra: String, userId: Long): Observable<ShareRecordRespEntity>

    /**
     * Takes both the moment id and a Long user id.
     */
    fun deleteMoment(momentId: String, userId: Long): Observable<String>

    fun getSquareMoments(page: Int, size: Int): Observable<List<CommonMomentWrapperEntity>>

    /**
     * Both topicId and addressName may be null.
     */
    fun getTopicMoments(topicId: String?, addressName: String?, page: Int, size: Int): Observable<List<CommonMomentWrapperEntity>>

    fun getLabelInfo(labelId: String): Observable<SearchLabelEntity>

    fun getMomentDetail(momentId: String): Observable<CommonMomentWrapperEntity>

    fun getMomentComments(momentId: String, page: Int, size: Int): Observable<List<MomentCommentEntity>>

    fun commentMoment(momentId: String, content: String): Observable<MomentCommentEntity>

    /**
     * Takes a subject and its id, so one call works for several kinds of content; it yields a
     * Boolean, while likeSnippet and likeMoment yield CommonStatisticsEntity.
     */
    fun markLikeOrUnLike(subject: String, subjectId: String, like: Boolean): Observable<Boolean>

    /**
     * The list holds DynamicWrapperEntity, not the CommonMomentWrapperEntity of the square and
     * topic feeds; type is an Int filter.
     */
    fun getUserMoments(userId: String, type: Int, page: Int, size: Int): Observable<List<DynamicWrapperEntity>>

    fun getHotTopics(size: Int): Observable<List<SearchLabelEntity>>

    fun getHotDramas(size: Int): Observable<List<DramaCollectionsEntity.DramaEntity>>

    fun searchLabels(keyword: String, page: Int, size: Int): Observable<List<SearchLabelEntity>>

    fun getRecommendedTopics(keyword: String, size: Int): Observable<List<SearchLabelEntity>>

    /**
     * Takes a gather name as a plain String, the same kind of value VideoDetail.gatherName holds.
     */
    fun getSnippetGather(gatherName: String): Observable<List<SnippetGatherEntity>>

    fun getHotVlogs(size: Int): Observable<List<DynamicDetailWrapperEntity>>

    fun getSearchRecommend(page: Int, size: Int): Observable<List<CommonMomentWrapperEntity>>

    /**
     * Returns one wrapper that mixes result kinds; the per-kind searches below are paged
     * separately.
     */
    fun searchMultiple(keyword: String, page: Int, size: Int): Observable<CommonSearchResultWrapperEntity>

    fun getRecommendedMoments(size: Int): Observable<List<CommonMomentWrapperEntity>>

    fun searchUsers(keyword: String, page: Int, size: Int): Observable<List<CommonFriendUserEntity>>

    fun searchGroups(keyword: String, page: Int, size: Int): Observable<List<SearchChatGroupEntity>>

    /**
     * Moment hits come back as VlogVideoItemEntity, whose itemType follows its moment, so one
     * adapter can show mixed rows.
     */
    fun searchMoments(keyword: String, page: Int, size: Int): Observable<List<VlogVideoItemEntity>>

    fun searchSnippets(keyword: String, page: Int, size: Int): Observable<List<DramaItemEntity>>

    fun searchFilms(keyword: String, page: Int, size: Int): Observable<List<FilmEntity>>

    fun searchRooms(keyword: String, page: Int, size: Int): Observable<List<RoomEntity>>

    fun applyJoinChatGroup(groupId: String, message: String): Observable<String>

    /**
     * Yields the V2 wrapper rather than a plain list; keyword may be null.
     */
    fun getHotLabels(page: Int, size: Int, keyword: String?): Observable<CommonSearchResultWrapperEntityV2>

    /**
     * Of the fifteen values, only coverHeight, coverWidth and duration are required Ints. Height
     * comes before width, and both are Ints, so swapping them still compiles. atUserIds are
     * Strings, while toUserIds are Longs.
     */
    fun publishUserDynamic(
        atUserIds: List<String>?, cosUrls: List<String>?, courseIds: List<String>?, cover: String?, coverHeight: Int,
        coverWidth: Int, duration: Int, labelIds: List<String>?, location: LbsLocation?, showWith: String?,
        summary: String?, toUserIds: List<Long>?, type: String?, userId: Long?, subtitleLines: List<PublishLines>?
    ): Observable<MomentAddResponse>

    /**
     * Text goes in and the translated text comes back as a bare String.
     */
    fun translateToEnglish(text: String): Observable<String>
    fun getChatgpt(): Observable<ChatgptEntity>

    fun getPartTimeSummary(): Observable<PartTimeSummaryEntity>

    fun getPartTimeSettings(): Observable<PartTimeSettingsEntity>

    /** Sends a part-time application; it waits for review. */
    fun applyPartTime(name: String, mobile: String): Observable<PartTimeSummaryEntity>

    /** Marks the application's result as seen. */
    fun markPartTimeResultViewed(): Observable<PartTimeSummaryEntity>

    fun getMyPoints(): Observable<UserPointsEntity>

    fun getUserCheckInInfo(): Observable<UserCheckInInfoEntity>

    /**
     * Yields the same entity type as getUserCheckInInfo, so the reply can replace the shown
     * check-in state directly.
     */
    fun checkIn(): Observable<UserCheckInInfoEntity>

    fun getPointsTaskCategories(): Observable<UserPointsTaskContainerEntity>

    /**
     * This call and getPointsTasks key on the same Int category type; this one yields the whole
     * container back.
     */
    fun takeTaskPoints(taskCategoryType: Int): Observable<UserPointsTaskContainerEntity>

    fun getPointsTasks(taskCategoryType: Int): Observable<List<PointsTaskEntity>>

    fun getPointsRanking(): Observable<List<PointsRankingUserEntity>>

    /**
     * type filters the records, and page and size page them.
     */
    fun getPointsFlow(type: Int, page: Int, size: Int): Observable<List<PointsFlowRecordEntity>>

    fun getPrivacySettings(): Observable<PrivacySettingsEntity>

    fun getBlackList(): Observable<List<UserProfileEntity>>

    /**
     * Changes one setting, by id and the bookFriends flag, and yields the whole settings entity.
     */
    fun updatePrivacySetting(id: String, bookFriends: Boolean): Observable<PrivacySettingsEntity>

    fun getChatmateHotCities(): Observable<List<String>>
    fun getAllMyRelations(): Observable<UserAllFriendsWrapperEntity>

    /**
     * cover is an Int here, not a URL; members are passed as String ids.
     */
    fun createChatGroup(name: String, showWith: String, summary: String, cover: Int, memberIds: List<String>): Observable<ChatGroupEntity>

    /**
     * editType selects the change; every content field may be null, while userId and viewHistory
     * are required.
     */
    fun editChatGroupInfo(editType: String, id: String, announcement: String?, background: String?, cover: String?, name: String?,
                          showWith: String?, summary: String?, userId: Long, viewHistory: Boolean): Observable<ChatGroupEntity>

    fun getGroupBackGroundImage(page: Int, size: Int): Observable<List<ChatGroupBackgroundOptionResponseEntity>>

    /**
     * The argument order is message then groupId, the reverse of applyJoinChatGroup; both are
     * Strings, so a swap compiles without error.
     */
    fun joinPrivateChatGroup(message: String, groupId: String): Observable<String>

    /**
     * dismissChatGroup and exitChatGroup take a Long user id, while the gag, kick and transfer
     * calls take a String.
     */
    fun dismissChatGroup(groupId: String, userId: Long): Observable<String>

    fun exitChatGroup(groupId: String, userId: Long): Observable<String>

    /**
     * cancel set to true lifts the gag, and false applies it.
     */
    fun gagChatGroupUser(groupId: String, userId: String, cancel: Boolean): Observable<String>

    fun kickOutChatGroupUser(groupId: String, userId: String): Observable<String>

    fun transferChatGroupAdmin(groupId: String, userId: String): Observable<ChatGroupEntity>

    fun getVideoCategories(type: String): Observable<List<VideoCategories>>

    fun getSnippetList(categoryId: String, page: Int, size: Int): Observable<List<DramaWithAdvertiseEntity>>

    fun getRecommendedSnippets(categoryId: String, page: Int, size: Int): Observable<List<DramaWithAdvertiseEntity>>

    /**
     * getSnippetDetail yields a single DramaItemEntity, while getSnippetDesc yields a VideoDetail
     * whose episodes list holds the same type.
     */
    fun getSnippetDetail(id: String): Observable<DramaItemEntity>

    fun getSnippetDesc(id: String): Observable<VideoDetail>

    fun likeSnippet(id: String, like: Boolean): Observable<CommonStatisticsEntity>

    /**
     * Both line calls yield VideoLinesEntity, each with its own start and end times as longs.
     */
    fun getVideoLines(videoId: String): Observable<List<VideoLinesEntity>>

    fun getFavLines(videoId: String): Observable<List<VideoLinesEntity>>

    /**
     * add set to true adds the line to favourites, and false removes it; the subject and subjectId
     * name what owns the line.
     */
    fun addOrRemoveFavLine(add: Boolean, subject: String, subjectId: String, lineId: String): Observable<String>

    fun getMediaKeyWords(mediaId: String): Observable<MediaKeyWordsWrapperEntity>

    fun getLikeLinesCollections(subject: String, page: Int, size: Int): Observable<List<DynamicCollectEntity>>

    /**
     * Comments are keyed by subject and subjectId, so one comment list serves several kinds of
     * content.
     */
    fun getComments(subject: String, subjectId: String, page: Int, size: Int): Observable<List<CommentEntity>>

    fun addComment(subject: String, subjectId: String, content: String): Observable<CommentEntity>

    fun deleteComment(commentId: String): Observable<String>

    /**
     * Both categoryId and keyword may be null, unlike searchFilms, which requires a keyword and
     * yields FilmEntity.
     */
    fun searchFilm(categoryId: String?, keyword: String?, page: Int, size: Int): Observable<List<WatchFilmsBeanV2>>

    fun getFilmDetail(id: String): Observable<UserRelatedFilmDetailEntity>

    fun getViewedFilms(page: Int, size: Int): Observable<List<UserRelatedFilmDetailEntity>>

    fun getRecommendedRooms(size: Int): Observable<List<RoomWrapperEntity>>

    fun getStudyRooms(): Observable<List<RoomEntity>>

    /**
     * Needs the owner's Long id, the film ids, a study-room flag, open and capacity types as
     * Strings, and an IM id.
     */
    fun createRoom(userId: Long, filmIds: List<String>, isStudyRoom: Boolean, openType: String, capacityType: String, imId: String): Observable<RoomWrapperEntity>

    fun getUserRoom(userId: Long): Observable<RoomWrapperEntity>

    fun getRoom(roomId: String): Observable<RoomWrapperEntity>

    fun joinRoom(roomId: String): Observable<RoomWrapperEntity>

    /**
     * filmId may be null.
     */
    fun exitRoom(roomId: String, filmId: String?): Observable<String>

    fun getVlogList(page: Int, size: Int): Observable<List<DynamicWrapperEntity>>

    fun getVlogDetail(id: String): Observable<DynamicWrapperEntity>

    fun likeMoment(id: String, like: Boolean): Observable<CommonStatisticsEntity>

    fun markFilmViewed(filmId: String): Observable<String>
    /**
     * All five word-test question calls share one signature: wordIds may be null, and markDate is
     * a Long.
     */
    fun getWordListeningTestQuestions(wordIds: List<String>?, markDate: Long): Observable<List<CommonWordTestEntity>>

    fun getWordReadingTestQuestions(wordIds: List<String>?, markDate: Long): Observable<List<CommonWordTestEntity>>

    fun getWordPickerTestQuestions(wordIds: List<String>?, markDate: Long): Observable<List<CommonWordTestEntity>>

    fun getWordSentencePickerTestQuestions(wordIds: List<String>?, markDate: Long): Observable<List<CommonWordTestEntity>>

    fun getWordWritingTestQuestions(wordIds: List<String>?, markDate: Long): Observable<List<CommonWordTestEntity>>

    fun getEnglishLevelTestQuestions(studyTargetId: String?): Observable<List<CommonWordTestEntity>>

    fun postWordTestAnswer(examId: String, questionId: String, answer: String): Observable<WordTestResultEntity>

    /**
     * examId is required, and province, city and area may each be null.
     */
    fun getSingleWordTestStatics(examId: String, province: String?, city: String?, area: String?): Observable<SingleWordTestStaticsEntity>

    fun getEnglishLevelTestResult(examId: String): Observable<EnglishLevelTestResultEntity>

    /**
     * Works on many ids at once with the subject last, the reverse order of markLikeOrUnLike.
     */
    fun doLikeOrCancel(like: Boolean, ids: List<String>, subject: String): Observable<String>

    fun getWordRecommendedCourses(page: Int, size: Int): Observable<List<CourseEntity>>

    fun getStudyTasksToday(): Observable<ReciteWordTaskEntity>

    /**
     * Both categoryId and subjectId may be null.
     */
    fun getWordsBooks(categoryId: String?, subjectId: String?, page: Int, size: Int): Observable<List<WordsBookEntity>>

    fun getWordsBooksCategory(): Observable<List<LabelEntity>>

    fun selectWordsBook(bookId: String): Observable<WordsBookEntity>

    /**
     * planId may be null, and the book id and daily count are required.
     */
    fun saveWordPlan(bookId: String, dayWordStudyCount: Int, planId: String?): Observable<StudyWordPlanEntity>

    fun getWords(finished: Boolean, page: Int, size: Int, order: String): Observable<List<EnglishWordEntity>>

    fun getMyWordsStatistic(): Observable<StudyWordPlanStatisticEntity>

    /**
     * month is passed as a String, and location may be null.
     */
    fun getCalendarMonthStatistic(month: String, location: LbsLocation?): Observable<CalendarMonthStatisticEntity>

    fun getCalendarRecentRecords(): Observable<List<CalendarRecentRecordEntity>>

    fun getSearchStudySuggest(keyword: String): Observable<List<SearchSuggestionEntryEntity>>

    /**
     * Either wordId or wordText may be null, so a word can be fetched by its id or by its text.
     */
    fun getEnglishWordDetail(wordId: String?, wordText: String?): Observable<EnglishWordEntity>

    fun getStudyTargetV2(): Observable<List<StudyTargetEntity>>

    fun getTeacherPlan(): Observable<TeacherPlanEntity>

    /**
     * Uses the same examId and questionId pair as postWordTestAnswer, plus an Int type and a
     * reason.
     */
    fun reportWordQuestionError(examId: String, questionId: String, type: Int, reason: String): Observable<String>
    fun getChatGroupApplyNotify(page: Int, size: Int): Observable<List<GroupChatNoticeEntity>>

    /**
     * status is a String here, while handleChatMateRequest takes an Int.
     */
    fun handleChatGroupApply(id: String, status: String): Observable<String>

    /**
     * Paging is by an isFirstPage flag, not a page number.
     */
    fun getMoreChatGroups(isFirstPage: Boolean, size: Int): Observable<List<SearchChatGroupEntity>>

    fun getMyGroupApplies(page: Int, size: Int): Observable<List<ChatGroupEntity>>

    fun getMyCreatedChatGroups(page: Int, size: Int): Observable<List<ChatGroupEntity>>

    fun getMyJoinedGroups(page: Int, size: Int): Observable<List<ChatGroupEntity>>

    fun getAllMyChatGroups(page: Int, size: Int): Observable<List<ChatGroupEntity>>

    /**
     * Takes coordinates as Doubles and a shared password String.
     */
    fun faceToFaceCreateChatGroup(latitude: Double, longitude: Double, password: String): Observable<ChatGroupEntity>

    fun messageFollow(page: Int, size: Int): Observable<List<UserFollowMessageEntity>>

    fun getRecommendedUsers(page: Int, size: Int): Observable<List<CommonFriendUserEntity>>

    fun getUsersByMobiles(mobiles: List<String>): Observable<List<RelationUserEntity>>

    // courses and orders
    fun calculateCourseOrder(couponId: String, prepareId: String, useIntegration: Int, exchangeIntegral: Boolean): Observable<SimpleCourseOrderCalEntity>

    /**
     * The amount is a Float.
     */
    fun getOrderCoupons(amount: Float, courseId: String): Observable<List<CouponEntity>>

    fun getPersuadeCoupon(): Observable<CouponEntity>

    fun getVipCards(): Observable<List<VipCardEntity>>

    /**
     * Shares couponId, prepareId, useIntegration and exchangeIntegral with calculateCourseOrder,
     * and adds the course id and an Int source.
     */
    fun createCourseOrder(courseId: String, couponId: String, prepareId: String, source: Int, useIntegration: Int,
                          exchangeIntegral: Boolean): Observable<OrderDetailEntity>

    fun createVipCardOrder(vipCardId: String, source: Int, courseIds: List<String>): Observable<OrderDetailEntity>

    /**
     * payWay is an Int here; ordersConfirmPaySuccess takes it as a String.
     */
    fun payCourseOrder(orderId: String, courseIds: List<String>, payWay: Int): Observable<OrderDetailEntity>

    /**
     * The amount is a String, not a number.
     */
    fun createRechargeOrder(payWay: Int, amount: String, type: Int): Observable<RechargeOrderEntity>

    /**
     * Needs both the recharge order id and the order id.
     */
    fun getRechargePayment(rechargeOrderId: String, orderId: String, payWay: Int): Observable<PingxxPayEntity>

    fun getRewardCoins(): Observable<List<CoinEntity>>

    fun createRewardOrder(subject: String, subjectId: String, coinId: String): Observable<OrderDetailEntity>

    fun createCoinRechargeOrder(payWay: Int, coinId: String, type: Int): Observable<RechargeOrderEntity>

    fun confirmRechargeOrder(rechargeOrderId: String, payWay: Int): Observable<RechargeOrderEntity>

    fun getCourseOrderDetail(orderId: String): Observable<OrderDetailEntity>

    /**
     * Cancel and delete both require a reason String.
     */
    fun cancelCourseOrder(orderId: String, reason: String): Observable<String>

    fun deleteCourseOrder(orderId: String, reason: String): Observable<String>

    fun getRecommendedCourses(courseId: String, page: Int, size: Int): Observable<List<CourseEntity>>

    fun fetchCourseCustomer(): Observable<CustomServiceEntity>

    fun getStudyStatistic(): Observable<StudyStatisticsEntity>

    fun getCourseJoinGroup(courseId: String, orderId: String): Observable<PayCourseJoinGroupEntity>

    fun prepareCourseOrder(courseIds: List<String>): Observable<OrderPrepareEntity>

    fun getCourseOrders(): Observable<List<OrderDetailEntity>>

    fun getNotificationSettings(): Observable<NotificationSettingsEntity>

    /**
     * Changes one setting by id and flag; updateNotificationSettings sends the whole entity. Both
     * yield the full settings.
     */
    fun updateNotificationSetting(id: String, flag: Int, status: Boolean): Observable<NotificationSettingsEntity>

    fun updateNotificationSettings(settings: NotificationSettingsEntity): Observable<NotificationSettingsEntity>

    /**
     * Overloaded with getMyCoupons(status), which filters by an Int status; this form takes no
     * filter.
     */
    fun getMyCoupons(): Observable<List<CouponEntity>>

    fun redeemCoupon(code: String): Observable<CouponEntity>

    /**
     * images must be a list, even an empty one; subjectId may be null.
     */
    fun report(desc: String, images: List<String>, reasons: String, subject: String, subjectId: String?, subjectName: String): Observable<String>

    // challenge earnings
    fun getChallengeSummary(): Observable<UserChallengeSummaryEntity>

    fun getUserShop(): Observable<UserShopEntity>

    /**
     * Yields the same entity type as getChallengeRulesAndPoster.
     */
    fun getChallengePoster(): Observable<ChallengeRulesAndPosterEntity>

    fun getWaitWithdrawChallenges(): Observable<List<StudyEarnChallengeEntity>>

    /**
     * The amount is a String, and channel is an Int.
     */
    fun postChallengeWithdraw(amount: String, challengeId: String, channel: Int): Observable<String>

    fun getChallengePackage(): Observable<ChallengePackageEntity>

    fun createPackageOrder(packageId: String, source: Int): Observable<OrderDetailEntity>

    fun getCourseCategories(): Observable<List<CommonCategoryEntity>>

    /**
     * Overloaded with the getCategoryCourses that takes page, size and then categoryId; the
     * argument order picks the overload, which yields a CourseListEntity instead of a list.
     */
    fun getCategoryCourses(categoryId: String, page: Int, size: Int): Observable<List<CourseEntity>>

    fun addStudyRoomCourse(roomId: String, courseId: String): Observable<String>

    fun handleChatMateRequest(id: String, status: Int): Observable<String>

    fun askChatgpt(question: String): Observable<ChatgptReplyEntity>

    fun getChatgptCards(): Observable<List<GptVipCardEntity>>

    fun createGptVipCardOrder(cardId: String): Observable<OrderDetailEntity>
    fun getChatMateMatchList(size: Int): Observable<List<UserProfileEntity>>

    /**
     * Filters go in as a map whose values may be null.
     */
    fun getChatMateMatchListByCondition(condition: Map<String, Any?>, size: Int): Observable<List<UserProfileEntity>>

    fun markChatMateUnlike(userId: Long): Observable<String>

    /**
     * Liking yields a RelationUserEntity and takes a useGreeting flag, while markChatMateUnlike
     * yields only a String.
     */
    fun markChatMateLike(userId: Long, useGreeting: Boolean): Observable<RelationUserEntity>

    fun getUserStudyingCourses(userId: String): Observable<List<CourseEntity>>

    fun getChatPartnerLabels(): Observable<List<SearchLabelEntity>>

    /**
     * Submit and edit both send a raw map whose values may be null, and both reply with a bare
     * String.
     */
    fun submitChatPartnerApply(request: Map<String, Any?>): Observable<String>

    fun editChatPartnerInfo(request: Map<String, Any?>): Observable<String>

    fun getMyChatmateInfo(): Observable<ChatmateUserEntity>

    fun getHotChatMates(): Observable<List<ChatmateUserEntity>>

    fun getRecommendedChatMates(sort: String, page: Int, size: Int): Observable<List<ChatmateUserEntity>>

    fun getMyAppliedChatMates(page: Int, size: Int): Observable<List<ChatmateUserWrapperEntity>>

    fun bookChatMate(chatmateId: String): Observable<ChatmateUserEntity>

    fun getSchools(keyword: String): Observable<List<SchoolEntity>>

    fun getCityMoments(city: String, page: Int, size: Int): Observable<List<CommonMomentWrapperEntity>>

    fun getTimelineMoments(page: Int, size: Int): Observable<List<CommonMomentWrapperEntity>>

    fun getTeacher(teacherId: String): Observable<TeacherEntity>

    fun getTeacherCourses(teacherId: String): Observable<List<CourseEntity>>

    /**
     * Adding and removing each yield a list of CourseEntity, not the CourseCartWrapperEntity of
     * getCourseCart.
     */
    fun addCourseCart(courseId: String): Observable<List<CourseEntity>>

    fun removeCourseCart(courseIds: List<String>): Observable<List<CourseEntity>>

    /**
     * Pages by offset, not by page number; userMode is a flag.
     */
    fun getStudyPlanComments(offset: Int, size: Int, userMode: Boolean): Observable<List<StudyTargetCommentEntity>>

    fun getMyStudyingCourses(page: Int, size: Int): Observable<List<CourseEntity>>

    fun getHistoryCourses(page: Int, size: Int): Observable<List<CourseEntity>>

    fun vipCardRecommend(): Observable<VipCardEntity>

    fun getChallengeRulesAndPoster(): Observable<ChallengeRulesAndPosterEntity>

    fun getCourseDetail(courseId: String): Observable<CourseEntity>

    fun getCourseHandouts(courseId: String): Observable<List<CourseHandoutEntity>>

    fun getCourseChatGroups(courseId: String): Observable<List<SearchChatGroupEntity>>

    fun getCoursePeriods(courseId: String, fromPage: Int): Observable<List<CoursePeriodEntity>>

    /**
     * process and duration are Longs; userId is a String here.
     */
    fun uploadCourseProcess(periodId: String, playRecordId: String, process: Long, duration: Long, userId: String): Observable<CourseStudyRecordEntity>

    fun getCourseAd(courseId: String, from: String): Observable<CourseAdContainerEntity>

    fun getCourseChallengeTask(): Observable<ChallengeTaskEntity>

    fun getCategoryCourses(page: Int, size: Int, categoryId: String): Observable<CourseListEntity>

    /**
     * payWay is a String here, unlike the Int used by the payment calls above.
     */
    fun ordersConfirmPaySuccess(orderSn: String, payWay: String): Observable<CoursePaymentOrderEntity>

    fun sendCourseAdMessage(courseId: String): Observable<Boolean>

    fun countJoinGroupPop(groupType: Int, id: String): Observable<String>
    // categories, welfare, oral camp and quick study
    fun getCourseCategoryList(page: Int, size: Int): Observable<List<CommonCategoryEntityV2>>

    /**
     * Same argument order as the first getCategoryCourses, but it yields a CourseListEntity.
     */
    fun getCategoryCoursePage(categoryId: String, page: Int, size: Int): Observable<CourseListEntity>

    fun getGroupedCategoryCourses(categoryId: String): Observable<List<CategoryCourseEntity>>

    fun getMajorCourses(): Observable<List<CategoryCourseEntity>>

    fun getWelfareCourses(page: Int, size: Int): Observable<BenefitEntity>

    fun getOralCampLabels(): Observable<List<OralCampLabelEntity>>

    fun getOralCampCourses(labelId: String): Observable<List<OralCampCourseEntity>>

    /**
     * Yields the nested Wrapper type, not a list.
     */
    fun getQuickStudyCourses(studyTargetId: String): Observable<QuickStudyCourseEntity.Wrapper>

    fun getUserWallet(): Observable<UserWalletEntity>

    // study guide: banners, gold medal courses, coupons of a status
    fun getStudyBanners(page: Int, size: Int): Observable<List<StudyBannerEntity>>

    fun getGoldMedalCourses(): Observable<List<CourseEntity>>

    /**
     * Filters coupons by an Int status, unlike the no-argument overload.
     */
    fun getMyCoupons(status: Int): Observable<List<CouponEntity>>
}
