// Stand-in for AndEngine's Engine: owns the managers and the current scene, and ticks update handlers and the scene on the main looper while running.
package org.andengine.engine;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import org.andengine.audio.sound.SoundManager;
import org.andengine.engine.camera.Camera;
import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.engine.handler.UpdateHandlerList;
import org.andengine.engine.options.EngineOptions;
import org.andengine.entity.scene.Scene;
import org.andengine.opengl.font.FontManager;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * While running, a tick is posted to the main looper every 16 ms; each tick measures the time
 * since the last one with SystemClock.uptimeMillis() and runs the engine's update handlers, then
 * the current scene's onUpdate. Under Robolectric, idling the main looper advances it.
 */
public class Engine {
    private static final long TICK_MILLIS = 16;

    private final EngineOptions engineOptions;
    private final VertexBufferObjectManager vertexBufferObjectManager = new VertexBufferObjectManager();
    private final TextureManager textureManager = new TextureManager();
    private final FontManager fontManager = new FontManager();
    private SoundManager soundManager;
    private final UpdateHandlerList updateHandlers = new UpdateHandlerList();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private Scene scene;
    private boolean running;
    private long lastTickMillis;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (!running) {
                return;
            }
            long now = SystemClock.uptimeMillis();
            float seconds = (now - lastTickMillis) / 1000.0f;
            lastTickMillis = now;
            onTick(seconds);
            if (running) {
                handler.postDelayed(this, TICK_MILLIS);
            }
        }
    };

    public Engine(EngineOptions engineOptions) {
        this.engineOptions = engineOptions;
    }

    public void setScene(Scene scene) {
        this.scene = scene;
    }

    public Scene getScene() {
        return scene;
    }

    public Camera getCamera() {
        return engineOptions.getCamera();
    }

    public VertexBufferObjectManager getVertexBufferObjectManager() {
        return vertexBufferObjectManager;
    }

    public TextureManager getTextureManager() {
        return textureManager;
    }

    public FontManager getFontManager() {
        return fontManager;
    }

    /** Created on first use. */
    public SoundManager getSoundManager() {
        if (soundManager == null) {
            soundManager = new SoundManager();
        }
        return soundManager;
    }

    public void registerUpdateHandler(IUpdateHandler updateHandler) {
        updateHandlers.add(updateHandler);
    }

    public boolean unregisterUpdateHandler(IUpdateHandler updateHandler) {
        return updateHandlers.remove(updateHandler);
    }

    /** Starts ticking; does nothing when already running. */
    public void start() {
        if (running) {
            return;
        }
        running = true;
        lastTickMillis = SystemClock.uptimeMillis();
        handler.postDelayed(tick, TICK_MILLIS);
    }

    public void stop() {
        running = false;
        handler.removeCallbacks(tick);
    }

    public boolean isRunning() {
        return running;
    }

    private void onTick(float seconds) {
        updateHandlers.onUpdate(seconds);
        Scene current = scene;
        if (current != null) {
            current.onUpdate(seconds);
        }
    }
}
