/*
 * Plays a voice clip from a URI with MediaPlayer and mirrors playback progress on a circular
 * progress view. start proceeds only for non-local sources while the hosting activity is the top
 * activity. It releases any earlier player, prepares the new one asynchronously, then starts
 * playback and polls the position every 100 ms on a background executor, posting updates to the
 * view. The isPlaying flag is shared between the caller, the completion listener and the polling
 * thread: stop, onDestroyed, completion or a new start clear it, which ends the loop. onDestroyed
 * also releases the player, so a later start builds a fresh one.
 */
package com.bralatec.module_chatmate.utils;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import com.hyphenate.easeim.R;
import com.bralatec.lib_common.widget.CircleProgressBarView;
import com.bralatec.module_chatmate.interfacee.CallbackString;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ChatMateVoicePlayer {

    private MediaPlayer mPlayer;
 private    Thread initThread ;
    CircleProgressBarView circleProgress;

    private boolean isInitialized = false;
    public boolean isPlaying = false;
    private Context mContext;


    public ChatMateVoicePlayer(Context context, CircleProgressBarView circleProgress) {
        mContext=context;
        this.circleProgress=circleProgress;

    }
    CallbackString callback;
    public  void start(String url, boolean isLocal, CallbackString callback){
        // The Context is cast to Activity here, so a non-Activity context makes start throw
        // ClassCastException; when isLocal is true or another activity is on top, the call does
        // nothing and the callback is never called.
        if(isForeground((Activity) mContext) && !isLocal){
            // Clearing isPlaying before release lets the previous polling loop exit, and its
            // pending UI updates are ignored by the mp != mPlayer check.
            if(mPlayer != null) {
                isPlaying=false;
                mPlayer.release();
            }
            mPlayer = new MediaPlayer();
            try {
                mPlayer.setDataSource(mContext, Uri.parse(url)); //本地或网络播放声音和音乐
            } catch (IOException e) {
                e.printStackTrace();
                mPlayer.release();
                mPlayer = null;
                return;
            }
            // Set before preparation finishes, so it means a source was accepted, not that audio
            // is ready.
            this.isInitialized = true;

            // 准备（异步）
            if(mPlayer != null ) {
                // prepareAsync returns at once and the prepared event arrives later, which is why
                // attaching the listener on the next line still works.
                mPlayer.prepareAsync();
                mPlayer.setOnPreparedListener(mp -> {
                    //准备之后就开始播放
                    mp.start();
                    isPlaying=true;
                    circleProgress.setVisibility(View.VISIBLE);
                    //在这里更新进度条
                   ExecutorService service = Executors.newSingleThreadExecutor();
                    service.execute(() -> {

                        try {
                            while (isPlaying){
                                int player_current_position = mp.getCurrentPosition();
                                int player_duration = mp.getDuration();
                                // The posted runnable re-reads position and duration on the UI
                                // thread; e.g. a 5000 ms clip after 1200 ms shows progress 1200 of
                                // max 5000.
                                circleProgress.post(() -> {//Handle是异步的
                                    if(!isPlaying || mp != mPlayer) return;
                                    // getDuration returns -1 when the length is unknown, so max is
                                    // only updated for positive values.
                                    if(mp.getDuration()>0) {
                                        circleProgress.setMax(mp.getDuration());//在设置之前，必须要拿到这两个;在异步线程中去做
                                    }
                                    circleProgress.setProgress(mp.getCurrentPosition());//获取当前播放时间
                                    circleProgress.invalidate();
                                });
                                Thread.sleep(100);//这个单位是 ms
                            }
                        }catch (Exception e){
                            e.printStackTrace();
                        } finally {
                            service.shutdown();
                        }
                    });
                });
                // On completion the callback receives the localized finish text, then the view is
                // hidden and reset to 0.
                mPlayer.setOnCompletionListener(mp -> {
                    //播放完毕
                    callback.call(mContext.getString(R.string.chatmate_finish));
                    isPlaying=false;
                    circleProgress.setVisibility(View.GONE);
                    circleProgress.setProgress(0);
                    circleProgress.invalidate();
                });
            }
        }
    }
    /**
     * Stops without releasing; the player stays in the stopped state until the next start or
     * onDestroyed releases it.
     */
    public void stop() {
        isPlaying=false;
        if(mPlayer==null)return;
        mPlayer.stop();
        }
    /**
     * 作用：Activity是否在前台正常显示
     * @param activity e
     * @return true or false
     */
    public static boolean isForeground(Activity activity) {
        // Checks whether this activity's own class is the top activity.
        return isForeground(activity, activity.getClass().getName());
    }

    /**
     * 作用：判定指定Activity是否处于前台
     * @param context 上下文
     * @param cmdName 指定Activity的完整类名
     * @return true or false
     */
    public static boolean isForeground(android.content.Context context, String cmdName) {
        if (context == null || TextUtils.isEmpty(cmdName)) {
            return false;
        }
        ActivityManager activityManager = (ActivityManager) context.getSystemService(android.content.Context.ACTIVITY_SERVICE);
        // Asks only for the top task; on newer Android versions the result is limited to the
        // caller's own tasks.
        List<ActivityManager.RunningTaskInfo> taskInfos = activityManager.getRunningTasks(1);
        if (taskInfos != null && taskInfos.size() > 0) {
            // Only the class name is compared, so another instance of the same Activity class also
            // counts as foreground.
            if (cmdName.equals(taskInfos.get(0).topActivity.getClassName()))
                return true;
        }
        return false;
    }

    public boolean isInitialized() {
        return isInitialized;
    }

    /**
     * Must be called when the host goes away; after it, isInitialized is false and the next start
     * creates a new player.
     */
    public void onDestroyed() {
        isPlaying=false;
        if(mPlayer!=null) {
            mPlayer.stop();
            mPlayer.release();
            mPlayer=null;
            initThread=null;
        }
        isInitialized = false;
    }
}
