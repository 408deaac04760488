// Stand-in for AndEngine's AnimatedSprite: a sprite that shows one tile of a tiled region at a time.
package org.andengine.entity.sprite;

import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class AnimatedSprite extends Sprite {
    private final ITiledTextureRegion tiledTextureRegion;
    private int currentTileIndex;

    public AnimatedSprite(float x, float y, float width, float height, ITiledTextureRegion tiledTextureRegion,
            VertexBufferObjectManager vertexBufferObjectManager) {
        super(x, y, width, height, null, vertexBufferObjectManager);
        this.tiledTextureRegion = tiledTextureRegion;
    }

    /** An index outside the region's tiles throws IndexOutOfBoundsException. */
    public void setCurrentTileIndex(int tileIndex) {
        if (tileIndex < 0 || tileIndex >= tiledTextureRegion.getTileCount()) {
            throw new IndexOutOfBoundsException("Tile " + tileIndex + " of " + tiledTextureRegion.getTileCount());
        }
        this.currentTileIndex = tileIndex;
    }

    public int getCurrentTileIndex() {
        return currentTileIndex;
    }
}
