/*
 * Groups the media items found under one folder path. The folder is named after the last path
 * segment, and the first item serves as its cover. getSortedMedia sorts the shared list in place,
 * so once it has run the cover follows the sorted order.
 */
package unnamed;

import android.net.Uri;

import androidx.annotation.Nullable;

import com.wellatro.news.ui.publishjoke.gallerywall.LocalMediaData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class LocalMediaFolder {

    public final String path;

    public final String name;

    public final List<LocalMediaData> localMedia = new ArrayList<>();

    public LocalMediaFolder(String path) {
        this.path = path;
        // Example: "/sdcard/DCIM/Camera" gives name "Camera". With a trailing slash, split drops
        // the empty last piece, so "/sdcard/DCIM/" gives "DCIM".
        final String[] split = path.split("/");
        name = split[split.length - 1];
    }

    public void addMedia(LocalMediaData mediaData) {
        if (mediaData != null)
            localMedia.add(mediaData);
    }

    @Nullable
    public Uri getCoverUri() {
        if (!localMedia.isEmpty()) {
            return localMedia.get(0).uri;
        }
        return null;
    }

    public String getPath() {
        return path;
    }

    public String getName() {
        return name;
    }

    public List<LocalMediaData> getSortedMedia() {
        // Larger modifyData values sort first, and the method returns the folder's own list, not a
        // copy.
        Collections.sort(localMedia, new Comparator<LocalMediaData>() {
            @Override
            public int compare(LocalMediaData o1, LocalMediaData o2) {
                return (int) (o2.modifyData - o1.modifyData);
            }
        });
        return localMedia;
    }

    public int getMediaCount() {
        return localMedia.size();
    }

}
