// Stand-in for the Aliyun VOD player SDK (video player renderer, not rebuilt): player states and listeners.
package com.aliyun.vodplayer.media;

public interface IAliyunVodPlayer {
    enum PlayerState { Idle, Prepared, Started, Paused, Stopped, Completed, Error }

    interface OnFirstFrameStartListener {
        void onFirstFrameStart();
    }

    interface OnCompletionListener {
        void onCompletion();
    }

    interface OnStoppedListener {
        void onStopped();
    }
}
