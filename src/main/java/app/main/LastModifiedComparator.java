/*
 * Orders File objects by last-modified time, newest first.
 */
package app.main;

import com.evmevex.alldownloader2020.activity.MainActivity;

import java.io.File;
import java.util.Comparator;

public class LastModifiedComparator implements Comparator {
        public LastModifiedComparator(MainActivity.DeleteFilesTask task) {
        }

        // newest files first
        @Override
        public int compare(Object o1, Object o2) {
            // Comparing o2 before o1 gives descending order; a non-File element throws
            // ClassCastException.
            return Long.compare(((File) o2).lastModified(), ((File) o1).lastModified());
        }
    }
