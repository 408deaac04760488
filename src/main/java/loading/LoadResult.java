package loading;

import org.andengine.opengl.texture.region.TextureRegion;

/**
 * What a load produced: the region cut from the loaded texture.
 */
public final class LoadResult {

    public final TextureRegion region;

    public LoadResult(TextureRegion region) {
        this.region = region;
    }
}
