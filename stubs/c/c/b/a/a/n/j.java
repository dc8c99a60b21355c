package c.c.b.a.a.n;

/**
 * Stand-in for a Google Mobile Ads native ad (not served, not rebuilt): its headline, body and
 * call-to-action words.
 */
public class j {
    private final String headline;
    private final String body;
    private final String callToAction;

    public j(String headline, String body, String callToAction) {
        this.headline = headline;
        this.body = body;
        this.callToAction = callToAction;
    }

    public String a() {
        return body;
    }

    public String b() {
        return callToAction;
    }

    public String c() {
        return headline;
    }

    public interface b_2 {
        void a(j ad);
    }
}
