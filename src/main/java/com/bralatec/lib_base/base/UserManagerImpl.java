/*
 * Keeps one in-memory profile, read lazily from UserStorage and replaced as a whole on each server
 * load or clear. fetchUser runs at most one request at a time. Its registered fetch listeners hear
 * the outcome first, then every user observer gets the new profile paired with whether the user id
 * changed. clearUser swaps in an empty profile, wipes storage and signals both through the
 * observable and a LiveData flag.
 */
package com.bralatec.lib_base.base;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.bralatec.lib_base.bean.common.Tuple2;
import com.bralatec.lib_base.bean.member.VipCardEntity;
import com.bralatec.lib_base.bean.user.UserProfileEntity;
import com.bralatec.lib_base.bean.user.UserProfileWrapperEntity;
import com.bralatec.lib_base.net.TokenProvider;
import com.bralatec.lib_base.net.error.BusinessErrorException;
import com.bralatec.lib_base.net.error.ExceptionHandel;
import com.bralatec.lib_base.store.LoginHistoryRecord;
import com.bralatec.lib_base.store.UserStorage;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.Executor;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.Disposable;

/**
 * The logged-in user: the profile saved on the device, refreshed from the server by fetchUser,
 * and handed to user observers on each change.
 */
public class UserManagerImpl implements UserManager {

    /**
     * Runs the command at once when already on the main thread, otherwise posts it to the main
     * looper, so a caller on another thread returns before the command runs.
     */
    private final Executor mainExecutor = new Executor() {
        private final Handler handler = new Handler(Looper.getMainLooper());

        @Override
        public void execute(Runnable command) {
            if (Looper.myLooper() == Looper.getMainLooper()) {
                command.run();
            } else {
                handler.post(command);
            }
        }
    };

    private final com.bralatec.lib_base.base.Observable<Tuple2<UserProfile, Boolean>> mUserData = new com.bralatec.lib_base.base.Observable<>();
    /**
     * Maps each plain observer to the wrapper registered in mUserData, so removeUserObserver can
     * find and remove that wrapper.
     */
    private final Map<UserProfileObserver, DefaultUserProfileObserver> mPlainObservers = new HashMap<>();
    private final List<UserProfileLoaderListener> mFetchListeners = new ArrayList<>();
    /**
     * Set to true on each clear; touched only through mainExecutor, since LiveData needs the main
     * thread.
     */
    private final MutableLiveData<Boolean> mUserCleared = new MutableLiveData<>();
    private UserProfile mProfile;
    /**
     * Non-null and not disposed while a request runs. Once it completes or fails, RxJava marks it
     * disposed, so the next fetch starts anew.
     */
    private Disposable mFetching;
    private boolean mRefreshUserOnMainScreen;
    private boolean mUserEnterRoomOnMainScreen;

    @Override
    public io.reactivex.rxjava3.core.Observable<UserProfile> getUserProfileAsync() {
        return io.reactivex.rxjava3.core.Observable.fromCallable(this::getUserProfile);
    }

    @Override
    public io.reactivex.rxjava3.core.Observable<LoginHistoryRecord> getLoginHistoryRecordAsync() {
        return io.reactivex.rxjava3.core.Observable.fromCallable(() -> {
            LoginHistoryRecord record = UserStorage.getInstance().getLoginHistoryRecord();
            // RxJava takes no null items, so a missing record becomes an empty one.
            return record != null ? record : new LoginHistoryRecord();
        });
    }

    @Override
    public synchronized UserProfile getUserProfile() {
        // Read from storage only while mProfile is null. clearUser sets an empty profile, never
        // null, so storage is not read again after a clear.
        if (mProfile == null) {
            mProfile = UserStorage.getInstance().getLocalUserProfileSync();
        }
        return mProfile;
    }

    @Override
    public boolean isUserLogged() {
        // Both must hold: a profile still flagged as logged in but with an empty token counts as
        // logged out.
        return getUserProfile().isNormalLogged && !TokenProvider.getTokenProvider().getToken().isEmpty();
    }

    @Override
    public boolean isVisitor() {
        return getUserProfile().isVisitorLogged;
    }

    @Override
    public Boolean isVip() {
        return getUserProfile().isVip;
    }

    @Override
    public Boolean isMeForImId(String imId) {
        UserProfile p = getUserProfile();
        return p.imProfile != null && imId != null && imId.equals(p.imProfile.id);
    }

    @Override
    public boolean isMe(String userId) {
        return userId != null && userId.equals(getUserIdString());
    }

    @Override
    public boolean isMe(long userId) {
        return userId > 0 && userId == getUserId();
    }

    @Override
    public long getUserId() {
        return getUserProfile().idLong;
    }

    @Override
    public String getUserIdString() {
        return getUserProfile().id;
    }

    @Override
    public void fetchUser(@NotNull UserProfileLoaderListener listener, long enterRoomId) {
        fetchUser(true, null, listener, enterRoomId);
    }

    @Override
    public void fetchUser(boolean fetchGlobal, @Nullable FragmentManager fragmentManagerCheckStudyArchive,
                          @NotNull UserProfileLoaderListener listener, long enterRoomId) {
        // A listener added while a request runs joins that request and is called when it ends,
        // since fetchUser(long) does not start a second one.
        synchronized (mFetchListeners) {
            mFetchListeners.add(listener);
        }
        fetchUser(enterRoomId);
    }

    @Override
    public void fetchUser(boolean showDialog, @NotNull LoadingUserProfileLoaderListener listener, long enterRoomId) {
        // Called before registering, so it fires even when the listener joins a request already
        // running.
        listener.onRequestStart();
        fetchUser(true, null, listener, enterRoomId);
    }

    /**
     * Loads the profile of the token's user; a running load is kept rather than started again.
     */
    @Override
    public synchronized void fetchUser(long enterRoomId) {
        if (mFetching != null && !mFetching.isDisposed()) {
            return;
        }
        // An enterRoomId of 0 or below is sent as null. Results arrive on the main thread, so both
        // handlers and every listener run there.
        mFetching = Injection.INSTANCE.getDataRepository()
                .getUserProfile(null, true, enterRoomId > 0 ? enterRoomId : null)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onUserLoaded, this::onUserLoadFailed);
    }

    private void onUserLoaded(UserProfileWrapperEntity wrapper) {
        // Read before mProfile is replaced, to compare the old id and raw data with the new ones.
        UserProfile old = getUserProfile();
        UserProfile profile = toProfile(wrapper);
        profile.updateProfileUpdatedAt = System.currentTimeMillis();
        // True when the wrapper differs from the previous one; e.g. after clearFetchedUserEntity
        // has set the old raw data to null, any loaded wrapper gives true.
        profile.rawDataChanged = !Objects.equals(old.rawData, wrapper);
        synchronized (this) {
            mProfile = profile;
        }
        UserStorage.getInstance().saveUserProfile(profile);
        // True when the loaded user id differs from the previous profile's id; the same account
        // loading again gives false.
        boolean tokenChanged = !Objects.equals(old.id, profile.id);
        // Every registered listener is called, but takeListeners drops the one-shot ones, so only
        // the rest hear the next fetch.
        for (UserProfileLoaderListener l : takeListeners(false)) {
            if (l instanceof LoadingUserProfileLoaderListener) {
                ((LoadingUserProfileLoaderListener) l).onRequestFinished(true);
            }
            l.onUserProfileLoadedOrUpdated(wrapper, tokenChanged, null);
        }
        // Observers hear after the profile is saved and every listener has been called.
        mUserData.setValue(new Tuple2<>(profile, tokenChanged));
    }

    private void onUserLoadFailed(Throwable e) {
        // Listeners get the mapped error with the current profile's raw data, which may be null
        // after clearFetchedUserEntity; the stored profile stays unchanged.
        BusinessErrorException error = ExceptionHandel.handleException(e);
        for (UserProfileLoaderListener l : takeListeners(false)) {
            if (l instanceof LoadingUserProfileLoaderListener) {
                ((LoadingUserProfileLoaderListener) l).onRequestFinished(false);
            }
            l.onUserProfileLoadedOrUpdatedError(error, getUserProfile().rawData, null);
        }
        mUserData.setError(error);
    }

    private List<UserProfileLoaderListener> takeListeners(boolean disposed) {
        synchronized (mFetchListeners) {
            List<UserProfileLoaderListener> all = new ArrayList<>(mFetchListeners);
            for (UserProfileLoaderListener l : all) {
                // disposed picks the test: isOneShotOnDisposed when a fetch is cancelled,
                // isOneShot(false) after it completes or fails.
                if (disposed ? l.isOneShotOnDisposed() : l.isOneShot(false)) {
                    mFetchListeners.remove(l);
                }
            }
            return all;
        }
    }

    private static UserProfile toProfile(UserProfileWrapperEntity wrapper) {
        UserProfileEntity user = wrapper.getUserEntity();
        UserProfile p = new UserProfile(true, user.getUserIdString(), wrapper.mobile, user.getUserName(),
                user.avatar, user.birthday, user.sex, isVip(user.getVipCard()));
        p.idLong = user.getUserIdLong();
        p.rawData = wrapper;
        // Pairs the IM id with the token TokenProvider holds at load time.
        p.imProfile = new ImProfile(wrapper.imId, TokenProvider.getTokenProvider().getToken());
        p.ifUserProfilePosted = wrapper.isHasBasicInfo();
        return p;
    }

    /** A member holds a paid VIP card that has not expired (no expiry date: a lifetime card). */
    private static boolean isVip(VipCardEntity card) {
        Long expireDate = card == null ? null : card.getExpireDate();
        // E.g. a paid VIP card with expireDate 0 or null counts. One whose expireDate, in epoch
        // milliseconds, lies before now does not, and no card gives false.
        return card != null && card.getPaid() && card.isVip()
                && (expireDate == null || expireDate <= 0 || expireDate > System.currentTimeMillis());
    }

    @Override
    public synchronized void cancelAndClearFetchingUser() {
        // Disposing stops the result from reaching onUserLoaded or onUserLoadFailed; setting null
        // lets the next fetchUser start at once.
        if (mFetching != null) {
            mFetching.dispose();
            mFetching = null;
        }
        // Only loading listeners hear of the cancel, through onRequestDisposed; listeners that are
        // not one-shot on dispose stay registered.
        for (UserProfileLoaderListener l : takeListeners(true)) {
            if (l instanceof LoadingUserProfileLoaderListener) {
                ((LoadingUserProfileLoaderListener) l).onRequestDisposed();
            }
        }
    }

    @Override
    public void clearFetchUserObservers() {
        synchronized (mFetchListeners) {
            mFetchListeners.clear();
        }
    }

    @Override
    public void removeFetchUserObserver(UserProfileLoaderListener listener) {
        synchronized (mFetchListeners) {
            mFetchListeners.remove(listener);
        }
    }

    @Override
    public void clearAll() {
        // Cancelling first keeps a request in flight from delivering its profile after the clear
        // below.
        cancelAndClearFetchingUser();
        clearFetchUserObservers();
        clearUser();
    }

    @Override
    public void clearUser() {
        synchronized (this) {
            mProfile = UserProfile.createEmptyUser();
        }
        UserStorage.getInstance().clearUserProfile();
        mainExecutor.execute(() -> mUserCleared.setValue(true));
        // Observers get the empty profile with true as the changed flag.
        mUserData.setValue(new Tuple2<>(mProfile, true));
    }

    @Override
    public void clearFetchedUserEntity() {
        synchronized (this) {
            getUserProfile().rawData = null;
        }
    }

    @Override
    public void addUserObserver(DefaultUserProfileObserver observer, LifecycleOwner lifecycleOwner) {
        addUserObserver(mainExecutor, observer, lifecycleOwner);
    }

    @Override
    public void addUserObserver(UserProfileObserver observer) {
        // mUserData takes only DefaultUserProfileObserver, so the plain observer is wrapped. It
        // has no lifecycle, so it stays until removeUserObserver(UserProfileObserver).
        DefaultUserProfileObserver wrapper = new DefaultUserProfileObserver() {
            @Override
            public void onUserProfileUpdated(@NonNull UserProfile userProfile, boolean tokenChanged) {
                observer.onUserProfileUpdated(userProfile, tokenChanged);
            }
        };
        synchronized (mPlainObservers) {
            mPlainObservers.put(observer, wrapper);
        }
        mUserData.addObserver(mainExecutor, wrapper);
    }

    @Override
    public void addUserObserver(Executor validationExecutor, DefaultUserProfileObserver observer, LifecycleOwner lifecycleOwner) {
        // Registered at once on the caller's executor; no current value is replayed, so it hears
        // only later changes.
        mUserData.addObserver(validationExecutor, observer);
        if (lifecycleOwner != null) {
            // Lifecycle.addObserver must be called on the main thread, hence mainExecutor; the
            // observer is removed on ON_DESTROY.
            mainExecutor.execute(() -> lifecycleOwner.getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    mUserData.removeObserver(observer);
                }
            }));
        }
    }

    @Override
    public void addUserUserObserver(@NonNull Context context, DefaultUserProfileObserver observer, LifecycleOwner lifecycleOwner) {
        addUserObserver(observer, lifecycleOwner);
    }

    @Override
    public void removeUserObserver(UserProfileObserver observer) {
        DefaultUserProfileObserver wrapper;
        synchronized (mPlainObservers) {
            wrapper = mPlainObservers.remove(observer);
        }
        if (wrapper != null) {
            mUserData.removeObserver(wrapper);
        }
    }

    @Override
    public void removeUserObserver(DefaultUserProfileObserver observer) {
        mUserData.removeObserver(observer);
    }

    @Override
    public void addUserClearObserver(Observer<Boolean> observer) {
        // LiveData hands a new observer the current value if one is set, so an observer added
        // after a clear gets true at once.
        mainExecutor.execute(() -> mUserCleared.observeForever(observer));
    }

    @Override
    public void addUserClearObserver(LifecycleOwner lifecycleOwner, Observer<Boolean> observer) {
        mainExecutor.execute(() -> mUserCleared.observe(lifecycleOwner, observer));
    }

    @Override
    public void removeUserClearObserver(Observer<Boolean> observer) {
        mainExecutor.execute(() -> mUserCleared.removeObserver(observer));
    }

    @Override
    public boolean isRequireRefreshUserOnMainScreen() {
        return mRefreshUserOnMainScreen;
    }

    @Override
    public boolean isUserEnterRoomOnMainScreen() {
        return mUserEnterRoomOnMainScreen;
    }

    @Override
    public void markRefreshUserOnMainScreen(boolean require) {
        mRefreshUserOnMainScreen = require;
    }

    @Override
    public void markUserEnterRoomOnMainScreen(boolean enter) {
        mUserEnterRoomOnMainScreen = enter;
    }
}
