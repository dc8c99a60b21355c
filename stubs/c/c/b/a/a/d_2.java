package c.c.b.a.a;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for a Google Mobile Ads request (not served, not rebuilt): holds what it is given.
 */
public class d_2 {
    public String n;
    public final List<String> keywords = new ArrayList<>();

    public static class a_2 {
        public final d_2 a = new d_2();

        public a_2 a(String keyword) {
            a.keywords.add(keyword);
            return this;
        }

        public d_2 a() {
            return a;
        }
    }
}
