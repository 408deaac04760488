/*
 * White scene holding a grid of up to four LevelTile sprites, two columns by two rows, plus a
 * StartButton back to the start scene. Tiles and button are attached and registered as touch
 * areas. Tile indices run row by row and stop at activity.sceneCount.
 */
package com.privanex.soundmeter;

import org.andengine.entity.scene.background.Background;
import org.andengine.entity.sprite.Sprite;

import scenes.BaseScene;

public final class LevelSelectScene extends BaseScene  {
    final MainActivity activity;
    float columns;
    float rows;
    float topOffset;
    Sprite backButton;

    public LevelSelectScene(MainActivity activity) {
        this.activity = activity;
        this.columns = 2.0f;
        this.rows = 2.0f;
        this.topOffset = 280.0f;

        Background background = new Background(1, 1, 1);
        setBackground(background);

        for (int row = 0; row < this.rows; row++) {
            for (int col = 0; col < this.columns; col++) {
                // Row-major index with a row width of 2, matching columns; for example, row 1,
                // column 0 gives index 2.
                int index = row * 2 + col;
                // break leaves only the inner loop, but each later row starts at a larger index
                // and breaks as well; with sceneCount 3, tiles 0, 1 and 2 are created.
                if (index >= activity.sceneCount) break;

                float spacing = 50.0f * row;
                // Row 0 gives y 280 and row 1 gives 240 + 280 + 50 = 570.
                float yPos = 240.0f * row + this.topOffset + spacing;
                // Column 0 gives x 480*1/4 - 120 = 0 and column 1 gives 480*3/4 - 120 = 240, so
                // two 240-wide tiles cover 0 to 480.
                float xPos = 480 * (1 + col * 2) / 4.0f - 120.0f;

                LevelTile tile = new LevelTile(this, xPos, yPos, index);
                attachChild(tile);
                registerTouchArea(tile);
                tile.setZIndex(11);
                tile.setCurrentTileIndex(index);
            }
        }

        // The button is placed at x 10, y 740 (800 - 60), a 60 by 60 square.
        backButton = new StartButton(this, 800 - 60.0f, activity.homeRegion, activity.vertexBufferManager);
        attachChild(backButton);
        registerTouchArea(backButton);
    }
}
