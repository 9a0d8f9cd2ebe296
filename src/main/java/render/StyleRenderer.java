package render;

/** Draws one chart point shape (MPAndroidChart's IShapeRenderer role). */
public interface StyleRenderer {
}
