/*
 * Helpers that bring a test to a logged-in state through real repository calls against
 * BackendServer. logInApp asks for a verify code, reads that code back from the server, and logs
 * in with it. It then fetches the user profile and waits until it has loaded. logInAppAndIm does
 * all that, then raises the IM login event and waits until EMClient reports a current user.
 * idleUntil hands its condition to AppDriver, which runs pending work until the condition holds.
 */
package com.hyphenate.easeim;

import androidx.annotation.Nullable;

import com.bralatec.flo_app.AppDriver;
import com.bralatec.lib_base.base.Injection;
import com.bralatec.lib_base.base.UserManager;
import com.bralatec.lib_base.bean.user.UserProfileWrapperEntity;
import com.bralatec.lib_base.data.DataRepository;
import com.bralatec.lib_base.net.error.BusinessErrorException;
import com.bralatec.lib_common.im.CommonImHelper;

import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import standin.backend.BackendServer;

/** Logs a user in to the app as the login screen does, and to IM as the app then asks. */
public final class ImTestSupport {

    private ImTestSupport() {
    }

    public static void idleUntil(BooleanSupplier done) {
        AppDriver.idleUntil("the condition", done);
    }

    public static void logInApp(BackendServer server, String mobile) throws InterruptedException {
        DataRepository repository = Injection.INSTANCE.getDataRepository();
        // blockingFirst makes each request finish before the next, because the code has to exist
        // on the server before latestCode can read it.
        repository.sendVerifyCode(mobile).blockingFirst();
        repository.loginByVerifyCode(mobile, server.latestCode(mobile)).blockingFirst();
        AtomicReference<UserProfileWrapperEntity> loaded = new AtomicReference<>();
        UserManager.getInstance().fetchUser(new UserManager.UserProfileLoaderListener() {
            @Override
            public boolean isOneShot(boolean fromDataObserve) {
                return true;
            }

            @Override
            public boolean isOneShotOnDisposed() {
                return true;
            }

            @Override
            public void onUserProfileLoadedOrUpdated(@Nullable UserProfileWrapperEntity data, boolean tokenChanged, @Nullable Long count) {
                // The reference turns non-null once a profile arrives, and that is what the wait
                // below checks for.
                loaded.set(data);
            }

            @Override
            public void onUserProfileLoadedOrUpdatedError(@Nullable BusinessErrorException error, @Nullable UserProfileWrapperEntity data, @Nullable Long count) {
                // A profile load error fails the test at once instead of leaving idleUntil waiting
                // for a profile that never comes.
                throw new AssertionError(error);
            }
        }, 0);
        idleUntil(() -> loaded.get() != null);
    }

    public static void logInAppAndIm(BackendServer server, String mobile) throws InterruptedException {
        logInApp(server, mobile);
        CommonImHelper.notifyShouldLoginImEvent();
        // A non-null current user is the sign that the asynchronous IM login has finished.
        idleUntil(() -> com.hyphenate.chat.EMClient.getInstance().getCurrentUser() != null);
    }
}
