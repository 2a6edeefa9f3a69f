// Stands in for the Chivox speech scoring engine (its cloud service can't be had): scores a
// recording of a reference text from the recording itself, by how long the voice sounds against
// the time the text takes to say, and how loud it is.
package com.chivox.scoring;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class SpeechScorer {

    /** Frames of 20 ms whose RMS passes this level count as voice. */
    private static final double VOICE_RMS = 500;
    /** A voice at this RMS or louder is taken as clear. */
    private static final double CLEAR_RMS = 3000;
    private static final double SECONDS_PER_SYLLABLE = 0.3;

    private SpeechScorer() {
    }

    /**
     * Scores a 16-bit mono PCM WAV recording of the reference text, 0 to 100; a recording without
     * voice scores 0.
     */
    public static int score(String refText, File wav) throws IOException {
        short[] samples;
        int sampleRate;
        try (RandomAccessFile in = new RandomAccessFile(wav, "r")) {
            byte[] header = new byte[44];
            in.readFully(header);
            ByteBuffer h = ByteBuffer.wrap(header).order(ByteOrder.LITTLE_ENDIAN);
            if (h.getInt(0) != 0x46464952 || h.getShort(22) != 1 || h.getShort(34) != 16) {
                throw new IOException("not a 16-bit mono WAV: " + wav);
            }
            sampleRate = h.getInt(24);
            byte[] data = new byte[(int) (in.length() - 44)];
            in.readFully(data);
            samples = new short[data.length / 2];
            ByteBuffer.wrap(data).order(ByteOrder.LITTLE_ENDIAN).asShortBuffer().get(samples);
        }
        int frame = Math.max(1, sampleRate / 50);
        int voicedFrames = 0;
        double voicedRms = 0;
        for (int start = 0; start + frame <= samples.length; start += frame) {
            double sum = 0;
            for (int i = start; i < start + frame; i++) {
                sum += (double) samples[i] * samples[i];
            }
            double rms = Math.sqrt(sum / frame);
            if (rms >= VOICE_RMS) {
                voicedFrames++;
                voicedRms += rms;
            }
        }
        if (voicedFrames == 0) {
            return 0;
        }
        double voicedSeconds = voicedFrames * frame / (double) sampleRate;
        double expectedSeconds = Math.max(0.5, syllables(refText) * SECONDS_PER_SYLLABLE);
        double ratio = voicedSeconds / expectedSeconds;
        double closeness = ratio <= 1 ? ratio : 1 / ratio;
        double loudness = Math.max(0.6, Math.min(1, voicedRms / voicedFrames / CLEAR_RMS));
        return (int) Math.round(100 * closeness * loudness);
    }

    /** Groups of vowels in the text, at least one. */
    static int syllables(String text) {
        int count = 0;
        boolean inVowel = false;
        for (char c : (text == null ? "" : text.toLowerCase()).toCharArray()) {
            boolean vowel = "aeiouy".indexOf(c) >= 0;
            if (vowel && !inVowel) {
                count++;
            }
            inVowel = vowel;
        }
        return Math.max(1, count);
    }
}
