package garlera.applications.presentations.hd;

import garlera.applications.presentations.Presentations;

/**
 * Subclass of Presentations whose only change is the type value.
 */
public class PresentationsHD extends Presentations {

    /**
     * Overwrites type after the superclass constructor has run.
     */
    public PresentationsHD() {
        // Application type id of the HD edition
        type = 103;
    }
}
