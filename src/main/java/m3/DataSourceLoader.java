package m3;

import android.media.MediaExtractor;
import android.media.MediaMetadataRetriever;

import java.io.IOException;

/** Points a media extractor or metadata retriever at a source of one kind. */
public interface DataSourceLoader {
    void setDataSource(MediaExtractor mediaExtractor, Object source) throws IOException;

    void setDataSourceFromMetadata(MediaMetadataRetriever mediaMetadataRetriever, Object source);
}
