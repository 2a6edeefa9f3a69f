// Replaces the MP3 radio stream player: decodes a URL with MediaCodec, plays it on an AudioTrack and feeds the wave list; the stream is not cached.
package com.piterwilson.audio;

import android.content.Context;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;
import android.media.MediaCodec;
import android.media.MediaExtractor;
import android.media.MediaFormat;

import com.shuyu.waveview.BaseRecorder;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class MP3RadioStreamPlayer extends BaseRecorder {

    private static final long TIMEOUT_US = 10000;

    private String mUrl;
    private MP3RadioStreamDelegate mDelegate;
    private volatile boolean mPause;
    private volatile boolean mStop;
    private Thread mThread;

    /**
     * The Context and useCache arguments are ignored here: the URL is stored as given, and
     * decode() later reads it straight from the network. The library's player instead can route
     * the stream through a local caching proxy when useCache is true.
     */
    public void setUrlString(Context context, boolean useCache, String url) {
        mUrl = url;
    }

    public void setDelegate(MP3RadioStreamDelegate delegate) {
        mDelegate = delegate;
    }

    public void play() throws IOException {
        if (mUrl == null || mUrl.isEmpty()) {
            throw new IOException("no url");
        }
        mStop = false;
        mPause = false;
        mThread = new Thread(this::decode, "MP3RadioStreamPlayer");
        mThread.start();
    }

    public boolean isPause() {
        return mPause;
    }

    public void setPause(boolean pause) {
        mPause = pause;
    }

    public void stop() {
        mStop = true;
    }

    public void release() {
        mStop = true;
        if (mThread != null) {
            mThread.interrupt();
            mThread = null;
        }
    }

    @SuppressWarnings("deprecation")
    private void decode() {
        MediaExtractor extractor = new MediaExtractor();
        MediaCodec codec = null;
        AudioTrack track = null;
        boolean ended = false;
        try {
            if (mDelegate != null) {
                mDelegate.onRadioPlayerBuffering(this);
            }
            extractor.setDataSource(mUrl);
            MediaFormat format = extractor.getTrackFormat(0);
            extractor.selectTrack(0);
            int rate = format.getInteger(MediaFormat.KEY_SAMPLE_RATE);
            int channels = format.getInteger(MediaFormat.KEY_CHANNEL_COUNT);
            codec = MediaCodec.createDecoderByType(format.getString(MediaFormat.KEY_MIME));
            codec.configure(format, null, null, 0);
            codec.start();
            int channelConfig = channels == 1 ? AudioFormat.CHANNEL_OUT_MONO : AudioFormat.CHANNEL_OUT_STEREO;
            int bufferSize = AudioTrack.getMinBufferSize(rate, channelConfig, AudioFormat.ENCODING_PCM_16BIT);
            track = new AudioTrack(AudioManager.STREAM_MUSIC, rate, channelConfig,
                    AudioFormat.ENCODING_PCM_16BIT, bufferSize, AudioTrack.MODE_STREAM);
            MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
            boolean inputDone = false;
            boolean started = false;
            while (!mStop && !ended) {
                if (mPause) {
                    if (track.getPlayState() == AudioTrack.PLAYSTATE_PLAYING) {
                        track.pause();
                    }
                    Thread.sleep(50);
                    continue;
                }
                if (track.getPlayState() != AudioTrack.PLAYSTATE_PLAYING) {
                    track.play();
                }
                if (!inputDone) {
                    int in = codec.dequeueInputBuffer(TIMEOUT_US);
                    if (in >= 0) {
                        int size = extractor.readSampleData(codec.getInputBuffer(in), 0);
                        if (size < 0) {
                            codec.queueInputBuffer(in, 0, 0, 0, MediaCodec.BUFFER_FLAG_END_OF_STREAM);
                            inputDone = true;
                        } else {
                            codec.queueInputBuffer(in, 0, size, extractor.getSampleTime(), 0);
                            extractor.advance();
                        }
                    }
                }
                int out = codec.dequeueOutputBuffer(info, TIMEOUT_US);
                if (out >= 0) {
                    ByteBuffer buffer = codec.getOutputBuffer(out);
                    short[] pcm = new short[info.size / 2];
                    buffer.position(info.offset);
                    buffer.order(ByteOrder.LITTLE_ENDIAN).asShortBuffer().get(pcm);
                    codec.releaseOutputBuffer(out, false);
                    if (!started && pcm.length > 0) {
                        started = true;
                        if (mDelegate != null) {
                            mDelegate.onRadioPlayerPlaybackStarted(this);
                        }
                    }
                    track.write(pcm, 0, pcm.length);
                    addSamples(pcm, pcm.length);
                    ended = (info.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0;
                }
            }
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        } catch (Exception e) {
            if (!mStop && mDelegate != null) {
                mDelegate.onRadioPlayerError(this);
            }
        } finally {
            if (codec != null) {
                codec.release();
            }
            extractor.release();
            if (track != null) {
                track.release();
            }
        }
        if (ended && !mStop && mDelegate != null) {
            mDelegate.onRadioPlayerStopped(this);
        }
    }
}
