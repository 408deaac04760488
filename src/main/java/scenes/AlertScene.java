package scenes;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import org.andengine.entity.Entity;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.texture.region.TextureRegion;

import base.MenuChoiceCallback;

/**
 * The in-game review window, attached over the current scene: five stars and "Later". A rating
 * at or above minimumRating opens the app's store page and calls back 0, a lower rating calls
 * back 1, "Later" calls back 2; the window then detaches itself.
 */
public class AlertScene extends Entity {

    final Activity activity;
    final Scene scene;
    final int minimumRating;
    final MenuChoiceCallback callback;
    final Sprite[] touchAreas = new Sprite[7];

    public AlertScene(Activity activity, Font font, TextureRegion region, Scene scene, int minimumRating, MenuChoiceCallback callback) {
        this.activity = activity;
        this.scene = scene;
        this.minimumRating = minimumRating;
        this.callback = callback;

        // A dimmed full-screen backdrop takes every touch that misses the window.
        Sprite backdrop = new Choice(0, 0, 480, 800, region, -1);
        backdrop.setColor(0, 0, 0);
        backdrop.setAlpha(0.5f);
        Sprite panel = new Sprite(40, 250, 400, 300, region, null);
        panel.setColor(1, 1, 1);
        attachChild(backdrop);
        attachChild(panel);

        Text title = new Text(0, 270, font, "Rate this app", 20, null);
        title.setScale(0.6f);
        title.setPosition(240 - title.getWidth() / 2, 270);
        title.setColor(0.31f, 0.46f, 0.77f);
        attachChild(title);

        touchAreas[0] = backdrop;
        for (int star = 1; star <= 5; star++) {
            Sprite sprite = new Choice(45 + star * 60, 380, 50, 50, region, star);
            sprite.setColor(1, 0.76f, 0.03f);
            attachChild(sprite);
            touchAreas[star] = sprite;
        }
        Text later = new Text(0, 470, font, "Later", 5, null);
        later.setScale(0.5f);
        later.setPosition(240 - later.getWidth() / 2, 470);
        later.setColor(0.33f, 0.33f, 0.33f);
        attachChild(later);
        Sprite laterArea = new Choice(140, 460, 200, 60, region, 0);
        laterArea.setAlpha(0);
        attachChild(laterArea);
        touchAreas[6] = laterArea;
        for (Sprite area : touchAreas) {
            scene.registerTouchArea(area);
        }
    }

    void choose(int rating) {
        int choice = 1;
        if (rating == 0) {
            choice = 2;
        } else if (rating >= minimumRating) {
            choice = 0;
            try {
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName())));
            } catch (Exception e) {
                // No store app: the choice still counts.
            }
        }
        for (Sprite area : touchAreas) {
            scene.unregisterTouchArea(area);
        }
        detachSelf();
        callback.onMenuChoice(choice);
    }

    /**
     * A touch area of the window: a star with its rating, "Later" as 0, or the backdrop as -1.
     */
    final class Choice extends Sprite {

        final int rating;

        Choice(float x, float y, float width, float height, TextureRegion region, int rating) {
            super(x, y, width, height, region, null);
            this.rating = rating;
        }

        @Override
        public boolean onAreaTouched(TouchEvent event, float localX, float localY) {
            if (event.isActionDown() && rating >= 0) {
                choose(rating);
            }
            return true;
        }
    }
}
