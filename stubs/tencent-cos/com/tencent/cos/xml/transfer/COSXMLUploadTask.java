// Stands in for Tencent COS's COSXMLUploadTask: copies the file into the local bucket on a worker thread, reporting progress, state and result.
package com.tencent.cos.xml.transfer;

import com.tencent.cos.xml.exception.CosXmlClientException;
import com.tencent.cos.xml.listener.CosXmlProgressListener;
import com.tencent.cos.xml.listener.CosXmlResultListener;
import com.tencent.cos.xml.model.CosXmlRequest;
import com.tencent.cos.xml.model.CosXmlResult;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class COSXMLUploadTask {
    private static final ExecutorService WORKERS = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "cos-upload");
        t.setDaemon(true);
        return t;
    });

    private final CosXmlRequest request;
    private final File source;
    private final File target;
    private volatile CosXmlProgressListener progressListener;
    private CosXmlResultListener resultListener;
    private TransferStateListener stateListener;
    private TransferState state = TransferState.WAITING;
    private CosXmlResult result;
    private CosXmlClientException error;
    private boolean delivered;

    COSXMLUploadTask(CosXmlRequest request, File source, File target) {
        this.request = request;
        this.source = source;
        this.target = target;
        WORKERS.execute(this::run);
    }

    public void setCosXmlProgressListener(CosXmlProgressListener listener) {
        progressListener = listener;
    }

    /** A listener set after the task ended still gets its outcome. */
    public void setCosXmlResultListener(CosXmlResultListener listener) {
        synchronized (this) {
            resultListener = listener;
        }
        deliver();
    }

    public synchronized void setTransferStateListener(TransferStateListener listener) {
        stateListener = listener;
    }

    /** Ends an unfinished upload with a user-cancelled failure; the partial copy is dropped. */
    public void cancel() {
        finish(TransferState.CANCELED, null, new CosXmlClientException(CosXmlClientException.USER_CANCELLED, "canceled by user"));
    }

    private void run() {
        if (!moveTo(TransferState.IN_PROGRESS)) {
            return;
        }
        File part = new File(target.getPath() + ".part");
        long total = source.length();
        long done = 0;
        try {
            if (!source.isFile()) {
                finish(TransferState.FAILED, null, new CosXmlClientException(CosXmlClientException.SOURCE_NOT_FOUND, "source file not found: " + source));
                return;
            }
            target.getParentFile().mkdirs();
            try (InputStream in = new FileInputStream(source); OutputStream out = new FileOutputStream(part)) {
                byte[] buf = new byte[64 * 1024];
                for (int n; (n = in.read(buf)) > 0; ) {
                    if (isEnded()) {
                        return;
                    }
                    out.write(buf, 0, n);
                    done += n;
                    CosXmlProgressListener listener = progressListener;
                    if (listener != null) {
                        listener.onProgress(done, total);
                    }
                }
            }
            if (!part.renameTo(target) && !(target.delete() && part.renameTo(target))) {
                throw new IOException("cannot write " + target);
            }
            CosXmlResult ok = new CosXmlResult();
            ok.accessUrl = "file://" + target.getAbsolutePath();
            finish(TransferState.COMPLETED, ok, null);
        } catch (IOException e) {
            finish(TransferState.FAILED, null, new CosXmlClientException(CosXmlClientException.IO_ERROR, e.getMessage()));
        } finally {
            part.delete();
        }
    }

    private synchronized boolean isEnded() {
        return state == TransferState.COMPLETED || state == TransferState.FAILED || state == TransferState.CANCELED;
    }

    private boolean moveTo(TransferState next) {
        TransferStateListener listener;
        synchronized (this) {
            if (isEnded()) {
                return false;
            }
            state = next;
            listener = stateListener;
        }
        if (listener != null) {
            listener.onStateChanged(next);
        }
        return true;
    }

    private void finish(TransferState end, CosXmlResult ok, CosXmlClientException failure) {
        TransferStateListener listener;
        synchronized (this) {
            if (isEnded()) {
                return;
            }
            state = end;
            result = ok;
            error = failure;
            listener = stateListener;
        }
        if (listener != null) {
            listener.onStateChanged(end);
        }
        deliver();
    }

    private void deliver() {
        CosXmlResultListener listener;
        CosXmlResult ok;
        CosXmlClientException failure;
        synchronized (this) {
            if (delivered || resultListener == null || !isEnded()) {
                return;
            }
            delivered = true;
            listener = resultListener;
            ok = result;
            failure = error;
        }
        if (ok != null) {
            listener.onSuccess(request, ok);
        } else {
            // The service exception is always null here, since no server is involved, while the
            // real SDK reports server-side errors through it.
            listener.onFail(request, failure, null);
        }
    }
}
