/*
 * Checks that Robolectric creates the HD edition named in the manifest as the application, and
 * that the edition sets the shared type id to 103.
 */
package garlera.applications.presentations;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import garlera.applications.presentations.hd.PresentationsHD;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PresentationsHDTest {

    @Test
    public void hostCreatesTheHdEditionFromTheManifest() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof PresentationsHD);
        // The type field is protected, so this test can read it only because it sits in the same
        // package.
        assertEquals(103, ((Presentations) RuntimeEnvironment.getApplication()).type);
    }
}
