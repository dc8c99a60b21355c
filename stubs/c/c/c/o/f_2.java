package c.c.c.o;

/**
 * Stand-in for a Firebase Remote Config continuation (not served). The stand-in's tasks are done
 * when they return, so it carries no work.
 */
public class f_2 {
    public static final f_2 a = new f_2();
}
