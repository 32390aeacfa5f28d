package lockscreen.status;

import android.net.Uri;

/** URI helper functions for the work status. */
public final class WorkStatusUris {

  /** Returns the content URI to associate the given work status value. */
  public static Uri buildWorkStatusUri(String value) {
    // The value becomes one path segment under work_status; appendPath encodes it, so a slash
    // stays inside the segment.
    return Uri.parse("content://contentprovider.lockscreen.example").buildUpon()
        .appendPath("work_status")
        .appendPath(value)
        .build();
  }
}
