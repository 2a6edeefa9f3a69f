// Stands in for Tencent COS's CosXmlService: the buckets are folders under the app's cache dir (cos/<bucket>/).
package com.tencent.cos.xml;

import android.content.Context;

import java.io.File;

public class CosXmlService {
    private final File root;

    public CosXmlService(Context context) {
        root = new File(context.getCacheDir(), "cos");
    }

    public File bucketDir(String bucket) {
        return new File(root, bucket);
    }
}
