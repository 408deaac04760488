package com.privanex.soundmeter;

import org.andengine.audio.sound.Sound;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.debug.Debug;

/**
 * Slider knob: dragging it onto the target sprite and releasing there triggers
 * the host action; otherwise it snaps back and the hints fade out.
 */
final class KeySlider extends Sprite {

	final MeterBaseScene scene;

	KeySlider(final MeterBaseScene scene, float x, float y, float w,
			float h, TextureRegion tex, VertexBufferObjectManager vbo) {
		super(x, y, w, h, tex, vbo);
		this.scene = scene;
	}

	@Override
	public boolean onAreaTouched(TouchEvent event, float tx, float ty) {
		// Touch down stops any running fade and shows both hints at full alpha.
		if (event.isActionDown()) {
			Sound keySound = scene.host.keySound;
			if (keySound != null) {
				keySound.play();
			}
			scene.lock.unregisterEntityModifier(scene.fadeOut);
			scene.slideHint.unregisterEntityModifier(scene.fadeIn);
			scene.lock.setAlpha(1.0f);
			scene.slideHint.setAlpha(1.0f);
		}
		if (event.isActionMove()) {
			// Centres the knob on the finger, clamped so its y never drops below lock's
			// y.
			float newY = event.getY() - scene.tileSize / 2.0f;
			scene.offset = newY;
			if (scene.offset < scene.lock.getY()) {
				scene.offset = scene.lock.getY();
			}
			scene.key.setY(scene.offset);
			// scrolling tracks the overlap, so the key sound plays once on entering and once on
			// leaving, not on every move event.
			if (!scene.scrolling && scene.key.collidesWith(scene.lock)) {
				scene.scrolling = true;
				scene.lock.setCurrentTileIndex(1);
				Sound keySound = scene.host.keySound;
				if (keySound != null) {
					keySound.play();
				}
			} else if (scene.scrolling && !scene.key.collidesWith(scene.lock)) {
				scene.scrolling = false;
				scene.lock.setCurrentTileIndex(0);
				Sound keySound = scene.host.keySound;
				if (keySound != null) {
					keySound.play();
				}
			}
		}
		if (event.isActionUp()) {
			// Released off the target: the knob returns to bottomRowY, and both hints fade over
			// 0.8s from their current alpha to 0.
			if (!scene.key.collidesWith(scene.lock)) {
				// reset position
				scene.key.setY(scene.bottomRowY);
				scene.lock.unregisterEntityModifier(scene.fadeOut);
				scene.fadeOut.reset(0.8f, scene.lock.getAlpha(), 0.0f);
				scene.lock.registerEntityModifier(scene.fadeOut);
				scene.slideHint.unregisterEntityModifier(scene.fadeIn);
				scene.fadeIn.reset(0.8f, scene.slideHint.getAlpha(), 0.0f);
				scene.slideHint.registerEntityModifier(scene.fadeIn);
			} else {
				// If onSlideConfirmed throws, the rest of this reset is skipped and the knob stays
				// where it was released.
				try {
					scene.host.onSlideConfirmed();
					Sound unlockSound = scene.host.unlockSound;
					if (unlockSound != null) {
						unlockSound.play();
					}
					scene.key.setY(scene.bottomRowY);
					scene.scrolling = false;
					scene.lock.setCurrentTileIndex(0);
					scene.lock.unregisterEntityModifier(scene.fadeOut);
					scene.slideHint.unregisterEntityModifier(scene.fadeIn);
					scene.lock.setAlpha(0.0f);
					scene.slideHint.setAlpha(0.0f);
				} catch (Exception e) {
					Debug.e(e);
				}
			}
		}
		// Consumes every touch event.
		return true;
	}
}
