/*
 * Builds API exceptions from Play services Status objects and checks that the exception keeps the
 * same Status object. It also checks that the message is the status code, a colon and a space,
 * followed by the status message.
 */
package dalvato;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.google.android.gms.common.api.Status;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ApiExceptionTest {

    @Test
    public void carriesItsStatus() {
        Status status = new Status(6, "Resolution required");
        ApiException e = new ResolvableApiException(status);

        assertSame(status, e.getStatus());
        assertEquals(6, e.getStatusCode());
        assertEquals("6: Resolution required", e.getMessage());
        // A Status built from only the code 8 has no message, so the text ends right after "8: ".
        assertEquals("8: ", new ApiException(new Status(8)).getMessage());
    }
}
