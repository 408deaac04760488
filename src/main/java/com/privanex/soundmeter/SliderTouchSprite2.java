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
final class SliderTouchSprite2 extends Sprite {

	final TitleScene scene;

	SliderTouchSprite2(final TitleScene scene, float x, float y, float w,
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
			scene.animatedSprite.unregisterEntityModifier(scene.fadeOut);
			scene.baseSprite.unregisterEntityModifier(scene.fadeIn);
			scene.animatedSprite.setAlpha(1.0f);
			scene.baseSprite.setAlpha(1.0f);
		}
		if (event.isActionMove()) {
			// Centres the knob on the finger, clamped so its y never drops below animatedSprite's
			// y.
			float newY = event.getY() - scene.tileSize / 2.0f;
			scene.offset = newY;
			if (scene.offset < scene.animatedSprite.getY()) {
				scene.offset = scene.animatedSprite.getY();
			}
			scene.mainSprite.setY(scene.offset);
			// scrolling tracks the overlap, so the key sound plays once on entering and once on
			// leaving, not on every move event.
			if (!scene.scrolling && scene.mainSprite.collidesWith(scene.animatedSprite)) {
				scene.scrolling = true;
				scene.animatedSprite.setCurrentTileIndex(1);
				Sound keySound = scene.host.keySound;
				if (keySound != null) {
					keySound.play();
				}
			} else if (scene.scrolling && !scene.mainSprite.collidesWith(scene.animatedSprite)) {
				scene.scrolling = false;
				scene.animatedSprite.setCurrentTileIndex(0);
				Sound keySound = scene.host.keySound;
				if (keySound != null) {
					keySound.play();
				}
			}
		}
		if (event.isActionUp()) {
			// Released off the target: the knob returns to rightEdge, and both hints fade over
			// 0.8s from their current alpha to 0.
			if (!scene.mainSprite.collidesWith(scene.animatedSprite)) {
				// reset position
				scene.mainSprite.setY(scene.rightEdge);
				scene.animatedSprite.unregisterEntityModifier(scene.fadeOut);
				scene.fadeOut.reset(0.8f, scene.animatedSprite.getAlpha(), 0.0f);
				scene.animatedSprite.registerEntityModifier(scene.fadeOut);
				scene.baseSprite.unregisterEntityModifier(scene.fadeIn);
				scene.fadeIn.reset(0.8f, scene.baseSprite.getAlpha(), 0.0f);
				scene.baseSprite.registerEntityModifier(scene.fadeIn);
			} else {
				// If onSlideConfirmed throws, the rest of this reset is skipped and the knob stays
				// where it was released.
				try {
					scene.host.onSlideConfirmed();
					Sound unlockSound = scene.host.unlockSound;
					if (unlockSound != null) {
						unlockSound.play();
					}
					scene.mainSprite.setY(scene.rightEdge);
					scene.scrolling = false;
					scene.animatedSprite.setCurrentTileIndex(0);
					scene.animatedSprite.unregisterEntityModifier(scene.fadeOut);
					scene.baseSprite.unregisterEntityModifier(scene.fadeIn);
					scene.animatedSprite.setAlpha(0.0f);
					scene.baseSprite.setAlpha(0.0f);
				} catch (Exception e) {
					Debug.e(e);
				}
			}
		}
		// Consumes every touch event.
		return true;
	}
}
