// Stands in for Chivox's AudioPlayer; callers only lock on its class (their player is a MediaPlayer).
package com.chivox.media;

public class AudioPlayer {
}
