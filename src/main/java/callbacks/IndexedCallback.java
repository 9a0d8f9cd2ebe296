package callbacks;

/** Holds a window-insets type mask (WindowInsetsCompat.Type bits). */
public final class IndexedCallback {

    public final int index;

    public IndexedCallback(int index) {
        this.index = index;
    }
}
