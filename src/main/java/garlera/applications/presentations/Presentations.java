package garlera.applications.presentations;

import android.app.Application;

/**
 * Application class shared by the editions, which tell themselves apart by type.
 */
public class Presentations extends Application {

    /** Application type id, set by an edition's subclass. */
    protected int type;
}
