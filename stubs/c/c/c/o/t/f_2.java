package c.c.c.o.t;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for a Firebase Remote Config container of values (not served).
 */
public class f_2 {
    public final JSONObject configs;

    private f_2(JSONObject configs) {
        this.configs = configs;
    }

    public static b_2 a() {
        return new b_2();
    }

    public static class b_2 {
        public JSONObject a = new JSONObject();

        /**
         * Builds the container on a copy of the values.
         */
        public f_2 a() throws JSONException {
            return new f_2(new JSONObject(a.toString()));
        }
    }
}
