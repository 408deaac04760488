package com.privanex.soundmeter;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.andengine.entity.IEntity;
import org.andengine.entity.text.Text;
import org.andengine.input.touch.TouchEvent;
import org.robolectric.Robolectric;

/**
 * Drives the app under Robolectric as a user meets it: starts MainActivity, lets time pass for
 * the main looper and the app's threads alike, and touches what the current scene shows.
 */
final class AppDriver {

    final MainActivity activity;

    AppDriver(MainActivity activity) {
        this.activity = activity;
    }

    static AppDriver start() {
        return new AppDriver(Robolectric.buildActivity(MainActivity.class).setup().get());
    }

    /** Lets about ms pass on the looper's clock and in real time, for the app's threads. */
    void pass(long ms) {
        long end = System.currentTimeMillis() + ms;
        while (System.currentTimeMillis() < end) {
            step();
        }
    }

    /** Runs the app until the condition holds; fails after 10 s. */
    void until(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting for " + what);
            }
            step();
        }
    }

    private void step() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        try {
            Thread.sleep(10);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    /** Runs until the start scene is up after startup. */
    AppDriver untilStartScene() {
        until("the start scene", () -> activity.startScene != null && activity.mEngine.getScene() == activity.startScene);
        return this;
    }

    /** A tap, down then up, on the middle of the entity. */
    void tap(IEntity entity) {
        touch(entity, TouchEvent.ACTION_DOWN, 0);
        touch(entity, TouchEvent.ACTION_UP, 0);
    }

    /** A touch at the middle of the entity, moved down by dy, in scene coordinates. */
    void touch(IEntity entity, int action, float dy) {
        float x = entity.getWidth() / 2;
        float y = entity.getHeight() / 2 + dy;
        for (IEntity e = entity; e != null; e = e.getParent()) {
            x += e.getX();
            y += e.getY();
        }
        activity.mEngine.getScene().onSceneTouchEvent(TouchEvent.obtain(x, y, action));
    }

    /** The texts that the entity and its children show. */
    static List<String> texts(IEntity root) {
        List<String> texts = new ArrayList<>();
        if (root.isVisible() && root instanceof Text) {
            texts.add(((Text) root).getText().toString());
        }
        for (int i = 0; root.isVisible() && i < root.getChildCount(); i++) {
            texts.addAll(texts(root.getChildByIndex(i)));
        }
        return texts;
    }
}
