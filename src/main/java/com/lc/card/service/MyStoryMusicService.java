package com.lc.card.service;

import android.app.Service;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.IBinder;
import android.text.TextUtils;

/**
 * Plays a story's background music. Callers use startService with an int "msg": 0 plays the
 * "url" extra from the start (looping, replacing any track), 2 pauses, 3 resumes a paused track,
 * 4 stops and ends the service.
 */
public class MyStoryMusicService extends Service {

    private static final int PLAY = 0;
    private static final int PAUSE = 2;
    private static final int RESUME = 3;
    private static final int STOP = 4;

    private MediaPlayer mediaPlayer;
    /**
     * The track is still loading until prepared; a pause asked for meanwhile keeps it from
     * starting when it is ready.
     */
    private boolean prepared;
    private boolean paused;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {
            switch (intent.getIntExtra("msg", -1)) {
                case PLAY:
                    play(intent.getStringExtra("url"));
                    break;
                case PAUSE:
                    paused = true;
                    if (mediaPlayer != null && prepared && mediaPlayer.isPlaying()) {
                        mediaPlayer.pause();
                    }
                    break;
                case RESUME:
                    paused = false;
                    if (mediaPlayer != null && prepared && !mediaPlayer.isPlaying()) {
                        mediaPlayer.start();
                    }
                    break;
                case STOP:
                    release();
                    stopSelf();
                    break;
            }
        }
        return START_NOT_STICKY;
    }

    /**
     * Prepares asynchronously and starts once ready; an empty url or a track that cannot be
     * played leaves the service silent.
     */
    private void play(String url) {
        release();
        paused = false;
        if (TextUtils.isEmpty(url)) {
            return;
        }
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        mediaPlayer.setLooping(true);
        mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                prepared = true;
                if (!paused) {
                    mp.start();
                }
            }
        });
        mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                release();
                return true;
            }
        });
        try {
            mediaPlayer.setDataSource(url);
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            e.printStackTrace();
            release();
        }
    }

    private void release() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        prepared = false;
    }

    @Override
    public void onDestroy() {
        release();
        super.onDestroy();
    }
}
