/*
 * Wraps a single MediaPlayer that plays a raw resource by ID. Playback is gated by playFlag: the
 * context constructor loads the flag from the "playSound" int in the AIF_FL preferences (default
 * 1), and 0 mutes play.
 */
package com.torbevio.aifmobilekunji;

import android.content.Context;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.net.Uri;

import java.io.IOException;

public class PlaySound {
    MediaPlayer mp;
    Context appContext;
    private int playFlag;

    public PlaySound(){
        mp = new MediaPlayer();
        setPlayFlag(1);
    }
    public PlaySound(Context c){
        mp = new MediaPlayer();
        setPlayFlag(1);
        SharedPreferences ShareLoadFl = c.getSharedPreferences("AIF_FL", Context.MODE_PRIVATE);
        // Replaces the 1 set just above with the stored preference.
        this.playFlag = ShareLoadFl.getInt("playSound", 1);
    }

    public void play(Context c, int soundFile) {
        //Check if isPlaying
        if(mp.isPlaying()) {
            mp.stop();
        }

        //if Play mode is ON
        if(getPlayFlag()!=0){
            try {
                // reset returns the player to idle, so setDataSource is allowed after an earlier
                // play or stop.
                mp.reset();
                // Builds an android.resource URI from the package name and the resource ID;
                // prepare loads it synchronously before start.
                Uri path = Uri.parse("android.resource://com.torbevio.aifmobilekunji/" + soundFile);
                mp.setDataSource(c, path);
                mp.prepare();
                mp.start();
            } catch (IllegalStateException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public void stop() {
        //Check if isPlaying
        if(mp.isPlaying()) {
            mp.stop();
        }
    }

    public int getPlayFlag() {
        return playFlag;
    }

    public void setPlayFlag(int playFlag) {
        this.playFlag = playFlag;
    }

}
