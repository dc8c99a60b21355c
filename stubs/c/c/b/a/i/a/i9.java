package c.c.b.a.i.a;

/**
 * Stand-in for the Google Mobile Ads mediation adapter creator (not served, not rebuilt).
 */
public class i9 {
}
