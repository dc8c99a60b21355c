package c.b.a;

/**
 * Stand-in for Firebase JobDispatcher's job (not served): what the builder was given.
 */
public class j implements n {
    public final String service;
    public final String tag;
    public final u trigger;
    public final int lifetime;
    public final int[] constraints;
    public final boolean recurring;
    public final boolean replaceCurrent;

    private j(b_2 builder) {
        service = builder.b;
        tag = builder.d;
        trigger = builder.e;
        lifetime = builder.f;
        constraints = builder.g;
        recurring = builder.i;
        replaceCurrent = builder.j;
    }

    public static class b_2 {
        private final w enforcer;
        public String b;
        public String d;
        public u e;
        public int f;
        public int[] g;
        public boolean i;
        public boolean j;

        public b_2(w enforcer) {
            this.enforcer = enforcer;
        }

        /**
         * Builds the job; one the enforcer refuses throws.
         */
        public j a() {
            return enforcer.a(new j(this));
        }
    }
}
