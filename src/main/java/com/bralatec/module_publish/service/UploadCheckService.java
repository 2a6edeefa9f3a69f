/*
 * Runs publish jobs on one background thread. onStartCommand takes either the PublishBean carried
 * in the intent or, when none was handed over, every stored draft of the current user with status
 * 0. It then publishes them one after another and stops itself for that start id. publish blocks
 * on each COS upload through a latch, gathers mention, topic and course ids, and waits on the
 * publishUserDynamic request. Progress, success and failure go out over LiveEventBus.
 */
package com.bralatec.module_publish.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.bralatec.lib_base.base.Injection;
import com.bralatec.lib_base.base.UserManager;
import com.bralatec.lib_base.bean.label.SearchLabelEntity;
import com.bralatec.lib_base.constant.GlobalEventKeys;
import com.bralatec.lib_base.data.pojo.MomentAddResponse;
import com.bralatec.lib_base.logger.LogUtils;
import com.bralatec.module_publish.bean.PublishAddon;
import com.bralatec.module_publish.bean.PublishBean;
import com.bralatec.module_publish.bean.PublishUser;
import com.bralatec.module_publish.db.PublishDbUtil;
import com.bralatec.module_publish.util.PublishUtil;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.tencent.cos.xml.CosXmlService;
import com.tencent.cos.xml.exception.CosXmlClientException;
import com.tencent.cos.xml.exception.CosXmlServiceException;
import com.tencent.cos.xml.listener.CosXmlResultListener;
import com.tencent.cos.xml.model.CosXmlRequest;
import com.tencent.cos.xml.model.CosXmlResult;
import com.tencent.cos.xml.transfer.TransferManager;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

/**
 * Publishes posts in the background: the post handed over ("taskName" add, "taskBean"), or else the
 * user's drafts marked as being published (status 0). Pictures, video and cover are uploaded,
 * then the moment is added; a published draft row is removed.
 */
public class UploadCheckService extends Service {
    private static final String TAG = "UploadCheckService";
    /**
     * Bucket given to every upload; object keys also begin with moment/.
     */
    static final String BUCKET = "moment";
    /**
     * A single thread, so queued starts run in order and two publishes never overlap.
     */
    private final ExecutorService worker = Executors.newSingleThreadExecutor();

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        PublishBean handed = null;
        if (intent != null && "add".equals(intent.getStringExtra("taskName"))) {
            // Any other taskName, or a missing taskBean, leaves handed null, and the job falls
            // back to scanning the drafts.
            handed = (PublishBean) intent.getSerializableExtra("taskBean");
        }
        // Copied into a final local so the lambda can capture it.
        final PublishBean task = handed;
        worker.execute(() -> {
            List<PublishBean> tasks = new ArrayList<>();
            if (task != null) {
                tasks.add(task);
            } else {
                // Drafts are read on the worker thread, and each matching row is rebuilt with its
                // users, media and decoded text fields.
                for (PublishBean draft : PublishDbUtil.get().getPublishBeanDao().getAll(UserManager.getInstance().getUserId())) {
                    if (draft.status == 0) {
                        tasks.add(PublishUtil.getPublishBeanFromDb(draft.id));
                    }
                }
            }
            for (PublishBean bean : tasks) {
                publish(bean);
            }
            // stopSelf with this start id stops the service only if no later start has arrived, so
            // a newer request is not cut short.
            stopSelf(startId);
        });
        // The system does not restart the service after a kill; drafts keep status 0 and are
        // picked up on a later start.
        return START_NOT_STICKY;
    }

    private void publish(PublishBean bean) {
        // Posts the type name without its MOMENT_ prefix, e.g. a type named MOMENT_X posts X.
        LiveEventBus.get(GlobalEventKeys.EVENT_PUBLISH_IN_PROGRESS).post(bean.getType().name().replace("MOMENT_", ""));
        try {
            List<String> cosUrls = new ArrayList<>();
            String cover = null;
            int duration = 0;
            List<String> courseIds = new ArrayList<>();
            PublishAddon video = bean.getVideoItem();
            // A video takes precedence over pictures: its upload is the only media URL, and its
            // cover is uploaded separately when a cover path is set.
            if (video != null) {
                cosUrls.add(upload(video.path));
                if (!TextUtils.isEmpty(video.coverPath)) {
                    cover = upload(video.coverPath);
                }
                // duration() is divided by 1000 and truncated, e.g. 15800 gives 15.
                duration = (int) (video.duration() / 1000);
                if (!TextUtils.isEmpty(video.courseId)) {
                    courseIds.add(video.courseId);
                }
            } else if (bean.getAddonList() != null) {
                for (PublishAddon image : bean.getAddonList()) {
                    cosUrls.add(upload(image.path));
                }
                // For pictures, the first uploaded URL doubles as the cover; no pictures means no
                // cover.
                cover = cosUrls.isEmpty() ? null : cosUrls.get(0);
            }
            List<String> atUserIds = new ArrayList<>();
            if (bean.getMentionList() != null) {
                for (PublishUser user : bean.getMentionList()) {
                    atUserIds.add(user.id);
                }
            }
            List<String> labelIds = new ArrayList<>();
            if (bean.getTopicList() != null) {
                for (SearchLabelEntity label : bean.getTopicList()) {
                    labelIds.add(label.getId());
                }
            }
            // blockingFirst waits on this worker thread, and a request error lands in the catch
            // below. Privacy sends the enum id when open is set, otherwise the privacy text stored
            // with the draft.
            MomentAddResponse response = Injection.INSTANCE.getDataRepository().publishUserDynamic(atUserIds, cosUrls, courseIds, cover,
                    bean.getCorverHeight(), bean.getCorverWidth(), duration, labelIds, bean.getLocation(),
                    bean.getOpen() == null ? bean.getPrivateOpenStr() : bean.getOpen().id, bean.getSummary(), null,
                    bean.getType().name(), bean.userId, bean.getLinesList()).blockingFirst();
            // Only an id above 0 is treated as a stored draft; its rows in all three tables are
            // deleted only after the request succeeded, so a failed publish keeps the draft.
            if (bean.id > 0) {
                PublishDbUtil db = PublishDbUtil.get();
                db.getPublishBeanDao().delete(bean.id);
                db.getPublishUserDao().deleteByPublishBeanId(bean.id);
                db.getPublishAddonDao().deleteByPublishBeanId(bean.id);
            }
            LiveEventBus.get(GlobalEventKeys.EVENT_PUBLISH_FINISHED).post(response);
        } catch (Exception e) {
            LogUtils.e(TAG, "publish failed: " + e);
            LiveEventBus.get(GlobalEventKeys.EVENT_PUBLISH_HIDE_PROGRESS).post("error");
        }
    }

    /** Uploads one file and gives its address; throws when the upload fails. */
    private String upload(String path) throws Exception {
        File file = new File(path);
        String key = "moment/" + UserManager.getInstance().getUserId() + "/" + System.currentTimeMillis() + "_" + file.getName();
        // The listener is called back away from this thread; the latch lets the worker wait for
        // either outcome, and the one-element arrays carry the result out of the anonymous class.
        CountDownLatch done = new CountDownLatch(1);
        String[] url = new String[1];
        Exception[] error = new Exception[1];
        new TransferManager(new CosXmlService(getApplicationContext())).upload(BUCKET, key, path, null)
                .setCosXmlResultListener(new CosXmlResultListener() {
                    @Override
                    public void onSuccess(CosXmlRequest request, CosXmlResult result) {
                        url[0] = result.accessUrl;
                        done.countDown();
                    }

                    @Override
                    public void onFail(CosXmlRequest request, CosXmlClientException clientException, CosXmlServiceException serviceException) {
                        // Keeps whichever exception is present so it can be rethrown after the
                        // wait.
                        error[0] = clientException != null ? clientException : serviceException;
                        done.countDown();
                    }
                });
        // Waits at most 60 seconds, then gives up with an exception.
        if (!done.await(60, TimeUnit.SECONDS)) {
            throw new IllegalStateException("upload timed out: " + path);
        }
        if (error[0] != null) {
            throw error[0];
        }
        return url[0];
    }

    @Override
    public void onDestroy() {
        // shutdown lets a running or queued task finish but accepts no new ones.
        worker.shutdown();
        super.onDestroy();
    }
}
