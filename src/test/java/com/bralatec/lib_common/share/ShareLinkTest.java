package com.bralatec.lib_common.share;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.blankj.utilcode.util.Utils;
import com.bralatec.lib_common.share.bean.ShareH5DataModel;
import com.jeremyliao.liveeventbus.LiveEventBus;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ShareLinkTest {

    @Test
    public void linkOpeningTheAppIsKeptForTheMainScreenAndOtherLinksAreIgnored() {
        Utils.init(RuntimeEnvironment.getApplication());
        List<ShareH5DataModel> kept = new ArrayList<>();
        LiveEventBus.get("share_h5_data", ShareH5DataModel.class).observeForever(kept::add);

        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("bralatec://share?type=course&id=301"));
        Activity splash = Robolectric.buildActivity(Activity.class, link).create().get();
        new ShareLinkHelper().handleLinkStart(splash);
        Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("https://example.org/share?type=user&id=10002"));
        new ShareLinkHelper().handleLinkStart(Robolectric.buildActivity(Activity.class, web).create().get());
        // With the app already running, a link is opened at once instead of kept.
        new ShareLinkHelper().handleLinkStart(Robolectric.buildActivity(Activity.class, link).create().get());
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, kept.size());
        assertEquals(new ShareH5DataModel("course", "301", null), kept.get(0));
    }
}
