// Stands in for Tencent COS's CosXmlProgressListener: bytes done of the total, on a worker thread.
package com.tencent.cos.xml.listener;

public interface CosXmlProgressListener {
    void onProgress(long complete, long target);
}
