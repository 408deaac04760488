/*
 * Touchable sprite that opens a fixed page on touch-down. It uses the Facebook app's web-modal
 * link when the installed app's version code is at or above a fixed value, a profile link for
 * older installs, and the browser otherwise. Exceptions from launching are swallowed, so a failed
 * launch does nothing visible.
 */
package com.privanex.soundmeter;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

final class FacebookButtonSprite extends Sprite
{

    final MainMenuScene scene;

    FacebookButtonSprite(MainMenuScene gamescene, TextureRegion textureregion, VertexBufferObjectManager vertexbufferobjectmanager)
    {
        super(0.0F, 0.0F, textureregion, vertexbufferobjectmanager);
        scene = gamescene;
    }

    public final boolean onAreaTouched(TouchEvent touchevent, float localX, float localY)
    {
        super.onAreaTouched(touchevent, localX, localY);
        if(touchevent.isActionDown())
        {
            MainActivity mainactivity = scene.activity;
            // Opens the page in the Facebook app when it is installed, otherwise in the browser
            try
            {
                // getPackageInfo throws NameNotFoundException when the app is absent, which jumps
                // straight to the browser fallback in the outer catch.
                if(mainactivity.getPackageManager().getPackageInfo("com.facebook.katana", 0).versionCode >= 3002850)
                {
                    Uri uri = Uri.parse("fb://facewebmodal/f?href=https://www.facebook.com/pages/ExampleStudio/1000000000000001");
                    mainactivity.startActivity(new Intent("android.intent.action.VIEW", uri));
                } else
                {
                    try
                    {
                        // Repeats the lookup; if it throws, or the profile link cannot be opened,
                        // the catch opens the web page instead.
                        mainactivity.getPackageManager().getPackageInfo("com.facebook.katana", 0);
                        mainactivity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("fb://profile/1000000000000001")));
                    }
                    catch(Exception profileException)
                    {
                        mainactivity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://www.facebook.com/pages/ExampleStudio/1000000000000001")));
                    }
                }
            }
            catch(PackageManager.NameNotFoundException namenotfoundexception)
            {
                try
                {
                    // A failure even to open the browser is ignored.
                    mainactivity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://www.facebook.com/pages/ExampleStudio/1000000000000001")));
                }
                catch(Exception ignored) { }
            }
            catch(Exception launchException) { }
        }
        // Returns true for every event, including touches whose launch failed.
        return true;
    }
}
