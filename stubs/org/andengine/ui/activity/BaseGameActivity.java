// Stand-in for AndEngine's BaseGameActivity: creates the engine and its view, runs the game's creation steps on the first resume, and runs the engine while resumed.
package org.andengine.ui.activity;

import java.io.IOException;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import org.andengine.audio.sound.SoundManager;
import org.andengine.engine.Engine;
import org.andengine.engine.options.EngineOptions;
import org.andengine.entity.scene.Scene;
import org.andengine.opengl.font.FontManager;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.opengl.view.RenderSurfaceView;
import org.andengine.ui.IGameInterface;

/**
 * Failed creation steps are logged and rethrown here; the populate callback ends the chain,
 * whereas AndEngine's goes on to onGameCreated.
 */
public abstract class BaseGameActivity extends Activity {
    public Engine mEngine;
    private boolean gameCreationStarted;

    public abstract EngineOptions onCreateEngineOptions();

    public abstract void onCreateResources(IGameInterface.OnCreateResourcesCallback callback) throws IOException;

    public abstract void onCreateScene(IGameInterface.OnCreateSceneCallback callback) throws IOException;

    public abstract void onPopulateScene(Scene scene, IGameInterface.OnPopulateSceneCallback callback)
            throws IOException;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EngineOptions engineOptions = onCreateEngineOptions();
        mEngine = onCreateEngine(engineOptions);
        setContentView(new RenderSurfaceView(this, mEngine));
    }

    public Engine onCreateEngine(EngineOptions engineOptions) {
        return new Engine(engineOptions);
    }

    /**
     * The first resume runs onCreateResources; its callback runs onCreateScene, whose callback
     * sets the scene on the engine and runs onPopulateScene. Then the engine starts. An
     * IOException from a step is logged and rethrown as a RuntimeException.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // AndEngine starts these steps once the GL surface is created, not on the first resume as
        // here.
        if (!gameCreationStarted) {
            gameCreationStarted = true;
            createResources();
        }
        mEngine.start();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mEngine.stop();
    }

    @Override
    protected void onDestroy() {
        // Only stops the engine here; AndEngine's onDestroy also destroys the engine and calls
        // onDestroyResources and onGameDestroyed.
        mEngine.stop();
        super.onDestroy();
    }

    public Engine getEngine() {
        return mEngine;
    }

    public VertexBufferObjectManager getVertexBufferObjectManager() {
        return mEngine.getVertexBufferObjectManager();
    }

    public TextureManager getTextureManager() {
        return mEngine.getTextureManager();
    }

    public FontManager getFontManager() {
        return mEngine.getFontManager();
    }

    public SoundManager getSoundManager() {
        return mEngine.getSoundManager();
    }

    /** Runs the runnable on the main looper, where the engine ticks. */
    public void runOnUpdateThread(Runnable runnable) {
        // AndEngine queues the runnable on the engine's update thread; this stub posts it to the
        // main looper.
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    private void createResources() {
        try {
            onCreateResources(new IGameInterface.OnCreateResourcesCallback() {
                @Override
                public void onCreateResourcesFinished() {
                    createScene();
                }
            });
        } catch (IOException e) {
            throw creationFailed(e);
        }
    }

    private void createScene() {
        try {
            onCreateScene(new IGameInterface.OnCreateSceneCallback() {
                @Override
                public void onCreateSceneFinished(Scene scene) {
                    mEngine.setScene(scene);
                    populateScene(scene);
                }
            });
        } catch (IOException e) {
            throw creationFailed(e);
        }
    }

    private void populateScene(Scene scene) {
        try {
            onPopulateScene(scene, new IGameInterface.OnPopulateSceneCallback() {
                @Override
                public void onPopulateSceneFinished() {
                }
            });
        } catch (IOException e) {
            throw creationFailed(e);
        }
    }

    private static RuntimeException creationFailed(IOException e) {
        org.andengine.util.debug.Debug.e(e);
        return new RuntimeException(e);
    }
}
