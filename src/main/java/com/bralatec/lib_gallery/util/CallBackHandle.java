/*
 * Turns the Intent returned by a camera, editor or picture-join screen into one GalleryItem,
 * chosen by request code. Code 65281 is handled in one branch, 65282 and 65284 share a second
 * branch, and 65283 has a third. In each branch a serialized UGCKitResult takes precedence, and
 * plain path extras are used only when it is absent. Any other request code, or an Intent with
 * none of the expected extras, still returns a new GalleryItem that has none of its fields set
 * here, never null. onResult does nothing, so callers use only onHandleResult.
 */
package com.bralatec.lib_gallery.util;

import android.content.Intent;
import android.text.TextUtils;

import com.tencent.qcloud.ugckit.basic.UGCKitResult;
import com.tencent.qcloud.ugckit.ui.TCPictureJoinActivity;
import com.bralatec.lib_base.bean.gallery.GalleryItem;
import com.bralatec.lib_base.logger.LogUtils;
import com.bralatec.lib_gallery.GalleryAct;
import com.bralatec.lib_gallery.GalleryCallback;

import java.util.ArrayList;

public class CallBackHandle implements GalleryCallback {
     String TAG="CallBackHandle";

    @Override
    public void onResult(GalleryAct handler, int requestCode) {

    }

    @Override
    public GalleryItem onHandleResult(Intent data, int requestCode) {
     // Created up front and always returned, so callers must check fields such as path rather than
     // test for null.
     GalleryItem item=new GalleryItem();

        // Checks run in a fixed order: the "video_result" object first, then a non-empty cover
        // path, which is treated as an image, and then the editor path sorted by its file ending.
        if(requestCode==65281)
        {
            //接受自定义拍摄的数据
            String coverPath=data.getStringExtra("coverpath");
            boolean compress=data.getBooleanExtra("key_video_compress",false);
            String videoPath=data.getStringExtra("key_video_editer_path");
            LogUtils.e(TAG,"是否压缩过,只针对视频有效："+compress);
            //自定义拍摄返回的UGCKitResult
            UGCKitResult result= (UGCKitResult) data.getSerializableExtra("video_result");
            if(result!=null)
            {
                LogUtils.e(TAG," GalleryActivity.REQ_CAMERA 返回视频videoPath="+result.outputPath);
                item.path=result.outputPath;
                item.coverPath=result.coverPath;
                item.duration=result.duration;
                item.size=result.fileSize;
                item.type="video/mp4";
                // A processed result is marked false, meaning the video is not returned as-is for
                // later compression.
                item.directReturnVideo=false;
                LogUtils.e(TAG,"返回的一个文件，说明视频压缩裁剪处理过");
                //赋值顺序
                item.order="1";
            }
            else if(!TextUtils.isEmpty(coverPath))
            {
                LogUtils.e(TAG,"coverPath不是null="+coverPath);
                item.path=coverPath;
                item.type="image";
                item.coverPath=coverPath;


            }
            else if(!TextUtils.isEmpty(videoPath))
            {
                LogUtils.e(TAG,"UGCKitResult result==null===看 videoPath=>"+videoPath);
                // The suffix tests are case-sensitive and include no dot, so "clip.MP4" matches
                // neither branch and the item is left unfilled.
                if(videoPath.endsWith("mp4"))
                {
                    item.path=videoPath;
                    item.coverPath="";
                    item.duration=0l;
                    item.size=0l;
                    //压缩，还是不压缩
                    item.directReturnVideo=compress;
                    LogUtils.e(TAG,"返回的是video路径（表示接下来的操作要进行压缩吗 item.directReturnVideo=true表示要，false表示不需要）" +
                            "，item.directReturnVideo="+item.directReturnVideo);
                    item.type="video/mp4";
                    item.order="1";

                    LogUtils.e(TAG,"返回视频：videoPath="+videoPath);
                }
                else if(videoPath.endsWith("png")||videoPath.endsWith("jpg")||videoPath.endsWith("jpeg"))
                {
                    LogUtils.e(TAG,"返回图片："+videoPath);
                    item.path=videoPath;
                    item.type="image";
                    item.coverPath=videoPath;

                }
            }


        }
        else if(requestCode==65282||requestCode==65284) {
            String coverPath=data.getStringExtra("coverpath");
            String videoPath=data.getStringExtra("key_video_editer_path");
            UGCKitResult result= (UGCKitResult) data.getSerializableExtra("key_video_data");
            boolean compress=data.getBooleanExtra("key_video_compress",false);
            if(result!=null)
            {
                item.path=result.outputPath;
                item.coverPath=coverPath;
                item.order="1";
                item.duration=result.duration;
                item.size=result.fileSize;
                //直接返回的是编辑的视频

                item.directReturnVideo=false;
                item.type="video/mp4";

            }
            else if(!TextUtils.isEmpty(videoPath))
            {
                item.path=videoPath;
                item.coverPath="";//图片路径
                item.order="1";
                item.duration=0l;//视频时长
                item.size=0l;//视频大小
                //压缩，还是不压缩
                item.directReturnVideo=compress;
                LogUtils.e(TAG,"接下来的操作要不要压缩，返回的是video路径，" +
                        "item.directReturnVideo="+item.directReturnVideo);
                // The MIME type is built from the file ending, so "/a/clip.mov" gives "video/mov";
                // an empty ending falls back to "video/mp4".
                String type=getType(videoPath);
                if(!TextUtils.isEmpty(type))
                {
                    item.type="video/"+type;
                }
                else
                {
                    item.type="video/mp4";
                }
                LogUtils.e(TAG,"拿到的是一个非空的原始视频路径，说明用户什么都没做（没加特效） ");


            }
            else
            {
                LogUtils.e(TAG,"UGCKitResult result=null 旧的视频路径也是null");
            }
        }
        else if(requestCode==65283)
        {
            // The source picture paths are copied only when the list is non-empty, so sourceList
            // keeps whatever GalleryItem starts it with otherwise.
            ArrayList<String> list=data.getStringArrayListExtra(TCPictureJoinActivity.PIC_PATHLIST_KEY);

            if(list!=null&&list.size()>0)
            {
                item.sourceList.addAll(list);
            }
            String coverPath=data.getStringExtra("coverpath");
            if(coverPath!=null)
            {
                item.coverPath=coverPath;
            }
            // When a result object exists, its coverPath replaces the "coverpath" extra set just
            // above.
            UGCKitResult result= (UGCKitResult) data.getSerializableExtra("video_result");
            if(result!=null)
            {
                item.path=result.outputPath;
                item.duration=result.duration;
                item.coverPath=result.coverPath;
                item.directReturnVideo=false;
                item.type="video/mp4";
            }
            else
            {
                String videoPath=data.getStringExtra("key_video_editer_path");
                // Falls back to 1000 when the Intent has no "video_duration" extra.
                long duration=data.getLongExtra("video_duration",1000);
                if(!TextUtils.isEmpty(videoPath))
                {
                    item.path=videoPath;
                    item.duration=duration;
                    //不压缩
                    item.directReturnVideo=false;
                    item.type="video/mp4";
                }
            }

        }



        return item;
    }

    /**
     * Takes the text after the last dot; for a path with no dot, lastIndexOf gives -1 and
     * substring(0) returns the whole path.
     */
    private String getType(String videoPath) {
        String result="";
        if(!videoPath.isEmpty())
        {
            int startIndex=videoPath.lastIndexOf(".");

            result=videoPath.substring(startIndex+1,videoPath.length());

        }
        return result;
    }
}
