// Stand-in for ExoPlayer 2's com.google.android.exoplayer2.extractor.DefaultExtractorsFactory
// (2.7/2.8 API): only its constructor.
package com.google.android.exoplayer2.extractor;

public final class DefaultExtractorsFactory implements ExtractorsFactory {

    public DefaultExtractorsFactory() { }
}
