/*
 * Deletes files from a directory, in the order set by a caller's comparator, until no more than a
 * given number remain.
 */
package abc.example.a.b.b.x.c.d.d.s.a.a.ff.s.a.a.f.asf.assf.af.af.assf.assf.asf.dz.z.z.qq.v;

import java.io.File;
import java.io.FilenameFilter;
import java.util.Arrays;
import java.util.Comparator;

final class FileTrimmer {
    /**
     * Passes every name, so the three-argument trim considers all entries of the directory.
     */
    private static final FilenameFilter acceptAll = new FilenameFilter() {
        @Override
        public final boolean accept(File dir, String name) {
            return true;
        }
    };

    static int trim(File directory, int maxFiles, Comparator<File> comparator) {
        return trim(directory, acceptAll, maxFiles, comparator);
    }

    // Deletes files in comparator order until at most maxFiles remain; returns the remaining count.
    static int trim(File directory, FilenameFilter filter, int maxFiles, Comparator<File> comparator) {
        int count = 0;
        File[] files = directory.listFiles(filter);
        // listFiles yields null when the path is not a readable directory; in that case nothing is
        // deleted and 0 is returned.
        if (files != null) {
            count = files.length;
            Arrays.sort(files, comparator);
            for (File file : files) {
                // With 7 files and maxFiles 5, the first two in sorted order are deleted and 5 is
                // returned; a negative maxFiles deletes every listed file and returns 0.
                if (count <= maxFiles) {
                    break;
                } else {
                    file.delete();
                    count--;
                }
            }
        }
        return count;
    }
}
