import com.meltarex.shoppingguide.page.point.text.PointTextHolder;

import java.io.PrintStream;
import java.nio.charset.StandardCharsets;

/**
 * Prints the points pages' help texts, with the share reward filled with the points per share
 * given as the first argument.
 */
public class PointTextExample {

    public static void main(String[] args) {
        // UTF-8 whatever the locale, so the Chinese texts stay readable
        PrintStream out = new PrintStream(System.out, true, StandardCharsets.UTF_8);
        out.println(PointTextHolder.text1 + "\n");
        out.println(PointTextHolder.text2 + "\n");
        out.println(String.format(PointTextHolder.text3, args[0]) + "\n");
        out.println(PointTextHolder.text4 + "\n");
        out.println(PointTextHolder.text5 + "\n");
        out.println(PointTextHolder.text6 + "\n");
        out.println(PointTextHolder.text7);
        out.println(PointTextHolder.text8);
    }
}
