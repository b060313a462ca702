package unnamed;

import android.net.Uri;

import com.google.android.exoplayer2.extractor.Extractor;
import com.google.android.exoplayer2.extractor.ts.TsExtractor;

import java.util.Map;

public final class TsExtractorsFactory implements ExtractorsFactory {
    public static final TsExtractorsFactory INSTANCE = new TsExtractorsFactory();

    @Override
    public final Extractor[] getDefaultExtractors() {
        return TsExtractor.il1i1lII1();
    }

    @Override
    public Extractor[] createExtractors(Uri uri, Map map) {
        return ExtractorsLoader.defaultCreateExtractors(this, uri, map);
    }
}
