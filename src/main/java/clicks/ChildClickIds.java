package clicks;

/** View ids inside a list row that report child clicks. */
public final class ChildClickIds {

    public final int[] ids;

    public ChildClickIds(int[] ids) {
        this.ids = ids;
    }
}
