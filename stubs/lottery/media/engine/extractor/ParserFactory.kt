// Stand-in for the bundled video player engine's container parsers (see ../PlaybackEngine.kt): no
// container is parsed here, the source only checks that its data can be read.
package lottery.media.engine.extractor

class ParserFactory
