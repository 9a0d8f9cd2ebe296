package enums;

/** Unboxed enum values are ordinal + 1 (0 stands for null). */
public final class EnumOrdinals {
    public static int ordinal(int value) {
        return value - 1;
    }
}
