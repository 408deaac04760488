package com.privanex.soundmeter;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.ScaleModifier;

/**
 * Scale modifier that, when finished, restarts bottomPulse on topSprite.
 */
final class PulseScaleModifier2 extends ScaleModifier {

	final TitleScene scene;

	PulseScaleModifier2(TitleScene scene) {
		super(0.0f, 0.0f, 0.0f);
		this.scene = scene;
	}

	@Override
	protected void onModifierFinished(IEntity entity) {
		TitleScene s = scene;
		// Each time this finishes, restarts bottomPulse on topSprite: 0.5s, scaling from 1.0 to
		// 0.9 on both axes.
		s.bottomPulse.reset(0.5f, 1.0f, 0.9f, 1.0f, 0.9f);
		s.topSprite.registerEntityModifier(s.bottomPulse);
		super.onModifierFinished(entity);
	}

	@Override
	protected void onModifierStarted(IEntity entity) {
		super.onModifierStarted(entity);
	}
}
