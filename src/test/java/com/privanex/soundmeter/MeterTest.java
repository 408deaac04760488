/*
 * Drives the two meter scenes end to end under Robolectric: a fake audio source feeds samples, the
 * test goes from PLAY through the chooser to a meter, and assertions read the shown levels, mode
 * labels, recorder state, toasts and permission handling. The static peak and failingReads fields
 * are the state shared between the test thread and the source, which reads them on every call, so
 * changing them mid-test changes what the meter measures next. start seeds preferences, blocks ads
 * and sets the permission before launch; openMeter and reports then pace each step.
 */
package com.privanex.soundmeter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.pm.PackageManager;
import android.view.KeyEvent;

import java.util.List;

import org.andengine.entity.IEntity;
import org.andengine.input.touch.TouchEvent;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MeterTest {

    /** The peak sample the microphone feeds; 1000 gives 60 dB, 0 is silence. */
    static volatile short peak;
    /** Reads left to fail, on every recorder. */
    static volatile int failingReads;

    @After
    public void tearDown() {
        // The audio source, failing reads and ad blocking are static, so each is reset after every
        // test to keep it out of the next.
        ShadowAudioRecord.clearSource();
        failingReads = 0;
        setNoAds(false);
    }

    private static void setNoAds(boolean fail) {
        // Sets failLoads on all four listed classes at once; true makes their loads fail so no ad
        // is ready when a scene change could show one.
        F.a_2.failLoads = fail;
        com.unity3d.ads.UnityAds.failLoads = fail;
        com.yandex.mobile.ads.common.MobileAds.failLoads = fail;
        ads.AdOverlay.failLoads = fail;
    }

    /** The start scene of a later launch, with no ad ready, fed by the test's microphone. */
    private static AppDriver start(boolean microphone, int gameMode) {
        setNoAds(true);
        // Registered before launch so every recorder the app opens, replacements included, reads
        // from this source.
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInShortArray(short[] data, int offset, int size, boolean blocking) {
                // While failingReads is positive each read returns -3, AudioRecord's
                // invalid-operation code, and uses up one failure; the counter is shared by all
                // recorders.
                if (failingReads > 0) {
                    failingReads--;
                    return -3;
                }
                // Otherwise the buffer is zeroed and its middle sample set to the negated peak, so
                // the level comes from one sample's magnitude; for a 1024-sample read that is
                // index 512, and with peak 0 the whole buffer is silent.
                java.util.Arrays.fill(data, offset, offset + size, (short) 0);
                data[offset + size / 2] = (short) -peak;
                return size;
            }
        });
        // feedbackShown true keeps the rate dialog away, and gameMode picks the display the meter
        // scene starts in.
        RuntimeEnvironment.getApplication().getSharedPreferences("soundmeter", 0).edit()
                .putInt("consentMode", 1).putBoolean("feedbackShown", true).putInt("gameMode", gameMode).commit();
        // The permission is set before launch so the activity sees it from the start.
        if (microphone) {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        } else {
            shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.RECORD_AUDIO);
        }
        return AppDriver.start().untilStartScene();
    }

    /** PLAY, then the chooser's tile of the meter; with no ad ready each goes straight there. */
    private static MeterBaseScene openMeter(AppDriver app, int index) {
        MainActivity a = app.activity;
        app.pass(100);
        app.tap(a.startScene.playButton);
        // Checking both the engine scene and the name proves PLAY switched directly, with no ad in
        // between.
        assertEquals(a.optionsScene, a.mEngine.getScene());
        assertEquals("optionsScene", a.currentSceneName);
        app.pass(400);
        app.tap(tile(a, index));
        // Index 0 maps to meterScene and 1 to vuMeterScene; the check after proves the tile went
        // straight to it.
        MeterBaseScene meter = index == 0 ? a.meterScene : a.vuMeterScene;
        assertEquals(meter, a.mEngine.getScene());
        return meter;
    }

    private static IEntity tile(MainActivity a, int index) {
        // Looks only at the options scene's direct children for the LevelTile with the given
        // tileIndex.
        for (int i = 0; i < a.optionsScene.getChildCount(); i++) {
            IEntity child = a.optionsScene.getChildByIndex(i);
            if (child instanceof LevelTile && ((LevelTile) child).tileIndex == index) {
                return child;
            }
        }
        // Fails the test with the missing index rather than tapping null.
        throw new AssertionError("no tile " + index);
    }

    /** Runs until the meter has reported n times more (reports are > 200 ms apart). */
    private static void reports(AppDriver app, int n) {
        int size = app.activity.levelHistory.size();
        // The target counts from the size now and is capped at 50, so the wait still ends once the
        // history holds 50 entries; from 49 with n 3 it waits for 50, not 52.
        app.until(n + " reports", () -> app.activity.levelHistory.size() >= Math.min(50, size + n));
    }

    private static String lastToast() {
        // Null until a toast has been shown since the last ShadowToast.reset, which the waits
        // below rely on.
        return ShadowToast.getTextOfLatestToast();
    }

    // ---- 1. Navigation ----

    @Test
    public void playChooserMeterAndKeyBackToStart() {
        // No microphone and mode 0, so the meter shows its idle "30" and "db".
        AppDriver app = start(false, 0);
        MainActivity a = app.activity;
        MeterBaseScene meter = openMeter(app, 0);
        assertEquals("gameScene", a.currentSceneName);
        assertEquals(List.of("30", "db"), AppDriver.texts(meter));
        int tiles = 0;
        for (int i = 0; i < a.optionsScene.getChildCount(); i++) {
            tiles += a.optionsScene.getChildByIndex(i) instanceof LevelTile ? 1 : 0;
        }
        // The chooser holds exactly two tiles, one per meter.
        assertEquals(2, tiles);

        app.touch(meter.key, TouchEvent.ACTION_DOWN, 0);
        // dy is the lock's offset from the key, so the move drags the key onto the lock and
        // switches it to tile 1; releasing there unlocks back to start, plays the unlock sound and
        // returns the key to bottomRowY.
        float dy = meter.lock.getY() - meter.key.getY();
        app.touch(meter.key, TouchEvent.ACTION_MOVE, dy);
        assertEquals(1, meter.lock.getCurrentTileIndex());
        app.touch(meter.key, TouchEvent.ACTION_UP, 0);
        assertEquals(a.startScene, a.mEngine.getScene());
        assertEquals("startScene", a.currentSceneName);
        assertTrue(shadowOf(a.getSoundManager()).wasPathPlayed("sfx/unlock.wav"));
        assertEquals(meter.bottomRowY, meter.key.getY(), 0f);
    }

    @Test
    public void vuTileKeyOffTheLockBackKeyAndHomeButton() {
        AppDriver app = start(false, 0);
        MainActivity a = app.activity;
        MeterBaseScene vu = openMeter(app, 1);
        assertEquals("gameScene", a.currentSceneName);
        assertEquals(1, a.currentSceneIndex);

        app.touch(vu.key, TouchEvent.ACTION_DOWN, 0);
        // The key follows the touch to within a pixel, but releasing away from the lock snaps it
        // back with no unlock and no scene change.
        app.touch(vu.key, TouchEvent.ACTION_MOVE, -100);
        assertEquals(vu.bottomRowY - 100, vu.key.getY(), 1f);
        app.touch(vu.key, TouchEvent.ACTION_UP, 0);
        assertEquals(vu.bottomRowY, vu.key.getY(), 0f);
        assertEquals(vu, a.mEngine.getScene());
        assertFalse(shadowOf(a.getSoundManager()).wasPathPlayed("sfx/unlock.wav"));

        // Back on a meter returns to start, as does the options back button; only back on the
        // start scene finishes the activity.
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        assertTrue(a.onKeyDown(KeyEvent.KEYCODE_BACK, back));
        assertEquals(a.startScene, a.mEngine.getScene());
        assertEquals("startScene", a.currentSceneName);
        app.tap(a.startScene.playButton);
        app.pass(400);
        app.tap(a.optionsScene.backButton);
        assertEquals(a.startScene, a.mEngine.getScene());
        assertEquals("startScene", a.currentSceneName);
        assertFalse(a.isFinishing());
        a.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertTrue(a.isFinishing());
    }

    // ---- 2. Sound meter ----

    @Test
    public void meterShowsSixtyDecibels() {
        peak = 1000;
        // Mode 2 is the display that shows the meter bar, where meterScale applies.
        AppDriver app = start(true, 2);
        MainActivity a = app.activity;
        MeterScene meter = (MeterScene) openMeter(app, 0);
        // With the microphone granted the microphone button is parked at y 8000.
        assertEquals(8000f, meter.microphoneButton.getY(), 0f);
        reports(app, 3);
        assertEquals("60", meter.currentValue.getText().toString());
        assertEquals("60", meter.maximumValue.getText().toString());
        assertEquals("60", meter.averageValue.getText().toString());
        assertTrue(AppDriver.texts(meter).contains("60 db"));
        // meterScale maps 20 to 90 dB onto 1 to 0: at 60 dB it is 1 - 40/70, about 0.4286.
        assertEquals(1 - (60 - 20) / 70f, meter.meterScale, 1e-4f);

        // A peak ten times smaller reads 20 dB lower, 40, while the maximum keeps 60.
        peak = 100;
        reports(app, 3);
        assertEquals("40", meter.currentValue.getText().toString());
        assertEquals("60", meter.maximumValue.getText().toString());
        // The average is the integer mean of the live history, which now mixes 60s and 40s, so it
        // falls below 60; three 60s and three 40s would give 50.
        List<Integer> last = a.levelHistory;
        int sum = 0;
        for (int v : last) {
            sum += v;
        }
        assertEquals(Integer.toString(sum / last.size()), meter.averageValue.getText().toString());
        assertTrue(sum / last.size() < 60);

        // a later visit, after the VU meter at 60 dB, has its own history and maximum
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        a.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        // The VU meter runs at 60 dB, so any history or maximum carried over would show a 60 on
        // return.
        peak = 1000;
        openMeter(app, 1);
        reports(app, 2);
        a.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        peak = 100;
        MeterScene again = (MeterScene) openMeter(app, 0);
        reports(app, 3);
        // Every entry being 40 proves no reading from either earlier visit remained.
        assertTrue(a.levelHistory.stream().allMatch(v -> v == 40));
        assertEquals("40", again.maximumValue.getText().toString());
        assertEquals("40", again.averageValue.getText().toString());
    }

    @Test
    public void modeButtonCyclesLabelsAndSavesMode() {
        peak = 1000;
        AppDriver app = start(true, 0);
        MainActivity a = app.activity;
        MeterScene meter = (MeterScene) openMeter(app, 0);
        reports(app, 1);
        assertEquals(List.of("60", "db"), AppDriver.texts(meter));
        // Texts after each tap: mode 1 shows current, average and maximum labels with their
        // values, mode 2 the combined reading with the 20 and 90 scale ends, mode 0 the plain
        // reading; each tap also saves the mode.
        String[][] labels = {{"crnt.", "avg.", "max.", "60", "60", "60"}, {"60 db", "20", "90"}, {"60", "db"}};
        int[] modes = {1, 2, 0};
        for (int i = 0; i < 3; i++) {
            app.tap(meter.touchButton);
            assertEquals(modes[i], a.gameMode);
            assertEquals(modes[i], a.getSharedPreferences("soundmeter", 0).getInt("gameMode", -1));
            assertEquals(List.of(labels[i]), AppDriver.texts(meter));
            assertEquals(modes[i] == 2, meter.meterBar.isVisible());
        }
        // past 50 silent frames the mode button repeats the no-sound notice
        peak = 0;
        // Waiting for the first notice and then for more than 50 silent frames puts the scene past
        // the threshold the mode button checks.
        app.until("the silence notice", () -> lastToast() != null);
        app.until("a longer silence", () -> meter.silentFrames > 50);
        // Clearing the first notice means only the one the tap brings can satisfy the check.
        ShadowToast.reset();
        app.tap(meter.touchButton);
        app.pass(50);
        // The tap brings back the same string resource the silence notice uses.
        assertEquals(a.getString(0x7f0e002d), lastToast());
    }

    @Test
    public void failingRecorderIsReleasedAndReopened() {
        peak = 1000;
        AppDriver app = start(true, 0);
        MainActivity a = app.activity;
        MeterScene meter = (MeterScene) openMeter(app, 0);
        AudioRecorder first = a.audioRecorder;
        // One failed read makes the activity release the recorder, leaving its AudioRecord
        // uninitialized, and open a new one; readings then resume at 60 and silentFrames is 0, so
        // the failure did not count as silence.
        failingReads = 1;
        app.until("a new recorder", () -> a.audioRecorder != first);
        assertEquals(android.media.AudioRecord.STATE_UNINITIALIZED, first.record.getState());
        assertNotNull(a.audioRecorder);
        reports(app, 2);
        assertEquals("60", meter.maxScaleLabel.getText().toString());
        assertEquals(0, meter.silentFrames);

        a.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        VuMeterScene vu = (VuMeterScene) openMeter(app, 1);
        AudioRecorder second = a.audioRecorder;
        // The VU scene recovers the same way, with its own silent count left at 0.
        failingReads = 1;
        app.until("another recorder", () -> a.audioRecorder != second);
        assertEquals(android.media.AudioRecord.STATE_UNINITIALIZED, second.record.getState());
        app.until("a level", () -> vu.level == 60);
        assertEquals(0, vu.silentCount);
    }

    @Test
    public void silenceOnEitherMeterPostsNoSoundToast() {
        peak = 0;
        AppDriver app = start(true, 0);
        MainActivity a = app.activity;
        openMeter(app, 0);
        app.until("the toast", () -> lastToast() != null);
        assertEquals(a.getString(0x7f0e002d), lastToast());
        // The notice comes once per visit: 300 more passing adds no second toast.
        app.pass(300);
        assertEquals(1, ShadowToast.shownToastCount());
        ShadowToast.reset();
        a.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        openMeter(app, 1);
        app.until("the toast", () -> lastToast() != null);
        assertEquals(a.getString(0x7f0e002d), lastToast());
    }

    // ---- 3. VU meter ----

    @Test
    public void vuMeterLightsTicksUpToSixty() {
        peak = 1000;
        AppDriver app = start(true, 0);
        VuMeterScene vu = (VuMeterScene) openMeter(app, 1);
        assertNotNull(vu.backgroundRegion);
        assertNotNull(vu.needleRegion);
        assertNotNull(vu.tickRegion);
        int ticks = 0;
        for (int i = 0; i < vu.getChildCount(); i++) {
            if (vu.getChildByIndex(i) instanceof TickSprite) {
                ticks++;
            }
        }
        // All three texture regions load and the scene holds 18 tick sprites.
        assertEquals(18, ticks);
        app.until("a level", () -> vu.level == 60);
        app.pass(100);
        for (int i = 0; i < 18; i++) {
            // After the level reaches 60 and 100 more pass, each tick whose threshold is at most
            // 60 is lit at full brightness and the rest sit at 0.3; brightness is the larger of
            // the red and green channels.
            float brightness = Math.max(vu.ticks[i].getRed(), vu.ticks[i].getGreen());
            assertEquals("tick " + i, vu.thresholds[i] <= 60 ? 1f : 0.3f, brightness, 1e-4f);
        }
    }

    // ---- 4. Microphone permission ----

    @Test
    public void microphoneButtonAsksAndGrantStartsTheMeter() {
        peak = 1000;
        AppDriver app = start(false, 0);
        MainActivity a = app.activity;
        MeterScene meter = (MeterScene) openMeter(app, 0);
        // Without permission no recorder exists.
        assertNull(a.audioRecorder);
        app.tap(meter.microphoneButton);
        // The microphone button asks for RECORD_AUDIO; the mode button then asks again with a new
        // request and leaves gameMode at 0.
        Object asked = shadowOf(a).getLastRequestedPermission();
        assertEquals(List.of(Manifest.permission.RECORD_AUDIO), List.of(shadowOf(a).getLastRequestedPermission().requestedPermissions));
        app.tap(meter.touchButton);
        assertNotSame(asked, shadowOf(a).getLastRequestedPermission());
        assertEquals(0, a.gameMode);

        // Granting in the shadow first keeps the activity's own permission checks in line with the
        // result passed in.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        a.onRequestPermissionsResult(MainActivity.MICROPHONE_REQUEST, new String[] {Manifest.permission.RECORD_AUDIO},
                new int[] {PackageManager.PERMISSION_GRANTED});
        // The grant sets the flag, opens a recorder and parks both scenes' microphone buttons at
        // 8000; the maximum scale label then follows the 60 dB input.
        assertTrue(a.microphonePermitted);
        assertNotNull(a.audioRecorder);
        assertEquals(8000f, meter.microphoneButton.getY(), 0f);
        assertEquals(8000f, a.vuMeterScene.microphoneButton.getY(), 0f);
        reports(app, 1);
        assertEquals("60", meter.maxScaleLabel.getText().toString());
    }

    @Test
    public void refusedMicrophoneLeavesMetersSilent() {
        peak = 1000;
        AppDriver app = start(false, 0);
        MainActivity a = app.activity;
        MeterScene meter = (MeterScene) openMeter(app, 0);
        app.tap(meter.microphoneButton);
        a.onRequestPermissionsResult(MainActivity.MICROPHONE_REQUEST, new String[] {Manifest.permission.RECORD_AUDIO},
                new int[] {PackageManager.PERMISSION_DENIED});
        // A denied result leaves no recorder and the button at bottomRowY; a different notice
        // appears and the scale stays at the idle 30.
        assertFalse(a.microphonePermitted);
        assertNull(a.audioRecorder);
        assertEquals(meter.bottomRowY, meter.microphoneButton.getY(), 0f);
        app.until("the toast", () -> lastToast() != null);
        assertEquals(a.getString(0x7f0e00ae), lastToast());
        assertEquals("30", meter.maxScaleLabel.getText().toString());
        ShadowToast.reset();
        a.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        // The VU meter shows the same notice and its level stays 0.
        openMeter(app, 1);
        app.until("the toast", () -> lastToast() != null);
        assertEquals(a.getString(0x7f0e00ae), lastToast());
        assertEquals(0, a.vuMeterScene.level);
    }
}
