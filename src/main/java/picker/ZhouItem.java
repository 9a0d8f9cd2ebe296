package picker;

/** One mark of the value ruler: its value and the text shown. */
public final class ZhouItem {
    public final int value;
    public final String text;

    public ZhouItem(int value, String text) {
        this.value = value;
        this.text = text;
    }
}
