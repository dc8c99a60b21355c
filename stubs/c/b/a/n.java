package c.b.a;

/**
 * Stand-in for Firebase JobDispatcher's job parameters (not served): what a job service is given.
 */
public interface n {
}
