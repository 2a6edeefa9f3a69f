// Stands in for Tencent COS's TransferManager: uploads copy the file into the local bucket folder.
package com.tencent.cos.xml.transfer;

import com.tencent.cos.xml.CosXmlService;
import com.tencent.cos.xml.model.CosXmlRequest;

import java.io.File;

public class TransferManager {
    private final CosXmlService service;

    public TransferManager(CosXmlService service) {
        this.service = service;
    }

    /** Starts at once; uploadId (resuming a multipart upload) has no meaning locally. */
    public COSXMLUploadTask upload(String bucket, String cosPath, String srcPath, String uploadId) {
        File target = new File(service.bucketDir(bucket), cosPath);
        return new COSXMLUploadTask(new CosXmlRequest(bucket, cosPath), new File(srcPath), target);
    }
}
