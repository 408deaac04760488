package com.privanex.soundmeter;

import scenes.BaseScene;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.ScaleModifier;

/**
 * Pulse/scale modifier chained between scene buttons.
 * mode 0 → MeterBaseScene (microphone button), any other mode → MainMenuScene (pulse button).
 */
final class ModeScaleModifier extends ScaleModifier {

	public final int mode;
	final BaseScene target;

	public ModeScaleModifier(final BaseScene target, int mode) {
		super(0.0f, 0.0f, 0.0f);
		this.mode = mode;
		this.target = target;
	}

	/**
	 * Hands off to the next pulse. Mode 0 runs topPulse (0.9 to 1.0) on microphoneButton; other
	 * modes run pulseModifier (1.0 to 0.9) on playButton.
	 */
	protected void finishModifier(IEntity entity) {
		int m = mode;
		BaseScene t = target;
		// target must be a MeterBaseScene for mode 0 and a MainMenuScene otherwise, or the cast
		// throws.
		switch (m) {
		default:
			// pulse button
			MainMenuScene menu = (MainMenuScene) t;
			menu.pulseModifier.reset(0.5f, 1.0f, 0.9f, 1.0f, 0.9f);
			menu.playButton.registerEntityModifier(menu.pulseModifier);
			super.onModifierFinished(entity);
			break;
		case 0:
			// microphone button pulse
			MeterBaseScene scene = (MeterBaseScene) t;
			scene.topPulse.reset(0.5f, 0.9f, 1.0f, 0.9f, 1.0f);
			scene.microphoneButton.registerEntityModifier(scene.topPulse);
			super.onModifierFinished(entity);
			break;
		}
	}

	@Override
	protected void onModifierFinished(IEntity entity) {
		// The mode is resolved inside finishModifier.
		finishModifier(entity);
	}

	@Override
	protected void onModifierStarted(IEntity entity) {
		super.onModifierStarted(entity);
	}
}
