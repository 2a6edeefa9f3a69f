/*
 * Declares the contract for a user-session service looked up through ServiceLoaders, together with
 * the profile value types it hands out and the callback types it reports through. getInstance
 * fetches the registered implementation, and destroyService unregisters it and then clears the
 * instance it removed. Profiles form the chain BaseUserProfile, SimpleUserProfile, UserProfile. At
 * each level updateTo (copy this into another object) and isUserProfileSame (field comparison)
 * call super first and then handle that level's own fields. Observers receive a profile plus a
 * token-changed flag, while loader listeners get load results whose defaults collapse both
 * outcomes into onUserLoaded.
 */
package com.bralatec.lib_base.base;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import com.bralatec.lib_base.bean.common.Tuple2;
import com.bralatec.lib_base.bean.user.UserProfileWrapperEntity;
import com.bralatec.lib_base.net.error.BusinessErrorException;
import com.bralatec.lib_base.store.LoginHistoryRecord;

import org.jetbrains.annotations.NotNull;

import java.io.Serializable;
import java.util.Objects;
import java.util.concurrent.Executor;

public interface UserManager {
    /**
     * Interface fields are implicitly public static final compile-time constants, so their values
     * are inlined into calling classes, which must be recompiled if they change.
     */
    boolean LOAD_USER_GLOBAL = true;
    boolean CHECK_STUDY_ARCHIVE_FIRST = true;

    /**
     * Three user-type codes 0, 1 and 2; no method in this interface takes or returns them.
     */
    int USER_TYPE_EMPTY = 0;
    int USER_TYPE_VISITOR = 1;
    int USER_TYPE_NORMAL = 2;

    /**
     * Delegates to ServiceLoaders on every call rather than caching a reference in this interface.
     */
    static UserManager getInstance() {
        return ServiceLoaders.getInstance(UserManager.class, true);
    }

    /**
     * Unregisters first, then clears the instance that clearService handed back; when it returns
     * null nothing further happens.
     */
    static void destroyService() {
        UserManager manager = (UserManager) ServiceLoaders.clearService(UserManager.class);
        if (manager != null) {
            manager.clearAll();
        }
    }

    io.reactivex.rxjava3.core.Observable<UserProfile> getUserProfileAsync();

    io.reactivex.rxjava3.core.Observable<LoginHistoryRecord> getLoginHistoryRecordAsync();

    boolean isUserLogged();

    boolean isVisitor();

    /**
     * The boxed return types here and on isMeForImId allow null, so unboxing the result directly
     * can throw NullPointerException.
     */
    Boolean isVip();

    Boolean isMeForImId(String imId);

    boolean isMe(String userId);

    boolean isMe(long userId);

    /**
     * The four fetchUser overloads differ in how the caller observes the result: a plain listener,
     * a listener with a global-fetch flag and an optional FragmentManager, a
     * LoadingUserProfileLoaderListener with a showDialog flag, or no listener at all.
     */
    void fetchUser(@NotNull UserProfileLoaderListener listener, long enterRoomId);

    void fetchUser(boolean fetchGlobal, @Nullable FragmentManager fragmentManagerCheckStudyArchive, @NotNull UserProfileLoaderListener listener, long enterRoomId);

    void fetchUser(boolean showDialog, @NotNull LoadingUserProfileLoaderListener listener, long enterRoomId);

    void fetchUser(long enterRoomId);

    void clearAll();

    void clearUser();

    void addUserObserver(DefaultUserProfileObserver observer, LifecycleOwner lifecycleOwner);

    void addUserObserver(UserProfileObserver observer);

    void addUserObserver(Executor validationExecutor, DefaultUserProfileObserver observer, LifecycleOwner lifecycleOwner);

    void addUserUserObserver(@NonNull Context context, DefaultUserProfileObserver observer, LifecycleOwner lifecycleOwner);

    UserProfile getUserProfile();

    long getUserId();

    String getUserIdString();

    boolean isRequireRefreshUserOnMainScreen();

    boolean isUserEnterRoomOnMainScreen();

    void markRefreshUserOnMainScreen(boolean require);

    void markUserEnterRoomOnMainScreen(boolean enter);

    void cancelAndClearFetchingUser();

    void clearFetchUserObservers();

    void removeFetchUserObserver(UserProfileLoaderListener listener);

    void removeUserObserver(UserProfileObserver observer);

    void removeUserObserver(DefaultUserProfileObserver observer);

    void addUserClearObserver(Observer<Boolean> observer);

    void addUserClearObserver(LifecycleOwner lifecycleOwner, Observer<Boolean> observer);

    void removeUserClearObserver(Observer<Boolean> observer);

    void clearFetchedUserEntity();

    /**
     * Bridges the generic Observable.Observer callback to UserProfileObserver, so subclasses only
     * implement onUserProfileUpdated; errors are ignored unless a subclass overrides onError.
     */
    abstract class DefaultUserProfileObserver implements UserProfileObserver, Observable.Observer<Tuple2<UserProfile, Boolean>> {
        @Override
        public void onError(Throwable throwable) {
        }

        @Override
        public void onNewData(Tuple2<UserProfile, Boolean> data) {
            // data.second is a Boolean passed to a boolean parameter, so a tuple whose second
            // value is null throws NullPointerException on unboxing.
            onUserProfileUpdated(data.first, data.second);
        }
    }

    interface UserProfileObserver {
        void onUserProfileUpdated(@NonNull UserProfile userProfile, boolean tokenChanged);
    }

    /**
     * Base of the profile chain, with public mutable fields and no checks; it is Serializable both
     * directly and through UserProfileInterface.
     */
    class BaseUserProfile implements Serializable, UserProfileInterface {
        public long idLong;
        public String id;
        public String mobile;

        public boolean isNormalLogged;
        public boolean isVisitorLogged;

        public String countryCode;

        public BaseUserProfile() {

        }

        /**
         * Leaves isVisitorLogged false and countryCode null.
         */
        public BaseUserProfile(long idLong, String id, String mobile, boolean isNormalLogged) {
            this.idLong = idLong;
            this.id = id;
            this.mobile = mobile;
            this.isNormalLogged = isNormalLogged;
        }

        /**
         * Sets only the visitor flag; ids and mobile stay at 0 and null, so passing false yields
         * an all-default profile.
         */
        public BaseUserProfile(boolean visitor) {
            this.isVisitorLogged = visitor;
        }

        /**
         * Copies from this object into the argument, not the reverse, and a null argument does
         * nothing. Subclass overrides copy their own fields only when the target is their type, so
         * copying into a plain BaseUserProfile moves just these six fields.
         */
        public void updateTo(@Nullable BaseUserProfile data) {
            if (data != null) {
                data.countryCode = this.countryCode;

                data.idLong = this.idLong;
                data.id = this.id;
                data.mobile = this.mobile;

                data.isNormalLogged = this.isNormalLogged;
                data.isVisitorLogged = this.isVisitorLogged;
            }
        }

        /**
         * Unlike equals, this does not require the same runtime class. A BaseUserProfile compared
         * with a SimpleUserProfile holding the same six base fields returns true, while the
         * reverse call returns false because the subclass override rejects non-subclass arguments.
         */
        public boolean isUserProfileSame(@NonNull BaseUserProfile data) {
            if (this == data) return true;

            return idLong == data.idLong
                    && isNormalLogged == data.isNormalLogged
                    && isVisitorLogged == data.isVisitorLogged
                    && Objects.equals(id, data.id)
                    && Objects.equals(mobile, data.mobile)
                    && Objects.equals(countryCode, data.countryCode);
        }

        /**
         * Requires identical runtime classes, so a BaseUserProfile never equals a
         * SimpleUserProfile even when every shared field matches; hashCode uses the same six
         * fields so the two stay consistent.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            BaseUserProfile that = (BaseUserProfile) o;
            return idLong == that.idLong
                    && isNormalLogged == that.isNormalLogged
                    && isVisitorLogged == that.isVisitorLogged
                    && Objects.equals(id, that.id)
                    && Objects.equals(mobile, that.mobile)
                    && Objects.equals(countryCode, that.countryCode);
        }

        @Override
        public int hashCode() {
            return Objects.hash(idLong, id, mobile, countryCode, isNormalLogged, isVisitorLogged);
        }
    }

    class SimpleUserProfile extends BaseUserProfile implements Serializable {
        public boolean isVip;
        public String name;
        public String avatar;
        public long birthday;
        public String gender;

        public SimpleUserProfile() {

        }

        public SimpleUserProfile(boolean visitor) {
            super(visitor);
        }

        /**
         * Both factories differ only in the visitor flag; every other field keeps its default.
         */
        public static SimpleUserProfile createEmptyUser() {
            return new SimpleUserProfile(false);
        }

        public static SimpleUserProfile createVisitorLoggedUser() {
            return new SimpleUserProfile(true);
        }

        /**
         * Sets isNormalLogged from isRegular but leaves idLong at 0 and isVisitorLogged false, so
         * isUserProfileSame against a profile with a nonzero idLong returns false.
         */
        public SimpleUserProfile(boolean isRegular,
                                 String id,
                                 String mobile,
                                 String name,
                                 String avatar,
                                 long birthday,
                                 String gender,
                                 boolean isVip) {

            this.isNormalLogged = isRegular;
            this.id = id;
            this.mobile = mobile;
            this.name = name;
            this.avatar = avatar;
            this.birthday = birthday;
            this.gender = gender;
            this.isVip = isVip;
        }

        @Override
        public void updateTo(@Nullable BaseUserProfile data) {
            super.updateTo(data);

            // Subclass fields land only when the target is a SimpleUserProfile; otherwise only the
            // base fields from super.updateTo are copied.
            if (data instanceof SimpleUserProfile) {
                ((SimpleUserProfile) data).name = this.name;
                ((SimpleUserProfile) data).avatar = this.avatar;
                ((SimpleUserProfile) data).birthday = this.birthday;
                ((SimpleUserProfile) data).gender = this.gender;
                ((SimpleUserProfile) data).isVip = this.isVip;
            }
        }

        @Override
        public boolean isUserProfileSame(@NonNull BaseUserProfile data) {
            if (!super.isUserProfileSame(data)) {
                return false;
            }

            if (!(data instanceof SimpleUserProfile)) {
                return false;
            }

            return birthday == ((SimpleUserProfile) data).birthday
                    && Objects.equals(name, ((SimpleUserProfile) data).name)
                    && Objects.equals(avatar, ((SimpleUserProfile) data).avatar)
                    && Objects.equals(isVip, ((SimpleUserProfile) data).isVip)
                    && Objects.equals(gender, ((SimpleUserProfile) data).gender);
        }


        @Override
        public boolean equals(Object o) {
            // super.equals has already checked that o has exactly this class, so the cast cannot
            // fail once reached.
            if (!super.equals(o)) return false;
            SimpleUserProfile that = (SimpleUserProfile) o;
            return isVip == that.isVip
                    && birthday == that.birthday
                    && Objects.equals(name, that.name)
                    && Objects.equals(avatar, that.avatar)
                    && Objects.equals(gender, that.gender);
        }

        @Override
        public int hashCode() {
            return Objects.hash(super.hashCode(), name, avatar, birthday, gender, isVip);
        }
    }

    /**
     * Adds flags, IM credentials and the raw entity. It does not override equals or hashCode, so
     * two UserProfile objects compare by SimpleUserProfile's fields alone, ignoring everything
     * declared here.
     */
    class UserProfile extends SimpleUserProfile {
        public UserProfileWrapperEntity rawData;
        /**
         * Boxed, so it can be null as well as true or false.
         */
        public Boolean rawDataChanged;

        public UserProfile() {

        }

        public UserProfile(boolean visitor) {
            super(visitor);
        }

        public static UserProfile createEmptyUser() {
            return new UserProfile(false);
        }

        public static UserProfile createVisitorLoggedUser() {
            return new UserProfile(true);
        }

        public UserProfile(boolean isRegular,
                           String id,
                           String mobile,
                           String name,
                           String avatar,
                           long birthday,
                           String gender,
                           boolean isVip) {
            super(isRegular, id, mobile, name, avatar, birthday, gender, isVip);
        }

        @Nullable
        public ImProfile imProfile;
        public boolean isTokenExpired;

        /**
         * Never returns null. With no imProfile it stores a new ImProfile with empty id and token,
         * so later calls and isUserProfileSame see that same stored instance.
         */
        @NonNull
        public ImProfile getImProfileCompat() {
            if (imProfile == null) {
                imProfile = new ImProfile("", "");
            }
            return imProfile;
        }

        @Override
        public void updateTo(@Nullable BaseUserProfile data) {
            super.updateTo(data);

            // imProfile and rawData are assigned by reference, so after the copy both profiles
            // point at the same objects rather than duplicates.
            if (data instanceof UserProfile) {
                ((UserProfile) data).ifUserProfilePosted = ifUserProfilePosted;
                ((UserProfile) data).ifStudyArchivePosted = ifStudyArchivePosted;
                ((UserProfile) data).ifUserInviteCodeExist = ifUserInviteCodeExist;
                ((UserProfile) data).isTokenExpired = isTokenExpired;

                ((UserProfile) data).ifTokenRefresh = ifTokenRefresh;
                ((UserProfile) data).ifUserRefresh = ifUserRefresh;

                ((UserProfile) data).imProfile = imProfile;

                ((UserProfile) data).rawData = rawData;
                ((UserProfile) data).rawDataChanged = rawDataChanged;
                ((UserProfile) data).updateProfileUpdatedAt = updateProfileUpdatedAt;
            }
        }

        public boolean ifTokenRefresh;
        public boolean ifUserRefresh;
        public boolean ifUserProfilePosted;
        public boolean ifStudyArchivePosted;
        public boolean ifUserInviteCodeExist;

        /**
         * Starts at -1 until assigned; updateTo carries it across, but isUserProfileSame ignores
         * it.
         */
        public long updateProfileUpdatedAt = -1;

        @Override
        public boolean isUserProfileSame(@NonNull BaseUserProfile data) {
            if (!super.isUserProfileSame(data)) {
                return false;
            }

            if (!(data instanceof UserProfile)) {
                return false;
            }

            // On top of the inherited fields, only ifUserInviteCodeExist, ifUserProfilePosted,
            // ifStudyArchivePosted and imProfile are compared. isTokenExpired, ifTokenRefresh,
            // ifUserRefresh, rawData, rawDataChanged and updateProfileUpdatedAt are ignored, so a
            // change in them alone still counts as the same profile.
            return ifUserInviteCodeExist == ((UserProfile) data).ifUserInviteCodeExist
                    && ifUserProfilePosted == ((UserProfile) data).ifUserProfilePosted
                    && ifStudyArchivePosted == ((UserProfile) data).ifStudyArchivePosted
                    && Objects.equals(imProfile, ((UserProfile) data).imProfile);
        }
    }

    /**
     * Immutable pair of IM id and token; equality and hash use both, so a profile whose token
     * changes no longer matches under isUserProfileSame.
     */
    class ImProfile {
        public final String id;
        public final String token;

        public ImProfile(String id, String token) {
            this.id = id;
            this.token = token;
        }

        @NonNull
        public String getImTokenCompat() {
            // Maps a null token to an empty string so callers never receive null; getImIdCompat
            // does the same for id.
            return token == null ? "" : token;
        }

        @NonNull
        public String getImIdCompat() {
            return this.id == null ? "" : this.id;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            ImProfile imProfile = (ImProfile) o;
            return Objects.equals(id, imProfile.id) && Objects.equals(token, imProfile.token);
        }

        @Override
        public int hashCode() {
            return Objects.hash(id, token);
        }

        @Override
        public String toString() {
            return "ImProfile{" +
                    "id='" + id + '\'' +
                    ", token='" + token + '\'' +
                    '}';
        }
    }

    /**
     * Has no members; it only adds Serializable to the classes that implement it.
     */
    interface UserProfileInterface extends Serializable {

    }

    interface UserProfileLoaderListener {
        /**
         * @param fromDataObserve indicate update from UserProfile data observe.
         */
        default boolean isOneShot(boolean fromDataObserve) {
            // Defaults to true whatever fromDataObserve is; override to give different answers for
            // updates from profile observation and other deliveries.
            return true;
        }

        default boolean isOneShotOnDisposed() {
            return true;
        }

        /**
         * studyArchiveCount is null when no count is supplied.
         */
        default void onUserProfileLoadedOrUpdated(UserProfileWrapperEntity data, boolean tokenChanged, @Nullable Long studyArchiveCount) {
            // By default both outcomes funnel into onUserLoaded, dropping tokenChanged and
            // studyArchiveCount; override this method to receive them.
            onUserLoaded(true, data);
        }

        /**
         * The data and the count may each be null.
         */
        default void onUserProfileLoadedOrUpdatedError(BusinessErrorException error, @Nullable UserProfileWrapperEntity data, @Nullable Long studyArchiveCount) {
            // Reports failure with whatever data arrived, which may be null, and drops the error
            // itself unless overridden.
            onUserLoaded(false, data);
        }

        /**
         * The short form for listeners of one load (one-shot) that only need whether it worked.
         */
        default void onUserLoaded(boolean success, @Nullable UserProfileWrapperEntity data) {
        }
    }

    /**
     * Adds three request callbacks with no defaults, so every implementer must write all three.
     */
    interface LoadingUserProfileLoaderListener extends UserProfileLoaderListener {
        void onRequestStart();

        void onRequestFinished(boolean success);

        void onRequestDisposed();
    }

}
