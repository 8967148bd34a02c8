/*
 * Stand-in for base.app.BaseApplication, the superclass of MainApplication from a helper library
 * that no registry serves. MainApplication uses only Application's onCreate and onTerminate, so it
 * is a plain Application.
 */
package base.app;

import android.app.Application;

public class BaseApplication extends Application {
}
