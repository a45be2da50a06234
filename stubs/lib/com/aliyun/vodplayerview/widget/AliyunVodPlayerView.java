// Stand-in for the Aliyun VOD player view (video player renderer, not rebuilt): keeps the player state and a fake clock, and shows what plays as text.
package com.aliyun.vodplayerview.widget;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.aliyun.vodplayer.media.AliyunLocalSource;
import com.aliyun.vodplayer.media.IAliyunVodPlayer;
import com.aliyun.vodplayer.media.IAliyunVodPlayer.PlayerState;

/**
 * Draws no video: the view shows the player state, title and URL as white text on black, and every
 * source with a non-empty URL reports a fixed 600000 ms duration, unlike the Aliyun player, which
 * renders frames and takes the duration from the media.
 */
public class AliyunVodPlayerView extends FrameLayout {
    public enum Theme { Orange }

    private static final int DURATION = 600000;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final TextView label;
    private AliyunLocalSource source;
    private PlayerState state = PlayerState.Idle;
    private boolean autoPlay;
    private int base;
    private long startedAt;
    private IAliyunVodPlayer.OnFirstFrameStartListener firstFrameListener;
    private IAliyunVodPlayer.OnCompletionListener completionListener;
    private IAliyunVodPlayer.OnStoppedListener stoppedListener;

    private final Runnable complete = new Runnable() {
        @Override
        public void run() {
            base = DURATION;
            setState(PlayerState.Completed);
            if (completionListener != null) completionListener.onCompletion();
        }
    };

    public AliyunVodPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        label = new TextView(context);
        label.setTextColor(Color.WHITE);
        label.setGravity(Gravity.CENTER);
        addView(label, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    private boolean hasSource() {
        return source != null && !TextUtils.isEmpty(source.getSource());
    }

    private void setState(PlayerState s) {
        state = s;
        label.setText(source == null ? s.name() : s.name() + "\n" + source.getTitle() + "\n" + source.getSource());
    }

    public void setLocalSource(AliyunLocalSource src) {
        handler.removeCallbacks(complete);
        source = src;
        base = 0;
        setState(hasSource() ? PlayerState.Prepared : PlayerState.Error);
        if (autoPlay && hasSource()) {
            start();
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (firstFrameListener != null) firstFrameListener.onFirstFrameStart();
                }
            });
        }
    }

    public void start() {
        if (!hasSource() || state == PlayerState.Started) return;
        if (state == PlayerState.Completed) base = 0;
        setState(PlayerState.Started);
        schedule();
    }

    private void schedule() {
        startedAt = SystemClock.elapsedRealtime();
        handler.removeCallbacks(complete);
        handler.postDelayed(complete, DURATION - base);
    }

    private void hold(PlayerState s) {
        if (state == PlayerState.Started) base = getCurrentPosition();
        handler.removeCallbacks(complete);
        setState(s);
    }

    public void pause() {
        if (state == PlayerState.Started) hold(PlayerState.Paused);
    }

    public void onStop() {
        hold(PlayerState.Stopped);
        if (stoppedListener != null) stoppedListener.onStopped();
    }

    public void onResume() {
        if (state == PlayerState.Stopped) start();
    }

    public void onDestroy() {
        hold(PlayerState.Idle);
    }

    public void seekTo(int ms) {
        base = Math.max(0, Math.min(ms, DURATION));
        if (state == PlayerState.Started) schedule();
    }

    public int getCurrentPosition() {
        if (state != PlayerState.Started) return base;
        return (int) Math.min(DURATION, base + SystemClock.elapsedRealtime() - startedAt);
    }

    public int getDuration() {
        return hasSource() ? DURATION : 0;
    }

    public PlayerState getPlayerState() {
        return state;
    }

    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
    }

    public void setOnFirstFrameStartListener(IAliyunVodPlayer.OnFirstFrameStartListener l) {
        firstFrameListener = l;
    }

    public void setOnCompletionListener(IAliyunVodPlayer.OnCompletionListener l) {
        completionListener = l;
    }

    public void setOnStoppedListner(IAliyunVodPlayer.OnStoppedListener l) {
        stoppedListener = l;
    }

    public void setPlayingCache(boolean enable, String dir, int maxDurationSec, long maxSizeMB) {
    }

    public void setTheme(Theme theme) {
    }

    /**
     * Looping is ignored here, so playback ends in Completed; the Aliyun view restarts a looping
     * video at its end.
     */
    public void setCirclePlay(boolean circle) {
    }

    public void setCoverResource(int resId) {
        setBackgroundResource(resId);
    }

    public void setTitleBarCanShow(boolean show) {
    }
}
