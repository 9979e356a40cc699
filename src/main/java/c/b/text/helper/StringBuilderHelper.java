package c.b.text.helper;

public class StringBuilderHelper {

    public static StringBuilder builderFrom(String str) {
        return new StringBuilder(str);
    }

}
