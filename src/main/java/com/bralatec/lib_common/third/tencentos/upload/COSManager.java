package com.bralatec.lib_common.third.tencentos.upload;

import com.blankj.utilcode.util.Utils;
import com.tencent.cos.xml.CosXmlService;
import com.tencent.cos.xml.listener.CosXmlProgressListener;
import com.tencent.cos.xml.listener.CosXmlResultListener;
import com.tencent.cos.xml.transfer.COSXMLUploadTask;
import com.tencent.cos.xml.transfer.TransferManager;

import java.io.File;

/**
 * Uploads a file into the file store's temp/ folder (server-side encrypted on the real store; the
 * stand-in keeps it as it is). The result's access URL holds "temp/" and the key after it.
 */
public class COSManager {

    private static final COSManager INSTANCE = new COSManager();

    public static COSManager getInstance() {
        return INSTANCE;
    }

    /** key: the name to store under; null takes the file's own name. progress may be null. */
    public void uploadSSECOS(String path, String key, CosXmlResultListener listener, CosXmlProgressListener progress) {
        File file = new File(path);
        String cosPath = "temp/" + System.currentTimeMillis() + "_" + (key != null ? key : file.getName());
        COSXMLUploadTask task = new TransferManager(new CosXmlService(Utils.getApp())).upload("image", cosPath, path, null);
        task.setCosXmlProgressListener(progress);
        task.setCosXmlResultListener(listener);
    }
}
