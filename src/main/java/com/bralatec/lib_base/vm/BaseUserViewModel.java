/*
 * Loads, caches and observes user profiles for the paged view model, and adds static helpers for
 * logout and user lookup. Each user id maps to a tag, and the base class keeps that tag's notifier
 * and cached entity. loadUserProfileDetail publishes to the tag, getUserInf reads it first, and a
 * network load writes back into it. The current user's profile uses the fixed tag mTagMyProfile,
 * which onCreateRequestObservable sends to the model's getUserProfile call. Blacklist changes get
 * their own per-target tags, and the static methods call the data repository directly without the
 * view model's cache.
 */
package com.bralatec.lib_base.vm;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.lifecycle.SavedStateHandle;

import com.rxjava.rxlife.RxLife;
import com.bralatec.lib_base.base.AutoRemoveObserver;
import com.bralatec.lib_base.base.Injection;
import com.bralatec.lib_base.base.UserManager;
import com.bralatec.lib_base.bean.common.Tuple5;
import com.bralatec.lib_base.bean.user.SimpleUserRelationEntity;
import com.bralatec.lib_base.bean.user.UserProfileEntity;
import com.bralatec.lib_base.bean.user.UserProfileWrapperEntity;
import com.bralatec.lib_base.event.UnPeekLiveData;
import com.bralatec.lib_base.helper.UserLoader;
import com.bralatec.lib_base.net.RxJavas;
import com.bralatec.lib_base.net.error.BusinessErrorException;
import com.bralatec.lib_base.net.error.BusinessExceptionCodes;
import com.bralatec.lib_base.net.error.ErrorHandler;
import com.bralatec.lib_base.net.error.ExceptionHandel;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Function;

import java.util.List;

import kotlin.jvm.functions.Function0;

public class BaseUserViewModel extends BasePagedViewModel implements UserLoader {

    /**
     * Shared by loadMyProfile, both my-profile notifier getters and onCreateRequestObservable;
     * changing it in one place alone would split requests from their observers.
     */
    private String mTagMyProfile = "my_profile";
    protected int mCategoryLoadUserProfile = 1;

    public BaseUserViewModel() {
    }

    public BaseUserViewModel(SavedStateHandle savedStateHandle) {
        super(savedStateHandle);
    }

    @Override
    protected boolean shouldSaveState() {
        return false;
    }

    private String createLoadUserTag(String userId) {
        // userId must be non-null because hashCode is called on it; for example "abc" hashes to
        // 96354, giving "tag_user_96354", and every per-user cache, notifier and observer method
        // goes through this tag.
        return String.format("tag_user_%s", userId.hashCode());
    }

    /**
     * Returns 0 when the id (or a non-positive id) refers to the current user, otherwise 1.
     */
    public static int determineUserType(long param) {
        // Example with current user 42: param 0 or -5 falls back to 42 and gives 0, param 42 gives
        // 0, param 7 gives 1.
        long userId = UserManager.getInstance().getUserId();
        long targetId = param > 0 ? param : userId;
        return targetId == userId ? 0 : 1;
    }

    protected Observable<SimpleUserRelationEntity> getUserRelation(String userId) {
        // Goes straight to the model, with no cache or notifier involved.
        return getModel().getUserRelation(userId);
    }

    protected Observable<UserProfileEntity> getUserInf(String userId) {
        return getUserInf(userId, false);
    }

    protected Observable<UserProfileEntity> getUserInf(String userId, boolean ignoreCache) {
        // Passing ignoreCache skips the lookup, so a fresh load always happens and then overwrites
        // the cached entry.
        UserProfileEntity userEntity = !ignoreCache ? getUserEntity(userId) : null;

        // A cache hit emits at once on the subscriber's thread. A miss loads with
        // unregisterUserAsNormal set, so an unregistered user arrives as a placeholder entity
        // instead of an error.
        return (userEntity != null) ? Observable.just(userEntity) :
                loadUserInfo(userId, true)
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnNext(new Consumer<UserProfileEntity>() {
                    @Override
                    public void accept(UserProfileEntity userProfileEntity) throws Throwable {
                        // Runs after observeOn, so the cache is written on the main thread;
                        // placeholder entities for unregistered users are cached too.
                        cacheUserEntity(userId, userProfileEntity);
                    }
                });
    }

    @Override
    protected Observable onCreateRequestObservable(Object tag, Object args) {
        // args are ignored for the own-profile tag; every other tag falls through to the base
        // class.
        if (mTagMyProfile.equals(tag)) {
            return getModel().getUserProfile(null, true, null);
        } else {
            return super.onCreateRequestObservable(tag, args);
        }
    }

    @Override
    protected Observable<List> onCreateNormalRequestObservable(Object tag, Object args) {
        return null;
    }

    @Override
    protected Observable<List<Object>> onCreatePagedRequestObservable(Object tag, Object args, int page, boolean refresh) {
        return null;
    }

    @Override
    protected void onCleared() {
        super.onCleared();
    }

    public static Observable<String> logout() {
        // onErrorReturn means the stream ends with a value instead of an error, and a failure
        // shows up as an empty string.
        return Injection.INSTANCE.getDataRepository().logout()
                .onErrorReturn(new Function<Throwable, String>() {
            @Override
            public String apply(Throwable throwable) throws Throwable {
                return "";
            }
        });
    }

    public static void logout(LifecycleOwner lifecycleOwner, RxJavas.ObserverAdapter<String> adapter) {
        // RxLife ties the subscription to lifecycleOwner and delivers results to adapter on the
        // main thread.
        logout()
                .to(RxLife.toMain(lifecycleOwner))
                .subscribeWith(adapter);
    }

    public static Observable<UserProfileEntity> loadUserInfo(String userId, boolean unregisterUserAsNormal) {
        // Uses the repository directly, so it neither reads nor fills the view model's per-user
        // cache.
        return Injection.INSTANCE.getDataRepository()
                .getUserInf(userId)
                .doOnNext(entity -> {
                })
                .onErrorReturn(new Function<Throwable, UserProfileEntity>() {
                    @Override
                    public UserProfileEntity apply(Throwable throwable) throws Throwable {
                        BusinessErrorException exception = ExceptionHandel.INSTANCE.handleException(throwable);

                        // Only an unregistered-user error with unregisterUserAsNormal set becomes
                        // a placeholder entity for userId. Any other error, or the same error with
                        // the flag off, is rethrown unchanged as a stream error.
                        if (BusinessExceptionCodes.isUserUnregisterException(exception) && unregisterUserAsNormal) {
                            return UserProfileEntity.createUnregisterUser(userId);
                        }

                        throw throwable;
                    }
                });
    }

    public static void loadUserInfo(
            String userId,
            boolean unregisterUserAsNormal,
            LifecycleOwner lifecycleOwner,
            RxJavas.ObserverAdapter<UserProfileEntity> adapter) {
        loadUserInfo(userId, unregisterUserAsNormal)
                .to(RxLife.toMain(lifecycleOwner))
                .subscribeWith(adapter);
    }

    public void loadUserProfileDetail(boolean firstTimeLoading, boolean showLoadingOverlay, boolean forceLoading, final String userId) {
        // The same tag that getUserProfileDetailNotifier, getUserEntity and
        // observeLoadUserProfileDetail derive, so results land where those readers look.
        String tag = createLoadUserTag(userId);

        // forceLoading travels in args so observers can read it back from the notifier tuple; it
        // is also passed negated to requestOrLoadData.
        ArgsWrapper<String> args = new ArgsWrapper<>(userId, forceLoading);

        // The request is given as a lambda calling the model directly, so it bypasses
        // onCreateRequestObservable and loadUserInfo's unregistered-user handling.
        requestOrLoadData(
                (Function0<Observable<UserProfileEntity>>) () -> getModel().getUserInf(userId), firstTimeLoading,
                tag,
                args,
                true,
                !forceLoading,
                showLoadingOverlay,
                null);
    }

    /**
     * Data: {params, dataLoaded, args, data, error}
     */
    public UnPeekLiveData<Tuple5<Object, Boolean, ArgsWrapper<String>, UserProfileEntity, BusinessErrorException>> getUserProfileDetailNotifier(String userId) {
        // The double cast through raw UnPeekLiveData is required because the generic types are not
        // directly convertible; the tuple shape is unchecked and holds only if values posted under
        // this tag match it.
        return (UnPeekLiveData<Tuple5<Object, Boolean, ArgsWrapper<String>, UserProfileEntity, BusinessErrorException>>) (UnPeekLiveData) getNotifier(createLoadUserTag(userId));
    }

    public UnPeekLiveData<Tuple5<Object, Boolean, ArgsWrapper<String>, UserProfileEntity, BusinessErrorException>> getUserProfileDetailNotifierNullable(String userId) {
        return (UnPeekLiveData<Tuple5<Object, Boolean, ArgsWrapper<String>, UserProfileEntity, BusinessErrorException>>) (UnPeekLiveData) getNotifierNullable(createLoadUserTag(userId));
    }

    public UserProfileEntity getUserEntity(String userId) {
        // getUserInf treats a null here as a cache miss and loads from the network.
        return (UserProfileEntity) getCurrentData(createLoadUserTag(userId));
    }

    protected void cacheUserEntity(String userId, UserProfileEntity userProfileEntity) {
        // Stores under the per-user tag, so a later getUserEntity or getUserInf for this id finds
        // the entity without a request.
        cacheData(createLoadUserTag(userId), 0, userProfileEntity, null, true);
    }

    public void clearUserEntity(String userId) {
        // After clearing, the next getUserInf for this id loads again.
        clearCacheData(createLoadUserTag(userId));
    }

    /**
     * Data: {params, dataLoaded, args, data, error}
     */
    public void observeLoadUserProfileDetail(
            String userId,
            LifecycleOwner owner,
            Observer<Tuple5<Object, Boolean, ArgsWrapper<String>, UserProfileEntity, BusinessErrorException>> observer) {

        // Adds the observer without removing any already registered on this user's tag.
        observeLoadUserProfileDetail(userId, owner, observer, false);
    }

    /**
     * Data: {params, dataLoaded, args, data, error}
     */
    public void observeLoadUserProfileDetail(
            String userId,
            LifecycleOwner owner,
            Observer<Tuple5<Object, Boolean, ArgsWrapper<String>, UserProfileEntity, BusinessErrorException>> observer, boolean autoRemove) {

        String tag = createLoadUserTag(userId);

        if (autoRemove) {
            // Clears every observer on the tag, from any owner, so only the one added next stays
            // registered.
            removeObservers(tag);
        }

        observe(tag, owner, observer);
    }

    /**
     * Data: {params, dataLoaded, args, data, error}
     */
    public void removeLoadUserProfileDetailObserver(String userId, Observer<Tuple5<Object, Boolean, ArgsWrapper<String>, UserProfileEntity, BusinessErrorException>> observer) {

        // Removes only the given observer and leaves others on the same tag in place.
        removeObserver(createLoadUserTag(userId), observer);
    }

    /**
     * Data: {params, dataLoaded, args, data, error}
     */
    public UnPeekLiveData<Tuple5<Object, Boolean, ArgsWrapper<Void>, UserProfileWrapperEntity, BusinessErrorException>> getMyProfileNotifier() {
        // The own profile carries UserProfileWrapperEntity with ArgsWrapper<Void>, unlike the
        // per-user tuple.
        return (UnPeekLiveData<Tuple5<Object, Boolean, ArgsWrapper<Void>, UserProfileWrapperEntity, BusinessErrorException>>) (UnPeekLiveData) getNotifier(mTagMyProfile);
    }

    public UnPeekLiveData<Tuple5<Object, Boolean, ArgsWrapper<Void>, UserProfileWrapperEntity, BusinessErrorException>> getMyProfileNotifierNullable() {
        return (UnPeekLiveData<Tuple5<Object, Boolean, ArgsWrapper<Void>, UserProfileWrapperEntity, BusinessErrorException>>) (UnPeekLiveData) getNotifierNullable(mTagMyProfile);
    }

    public void loadMyProfile(boolean firstTimeLoading, boolean showLoadingOverlay, boolean forceLoading) {
        // No user id is needed, so the wrapped value is null and only forceLoading is carried.
        ArgsWrapper<Void> args = new ArgsWrapper<>(null, forceLoading);

        // Uses the tag-based overload, so the request itself comes from onCreateRequestObservable
        // through mTagMyProfile.
        requestOrLoadData(
                mTagMyProfile,
                args,
                firstTimeLoading,
                true,
                !forceLoading,
                showLoadingOverlay,
                null);
    }

    public void loadMyProfile(boolean firstTimeLoading, boolean showLoadingOverlay) {
        // Defaults forceLoading to true.
        loadMyProfile(firstTimeLoading, showLoadingOverlay,true);
    }

    public void loadMyProfile(boolean showLoadingOverlay) {
        // One flag fills both slots; for example, loadMyProfile(false) becomes
        // loadMyProfile(false, false, true).
        loadMyProfile(showLoadingOverlay, showLoadingOverlay);
    }

    public void moveToOrFromBlackList(
            boolean showLoadingOverlay,
            boolean toInBlackList,
            String target,
            LifecycleOwner lifecycleOwner,
            Observer<Tuple5<Object, Boolean, ArgsWrapper<String>, String, BusinessErrorException>> observer,
            boolean autoRemoveObserver) {

        // Target and direction each get a tag: target "9" gives "tag_black91" when adding and
        // "tag_black90" when removing.
        String tag = String.format("tag_black%s%s", target, toInBlackList ? 1 : 0);
        if (observer != null) {
            // Wraps only when autoRemoveObserver is set and the observer is not already an
            // AutoRemoveObserver, so it is never wrapped twice.
            observer = autoRemoveObserver && !(observer instanceof AutoRemoveObserver) ?
                    AutoRemoveObserver.wrap(BaseUserViewModel.this, observer) : observer;
            // Earlier observers on this tag are dropped first, so repeated calls for the same
            // target and direction don't stack observers.
            removeObservers(tag);
            observe(tag, lifecycleOwner, observer);
        }

        // String.valueOf turns a null target into the text "null".
        ArgsWrapper<String> args = new ArgsWrapper<>(String.valueOf(target));

        requestOrLoadData((Function0<Observable<String>>) () -> {
            // Removing also sends the current user's id as a string; adding needs only the target.
            Observable<String> request = !toInBlackList ?
                    getModel().moveUserFromBlacklist(target, UserManager.getInstance().getUserIdString()) :
                    getModel().moveUserToBlacklist(target);

            return request.onErrorResumeNext(new Function<Throwable, ObservableSource<? extends String>>() {
                @Override
                public ObservableSource<? extends String> apply(Throwable throwable) throws Throwable {
                    BusinessErrorException businessErrorException = ExceptionHandel.INSTANCE.handleException(throwable);

                    // Business codes 3058 and 3057 are turned into a successful empty-string
                    // result; any other error is passed on unchanged.
                    if (ErrorHandler.isInterestedBusinessError(businessErrorException, 3058, 3057)) {
                        return Observable.just("");
                    } else {
                        return Observable.error(throwable);
                    }
                }
            });
        },
        showLoadingOverlay,
        tag,
        args,
        false,
        false,
        true,
        null);
    }
}
