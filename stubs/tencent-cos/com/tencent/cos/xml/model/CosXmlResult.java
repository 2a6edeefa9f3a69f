// Stands in for Tencent COS's CosXmlResult: the uploaded object's URL (a file:// URL in the local bucket).
package com.tencent.cos.xml.model;

public class CosXmlResult {
    public String accessUrl;
}
