/*
 * Records 16-bit mono microphone audio at 16 kHz into a WAV file under the app cache, then passes
 * that file and a reference text to SpeechScorer for a score. startRecord names the file by
 * System.nanoTime, builds a Recording and starts its worker thread; the caller keeps the Recording
 * and ends capture with stop or cancel, which only set volatile flags read by the loop and by the
 * posted callbacks. The worker writes a 44-byte placeholder, streams PCM after it, then seeks back
 * to write the real header once the byte count is known. Listener calls are posted to the main
 * looper: record finished then score, or an error.
 */
package com.bralatec.module_study.helper.voice.shengchi

import android.annotation.SuppressLint
import android.media.AudioFormat
import android.media.AudioRecord
import android.media.MediaRecorder
import android.os.Handler
import android.os.Looper
import com.blankj.utilcode.util.Utils
import com.chivox.scoring.SpeechScorer
import java.io.File
import java.io.RandomAccessFile
import java.nio.ByteBuffer
import java.nio.ByteOrder

/**
 * Records the user reading a text (16 kHz mono WAV in the cache, at most MAX_SECONDS) and has the
 * Chivox engine score it; results come on the main thread.
 */
object WordVoiceScoreHelperV2 {

    private const val SAMPLE_RATE = 16000
    private const val MAX_SECONDS = 10

    interface Listener {
        fun onRecordFinished(file: File)

        fun onScoreFinished(score: Int, file: File)

        fun onError(e: Throwable)
    }

    class Recording internal constructor(private val refText: String, private val file: File, private val listener: Listener) {
        @Volatile
        private var stopped = false

        @Volatile
        private var cancelled = false

        /** Ends the recording; it is then scored. */
        fun stop() {
            stopped = true
        }

        /** Ends the recording without a result. */
        fun cancel() {
            cancelled = true
            // Setting stopped as well ends the read loop, while cancelled keeps any later callback
            // from reaching the listener.
            stopped = true
        }

        @SuppressLint("MissingPermission")
        internal fun start() {
            Thread({
                val main = Handler(Looper.getMainLooper())
                try {
                    record()
                    // A cancel during recording ends the worker here, so the file is never scored.
                    if (cancelled) return@Thread
                    // cancelled is checked again on the main thread because cancel may arrive
                    // between posting and running.
                    main.post { if (!cancelled) listener.onRecordFinished(file) }
                    val score = SpeechScorer.score(refText, file)
                    main.post { if (!cancelled) listener.onScoreFinished(score, file) }
                } catch (e: Exception) {
                    main.post { if (!cancelled) listener.onError(e) }
                }
            }, "word-voice-record").start()
        }

        @SuppressLint("MissingPermission")
        private fun record() {
            // The buffer is at least 3200 bytes, 100 ms of audio at 32000 bytes per second, even
            // where the platform minimum is smaller.
            val bufferSize = maxOf(AudioRecord.getMinBufferSize(SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT), 3200)
            val recorder = AudioRecord(MediaRecorder.AudioSource.MIC, SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, bufferSize)
            // Two bytes per 16-bit mono sample: 16000 × 2 × 10 = 320000 bytes caps the data at ten
            // seconds.
            val maxBytes = SAMPLE_RATE * 2 * MAX_SECONDS
            RandomAccessFile(file, "rw").use { out ->
                out.setLength(0)
                // Reserves the header's 44 bytes; the real header replaces them after recording,
                // when the data size is known.
                out.write(ByteArray(44))
                var written = 0
                try {
                    recorder.startRecording()
                    val buffer = ByteArray(bufferSize)
                    while (!stopped && written < maxBytes) {
                        // The read length is clipped to the bytes left, so written never passes
                        // maxBytes.
                        val n = recorder.read(buffer, 0, minOf(buffer.size, maxBytes - written))
                        // A zero or negative count (nothing read, or an error code) is not
                        // written; the loop sleeps briefly and tries again until stopped.
                        if (n <= 0) {
                            Thread.sleep(10)
                            continue
                        }
                        out.write(buffer, 0, n)
                        written += n
                    }
                } finally {
                    // finally frees the microphone even when a read or write throws; the exception
                    // then reaches start's catch and onError.
                    recorder.stop()
                    recorder.release()
                }
                out.seek(0)
                out.write(wavHeader(written))
            }
        }
    }

    @JvmStatic
    fun cacheDir(): File = File(Utils.getApp().cacheDir, "word_voice").apply { mkdirs() }

    /** Starts recording the user reading refText into a new cache file. */
    @JvmStatic
    fun startRecord(refText: String, listener: Listener): Recording {
        val recording = Recording(refText, File(cacheDir(), "record_${System.nanoTime()}.wav"), listener)
        recording.start()
        return recording
    }

    /** Deletes every recording kept in the cache. */
    @JvmStatic
    fun deleteCache() {
        // listFiles gives null when the directory can't be listed, and then nothing is deleted.
        cacheDir().listFiles()?.forEach { it.delete() }
    }

    /**
     * Builds the 44-byte little-endian header for dataBytes of 16-bit mono PCM: size field 36 +
     * dataBytes (320000 data bytes give 320036), byte rate 32000, block align 2.
     */
    private fun wavHeader(dataBytes: Int): ByteArray {
        return ByteBuffer.allocate(44).order(ByteOrder.LITTLE_ENDIAN)
            .putInt(0x46464952).putInt(36 + dataBytes).putInt(0x45564157)
            .putInt(0x20746d66).putInt(16).putShort(1).putShort(1)
            .putInt(SAMPLE_RATE).putInt(SAMPLE_RATE * 2).putShort(2).putShort(16)
            .putInt(0x61746164).putInt(dataBytes)
            .array()
    }
}
