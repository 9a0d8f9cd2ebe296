package picker;

/** Called with the position picked on an {@link com.ralterix.android.health.views.gallery.IndexZhouTextAdapter}. */
public interface SelectionListener {
    void onSelected(int position);
}
