package loading;

/**
 * Told when a texture that a scene needs has been loaded.
 */
public interface LoadListener {

    void onSceneLoaded(LoadResult result);
}
