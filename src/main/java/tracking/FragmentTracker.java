package tracking;

/** Name of the page the user saw last. */
public final class FragmentTracker {
    public static String currentPage = "";

    private FragmentTracker() {
    }
}
