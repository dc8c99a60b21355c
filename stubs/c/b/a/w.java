package c.b.a;

/**
 * Stand-in for Firebase JobDispatcher's validation enforcer (not served): refuses an invalid job.
 */
public class w {
    private final b_2 validator;

    public w(b_2 validator) {
        this.validator = validator;
    }

    public j a(j job) {
        String error = validator.a(job);
        if (error != null) {
            // Throws IllegalArgumentException here; the real enforcer throws ValidationException.
            throw new IllegalArgumentException(error);
        }
        return job;
    }
}
