package com.bralatec.module_publish.util;

import android.content.Context;

import com.bralatec.module_publish.bean.PublishBean;
import com.bralatec.module_publish.db.PublishDbUtil;

public class PublishBeanUtil {

    /** Writes the post over its draft row id, with its users and pictures or video; false when it could not. */
    public static boolean updatePublishBean(Context context, PublishBean bean, long id) {
        try {
            PublishDbUtil.init(context);
            bean.id = id;
            PublishUtil.fillDraftText(bean);
            PublishDbUtil db = PublishDbUtil.get();
            if (!db.getPublishBeanDao().update(bean)) {
                return false;
            }
            db.getPublishUserDao().replace(id, bean.getMentionList());
            db.getPublishAddonDao().replace(id, PublishUtil.addons(bean));
            return true;
        } catch (RuntimeException e) {
            e.printStackTrace();
            return false;
        }
    }
}
