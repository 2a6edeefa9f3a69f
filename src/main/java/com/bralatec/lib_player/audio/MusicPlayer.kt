/*
 * Plays one PlayItem at a time through an IjkMediaPlayer, tracking the actual state in
 * playerState, the requested state in targetState, and whether playback is wanted in
 * markInPlaying. setDataSource must come first: it creates the player once, sets cache options
 * derived from the item URL, installs per-item callbacks and, with autoPlay, starts asynchronous
 * preparation. start, pause, resume, stop and release then move the states and notify the
 * registered listeners. Transitions toward playing request audio focus and the Wi-Fi lock
 * together, and transitions away from playing release both. Progress is pushed to listeners from a
 * main-thread handler once startProgress is called.
 */
package com.bralatec.lib_player.audio

import android.content.Context
import android.media.AudioManager
import android.net.wifi.WifiManager
import android.os.Handler
import android.os.Looper
import android.os.PowerManager
import android.util.Log

import com.bralatec.lib_player.audio.model.PlayItem

import java.io.File
import java.io.IOException

import tv.danmaku.ijk.media.player.IMediaPlayer
import tv.danmaku.ijk.media.player.IjkMediaPlayer

/**
 * The context supplies the cache directory, the Wi-Fi service and the AudioFocusHelper.
 */
class MusicPlayer constructor(private val context: Context){

    private val TAG = MusicPlayer::class.java.simpleName
    /**
     * Created alongside the player in createIjkMediaPlayer, so it stays null until the first
     * setDataSource and the focus helpers skip it until then.
     */
    private var wifiLock : WifiManager.WifiLock? = null
    private var handler: Handler = Handler(Looper.getMainLooper())
    private var player : IjkMediaPlayer? = null
    /**
     * listenersTemp only serves as a scratch copy in getListeners, which hands out a further copy
     * so a listener may add or remove listeners while being notified.
     */
    private val listeners: MutableSet<PlayerEventListener> = mutableSetOf()
    private val listenersTemp: MutableSet<PlayerEventListener> = mutableSetOf()

    /**
     * Asked for the next item when the current one completes while playback is wanted.
     */
    var callback : PlayerMediaCallback? = null

    //播放器实际状态：100 空闲，101 准备中，10 已准备，102 播放中，104 暂停，105 播放完成，106 出错
    private var playerState = 100
    /**
     * The state the caller asked for; onPrepared starts playback only when this is still 102.
     */
    private var targetState = 100


    /**
     * Seek target in milliseconds, held while the player is not yet in a playback state and
     * applied after onPrepared starts playback.
     */
    private var seekWhenPrepared = 0L

    /**
     * The current item; notifications are skipped while it is null, and the prepared and error
     * callbacks compare their captured item against it.
     */
    private var playingItem : PlayItem? = null

    //是否已释放
    @Volatile
    private var isAllReleased: Boolean = false

    /**
     * Set when playback is requested and cleared by pause, stop, release, completion and errors;
     * callbacks ignore events when it is false.
     */
    @Volatile
    private var markInPlaying: Boolean = false

    /**
     * Reports the position, then reschedules itself for the next whole second, e.g. at 2350 ms it
     * waits 650 ms. It stops rescheduling once nothing is playing, and startProgress must be
     * called to begin again.
     */
    private val showProgressRunnable = object : Runnable {
        override fun run() {
            val time = updatePlayerProgress()
            if (playingItem != null && !isAllReleased && isInPlaying()) {
                handler.postDelayed(this, 1000 - time % 1000)
            }
        }
    }

    //音频焦点
    private var audioFocusHelper: AudioFocusHelper? = null

    /**
     * True only in a playback state and when the native player itself reports playing.
     */
    fun isInPlaying(): Boolean {
        if (isInPlaybackState()){
            val ijkPlayer = this.player ?: return false

            if (ijkPlayer.isPlaying) {
                return true
            }
        }
        return false
    }

    /**
     * Also counts the preparing state, and trusts markInPlaying before asking the native player,
     * so a requested but not yet started playback counts as playing; any exception yields false.
     */
    fun isPreparingOrPlaying(): Boolean {
        try {
            if (isInPlaybackState() || isPreparing()){
                if (markInPlaying) {
                    return true
                }

                val ijkPlayer = this.player ?: return false

                if (ijkPlayer.isPlaying) {
                    return true
                }
            }
            return false
        } catch (e: Exception) {
            e.printStackTrace()
            return false
        }
    }

    private fun isPreparing():Boolean {
        return playerState == 101
    }

    /**
     * The cache directory is created on every call, but the player and the Wi-Fi lock are built
     * only once and reused for later items, so the reconnect and accurate-seek options are set
     * only here.
     */
    private fun createIjkMediaPlayer(){
       val playLocalStorageDirectory = getCacheDir()
        File(playLocalStorageDirectory).mkdirs()

        if (player == null) {
            val ijkMediaPlayer = IjkMediaPlayer()

            ijkMediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC)
            ijkMediaPlayer.setWakeMode(context, PowerManager.PARTIAL_WAKE_LOCK)

            wifiLock = (context.applicationContext
                .getSystemService(Context.WIFI_SERVICE) as WifiManager)
                .createWifiLock(WifiManager.WIFI_MODE_FULL, "my-lock")


            ijkMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "reconnect", 5)

            ijkMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "enable-accurate-seek", 1)

            player = ijkMediaPlayer
        }
    }

    /**
     * 注册播放监听事件
     */
    fun addOnPlayEventListener(listener: PlayerEventListener) {
        listeners.add(listener)
    }

    /**
     * 移除已注册的播放事件监听
     */
    fun removeOnPlayEventListener(listener: PlayerEventListener) {
        listeners.remove(listener)
    }

    private fun getCacheDir() = "${context.cacheDir}/music/"

    /**
     * 播放缓存地址
     */
    private fun extractCacheFileName(url: String): String {
        // A URL with no dot is taken up to its end.
        var lastIndexOf = url.lastIndexOf(".")
        if (lastIndexOf < 0) lastIndexOf = url.length
        // Keeps up to 15 characters before the last dot, or 8 when the dot sits at index 15 or
        // lower. For example, a dot at index 40 keeps characters 25 to 39, and a dot at index 5
        // keeps characters 0 to 4.
        val start = maxOf(0, if (lastIndexOf > 15) lastIndexOf-15 else lastIndexOf-8)
        // Path separators inside the kept span are dropped so the result names a single file in
        // the cache directory.
        val result = url.substring(startIndex = start, endIndex = lastIndexOf).replace("/", "")
        return getCacheDir() + "/" + result
    }

    /**
     * Outside a playback state, including while preparing, the position is stored and applied by
     * onPrepared after playback starts.
     */
    open fun seekTo(msec : Long){
        if (isInPlaybackState()) {
            player?.seekTo(msec)
            seekWhenPrepared = 0L
        } else {
            seekWhenPrepared = msec
        }
    }

    fun next(){
    }
    fun previous(){
    }

    /**
     * Always true here, so setDataSource never returns early at this check.
     */
    private fun checkNetwork(): Boolean{
        return true;
    }

    /**
     * Always true, so the cache options are used whenever the derived cache name is non-empty.
     */
    private fun mayUseCache():Boolean = true

    /**
     * Errors from the native player are logged rather than thrown to the caller.
     */
    open fun start(){
        try {
            startInner()
        } catch (e: Exception){
            Log.e(TAG, "start error", e)
        }
    }

    /**
     * In a playback state the player starts at once. If it is already preparing, only the target
     * changes and onPrepared does the start. Otherwise prepareAsync begins preparation. With no
     * player nothing happens and no listener is notified.
     */
    private fun startInner(){

        var changed = false;
        if (isInPlaybackState()) {
            player!!.start()
            markInPlaying = true
            playerState = 102
            targetState = 102

            requestAudioFocus()
            changed = true
        } else if (player != null) {
            markInPlaying = true
            if (playerState == 101) {
                targetState = 102
            } else {
                player!!.prepareAsync()
                playerState = 101
                targetState = 102
            }

            requestAudioFocus()
            changed = true
        }

        if (changed) {
            notifyPlayerStateChanged()
        }
    }

    /**
     * targetState becomes 104 even while preparing, so onPrepared will not start playback;
     * listeners are notified only if the native pause ran.
     */
    open fun pause(){
        //如果之前从未 set 过，这里直接无视
        if (player == null) {
            return;
        }

        markInPlaying = false;
        var changed = false;
        if (isInPlaybackState()) {
            // The native isPlaying check also covers a player that is playing while playerState
            // holds some other playback value.
            if (playerState == 102 || player!!.isPlaying) {
                try {
                    player?.pause()
                    playerState = 104

                    changed = true
                } catch (e: Exception){
                    Log.e(TAG, "pause error", e)
                }
            }
        }

        targetState = 104
        abandonAudioFocus()

        if (changed) {
            notifyPlayerStateChanged()
        }
    }

    /**
     * Starts again only from paused (104) or prepared (10); while preparing it only marks playback
     * as wanted so onPrepared starts it.
     */
    open fun resume(){
        //如果之前从未 set 过，这里直接无视
        if (player == null) {
            return;
        }

        var changed = false;
        if (isInPlaybackState() && (playerState == 104 || playerState == 10)){
            try {
                markInPlaying = true
                player!!.start()
                targetState = 102
                playerState = 102
                changed = true
                requestAudioFocus()
            } catch (e: Exception){
                Log.e(TAG, "resume error", e)
            }
        } else if (playerState == 101) {
            markInPlaying = true
            targetState = 102
        }

        targetState = 102
        if (changed) {
            notifyPlayerStateChanged()
        }
    }

    /**
     * Both branches stop and reset the native player, so the item must be set again through
     * setDataSource before it can play; listeners are notified only if the state was not already
     * 100.
     */
    open fun stop(){
        //如果之前从未 set 过，这里直接无视
        if (player == null) {
            return;
        }

        markInPlaying = false;

        var changed = false
        if (isInPlaybackState()) {
            try {
                player?.stop()
                player?.reset()

                playerState = 100
                targetState = 100

                changed = true
            } catch (e: Exception){
                Log.e(TAG, "stop error", e)
            }
        } else {
            try {
                if (playerState != 100) {
                    changed = true
                }

              playerState = 100
              targetState = 100
              player?.stop()
              player?.reset()

            } catch (e: Exception){
                Log.e(TAG, "stop error", e)
            }
        }
        abandonAudioFocus()

        if (changed) {
            notifyPlayerStateChanged()
        }
    }

    /**
     * isAllReleased is set first so a pending progress tick stops rescheduling. Clearing player
     * makes later pause, resume and stop return early, while setDataSource builds a new player.
     */
    fun release(){
        isAllReleased = true

        markInPlaying = false

        var changed = false
        player?.let {
            try {
                it.stop()
                it.reset()
                it.release()
            } catch (e: Exception){
                Log.e(TAG, "release error", e)
            }
        }

        if (playerState != 100) {
            changed = true
        }

        playerState = 100
        targetState = 100
        player = null
        abandonAudioFocus()

        if (changed) {
            notifyPlayerStateChanged()
        }
    }

    /**
     * The last reason passed to onPlayErrorInner: 1 when the native error code is -10000,
     * otherwise 2.
     */
    private var errorReason: Int =0

    /**
     * True for prepared, playing, paused and completed, i.e. 10, 102, 104 and 105.
     */
    private fun isInPlaybackState()
            = player != null && playerState != 106 && playerState != 100 && playerState != 101

    /**
     * Resets the player to idle and clears any pending seek before configuring the new item, so
     * events for the earlier item are filtered out by the captured item checks.
     */
    @Throws(IOException::class)
    open fun setDataSource(item: PlayItem, autoPlay: Boolean = false){
        if (!checkNetwork()){
            return;
        }

        playingItem = item

        createIjkMediaPlayer()
        player?.reset()
        playerState = 100
        seekWhenPrepared = 0L
        val cache = extractCacheFileName(item.url())
        // Cached data goes to "<name>.tmp" and its map to "<name>path.tmp" in the cache directory.
        if (mayUseCache() && cache.isNotEmpty()) {
            player?.run {
                setOption(IjkMediaPlayer.OPT_CATEGORY_FORMAT, "auto_save_map", 1)
                setOption(IjkMediaPlayer.OPT_CATEGORY_FORMAT, "parse_cache_map", 1)
                setOption(IjkMediaPlayer.OPT_CATEGORY_FORMAT, "cache_file_path", "$cache.tmp")
                setOption(IjkMediaPlayer.OPT_CATEGORY_FORMAT, "cache_map_path", "${cache}path.tmp")
            }
        } else {
            player?.run {
                setOption(IjkMediaPlayer.OPT_CATEGORY_FORMAT, "cache_file_path", getCacheDir() + "/tmp.tmp")
            }
        }
        player?.run {
            setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "infbuf", 0)

            //设置buffersize
            setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "max-buffer-size", MAX_BUFFER_SIZE)

            //变速不变调
            setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "soundtouch", 0)

            // The ijkio:cache:ffio prefix makes reads go through ijkplayer's caching I/O, which
            // uses the cache options set above.
            setDataSource("ijkio:cache:ffio:${item.url()}")

            setOnPreparedListener(object : IMediaPlayer.OnPreparedListener{

                val token = item

                override fun onPrepared(mp: IMediaPlayer?) {
                    // The captured item is compared with playingItem so that a prepare finishing
                    // for an earlier item is dropped. Preparation that ends after pause
                    // (markInPlaying false) leaves the player prepared without starting it.
                    if (token == playingItem
                        && isPreparing()) {
                        playerState  = 10
                        notifyPlayerStateChanged()

                        // Starts only if playback is still wanted; the pending seek is issued
                        // after start and is cleared again by seekTo or by onSeekComplete.
                        if (markInPlaying && targetState == 102) {
                            try {
                                this@MusicPlayer.start()
                                if (seekWhenPrepared > 0) {
                                    this@run.seekTo(seekWhenPrepared)
                                }
                            } catch (e: Exception) {
                                onPlayErrorInner(e = e)
                            }

                        }
                    }
                }

            })

            setOnBufferingUpdateListener(object : IMediaPlayer.OnBufferingUpdateListener{
                override fun onBufferingUpdate(mp: IMediaPlayer?, percent: Int) {

                }
            })

            // Moves to completed (105), releases focus and the Wi-Fi lock, notifies listeners, and
            // then asks the callback for the next item.
            setOnCompletionListener(object: IMediaPlayer.OnCompletionListener{
                val token = item
                override fun onCompletion(mp: IMediaPlayer?) {
                    if(player == null) return
                    if (token ===item
                        && markInPlaying) {
                        seekWhenPrepared = 0L

                        markInPlaying = false
                        abandonAudioFocus()

                        playerState = 105
                        targetState = 105

                        notifyPlayerStateChanged()
                        tryPlayNext()
                    }
                }

            })

            setOnSeekCompleteListener(object : IMediaPlayer.OnSeekCompleteListener{
                val token = item

                override fun onSeekComplete(mp: IMediaPlayer?) {
                    if (token === item
                        && markInPlaying) {
                        seekWhenPrepared = 0L
                    }
                }
            })

            // Returning true marks the error as handled by this listener. Errors that arrive after
            // pause or stop are ignored because markInPlaying is false then.
            setOnErrorListener(object : IMediaPlayer.OnErrorListener{

                val token = item

                override fun onError(mp: IMediaPlayer?, what: Int, extra: Int): Boolean {
                    if (token == playingItem
                        && markInPlaying) {
                        markInPlaying = false

                        playerState = 106
                        targetState = 106

                        val errorReason = if(what == -10000) 1 else 2
                        abandonAudioFocus()
                        notifyPlayerStateChanged()

                        // This passes the local errorReason, which shadows the field of the same
                        // name; onPlayErrorInner stores it in that field.
                        onPlayErrorInner(reason = errorReason)
                    }
                    return true
                }
            })

            setOnInfoListener(object : IMediaPlayer.OnInfoListener{
                override fun onInfo(mp: IMediaPlayer?, what: Int, extra: Int): Boolean {
                    return false
                }
            })

            // Prepares at once and records that playback is wanted, so onPrepared starts playback
            // when preparation finishes.
            if (autoPlay) {
                try {
                    markInPlaying = true;
                    player!!.prepareAsync();
                    requestAudioFocus();

                    playerState = 101;
                    targetState = 102;
                    notifyPlayerStateChanged();
                } catch (e : java.lang.Exception) {
                    Log.e(TAG, "setDataSource error",e);
                    onPlayErrorInner();
                }

            }

        }
    }

    /**
     * Puts the player in the error state (106), stops and resets it, and releases focus; listeners
     * are notified only when it was not already in error.
     */
    private fun onPlayErrorInner(e : java.lang.Exception? = null, reason : Int? = null){
        markInPlaying = false;
        var changed = false;
        try {
            if (playerState != 106) {
                changed = true;
            }

            playerState = 106;
            targetState = 106;


            reason?.let {
                errorReason = it
            }
            player?.stop();
            player?.reset();
        } catch (e : java.lang.Exception) {
            e.printStackTrace();
        }

        abandonAudioFocus();
        if (changed) {
            notifyPlayerStateChanged();
        }
    }

    /**
     * The helper is created lazily on the first request; the isHeld check keeps the Wi-Fi lock
     * from being acquired twice.
     */
    private fun requestAudioFocus(){
        if (audioFocusHelper == null) {
            audioFocusHelper = AudioFocusHelper(context, false);
        }

        audioFocusHelper?.requestFocus();

        if (wifiLock != null && !wifiLock!!.isHeld) {
            wifiLock?.acquire()
        }
    }

    /**
     * Safe to call repeatedly: the lock is released only while held, and the helper is used only
     * once it exists.
     */
    private fun abandonAudioFocus(){
        if (wifiLock != null && wifiLock!!.isHeld) {
            wifiLock?.release()
        }

        audioFocusHelper?.abandonFocus();
    }

    private fun tryPlayNext() {
        callback?.onPlayNext()
    }

    /**
     * Returns a new copy each time, so listener sets can change while a notification loop runs.
     */
    private fun getListeners() : MutableSet<PlayerEventListener> {
        listenersTemp.clear();
        listenersTemp.addAll(listeners);
        return listenersTemp.toMutableSet();
    }

    private fun notifyPlayerStateChanged(){
        val item = playingItem ?: return
        getListeners().forEach {
            it.onPlayStateChanged(item, playerState)
        }
    }

    private fun notifyPlayerProgressChanged(pos : Long, duration : Long){
        val item = playingItem ?: return
        getListeners().forEach {
            it.onProgressUpdated(item, pos, duration)
        }
    }

    /**
     * Returns the position in milliseconds so the progress runnable can align its next tick to the
     * whole second.
     */
    private fun updatePlayerProgress():Long{
        val time = player?.currentPosition ?: 0L
        notifyPlayerProgressChanged(pos = time, duration = player?.duration ?: 0)
        return time
    }

    fun stopProgress(){
        handler.removeCallbacks(showProgressRunnable)
    }

    /**
     * Removing before posting keeps at most one progress runnable queued.
     */
    fun startProgress(){
        handler.removeCallbacks(showProgressRunnable)
        handler.post(showProgressRunnable)
    }

    companion object {
        /**
         * Passed as the player's max-buffer-size option for every item.
         */
        const val MAX_BUFFER_SIZE = 276480L
    }
}
