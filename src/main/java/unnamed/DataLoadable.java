package unnamed;

import android.net.Uri;

import java.io.IOException;

public final class DataLoadable<T> implements LoadTask {

    public final DataRequest dataSpec;
    public final int type;

    public final ByteDataSource dataSource;
    public final ResponseParser<? extends T> parser;

    public volatile T result;
    public volatile boolean isLoadCanceled;
    public volatile long bytesLoaded;

    /**
     * @param dataSource A data source to read the data.
     * @param uri The {@link Uri} to read the data from.
     * @param type See {@link #type}.
     * @param parser Parses the output of the data source.
     */
    public DataLoadable(ByteDataSource dataSource, Uri uri, int type, ResponseParser<? extends T> parser) {
        this.dataSource = dataSource;
        this.dataSpec = new DataRequest(uri, 1);
        this.type = type;
        this.parser = parser;
    }

    public T getResult() {
        return result;
    }

    public long bytesLoaded() {
        return bytesLoaded;
    }

    // LoadTask implementation

    @Override
    public void load() throws IOException {
        SourceInputStream inputStream = new SourceInputStream(dataSource, dataSpec);
        try {
            inputStream.open();
            result = parser.parse(dataSource.getUri(), inputStream);
        } finally {
            bytesLoaded = inputStream.bytesRead();
            MediaUtil.closeQuietly(inputStream);
        }
    }

    @Override
    public boolean isLoadCanceled() {
        return isLoadCanceled;
    }

    @Override
    public void cancelLoad() {
        isLoadCanceled = true;
    }
}
