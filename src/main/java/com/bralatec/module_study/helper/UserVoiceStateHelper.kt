/*
 * Drives the record, play back and reset controls for whatever item getCurrentItemId names; a
 * subclass overrides that method to supply the current text. setup has to run first: it stores the
 * views and the callback and wires the clicks. Recording goes through WordVoiceScoreHelperV2,
 * whose listener updates the views and stores each file and score in records, keyed by the item
 * text. Play back reads that map and uses a shared player that is fetched on first use. Page code
 * calls one of the init methods whenever the item changes, and destroy when it is done.
 */
package com.bralatec.module_study.helper

import android.Manifest
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.blankj.utilcode.util.PermissionUtils
import com.bralatec.lib_base.util.ToastUtil
import com.bralatec.module_study.helper.voice.WordTestPlayerEx
import com.bralatec.module_study.helper.voice.shengchi.WordVoiceScoreHelperV2
import com.ruffian.library.widget.RTextView
import java.io.File

/**
 * The record / play back / record again controls of a reading question. The record button starts
 * recording the current item (getCurrentItemId gives its text) and a second tap ends it; the
 * recording is then scored, the score shown on the score view and reported to the callback. Each
 * item keeps its last recording and score until cleared.
 */
open class UserVoiceStateHelper {

    /**
     * The hint and background views show only while recording, and either may be null.
     */
    class ActionViewRecordVoice(
        val layout: View, val statusView: TextView, val iconView: ImageView,
        val recordingHintView: TextView?, val recordingBackground: View?
    )

    class ActionViewPlayRecordVoice(val layout: View, val statusView: TextView, val iconView: ImageView, val progressView: View?)

    class ActionViewResetVoice(val layout: View, val statusView: TextView, val iconView: ImageView)

    /**
     * The methods have empty bodies, so a screen overrides only the events it needs. Each event
     * passes the text of the item it concerns.
     */
    open class VoiceStateCallback {
        open fun onStartRecord(word: String) {}

        open fun onRecordOrScoreError(word: String) {}

        open fun onRecordAndScoring(word: String) {}

        open fun onRecordAndScoreFinished(word: String, score: Int, filePath: String?) {}

        open fun onInitializedOrReset(word: String, isReset: Boolean, hasScore: Boolean) {}

        open fun onRestoreFromScoreFinished(word: String, lastScore: Int?) {}
    }

    private var activity: AppCompatActivity? = null
    private var recordVoice: ActionViewRecordVoice? = null
    private var playVoice: ActionViewPlayRecordVoice? = null
    private var resetVoice: ActionViewResetVoice? = null
    private var scoreView: RTextView? = null
    private var callback: VoiceStateCallback? = null

    /**
     * Non-null from the start of a recording until its score or error arrives. onRecordClick
     * checks it to decide whether a tap starts or stops a recording.
     */
    private var recording: WordVoiceScoreHelperV2.Recording? = null
    private var player: WordTestPlayerEx.AudioPlayerEx? = null
    /**
     * Holds the last recording file and score for each item text. A new recording of the same text
     * replaces the entry, and a file is deleted only through clearCurrentRecordData.
     */
    private val records = HashMap<String, Pair<File, Int>>()

    /** The text of the item being read; null when there is none. */
    open fun getCurrentItemId(): String? = null

    fun setup(
        activity: AppCompatActivity,
        recordVoice: ActionViewRecordVoice,
        playVoice: ActionViewPlayRecordVoice,
        resetVoice: ActionViewResetVoice?,
        scoreView: RTextView?,
        callback: VoiceStateCallback
    ) {
        this.activity = activity
        this.recordVoice = recordVoice
        this.playVoice = playVoice
        this.resetVoice = resetVoice
        this.scoreView = scoreView
        this.callback = callback
        recordVoice.layout.setOnClickListener { onRecordClick() }
        playVoice.layout.setOnClickListener { onPlayClick() }
        resetVoice?.layout?.setOnClickListener { onResetClick() }
    }

    /** The controls of an item not read yet, or of one whose score is kept without its recording. */
    fun initActionViewStatus(tested: Boolean, score: String?) {
        cancelAll()
        // A missing or non-numeric score becomes null, so a score shows only for a tested item
        // whose text parses. For example, tested with "85" shows 85分, while tested with "" shows
        // none.
        val lastScore = score?.toIntOrNull()
        showIdle(false)
        if (tested && lastScore != null) {
            showScore(lastScore)
        }
        callback?.onInitializedOrReset(word(), false, tested && lastScore != null)
    }

    /** Shows a read item's recording and score; null when its recording is gone. */
    fun initActionViewStatusForTested(score: String?): Int? {
        cancelAll()
        val record = getCurrentItemId()?.let { records[it] }
        // A score passed in wins over the stored one. For example, "90" with a stored 70 shows 90,
        // and null falls back to 70.
        val lastScore = score?.toIntOrNull() ?: record?.second
        // If the recording file is not on disk, the controls go idle even when a score is known,
        // and the caller gets null.
        if (record == null || !record.first.exists() || lastScore == null) {
            showIdle(false)
            return null
        }
        showIdle(true)
        showScore(lastScore)
        callback?.onRestoreFromScoreFinished(word(), lastScore)
        return lastScore
    }

    /** No more recording for this item (its time is up). */
    fun freezeRecord() {
        // Drops any recording in progress and disables the record button until showIdle enables it
        // again.
        recording?.cancel()
        recording = null
        recordVoice?.layout?.isEnabled = false
        recordVoice?.statusView?.text = "已结束"
        recordVoice?.recordingHintView?.visibility = View.GONE
        recordVoice?.recordingBackground?.visibility = View.INVISIBLE
    }

    /** Stops recording (without a result) and playing back. */
    fun cancelAll() {
        recording?.cancel()
        recording = null
        player?.cancel()
        playVoice?.statusView?.text = "回放"
        recordVoice?.recordingHintView?.visibility = View.GONE
        recordVoice?.recordingBackground?.visibility = View.INVISIBLE
    }

    /** Forgets the current item's recording. */
    fun clearCurrentRecordData() {
        // Removes the entry and deletes its file. Nothing happens when there is no current item or
        // no entry for it.
        getCurrentItemId()?.let { records.remove(it)?.first?.delete() }
    }

    fun destroy() {
        cancelAll()
        player = null
        activity = null
    }

    /**
     * Callback events get an empty text when there is no current item.
     */
    private fun word() = getCurrentItemId() ?: ""

    private fun onRecordClick() {
        val current = recording
        // A tap during recording ends it, and the result arrives through the listener set up in
        // startRecord.
        if (current != null) {
            current.stop()
            return
        }
        // Without a current item, the tap does nothing.
        val word = getCurrentItemId() ?: return
        if (PermissionUtils.isGranted(Manifest.permission.RECORD_AUDIO)) {
            startRecord(word)
        } else {
            PermissionUtils.permission(Manifest.permission.RECORD_AUDIO).callback(object : PermissionUtils.SimpleCallback {
                override fun onGranted() {
                    // The permission may be granted after the item has changed or destroy has run,
                    // so recording starts only if the same item is still current and activity is
                    // still set.
                    if (activity != null && getCurrentItemId() == word) {
                        startRecord(word)
                    }
                }

                override fun onDenied() {
                    ToastUtil.showCenter("需要录音权限才能评分")
                }
            }).request()
        }
    }

    private fun startRecord(word: String) {
        player?.cancel()
        recordVoice?.statusView?.text = "录音中，点击结束"
        recordVoice?.recordingHintView?.visibility = View.VISIBLE
        recordVoice?.recordingBackground?.visibility = View.VISIBLE
        scoreView?.visibility = View.GONE
        callback?.onStartRecord(word)
        // The listener captures word, so results are stored under the recorded item even if the
        // current item changes in the meantime.
        recording = WordVoiceScoreHelperV2.startRecord(word, object : WordVoiceScoreHelperV2.Listener {
            override fun onRecordFinished(file: File) {
                recordVoice?.statusView?.text = "点击录音"
                recordVoice?.recordingHintView?.visibility = View.GONE
                recordVoice?.recordingBackground?.visibility = View.INVISIBLE
                scoreView?.visibility = View.VISIBLE
                scoreView?.text = "评分中"
                callback?.onRecordAndScoring(word)
            }

            override fun onScoreFinished(score: Int, file: File) {
                // Clearing this lets the next tap start a new recording instead of stopping one.
                recording = null
                records[word] = file to score
                showIdle(true)
                showScore(score)
                callback?.onRecordAndScoreFinished(word, score, file.absolutePath)
            }

            override fun onError(e: Throwable) {
                recording = null
                showIdle(false)
                callback?.onRecordOrScoreError(word)
            }
        })
    }

    private fun onPlayClick() {
        // Play back needs a kept recording for the current item; otherwise the tap is ignored.
        val record = getCurrentItemId()?.let { records[it] } ?: return
        // The shared player is fetched on the first play back and then reused until destroy drops
        // it.
        val audio = player ?: WordTestPlayerEx.AudioPlayerEx.sharedInstance(true).also { player = it }
        playVoice?.statusView?.text = "回放中"
        audio.play(record.first.absolutePath, object : WordTestPlayerEx.AudioPlayerEx.Listener {
            override fun onStarted(p: WordTestPlayerEx.AudioPlayerEx) {}

            override fun onPlaying(p: WordTestPlayerEx.AudioPlayerEx, duration: Long, progress: Long, progressRate: Float) {}

            override fun onStopped(p: WordTestPlayerEx.AudioPlayerEx) {
                playVoice?.statusView?.text = "回放"
            }

            override fun onError(p: WordTestPlayerEx.AudioPlayerEx, info: String) {
                playVoice?.statusView?.text = "回放"
            }
        })
    }

    private fun onResetClick() {
        // Stops recording and playback before the recording file is deleted.
        cancelAll()
        clearCurrentRecordData()
        showIdle(false)
        callback?.onInitializedOrReset(word(), true, false)
    }

    /** Record button ready; play back and record again only with a recording or score. */
    private fun showIdle(hasScore: Boolean) {
        recordVoice?.layout?.isEnabled = true
        recordVoice?.statusView?.text = "点击录音"
        // INVISIBLE, unlike GONE, keeps the hidden controls' space, so the layout does not shift
        // when a score appears.
        playVoice?.layout?.visibility = if (hasScore) View.VISIBLE else View.INVISIBLE
        resetVoice?.layout?.visibility = if (hasScore) View.VISIBLE else View.INVISIBLE
        scoreView?.visibility = if (hasScore) View.VISIBLE else View.GONE
    }

    private fun showScore(score: Int) {
        scoreView?.visibility = View.VISIBLE
        scoreView?.text = "${score}分"
    }
}
