package com.hyphenate.easeui.helper;

import com.bralatec.lib_base.bean.user.ImUserEntity;
import com.bralatec.lib_base.net.RxJavas;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * Loads the peer of a single chat: the cached user first, then the backend's. The account kind
 * (2 normal, 11 customer service, 12 system, 13 operator; 0 unknown) comes with each result.
 */
public class ImUserLoaderHelper {
    private final String imId;
    private final ImUserEntity knownUser;
    private final Boolean isNormalUser;
    private final CompositeDisposable disposables = new CompositeDisposable();
    private Callback callback;

    /**
     * @param knownUser    a user the caller already has, shown first; may be null
     * @param isNormalUser whether the peer is a normal user, null when not known
     */
    public ImUserLoaderHelper(String imId, ImUserEntity knownUser, Boolean isNormalUser) {
        this.imId = imId;
        this.knownUser = knownUser;
        this.isNormalUser = isNormalUser;
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    private int knownType() {
        if (isNormalUser != null && isNormalUser) {
            return 2;
        }
        int saved = ImSharedPrefHelper.checkImUserType(imId);
        return ImSharedPrefHelper.isValidImUserType(saved) ? saved : 0;
    }

    /**
     * Customer service and system accounts keep their saved kind; the user is loaded either way
     * and its kind saved.
     */
    public void checkIsTargetCustomServiceAndLoadUser() {
        int type = knownType();
        ImUserEntity first = knownUser != null ? knownUser : ImUserCacheHelper.getImUserFromCache(imId);
        if (first != null && callback != null) {
            callback.onImUserUpdated(type, first);
        }

        disposables.add(ImUserCacheHelperV2.loadRemoteUser(imId, true)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new RxJavas.ObserverAdapter<ImUserEntity>() {
                    @Override
                    public void onNext(ImUserEntity user) {
                        int loadedType = type == 11 || type == 12 ? type : ImSharedPrefHelper.extractImUserType(user);
                        if (ImSharedPrefHelper.isValidImUserType(loadedType)) {
                            ImSharedPrefHelper.saveUserAs(loadedType, imId);
                        }
                        if (callback != null) {
                            callback.onImUserUpdated(loadedType, user);
                        }
                    }
                }));
    }

    public void cancelAll() {
        disposables.clear();
    }

    public interface Callback {
        void onImUserUpdated(int forUserChatType, ImUserEntity userEntity);
    }
}
