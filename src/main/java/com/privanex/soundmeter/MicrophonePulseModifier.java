package com.privanex.soundmeter;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.ScaleModifier;

/**
 * Scale modifier that, when finished, restarts bottomPulse on microphoneButton.
 */
final class MicrophonePulseModifier extends ScaleModifier {

	final MeterBaseScene scene;

	MicrophonePulseModifier(MeterBaseScene scene) {
		super(0.0f, 0.0f, 0.0f);
		this.scene = scene;
	}

	@Override
	protected void onModifierFinished(IEntity entity) {
		MeterBaseScene s = scene;
		// Each time this finishes, restarts bottomPulse on microphoneButton: 0.5s, scaling from 1.0
		// to 0.9 on both axes.
		s.bottomPulse.reset(0.5f, 1.0f, 0.9f, 1.0f, 0.9f);
		s.microphoneButton.registerEntityModifier(s.bottomPulse);
		super.onModifierFinished(entity);
	}

	@Override
	protected void onModifierStarted(IEntity entity) {
		super.onModifierStarted(entity);
	}
}
