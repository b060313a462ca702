/*
 * Declares init, which takes a ParsableByteArray, and consume, which receives section data
 * together with an ExtractorOutput and a TsPayloadReader.TrackIdGenerator.
 */
package unnamed;

import com.google.android.exoplayer2.extractor.ExtractorOutput;
import com.google.android.exoplayer2.util.ParsableByteArray;

import com.google.android.exoplayer2.extractor.ts.TsPayloadReader;

/**
 * A handler for data carried by section packets.
 */
public interface TsSectionHandler {

  void init(ParsableByteArray timestampAdjuster);

  void consume(ParsableByteArray data, ExtractorOutput extractorOutput,
      TsPayloadReader.TrackIdGenerator idGenerator);


}
