// Stand-in for the obfuscated consent SDK entry point: one SDK object per application, giving the consent information (b()) and the form loader (c()).
package Z0;

import android.content.Context;

public final class a_2 {
    /** Test switch: when true, consent is required and a consent form is available (status 2 after an update). */
    public static boolean required;

    /** Test switch: when true, consent form loads fail (the form-load failure listener is called). */
    public static boolean failLoads;

    private static a_2 instance;

    private final Context app;
    private final h1.b_2 information;
    private final b_2 formLoader;

    private a_2(Context app) {
        this.app = app;
        this.information = new h1.b_2();
        this.formLoader = new b_2(information);
    }

    /** The SDK object of the context's application (a new application, as in each Robolectric test, starts afresh). */
    public static synchronized a_2 a(Context context) {
        Context app = context.getApplicationContext();
        if (app == null) {
            app = context;
        }
        if (instance == null || instance.app != app) {
            instance = new a_2(app);
        }
        return instance;
    }

    /** The consent information. */
    public h1.b_2 b() {
        return information;
    }

    /** The consent form loader. */
    public b_2 c() {
        return formLoader;
    }
}
